/*
 * Dialog button listener that first dismisses the dialog. Then, if the captured activity exists
 * and is not finishing, it opens the "map/selectpoint" page built by UriUtils.Builder, with
 * select_point_for_route set to true. The page is launched through the fragment, so the result
 * comes back to the fragment under request code 1.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.base.util.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicSearchResultListFragment$6 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final TravelScenicSearchResultListFragment fragment;

    public TravelScenicSearchResultListFragment$6(TravelScenicSearchResultListFragment fragment, FragmentActivity fragmentActivity) {
        this.fragment = fragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c93e960edd7e6b302739d5c292c1d916", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "c93e960edd7e6b302739d5c292c1d916", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog is dismissed even when the activity is finishing and no page is started.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.activity != null && !this.activity.isFinishing()) {
            Intent intent = new UriUtils.Builder("map/selectpoint").toIntent();
            intent.putExtra("select_point_for_route", true);
            // Because the page is started from the fragment rather than the activity, the result
            // goes to the fragment; the code that handles it must look for request code 1.
            this.fragment.startActivityForResult(intent, 1);
        }
    }
}
