/*
 * Response with the next video and the suggested content for an item; assignIndices numbers the
 * suggested items by their position.
 */
package app.net.model;

import app.model.Content;
import app.model.Video;
import app.net.Indexable;

public class ContentResponse extends MessagesResponse implements Indexable {
    private static final Content[] EMPTY_CONTENT;
    private ArrayWrapper<Video> next;
    private ArrayWrapper<Content> suggested;

    public ContentResponse() {
        super();
    }

    @Override
    public void assignIndices() {
        // The array is rebuilt on each call but holds the deserialized objects, so indices set
        // here stay on them. Nulls are filtered out first, so [a, null, b] gives a index 0 and b
        // index 1.
        final Content[] suggested = this.getSuggested();
        // Null only when the wrapper exists without an objects array; a missing wrapper gives the
        // shared empty array instead.
        if (suggested == null) {
            return;
        }
        for (int i = 0; i < suggested.length; ++i) {
            suggested[i].setContentIndex(i);
        }
    }

    public Video getNext() {
        Video video;
        if (this.next != null) {
            video = this.next.getFirst();
        } else {
            video = null;
        }
        return video;
    }

    public Content[] getSuggested() {
        Content[] suggested;
        if (this.suggested != null) {
            // An item of a type no model class fits was read as null: it is left out.
            suggested = this.suggested.getObjects() == null ? null : java.util.Arrays.stream(this.suggested.getObjects())
                    .filter(java.util.Objects::nonNull).toArray(Content[]::new);
        } else {
            suggested = ContentResponse.EMPTY_CONTENT;
        }
        return suggested;
    }

    static {
        EMPTY_CONTENT = new Content[0];
    }
}
