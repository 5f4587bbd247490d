// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.android.common.fingerprint.FingerprintManager;

public final class FingerprintManagerProvider {

    private FingerprintManagerProvider() {
    }

    public static FingerprintManager getInstance() {
        return FingerprintManager.getInstance();
    }
}
