/*
 * Click listener that forwards each click to the static JJListNewFragment.onBackClick. It passes
 * both the clicked view and the fragment it was built with. The only state it holds is that
 * fragment reference.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewListClickListener implements View.OnClickListener {
    private final JJListNewFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewListClickListener(JJListNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener wrapping the fragment, unless a hot patch registered in
     * changeQuickRedirect supplies the result through accessDispatch.
     */
    public static View.OnClickListener create(JJListNewFragment fragment) {
        return PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "8f28cde27153bf4461db458a66219bad", 4611686018427387904L, new Class[]{JJListNewFragment.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "8f28cde27153bf4461db458a66219bad", new Class[]{JJListNewFragment.class}, View.OnClickListener.class) : new NewListClickListener(fragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When a patch is installed for this method, the patched handler runs and onBackClick is
        // not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2705d1582d50ed8c1887b1b3d0d77733", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2705d1582d50ed8c1887b1b3d0d77733", new Class[]{View.class}, Void.TYPE);
        } else {
            JJListNewFragment.onBackClick(this.fragment, view);
        }
    }
}
