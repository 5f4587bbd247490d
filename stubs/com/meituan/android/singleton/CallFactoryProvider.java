// Stand-in for the larger app's singleton access: the raw call factory of a network stack. Every
// name gives the one okhttp factory of the retrofit stand-in (which sends to travel.api.baseUrl
// when it is set).
package com.meituan.android.singleton;

import com.sankuai.meituan.retrofit2.raw.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public final class CallFactoryProvider {

    private static volatile RawCall.Factory factory;

    private CallFactoryProvider() {
    }

    public static RawCall.Factory getInstance(String name) {
        if (factory == null) {
            synchronized (CallFactoryProvider.class) {
                if (factory == null) {
                    factory = OkHttpCallFactory.create();
                }
            }
        }
        return factory;
    }
}
