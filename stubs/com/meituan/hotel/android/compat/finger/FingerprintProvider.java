// Stand-in for the hotel compat library's fingerprint access: the one fingerprint manager.
package com.meituan.hotel.android.compat.finger;

import android.content.Context;

import com.meituan.android.common.fingerprint.FingerprintManager;

public final class FingerprintProvider {

    private FingerprintProvider() {
    }

    public static FingerprintManager getInstance(Context context) {
        return FingerprintManager.getInstance();
    }

    public static FingerprintManager create(Context context) {
        return FingerprintManager.getInstance();
    }
}
