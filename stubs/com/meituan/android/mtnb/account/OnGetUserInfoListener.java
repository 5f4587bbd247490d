// Stand-in for the larger app's web JS bridge (another module, not rebuilt): answers a page's
// question for the signed-in user and the device.
package com.meituan.android.mtnb.account;

public interface OnGetUserInfoListener {

    String getMUserId();

    String getUuid();
}
