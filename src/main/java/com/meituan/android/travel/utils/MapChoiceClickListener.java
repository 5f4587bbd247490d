/*
 * Item-click handler for the map picker dialog built in MTMapUtils.remoteMapChoice. It maps the
 * clicked position back to a package in the same resolveInfos list the adapter shows, saves that
 * package as the default map app if the adapter's checkbox is checked, and opens the stored URI in
 * it. The saved value is the one MTMapUtils.localMapChoice reads, so later openMap calls skip the
 * dialog while that app still handles geo intents.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MapChoiceClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of app rows; positions at or above it belong to the adapter's trailing checkbox row.
     */
    public final int count;
    public final MTMapUtils.MapListAdapter adapter;
    public final Activity activity;
    public final Context context;
    public final List resolveInfos;
    public final String url;

    public MapChoiceClickListener(int count,
                                  List resolveInfos,
                                  MTMapUtils.MapListAdapter adapter,
                                  Activity activity,
                                  Context context,
                                  String uri) {
        this.count = count;
        this.resolveInfos = resolveInfos;
        this.adapter = adapter;
        this.activity = activity;
        this.context = context;
        this.url = uri;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6b9cef6b5079067177d26fe4b74329bd", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6b9cef6b5079067177d26fe4b74329bd", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only app rows act: with count 3, positions 0 to 2 launch, while position 3, the checkbox
        // row, is ignored.
        if (which <= count - 1) {
            String defaultPkgName = ((ResolveInfo) resolveInfos.get(which)).activityInfo.packageName;
            if (adapter.checked) {
                SharedPreferences sp = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
                // apply writes asynchronously; the preference file and key match those
                // localMapChoice reads.
                sp.edit().putString("pref_key_map_choice", defaultPkgName).apply();
            }
            MTMapUtils.openMapWithPackage(activity, context, url, defaultPkgName);
        }
    }
}
