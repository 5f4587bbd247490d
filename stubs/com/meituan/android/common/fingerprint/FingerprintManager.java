// Stand-in for the anti-fraud SDK's device fingerprint: a fixed-format text made from the device
// and app ids the host knows (no device probing here).
package com.meituan.android.common.fingerprint;

import android.os.Build;

import com.meituan.android.base.BaseConfig;

public class FingerprintManager {

    private static final FingerprintManager INSTANCE = new FingerprintManager();

    public static FingerprintManager getInstance() {
        return INSTANCE;
    }

    public String fingerprint() {
        return "fp:" + BaseConfig.uuid + ":" + BaseConfig.deviceId + ":" + Build.MODEL;
    }

    public String getFingerprint() {
        return fingerprint();
    }
}
