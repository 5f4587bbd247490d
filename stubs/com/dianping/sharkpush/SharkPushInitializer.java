// Stand-in for the push channel's set-up: the larger app's push service is not rebuilt, so there
// is no connection to open.
package com.dianping.sharkpush;

public final class SharkPushInitializer {

    private SharkPushInitializer() {
    }

    public static void init() {
    }
}
