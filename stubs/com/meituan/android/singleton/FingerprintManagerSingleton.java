// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.android.common.fingerprint.FingerprintManager;

public final class FingerprintManagerSingleton {

    private FingerprintManagerSingleton() {
    }

    public static FingerprintManager getInstance() {
        return FingerprintManager.getInstance();
    }
}
