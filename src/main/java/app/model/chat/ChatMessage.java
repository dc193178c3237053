/*
 * Chat message content that always reports the MESSAGE type.
 */
package app.model.chat;

import app.model.ContentType;
import app.post.BodyContent;
import app.util.ContentVisitor;

import java.util.Objects;

/**
 * A chat message item ("message"), also carried in the messages list of responses.
 */
public class ChatMessage extends BodyContent {
    @Override
    public ContentType getContentType() {
        return ContentType.MESSAGE;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        // Only checks that the visitor is non-null; no visitor method is called for a chat
        // message.
        Objects.requireNonNull(visitor);
    }
}
