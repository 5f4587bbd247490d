/*
 * List row of view type 3 that pairs an optional single cell with an optional list of cells and a
 * selection flag, and never reports itself as an anchor.
 */
package com.meituan.android.travel.destinationcitylist.item;

import android.support.annotation.Nullable;

import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

import java.util.List;

public class CellListItem implements AnchorItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public TripDestinationCityListBean.ItemsBean.DestinationCellsBean cell;
    @Nullable
    public List<TripDestinationCityListBean.ItemsBean.DestinationCellsBean> cells;
    /**
     * Public, so code outside this class can change it after the constructor sets it.
     */
    public boolean selected;

    /**
     * Keeps both references as given, with no copy of the list. If PatchProxy takes the call the
     * early return skips the assignments, though selected is false either way as a boolean
     * default.
     */
    public CellListItem(@Nullable TripDestinationCityListBean.ItemsBean.DestinationCellsBean loDestinationCellsBean, @Nullable List<TripDestinationCityListBean.ItemsBean.DestinationCellsBean> cells) {
        if (PatchProxy.isSupport(new Object[]{loDestinationCellsBean, cells}, this, changeQuickRedirect, false, "82670ff7bc05fb169ca2d11bc62866a4", 6917529027641081856L, new Class[]{TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loDestinationCellsBean, cells}, this, changeQuickRedirect, false, "82670ff7bc05fb169ca2d11bc62866a4", new Class[]{TripDestinationCityListBean.ItemsBean.DestinationCellsBean.class, List.class}, Void.TYPE);
            return;
        }
        this.cell = loDestinationCellsBean;
        this.cells = cells;
        this.selected = false;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public boolean isAnchor(String identity) {
        return false;
    }
}
