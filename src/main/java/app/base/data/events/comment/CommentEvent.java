/*
 * Event holding, in a final field, the post that a new comment replies to.
 */
package app.base.data.events.comment;

import app.post.Post;

/**
 * Asks for the comment editor, replying to the given comment.
 */
public class CommentEvent {
    public final Post comment;

    public CommentEvent(Post comment) {
        this.comment = comment;
    }
}
