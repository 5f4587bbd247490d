/*
 * Handles the search tap on TravelHomepageActivity: it logs the tap through AnalyseUtils and the
 * activity's tracker, then opens TravelSearchActivity for the activity's city. The activity is
 * held in this$0 and read through its static accessors, so city id and name are taken at tap time,
 * not when the listener is created.
 */
package com.meituan.android.travel.travel;

import android.content.Intent;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public final class TravelHomepageActivity$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelHomepageActivity this$0;

    public TravelHomepageActivity$2(TravelHomepageActivity travelHomepageActivity) {
        this.this$0 = travelHomepageActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "afc301e5f961984deb4b660d1a71c862", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "afc301e5f961984deb4b660d1a71c862", new Class[]{View.class}, Void.TYPE);
            return;
        }
        AnalyseUtils.mge(new String[]{this.this$0.getString(R.string.trip_travel__travel_home), this.this$0.getString(R.string.trip_travel__travel_home_act_search), "", this.this$0.getString(R.string.trip_travel__travel_home_value_search)});
        TravelHomepageActivity.getTracker(this.this$0).track("search", "");
        // Category 78 and search type 6 are fixed values; the SEARCH action is set on the built
        // intent before it is started.
        Intent intent = TravelSearchActivity.IntentBuilder.create().setCateId(78L).setSearchType(6).setCityId(TravelHomepageActivity.getCityId2(this.this$0)).setCityName(TravelHomepageActivity.getCityName(this.this$0)).build();
        intent.setAction("android.intent.action.SEARCH");
        this.this$0.startActivity(intent);
    }
}
