/*
 * Click listener that forwards each click to the static JJListFragment.onPlaceClick. It passes
 * both the clicked view and the fragment it was built with. The only state it holds is that
 * fragment reference.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JJListSecondClickListener implements View.OnClickListener {
    private final JJListFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public JJListSecondClickListener(JJListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener wrapping the fragment, unless a hot patch registered in
     * changeQuickRedirect supplies the result through accessDispatch.
     */
    public static View.OnClickListener create(JJListFragment fragment) {
        return PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "32dd289102fc2718291f2985e533dc5d", 4611686018427387904L, new Class[]{JJListFragment.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "32dd289102fc2718291f2985e533dc5d", new Class[]{JJListFragment.class}, View.OnClickListener.class) : new JJListSecondClickListener(fragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When a patch is installed for this method, the patched handler runs and onPlaceClick is
        // not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f45665f1ce437182b1f8a43716da41ec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f45665f1ce437182b1f8a43716da41ec", new Class[]{View.class}, Void.TYPE);
        } else {
            // The captured fragment is passed explicitly as the first argument, followed by the
            // view that was clicked.
            JJListFragment.onPlaceClick(this.fragment, view);
        }
    }
}
