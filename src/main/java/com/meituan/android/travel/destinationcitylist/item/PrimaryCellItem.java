/*
 * Cell row of view type 1 built on BaseCellItem's main, sub and extra cells; it adds no state of
 * its own and is never an anchor.
 */
package com.meituan.android.travel.destinationcitylist.item;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrimaryCellItem extends BaseCellItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrimaryCellItem(@NonNull TripDestinationCityListBean.ItemsBean.DestinationCellsBean cell, @Nullable TripDestinationCityListBean.ItemsBean.DestinationCellsBean subCell, @Nullable TripDestinationCityListBean.ItemsBean.DestinationCellsBean corner) {
        // super runs first, so BaseCellItem has already handled the three cells before the
        // PatchProxy check here, and taking this branch does not skip those assignments.
        super(cell, subCell, corner);
        if (PatchProxy.isSupport(new Object[]{cell, subCell, corner}, this, changeQuickRedirect, false, "77cb3db1e7c7ff09e930ed562d7c4fa8", 6917529027641081856L, new Class[]{TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cell, subCell, corner}, this, changeQuickRedirect, false, "77cb3db1e7c7ff09e930ed562d7c4fa8", new Class[]{TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class}, Void.TYPE);
        }
    }

    @Override
    public int getViewType() {
        // SecondaryCellItem holds the same fields and returns 4, so this value is the only thing
        // that tells the two rows apart.
        return 1;
    }

    @Override
    public boolean isAnchor(String identity) {
        return false;
    }
}
