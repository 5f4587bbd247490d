/*
 * Click listener that forwards each click to the static JJListFragment.onSearchClick. It passes
 * both the clicked view and the fragment it was built with. The only state it holds is that
 * fragment reference.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JJListThirdClickListener implements View.OnClickListener {
    private final JJListFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public JJListThirdClickListener(JJListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener wrapping the fragment, unless a hot patch registered in
     * changeQuickRedirect supplies the result through accessDispatch.
     */
    public static View.OnClickListener create(JJListFragment fragment) {
        return PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "b1395034f521d15f9cd6dac91c16ba5c", 4611686018427387904L, new Class[]{JJListFragment.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "b1395034f521d15f9cd6dac91c16ba5c", new Class[]{JJListFragment.class}, View.OnClickListener.class) : new JJListThirdClickListener(fragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When a patch is installed for this method, the patched handler runs and onSearchClick is
        // not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "659c553f47a8c2e74714aa9b0a9fe61e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "659c553f47a8c2e74714aa9b0a9fe61e", new Class[]{View.class}, Void.TYPE);
        } else {
            // The captured fragment is passed explicitly as the first argument, followed by the
            // view that was clicked.
            JJListFragment.onSearchClick(this.fragment, view);
        }
    }
}
