package com.neo.duan.event.base;

/**
 * Base of the EventBus events. An event carries an int code in id (which share target, which
 * result, which tab) and an optional payload in data (set by subclasses, e.g. CategoryRequest).
 * Subscribers read the code under several names (getId, getType, getIndex, getResult,
 * getResultCode, a); all of them return id.
 */
public class BaseEvent {

    protected int id;

    protected Object data;

    public int getId() {
        return id;
    }

    public int getType() {
        return id;
    }

    public int getIndex() {
        return id;
    }

    public int getResult() {
        return id;
    }

    public int getResultCode() {
        return id;
    }

    /**
     * Same as getId, under the short name some subscribers use.
     */
    public int a() {
        return id;
    }
}
