/*
 * Base for list rows that show one required destination cell with up to two optional ones. It
 * implements AnchorItem but leaves getViewType and isAnchor to subclasses, which differ only in
 * the view type they report.
 */
package com.meituan.android.travel.destinationcitylist.item;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

public abstract class BaseCellItem implements AnchorItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public TripDestinationCityListBean.ItemsBean.DestinationCellsBean mainCell;
    @Nullable
    public TripDestinationCityListBean.ItemsBean.DestinationCellsBean subCell;
    @Nullable
    public TripDestinationCityListBean.ItemsBean.DestinationCellsBean extraCell;

    /**
     * Stores cell as mainCell, subCell as subCell and corner as extraCell. When
     * PatchProxy.isSupport is true the early return skips all three assignments, leaving every
     * field null, mainCell included.
     */
    public BaseCellItem(@NonNull TripDestinationCityListBean.ItemsBean.DestinationCellsBean cell, @Nullable TripDestinationCityListBean.ItemsBean.DestinationCellsBean subCell, @Nullable TripDestinationCityListBean.ItemsBean.DestinationCellsBean corner) {
        if (PatchProxy.isSupport(new Object[]{cell, subCell, corner}, this, changeQuickRedirect, false, "2e0eacc7b2d96b0db48c5c6f2befff82", 6917529027641081856L, new Class[]{TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cell, subCell, corner}, this, changeQuickRedirect, false, "2e0eacc7b2d96b0db48c5c6f2befff82", new Class[]{TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class}, Void.TYPE);
            return;
        }
        this.mainCell = cell;
        this.subCell = subCell;
        this.extraCell = corner;
    }
}
