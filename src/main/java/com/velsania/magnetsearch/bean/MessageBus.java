package com.velsania.magnetsearch.bean;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app messages on the default EventBus.
 */
public class MessageBus {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
