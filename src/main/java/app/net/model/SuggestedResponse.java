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
        List<Content> emptyList;
        if (this.suggested != null) {
            // Arrays.asList gives a fixed-size view of the wrapped array, so index updates reach
            // the same objects.
            emptyList = Arrays.asList(this.suggested.getObjects());
        } else {
            emptyList = Collections.emptyList();
        }
        return emptyList;
    }
}
