package com.meituan.android.travel.search.searchresult;

import android.content.Intent;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

/**
 * Tap handler for the static search box. It logs which list was showing, then closes with result
 * 10.
 */
public final class TravelSearchResultListActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchResultListActivity arg$1;

    public TravelSearchResultListActivity$1(TravelSearchResultListActivity travelSearchResultListActivity) {
        this.arg$1 = travelSearchResultListActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "62802f529ce18be87440ad6f33e46004", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "62802f529ce18be87440ad6f33e46004", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The analytics label depends on whether this was the deal list or the POI list. The
        // action label is the same for both.
        if (TravelSearchResultListActivity.isDealList(this.arg$1)) {
            AnalyseUtils.mge(new String[]{this.arg$1.getString(R.string.trip_travel__optimization_search_result_deal_list), this.arg$1.getString(R.string.trip_travel__optimization_search_result_click_search_act)});
        } else {
            AnalyseUtils.mge(new String[]{this.arg$1.getString(R.string.trip_travel__optimization_search_result_poi_list), this.arg$1.getString(R.string.trip_travel__optimization_search_result_click_search_act)});
        }
        // The intent is empty. Only the result code 10 matters to TravelSearchResultActivity,
        // which finishes itself when it sees that code.
        Intent intent = new Intent();
        this.arg$1.setResult(10, intent);
        this.arg$1.finish();
    }
}
