/*
 * Holds the TripHotRecommend payload for WeekHotBlock and decides whether the block should appear
 * in the list.
 */
package com.meituan.android.travel.homepage.block.weekhot;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.block.listblock.ListItemShowInterface;
import com.meituan.android.travel.trip.bean.TripHotRecommend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

public class WeekHotModel extends ValueHolder<TripHotRecommend> implements ListItemShowInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raised by WeekHotPresenter on each new result and cleared by WeekHotBlock.onViewReady once
     * that result is bound.
     */
    public boolean needsRefresh;
    public WeekHotModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61dd2ae2dc5cc3adbe7dd543f888e415", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61dd2ae2dc5cc3adbe7dd543f888e415", new Class[0], Void.TYPE);
        } else {
            needsRefresh = false;
        }
    }

    @Override
    public boolean isShowInList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f478c5caccbd1db2a3f221b054eae986", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f478c5caccbd1db2a3f221b054eae986", new Class[0], Boolean.TYPE)).booleanValue();
        }
        TripHotRecommend hotRecommend = getValue();
        // A null value, an empty or null list, or 3 POIs give false; 4 to 9 POIs (9 is the
        // presenter's request limit) give true.
        return hotRecommend != null && !ListUtils.isEmpty(hotRecommend.hotPois) && hotRecommend.hotPois.size() >= 4;
    }
}
