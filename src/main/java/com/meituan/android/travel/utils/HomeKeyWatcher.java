/*
 * Watches for the system broadcast sent when system dialogs close and forwards the home-key case
 * to a HomeKeyListener. The constructor only stores the context and builds an IntentFilter for
 * that action; it neither creates receiver nor sets listener, which are public fields. On each
 * broadcast, InnerRecevier reads the "reason" extra and calls onHomeKeyPressed only for "homekey".
 * The recent-apps reason is matched but produces no call.
 */
package com.meituan.android.travel.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeKeyWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public IntentFilter filter;
    public HomeKeyListener listener;
    public InnerRecevier receiver;

    /**
     * Static accessor through which the inner receiver reads a given watcher's listener.
     */
    public static HomeKeyListener getListener(HomeKeyWatcher watcher) {
        return watcher.listener;
    }

    public HomeKeyWatcher(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2e04e135096013b2340aff0dcd8ef1dd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2e04e135096013b2340aff0dcd8ef1dd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // The filter matches only ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when
        // keys such as home or recent apps dismiss dialogs.
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    /**
     * Non-static, so each receiver is built from a watcher instance and reads that watcher's
     * listener when a broadcast arrives.
     */
    public class InnerRecevier extends BroadcastReceiver {
        static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        public static ChangeQuickRedirect changeQuickRedirect;

        public InnerRecevier() {
            if (PatchProxy.isSupport(new Object[]{HomeKeyWatcher.this}, this, changeQuickRedirect, false, "702faafec4175a47eb35f622080fd4e3", 6917529027641081856L, new Class[]{HomeKeyWatcher.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HomeKeyWatcher.this}, this, changeQuickRedirect, false, "702faafec4175a47eb35f622080fd4e3", new Class[]{HomeKeyWatcher.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "bbb099d080b1bafd95106765ab6188e3", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "bbb099d080b1bafd95106765ab6188e3", new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                // A missing reason or a missing listener ends handling silently. Because the
                // listener is read on every broadcast, setting it after registration takes effect
                // on the next event.
                if (reason != null && HomeKeyWatcher.getListener(HomeKeyWatcher.this) != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        HomeKeyWatcher.getListener(HomeKeyWatcher.this).onHomeKeyPressed();
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                    }
                }
            }
        }
    }

    public interface HomeKeyListener {
        void onHomeKeyPressed();
    }
}
