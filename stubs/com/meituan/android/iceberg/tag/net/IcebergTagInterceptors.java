// Stand-in for the "iceberg" statistics library's network interceptor, which would tag requests
// for view statistics. Statistics are not rebuilt: the interceptor passes each request on as it is.
package com.meituan.android.iceberg.tag.net;

import com.sankuai.meituan.retrofit2.Interceptor;

public final class IcebergTagInterceptors {

    private IcebergTagInterceptors() {
    }

    public static Interceptor create() {
        return chain -> chain.proceed(chain.request());
    }
}
