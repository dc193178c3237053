/*
 * Wraps one ChatMessage, exposed as reaction, in a public final field.
 */
package app.wrapper;

import app.model.chat.ChatMessage;

public class ReactionHolder {
    public final ChatMessage reaction;

    public ReactionHolder(ChatMessage reaction) {
        this.reaction = reaction;
    }
}
