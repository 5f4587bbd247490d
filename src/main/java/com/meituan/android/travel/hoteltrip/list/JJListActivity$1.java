package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.hoteltrip.list.bean.IconData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the history icon request.
 */
public final class JJListActivity$1 implements Action1<IconData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final JJListActivity activity;

    public JJListActivity$1(JJListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public final void call(IconData iconData) {
        if (PatchProxy.isSupport(new Object[]{iconData}, this, changeQuickRedirect, false, "b2495737131cc0ccdc4ab465a005fdc4", 4611686018427387904L, new Class[]{IconData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconData}, this, changeQuickRedirect, false, "b2495737131cc0ccdc4ab465a005fdc4", new Class[]{IconData.class}, Void.TYPE);
        } else if (iconData == null || TextUtils.isEmpty(iconData.getSrc())) {
            JJListActivity.getHistoryIcon(this.activity).setVisibility(View.GONE);
        } else {
            JJListActivity.getHistoryIcon(this.activity).setVisibility(View.VISIBLE);
            CollectionUtils2.loadImage(this.context, iconData.getSrc(), JJListActivity.getHistoryIcon(this.activity));
            // Each successful response replaces the click listener, so the link always matches the
            // image just loaded.
            JJListActivity.getHistoryIcon(this.activity).setOnClickListener(new JJListActivity$1$1(this, iconData));
        }
    }
}
