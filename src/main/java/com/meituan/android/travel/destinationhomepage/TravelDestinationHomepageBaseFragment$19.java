package com.meituan.android.travel.destinationhomepage;

import android.view.View;

import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the buttons on the search title bar. Map and city clicks do nothing on this page.
 */
public final class TravelDestinationHomepageBaseFragment$19 implements TravelSearchTitleBar.SearchTitleBarClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public TravelDestinationHomepageBaseFragment$19(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public void onMapClick(View view, DestinationTitleBarData.TitleBarCell titleBarCell) {
    }

    @Override
    public void onBackClick(View view) {
        // When a patch handles the call, the activity is not asked to go back.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "51906ed0ff743cf5720cc7ba817536da", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "51906ed0ff743cf5720cc7ba817536da", new Class[]{View.class}, Void.TYPE);
        } else {
            this.fragment.getActivity().onBackPressed();
        }
    }

    @Override
    public void onCityClick(View view, DestinationTitleBarData.CityInfoData cityInfoData) {
    }

    @Override
    public void onSearchClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b28ff2b2919a2129362b0390b16a704e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b28ff2b2919a2129362b0390b16a704e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Two separate tracking calls are made, and both happen before navigating to search.
        IcebergTracker.clickEvent(view).bid("b_40zrb3jz");
        MgeEventBuilder event = new MgeEventBuilder();
        event.valBid = "b_qRhTY";
        event.elementId = "search";
        event.eventType = "click";
        event.valAct = "search";
        event.addCustom("destination_city", this.fragment.cityId).send();
        // The hint currently shown in the search bar is passed along with the city id.
        TravelHelper.startSearch(this.fragment.getContext(), this.fragment.cityId, TravelDestinationHomepageBaseFragment.getSearchTitleBar(this.fragment).getSearchHintText());
    }
}
