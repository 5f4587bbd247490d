/*
 * Keeps a context, a ListView and a SmartBoxAdapter in public fields that callers assign, and
 * offers hide() to collapse that list. The constructor stores only the context.
 */
package com.meituan.android.travel.search.search.controlloer;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.travel.search.search.SmartBoxAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SuggestListController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Stays null until assigned from outside, which hide() checks.
     */
    public ListView listView;
    public SmartBoxAdapter searchStore;

    public SuggestListController(Context context) {
        // When PatchProxy.isSupport answers true, the call goes to accessDispatch and returns
        // before the context is stored, leaving it null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "27b156b10da26790500847f1eaf2fa6a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "27b156b10da26790500847f1eaf2fa6a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * Does nothing until listView is set. Otherwise it sets GONE, which hides the list and
     * frees its layout space.
     */
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47fdeb721df7e320064c582cba214db7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47fdeb721df7e320064c582cba214db7", new Class[0], Void.TYPE);
        } else if (this.listView != null) {
            this.listView.setVisibility(View.GONE);
        }
    }
}
