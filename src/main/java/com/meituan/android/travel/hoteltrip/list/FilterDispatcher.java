/*
 * Adapts the filter controller's change callback to a ListParamsBuilder. Each QueryFilter passed
 * to onFilterChanged goes to the static ListParamsBuilder.setFilterAndNotify, together with the
 * builder stored at construction. The create factory returns the object typed as the
 * FilterChangeListener interface. Both methods first ask PatchProxy whether a hot patch replaces
 * them and, if so, run the patch instead of their own body.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.android.travel.hoteltrip.list.filter.HotelFilterController.FilterChangeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.QueryFilter;

public final class FilterDispatcher implements FilterChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of every forwarded filter; it is set once in the constructor and never reassigned.
     */
    private final ListParamsBuilder presenter;

    public FilterDispatcher(ListParamsBuilder listParamsBuilder) {
        this.presenter = listParamsBuilder;
    }

    public static FilterChangeListener create(ListParamsBuilder listParamsBuilder) {
        if (PatchProxy.isSupport(new Object[]{listParamsBuilder}, null, changeQuickRedirect, true, "f47768745026b56b9f600c72cb4ad9d3", 4611686018427387904L, new Class[]{ListParamsBuilder.class}, FilterChangeListener.class)) {
            return (FilterChangeListener) PatchProxy.accessDispatch(new Object[]{listParamsBuilder}, null, changeQuickRedirect, true, "f47768745026b56b9f600c72cb4ad9d3", new Class[]{ListParamsBuilder.class}, FilterChangeListener.class);
        }
        return new FilterDispatcher(listParamsBuilder);
    }

    @Override // com.meituan.android.travel.hoteltrip.list.filter.HotelFilterController.FilterChangeListener
    public final void onFilterChanged(QueryFilter queryFilter) {
        if (PatchProxy.isSupport(new Object[]{queryFilter}, this, changeQuickRedirect, false, "e1360522a5e77e964ab6262f1a308b16", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryFilter}, this, changeQuickRedirect, false, "e1360522a5e77e964ab6262f1a308b16", new Class[]{QueryFilter.class}, Void.TYPE);
        } else {
            // Passes the stored builder as the first argument of a static call, so this listener
            // keeps no filter state of its own.
            ListParamsBuilder.setFilterAndNotify(this.presenter, queryFilter);
        }
    }
}
