package app.net.model;

import app.model.Content;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A page of content plus a separate suggested list.
 */
public class SuggestedResponse extends PagedResponse<Content> {
    private ArrayWrapper<Content> suggested;

    public SuggestedResponse() {
        super();
    }

    /**
     * Page items and suggested items are numbered separately, each from 0, so two suggested items
     * get 0 and 1 whatever the page size.
     */
    @Override
    public void assignIndices() {
        super.assignIndices();
        final List<Content> suggested = this.getSuggested();
        for (int i = 0; i < suggested.size(); ++i) {
            suggested.get(i).setContentIndex(i);
        }
    }

    public List<Content> getSuggested() {
        List<Content> suggested;
        if (this.suggested != null) {
            // An item of a type no model class fits was read as null: it is left out. The list
            // holds the wrapped objects themselves, so index updates reach them.
            suggested = Arrays.stream(this.suggested.getObjects()).filter(java.util.Objects::nonNull)
                    .collect(java.util.stream.Collectors.toList());
        } else {
            suggested = Collections.emptyList();
        }
        return suggested;
    }
}
