// Stand-in for the larger app's network state helper: whether a network is up, read again on update.
package com.meituan.android.base.common.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {

    private final Context context;
    private volatile boolean connected = true;

    public NetworkHelper(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        update();
    }

    public void update() {
        if (context == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
    }

    public boolean isConnected() {
        return connected;
    }
}
