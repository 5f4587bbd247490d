// Stand-in for the push channel: the larger app's push server is not rebuilt. It keeps the
// registrations it is given; no server pushes, so no message arrives.
package com.dianping.sharkpush;

import com.dianping.sharkpush.callback.PushCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SharkPush {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, PushCallback> CALLBACKS = new ConcurrentHashMap<>();
    private static volatile String unionId;

    private SharkPush() {
    }

    /** Whether the push connection is open: never, since there is no push server to connect to. */
    public static boolean isReady() {
        return false;
    }

    public static void setUnionId(String id) {
        unionId = id;
    }

    /** Registers a callback for a command and answers its registration id. */
    public static int register(String command, boolean persistent, boolean mainThread, PushCallback callback) {
        int id = NEXT_ID.getAndIncrement();
        CALLBACKS.put(id, callback);
        return id;
    }

    public static void unregister(int id) {
        CALLBACKS.remove(id);
    }
}
