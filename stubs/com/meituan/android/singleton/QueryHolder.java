// Stand-in for the larger app's singleton access: hands out the one session query.
package com.meituan.android.singleton;

import com.meituan.android.base.QueryProvider;

public final class QueryHolder {

    private QueryHolder() {
    }

    public static QueryProvider getInstance() {
        return Sessions.INSTANCE;
    }
}
