/*
 * Positive-button handler for the confirmation dialog that MTMapUtils.showLocation shows when an
 * address is not a valid coordinate pair. It keeps the activity, context and geo URI given at
 * construction and, on click, passes them to MTMapUtils.openMap, which uses a saved map app or
 * asks the user for one.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GeoConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final Activity activity;
    public final String url;


    public GeoConfirmListener(Activity activity, Context context, String uri) {
        this.activity = activity;
        this.context = context;
        this.url = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A patched dispatch, when PatchProxy supports one, replaces the openMap call entirely.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d1667213ccdcf7c144a651762fae74fb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d1667213ccdcf7c144a651762fae74fb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            MTMapUtils.openMap(activity, context, url);
        }
    }
}
