/*
 * One page of content items from a list response, with paging counts, empty-state text and icon,
 * an optional error and parent item, and next and previous entries. assignIndices drops items read
 * as null and gives each Content item its position; the collection constructor runs it itself.
 * toString renders the page as pretty JSON for logging.
 */
package app.net.model;

import app.model.ContentItem;
import app.model.Content;
import app.model.Video;
import app.net.ErrorInfo;
import app.net.Indexable;
import app.net.json.ApiTypeAdapter;
import app.net.json.ContentMapper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class PagedResponse<T extends ContentItem> extends MessagesResponse implements Indexable {
    /**
     * Uses lower-case-underscore names, so totalResults prints as total_results; fields with
     * SerializedName keep their given names.
     */
    private static final Gson LOG_GSON;
    private String emptyIcon;
    private String emptyText;
    private ErrorInfo error;
    @SerializedName("msg")
    private String message;
    private JsonElement next;
    private ContentItem parent;
    private JsonElement previous;
    private int startIndex;
    /**
     * This must be a mutable list, since assignIndices removes nulls in place.
     */
    private List<? extends ContentItem> objects;
    @SerializedName("num_results")
    private int objectCount;
    private int totalResults;

    static {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(new ApiTypeAdapter());
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.setPrettyPrinting();
        LOG_GSON = builder.create();
    }

    public PagedResponse() {
        super();
    }

    @Override
    public void assignIndices() {
        if (this.objects == null) {
            return;
        }
        // An item of a type no model class fits was read as null: it is left out.
        this.objects.removeIf(java.util.Objects::isNull);
        // Positions count every remaining item, Content or not: for [Content, other, Content], the
        // second Content gets index 2.
        for (int i = 0; i < this.objects.size(); ++i) {
            final ContentItem contentItem = this.objects.get(i);
            if (contentItem instanceof Content) {
                ((Content) contentItem).setContentIndex(i);
            }
        }
    }

    public String getEmptyIcon() {
        return this.emptyIcon;
    }

    public String getEmptyText() {
        return this.emptyText;
    }

    public ErrorInfo getError() {
        return this.error;
    }

    /**
     * Gives an empty Optional when objects is null or empty.
     */
    public Optional<T> findFirst() {
        Optional<T> first;
        if (this.objects != null && !this.objects.isEmpty()) {
            // After assignIndices the first element is non-null; before it, a null first item also
            // gives an empty Optional.
            first = Optional.ofNullable((T) this.objects.get(0));
        } else {
            first = Optional.empty();
        }
        return first;
    }

    public String getMessage() {
        return this.message;
    }

    public Video getNext() {
        // Kept as raw JSON and converted again on each call.
        return ContentMapper.toVideo(this.next);
    }

    public List<T> getObjects() {
        // Returns the live list, so a caller's changes reach this page.
        return (List<T>) Optional.ofNullable(this.objects).orElse(Collections.emptyList());
    }

    public Optional<ContentItem> getParent() {
        return Optional.ofNullable(this.parent);
    }

    public Video getPrevious() {
        return ContentMapper.toVideo(this.previous);
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getTotalResults() {
        return this.totalResults;
    }

    public boolean hasError() {
        return this.error != null;
    }

    @Override
    public String toString() {
        return PagedResponse.LOG_GSON.toJson(this);
    }

    public PagedResponse(final Collection<T> collection) {
        super();
        // Copied into an ArrayList so the in-place null removal works.
        this.objects = new ArrayList<T>(collection);
        this.assignIndices();
        // Both counts use the passed size, taken before nulls are removed: three items with one
        // null leave two objects but a total of 3.
        final int size = collection.size();
        this.totalResults = size;
        this.objectCount = size;
    }
}
