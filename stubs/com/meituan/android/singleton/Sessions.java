// The one session query the singletons hand out.
package com.meituan.android.singleton;

import com.meituan.android.base.QueryProvider;

final class Sessions {

    static final QueryProvider INSTANCE = new QueryProvider();

    private Sessions() {
    }
}
