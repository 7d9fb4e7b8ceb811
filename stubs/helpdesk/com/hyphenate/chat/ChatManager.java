// Stand-in for the helpdesk chat SDK (com.hyphenate, not served; the chat service is not rebuilt): the conversations by peer id, kept in memory.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class ChatManager {
    private final ChatClient client;
    private final Map<String, Conversation> conversations = new HashMap<>();

    ChatManager(ChatClient client) {
        this.client = client;
    }

    /** The conversation with this peer, empty when nothing was sent or received yet. */
    public synchronized Conversation getConversation(String peer) {
        Conversation c = conversations.get(peer);
        if (c == null) conversations.put(peer, c = new Conversation());
        return c;
    }

    /** Adds the message to its peer's conversation; false when not logged in. */
    public boolean sendMessage(Message message) {
        if (!client.isLoggedInBefore()) return false;
        message.from = client.currentUserName();
        getConversation(message.to).add(message);
        return true;
    }
}
