// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.android.base.analyse.MeituanAnalyzerFactory;

public final class LaunchInterceptorSingleton {

    private static final MeituanAnalyzerFactory.LaunchInterceptor INSTANCE = new MeituanAnalyzerFactory.LaunchInterceptor();

    private LaunchInterceptorSingleton() {
    }

    public static MeituanAnalyzerFactory.LaunchInterceptor getInstance() {
        return INSTANCE;
    }
}
