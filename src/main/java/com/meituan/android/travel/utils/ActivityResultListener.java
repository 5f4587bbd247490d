package com.meituan.android.travel.utils;

import android.content.Intent;

/**
 * Starts a page whose result comes back to the page that owns the listener.
 */
public interface ActivityResultListener {
    void startForResult(Intent intent, int requestCode);
}
