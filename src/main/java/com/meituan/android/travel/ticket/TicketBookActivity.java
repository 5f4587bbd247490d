/*
 * Shows a screen whose entire content is the activity_base_fragment layout, with no other setup of
 * its own.
 */
package com.meituan.android.travel.ticket;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

@Deprecated
public class TicketBookActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class holds no state, so the constructor does nothing beyond the PatchProxy check.
     */
    public TicketBookActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40e27142733a0e917002eab1648f34f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40e27142733a0e917002eab1648f34f3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "aa707eb976756bec6e05d9a512a16962", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "aa707eb976756bec6e05d9a512a16962", new Class[]{Bundle.class}, Void.TYPE);
            // A dispatched replacement returns before super.onCreate, so it takes over the whole
            // setup, including the base activity's.
            return;
        }
        super.onCreate(bundle);
        // Only the layout is set; nothing in this class fills it.
        setContentView(R.layout.activity_base_fragment);
    }
}
