package com.lansaza.active.app.base;

/**
 * EventBus payload: an event code plus a number, an object or a text, depending on the event.
 */
public class MessageEvent {
    private final int eventCode;
    private long value;
    private Object object;
    private String message;

    public MessageEvent(int eventCode, long value) {
        this.eventCode = eventCode;
        this.value = value;
    }

    public MessageEvent(int eventCode, Object object) {
        this.eventCode = eventCode;
        this.object = object;
    }

    public MessageEvent(int eventCode, String message) {
        this.eventCode = eventCode;
        this.message = message;
    }

    public int getEventCode() {
        return eventCode;
    }

    public long getValue() {
        return value;
    }

    public Object getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }
}
