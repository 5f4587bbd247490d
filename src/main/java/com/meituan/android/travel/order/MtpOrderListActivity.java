/*
 * Hosts the travel order list fragment and rebuilds it when a detail page reloads. The constructor
 * creates a receiver for the local "mtp_order_refresh" broadcast, which both order detail
 * activities send from onNewIntent. onCreate registers that receiver and places a fresh
 * MtpOrderListFragment in R.id.content, and onDestroy unregisters it. On each broadcast, the
 * receiver posts a replacement of the content with MtpOrderListFragment.newInstance(true).
 */
package com.meituan.android.travel.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

public class MtpOrderListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created in the constructor. If PatchProxy redirects the constructor, this stays null, which
     * the check in onDestroy allows for.
     */
    private BroadcastReceiver refreshReceiver;

    public MtpOrderListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "867e50b3fa7164609603b102ab30505d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "867e50b3fa7164609603b102ab30505d", new Class[0], Void.TYPE);
            return;
        }
        this.refreshReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "04774721312bc9a98d983bcd1f517f23", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "04774721312bc9a98d983bcd1f517f23", new Class[]{Context.class, Intent.class}, Void.TYPE);
                } else {
                    // LocalBroadcastManager delivers on the main thread, so this Handler is bound
                    // to the main looper. The fragment swap runs after the current delivery
                    // finishes instead of inside it.
                    new Handler().post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "938abdf6bdc003b11c753ebe42fc90e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "938abdf6bdc003b11c753ebe42fc90e8", new Class[0], Void.TYPE);
                                return;
                            }
                            // commitAllowingStateLoss lets the swap go through even if the
                            // activity state was already saved, at the cost of that change
                            // possibly not being restored.
                            MtpOrderListActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.content, MtpOrderListFragment.newInstance(true)).commitAllowingStateLoss();
                        }
                    });
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2985fb42e3b19500b537e391b9f93118", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2985fb42e3b19500b537e391b9f93118", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // The receiver is registered before the layout is set. A broadcast that arrives before the
        // first fragment is added still only queues a replace on the same container.
        this.localBroadcastManager.registerReceiver(this.refreshReceiver, new IntentFilter("mtp_order_refresh"));
        setContentView(R.layout.activity_base_fragment);
        // Each creation, including after a configuration change, replaces any restored fragment
        // with a new MtpOrderListFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new MtpOrderListFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf40bd4290dbc7a32c0536e01029cf27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf40bd4290dbc7a32c0536e01029cf27", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Both fields may be null if onCreate or the constructor was redirected, so the receiver
        // is unregistered only when both exist.
        if (!(this.localBroadcastManager == null || this.refreshReceiver == null)) {
            this.localBroadcastManager.unregisterReceiver(this.refreshReceiver);
        }
    }
}
