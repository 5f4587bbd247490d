package com.meituan.android.travel.hoteltrip.list;

import android.view.View;

import com.meituan.android.travel.hoteltrip.list.bean.IconData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the history icon, bound to the IconData of the response that made the icon
 * visible.
 */
public final class JJListActivity$1$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final JJListActivity$1 parent;
    public final IconData iconData;

    public JJListActivity$1$1(JJListActivity$1 parent, IconData iconData) {
        this.parent = parent;
        this.iconData = iconData;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "df69604c9007ef8d3a9b331c1b35891f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "df69604c9007ef8d3a9b331c1b35891f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Opens the link before tracking, so the click is recorded even though the user has moved
        // to the new page.
        CollectionUtils2.openUrl(this.parent.context, this.iconData.jumpUrl);
        IcebergTracker.clickEvent(JJListActivity.getHistoryIcon(this.parent.activity)).bid("c_fH26K_1031g").channel("travel");
        // poi_id is null when the list was opened without a source POI.
        IcebergTracker.extras(JJListActivity.getHistoryIcon(this.parent.activity))
                .put("poi_id", JJListActivity.getPoiId(this.parent.activity));
        JJListActivity.sendPoiBuoyStats(this.parent.activity, JJListActivity.getPoiId(this.parent.activity));
    }
}
