// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.android.base.common.util.net.UuidProvider;

public final class UuidProviderSingleton {

    private static final UuidProvider INSTANCE = new UuidProvider();

    private UuidProviderSingleton() {
    }

    public static UuidProvider getInstance() {
        return INSTANCE;
    }

    public static UuidProvider getUuidProvider() {
        return INSTANCE;
    }
}
