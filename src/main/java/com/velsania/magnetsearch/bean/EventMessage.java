package com.velsania.magnetsearch.bean;

/**
 * A message on the event bus: its type and the object it carries.
 */
public class EventMessage {
    private int type;
    /**
     * Holds any object and stays null until assigned.
     */
    public Object deliverObject;

    public void setType(int type) {
        this.type = type;
    }
}
