/*
 * Wraps one ItemsBean group as a list row of view type 0, so a group heading can sit among cell
 * rows; it is never an anchor.
 */
package com.meituan.android.travel.destinationcitylist.item;

import android.support.annotation.NonNull;

import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

public class CityGroupItem implements AnchorItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public TripDestinationCityListBean.ItemsBean group;

    public CityGroupItem(@NonNull TripDestinationCityListBean.ItemsBean group) {
        if (PatchProxy.isSupport(new Object[]{group}, this, changeQuickRedirect, false, "5553174e51225f705903683939a0a5e2", 6917529027641081856L, new Class[]{TripDestinationCityListBean.ItemsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group}, this, changeQuickRedirect, false, "5553174e51225f705903683939a0a5e2", new Class[]{TripDestinationCityListBean.ItemsBean.class}, Void.TYPE);
        } else {
            // Only the else branch stores the group, so when PatchProxy takes the call group stays
            // null.
            this.group = group;
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean isAnchor(String identity) {
        return false;
    }
}
