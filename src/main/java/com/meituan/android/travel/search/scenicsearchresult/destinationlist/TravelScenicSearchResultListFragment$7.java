/*
 * Dialog button listener that restarts loading. It calls startLoading on the fragment's page
 * loader only when the captured activity exists, is not finishing, and the loader is available.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicSearchResultListFragment$7 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final TravelScenicSearchResultListFragment fragment;

    public TravelScenicSearchResultListFragment$7(TravelScenicSearchResultListFragment fragment, FragmentActivity fragmentActivity) {
        this.fragment = fragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Unlike TravelScenicSearchResultListFragment$6, this listener does not dismiss the dialog
        // itself.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "0a44c826f6b2c988071974cd7d230731", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "0a44c826f6b2c988071974cd7d230731", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (this.activity != null && !this.activity.isFinishing() && TravelScenicSearchResultListFragment.getPageLoader(this.fragment) != null) {
            // getPageLoader is read twice, once for the null check and once for the call. If the
            // loader is missing or the activity is gone, the click has no effect.
            TravelScenicSearchResultListFragment.getPageLoader(this.fragment).startLoading();
        }
    }
}
