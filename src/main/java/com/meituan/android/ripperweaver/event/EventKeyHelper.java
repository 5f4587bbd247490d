package com.meituan.android.ripperweaver.event;

/**
 * Keys of the whiteboard values and events: the key of a class is the one Event.getKey gives, so
 * a value published under keyOf(X.class) is the one subscribers of X receive.
 */
public class EventKeyHelper {

    public static String keyOf(Class<?> type) {
        return Event.getKey(type);
    }

    public static String getKey(Class<?> type) {
        return Event.getKey(type);
    }
}
