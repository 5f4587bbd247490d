/*
 * Handles a tap on a filter chip. It makes the tapped item the only selected one in the block's
 * filter list and redraws the filter row. It writes the serialized selection to the presenter's
 * whiteboard and, if the tapped item was already selected when passed in, asks the presenter for a
 * new POI list. The block supplies the list, the adapter and the presenter through its static
 * accessors.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.widgets.IconLabelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FilterItemClickListener implements IconLabelView.OnSelectedIconLabelViewClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiFilterBlock block;

    public FilterItemClickListener(PoiFilterBlock poiFilterBlock) {
        this.block = poiFilterBlock;
    }

    @Override
    public final void onClick(IconLabelView iconLabelView, IconLabelView.SelectedIconLabelData selectedIconLabelData) {
        if (PatchProxy.isSupport(new Object[]{iconLabelView, selectedIconLabelData}, this, changeQuickRedirect, false, "cbb10c74f41a30f063c5e31aa36f89df", 4611686018427387904L, new Class[]{IconLabelView.class, IconLabelView.SelectedIconLabelData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconLabelView, selectedIconLabelData}, this, changeQuickRedirect, false, "cbb10c74f41a30f063c5e31aa36f89df", new Class[]{IconLabelView.class, IconLabelView.SelectedIconLabelData.class}, Void.TYPE);
            return;
        }
        // This is read before the loop rewrites the selection flags, so the later check sees the
        // item's state as the view handed it over.
        boolean isSelected = selectedIconLabelData.isSelected();
        if (!TravelCompatUtils.isCollectionEmpty(PoiFilterBlock.getFilterTypes(this.block))) {
            for (IconLabelView.SelectedIconLabelData selectedIconLabelData2 : (List<IconLabelView.SelectedIconLabelData>) PoiFilterBlock.getFilterTypes(this.block)) {
                // Items are matched by identity, not by equals, so only the exact object passed in
                // stays selected. For example, with three items and the second one tapped, the
                // flags become false, true, false.
                if (selectedIconLabelData2 != selectedIconLabelData) {
                    selectedIconLabelData2.setSelected(false);
                } else {
                    selectedIconLabelData2.setSelected(true);
                }
            }
        }
        PoiFilterBlock.getFilterAdapter(this.block).notifyDataSetChanged();
        BasePresenter filterPresenter = PoiFilterBlock.getFilterPresenter(this.block);
        // This is written on every tap, whether or not a PoiListAction follows.
        filterPresenter.resolveWhiteBoard().putValue("destination_filter_types_wihtebord_data", PoiFilterBlock.serializeFilterTypes(this.block, PoiFilterBlock.getFilterTypes(this.block)));
        if (isSelected) {
            filterPresenter.onEvent(new com.meituan.android.travel.destinationmap.action.PoiListAction(PoiFilterBlock.getFilterTypes(this.block)));
        }
    }
}
