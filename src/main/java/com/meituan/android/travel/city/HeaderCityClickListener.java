/*
 * Adapts the header block's city-click callback to CitySelectFragment. It captures the fragment
 * and a list when created and passes both, together with the clicked City, to the static
 * CitySelectFragment.handleHeaderCityClick; create is the factory that builds it unless PatchProxy
 * dispatches elsewhere.
 */
package com.meituan.android.travel.city;

import com.meituan.android.travel.city.block.TravelHeaderBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.City;

import java.util.List;

public final class HeaderCityClickListener implements TravelHeaderBlock.OnCityClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are final, so every click passes the same fragment and list; the list is held by
     * reference, so later changes to it are seen on the next click.
     */
    private final CitySelectFragment fragment;
    private final List list;

    public HeaderCityClickListener(CitySelectFragment citySelectFragment, List list) {
        this.fragment = citySelectFragment;
        this.list = list;
    }

    public static TravelHeaderBlock.OnCityClickListener create(CitySelectFragment citySelectFragment, List list) {
        // Returns the dispatched listener when PatchProxy reports a replacement, otherwise a new
        // instance typed as the interface.
        return PatchProxy.isSupport(new Object[]{citySelectFragment, list}, null, changeQuickRedirect, true, "4fb02d32aa2f1bffa6e165013907761e", 4611686018427387904L, new Class[]{CitySelectFragment.class, List.class}, TravelHeaderBlock.OnCityClickListener.class) ? (TravelHeaderBlock.OnCityClickListener) PatchProxy.accessDispatch(new Object[]{citySelectFragment, list}, null, changeQuickRedirect, true, "4fb02d32aa2f1bffa6e165013907761e", new Class[]{CitySelectFragment.class, List.class}, TravelHeaderBlock.OnCityClickListener.class) : new HeaderCityClickListener(citySelectFragment, list);
    }

    @Override
    public final void onCityClicked(City city) {
        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "d2847be9fe3737cf6e3eda4753f818fc", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "d2847be9fe3737cf6e3eda4753f818fc", new Class[]{City.class}, Void.TYPE);
        } else {
            // The fragment is passed explicitly because the handler is static.
            CitySelectFragment.handleHeaderCityClick(this.fragment, this.list, city);
        }
    }
}
