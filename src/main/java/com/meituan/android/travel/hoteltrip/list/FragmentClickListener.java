/*
 * Turns a click on any view into a call to the static JJCitySelectFragment.onCurrentCityClick,
 * passing the fragment captured at construction and the clicked view. Instances come from create
 * or the constructor. Both create and onClick first ask PatchProxy.isSupport, and run their own
 * body only when it reports no redirect.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final JJCitySelectFragment fragment;

    public FragmentClickListener(JJCitySelectFragment fragment2) {
        this.fragment = fragment2;
    }

    public static View.OnClickListener create(JJCitySelectFragment fragment2) {
        // When isSupport accepts the call, the listener returned by accessDispatch is used and no
        // new FragmentClickListener is built here.
        if (PatchProxy.isSupport(new Object[]{fragment2}, null, changeQuickRedirect, true, "a3eb842ad470e4ae430b6fc0e695f562", 4611686018427387904L, new Class[]{JJCitySelectFragment.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{fragment2}, null, changeQuickRedirect, true, "a3eb842ad470e4ae430b6fc0e695f562", new Class[]{JJCitySelectFragment.class}, View.OnClickListener.class);
        }
        return new FragmentClickListener(fragment2);
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "893dc39526327abd923b6b34da292012", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "893dc39526327abd923b6b34da292012", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The fragment and the view are both passed on, so one listener instance can serve several
        // views.
        JJCitySelectFragment.onCurrentCityClick(this.fragment, v);
    }
}
