/*
 * Base for most response types, carrying the chat message list, which is null when the response
 * sent none.
 */
package app.net.model;

import java.util.List;

import app.model.chat.ChatMessage;

public class MessagesResponse implements MessagesHolder {
    private List<ChatMessage> messages;

    public MessagesResponse() {
        super();
    }

    @Override
    public List<ChatMessage> getMessages() {
        return this.messages;
    }
}
