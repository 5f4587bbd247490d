// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.android.base.common.util.net.NetworkHelper;

public final class NetworkHelperSingleton {

    private static final class Holder {
        static final NetworkHelper INSTANCE = new NetworkHelper(ContextSingleton.getInstance());
    }

    private NetworkHelperSingleton() {
    }

    public static NetworkHelper getInstance() {
        return Holder.INSTANCE;
    }
}
