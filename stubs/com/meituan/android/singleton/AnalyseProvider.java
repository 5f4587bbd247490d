// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.android.base.analyse.AnalyseUrlHelper;

public final class AnalyseProvider {

    private static final AnalyseUrlHelper INSTANCE = new AnalyseUrlHelper();

    private AnalyseProvider() {
    }

    public static AnalyseUrlHelper getInstance() {
        return INSTANCE;
    }
}
