/*
 * Wraps the default EventBus instance. register and unregister check isRegistered first, so
 * repeated or unmatched calls do nothing instead of reaching EventBus.
 */
package com.neo.duan.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void registerSafely(Object object) {
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

}
