// Stand-in for the helpdesk chat SDK (com.hyphenate, not served; the chat service is not rebuilt): the messages with one peer, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();

    synchronized void add(Message m) {
        messages.add(m);
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** No agent answers this stand-in, so the only messages are the user's own: none is unread. */
    public int getUnreadMsgCount() {
        return 0;
    }
}
