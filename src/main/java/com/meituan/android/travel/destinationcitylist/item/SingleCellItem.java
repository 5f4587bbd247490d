/*
 * Row of view type 2 holding one cell and an optional extra cell, and never an anchor. The
 * constructor sets neither field, so the caller must assign both after construction.
 */
package com.meituan.android.travel.destinationcitylist.item;

import android.support.annotation.Nullable;

import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

public class SingleCellItem implements AnchorItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until assigned, since no constructor argument fills it.
     */
    public TripDestinationCityListBean.ItemsBean.DestinationCellsBean cell;
    @Nullable
    public TripDestinationCityListBean.ItemsBean.DestinationCellsBean extraCell;

    public SingleCellItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75b44c0f629df7d7a035e1334435badd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75b44c0f629df7d7a035e1334435badd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean isAnchor(String identity) {
        return false;
    }
}
