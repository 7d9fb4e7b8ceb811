/*
 * Immutable string payload posted on EventBus; getInstance creates a new object each time.
 */
package com.elrivia.desonapp.event;

/**
 * EventBus 字符串消息
 */
public class MessageWrap {

    public final String message;

    private MessageWrap(String message) {
        this.message = message;
    }

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }
}
