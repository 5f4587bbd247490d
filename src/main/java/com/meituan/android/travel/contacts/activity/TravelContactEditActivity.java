/*
 * Contact-editing screen built on TravelContactEditBaseActivity. Creation is left entirely to the
 * base class. The only change is how the screen leaves: finish plays the popup bottom-out
 * animation.
 */
package com.meituan.android.travel.contacts.activity;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 编辑联系人的Activity
 */
public class TravelContactEditActivity extends TravelContactEditBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelContactEditActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b0429e5a1fdbea5b207bdd195303824", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b0429e5a1fdbea5b207bdd195303824", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "41b7b6c352d4c177c426b823a8daaee6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "41b7b6c352d4c177c426b823a8daaee6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Does nothing beyond the base class unless the redirect hook intercepts it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bde1054bcefbfcf0d0d061993efc1d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bde1054bcefbfcf0d0d061993efc1d8", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Runs after super.finish() so it applies to this exit. 0 gives no animation to the screen
        // being revealed, while the popup bottom-out animation plays on this one.
        Transformer.activity_overridePendingTransition(this, 0, R.anim.trip_travel__popup_window_bottom_out);
    }
}
