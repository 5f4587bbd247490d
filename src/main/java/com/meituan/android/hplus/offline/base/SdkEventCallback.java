package com.meituan.android.hplus.offline.base;

/**
 * Told about the events of the offline resource updates of a business; the business gives it in
 * its OfflineSDKConfig.
 */
public interface SdkEventCallback {
}
