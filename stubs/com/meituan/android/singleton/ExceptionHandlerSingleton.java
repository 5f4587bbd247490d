// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.sankuai.android.spawn.utils.ExceptionHandler;

public final class ExceptionHandlerSingleton {

    private static final ExceptionHandler INSTANCE = new ExceptionHandler();

    private ExceptionHandlerSingleton() {
    }

    public static ExceptionHandler getInstance() {
        return INSTANCE;
    }
}
