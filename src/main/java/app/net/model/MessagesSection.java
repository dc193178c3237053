/*
 * A navigation section that also carries its own chat message list, so code that takes a
 * MessagesHolder can read it.
 */
package app.net.model;

import app.model.chat.ChatMessage;
import app.config.NavSection;

import java.util.List;

public class MessagesSection extends NavSection implements MessagesHolder {
    private List<ChatMessage> messages;

    public MessagesSection() {
        super();
    }

    @Override
    public List<ChatMessage> getMessages() {
        return this.messages;
    }
}
