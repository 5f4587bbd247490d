// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.android.base.analyse.UrlDecorator;

public final class UrlDecoratorSingleton {

    private static final UrlDecorator INSTANCE = new UrlDecorator();

    private UrlDecoratorSingleton() {
    }

    public static UrlDecorator getInstance() {
        return INSTANCE;
    }
}
