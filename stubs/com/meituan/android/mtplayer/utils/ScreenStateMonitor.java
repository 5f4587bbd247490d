// Stand-in for the larger app's video player (a host that is not rebuilt): tells its listener when the
// screen goes on or off and when the user unlocks it, from the system's broadcasts.
package com.meituan.android.mtplayer.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenStateMonitor {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public static final class ScreenHelper {
        private ScreenHelper() {
        }

        public static boolean isScreenLocked(Context context) {
            KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return keyguard != null && keyguard.isKeyguardLocked();
        }
    }

    private final Context context;
    private final ScreenStateListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };
    private boolean monitoring;

    public ScreenStateMonitor(Context context, ScreenStateListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void startMonitor() {
        if (monitoring || listener == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
        monitoring = true;
    }

    public void stopMonitor() {
        if (monitoring) {
            context.unregisterReceiver(receiver);
            monitoring = false;
        }
    }
}
