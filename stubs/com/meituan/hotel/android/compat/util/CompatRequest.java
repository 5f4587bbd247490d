// Stand-in for the hotel compat library's request guard of a page (named by business and key): a
// refresh or retry is held back while there is no network, and a toast says so.
package com.meituan.hotel.android.compat.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

public class CompatRequest {

    private final String business;
    private final String key;

    public CompatRequest(String business, String key) {
        this.business = business;
        this.key = key;
    }

    public String getBusiness() {
        return business;
    }

    public String getKey() {
        return key;
    }

    /** True when the request must not go out now (no network); the user is told. */
    public boolean intercept(View view) {
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return false;
        }
        Toast.makeText(context, "网络不可用，请稍后重试", Toast.LENGTH_SHORT).show();
        return true;
    }

    public boolean shouldBlockRetry(View view) {
        return intercept(view);
    }

    public boolean shouldBlockRefresh(View view) {
        return intercept(view);
    }
}
