// Stand-in for the larger app's web JS bridge (another module, not rebuilt): answers a page's
// question for the device fingerprint.
package com.meituan.android.mtnb.fingerprint;

public interface OnGetFingerprintListener {

    String onGetFingerprint();
}
