/*
 * Common view of anything that carries a chat message list.
 */
package app.net.model;

import java.util.List;

import app.model.chat.ChatMessage;

public interface MessagesHolder {
    List<ChatMessage> getMessages();
}
