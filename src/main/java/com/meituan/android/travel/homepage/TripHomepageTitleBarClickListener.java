package com.meituan.android.travel.homepage;

import android.view.View;

import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Handles the buttons on the homepage title bar. Back leaves the page and search opens travel
 * search for the page's city with the hint now shown. City and map open their own links from the
 * title bar, so nothing more is done for them here.
 */
public final class TripHomepageTitleBarClickListener implements TravelSearchTitleBar.SearchTitleBarClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageTitleBarClickListener(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public void onBackClick(View view) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }

    @Override
    public void onSearchClick(View view) {
        if (this.fragment.getContext() == null) {
            return;
        }
        TravelHelper.startSearch(this.fragment.getContext(), String.valueOf(TripHomepageFragment.cityIdOf(this.fragment)), TripHomepageFragment.getTitleBar(this.fragment).getSearchHintText());
    }

    @Override
    public void onCityClick(View view, DestinationTitleBarData.CityInfoData cityInfoData) {
    }

    @Override
    public void onMapClick(View view, DestinationTitleBarData.TitleBarCell titleBarCell) {
    }
}
