// Stand-in for the helpdesk chat SDK (com.hyphenate, not served; the chat service is not rebuilt): a text message; its body prints as txt:"<text>".
package com.hyphenate.chat;

public class Message {
    String from, to;
    private final long time = System.currentTimeMillis();
    private final TextBody body;

    private Message(TextBody body, String to) {
        this.body = body;
        this.to = to;
    }

    public static Message createTxtSendMessage(String text, String to) {
        return new Message(new TextBody(text), to);
    }

    public long messageTime() {
        return time;
    }

    public TextBody body() {
        return body;
    }

    public String from() {
        return from;
    }

    public static class TextBody {
        private final String text;

        TextBody(String text) {
            this.text = text;
        }

        public String getMessage() {
            return text;
        }

        @Override
        public String toString() {
            return "txt:\"" + text + "\"";
        }
    }
}
