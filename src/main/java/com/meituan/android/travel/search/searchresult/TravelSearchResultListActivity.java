/*
 * Shows poi or deal search results for one keyword and city inside TravelSearchResultListFragment,
 * opened through startSearch on the "travel/poideal/search/result" URI with request code 20.
 * onCreate reads search_key, cityId, ste, type and is_deal back from the intent, puts a static
 * search box showing the keyword into the action bar, and then adds the fragment. Tapping that box
 * logs an analytics event, chosen by the dealOnly flag, and finishes with result code 10, which
 * TravelSearchResultActivity takes as its cue to finish too. dealOnly is written in onCreate and
 * later read by the click listener through isDealList.
 */
package com.meituan.android.travel.search.searchresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.NumberParser;

public class TravelSearchResultListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when the list holds deals rather than pois; it picks the analytics labels on search box
     * clicks.
     */
    private boolean dealOnly;

    public TravelSearchResultListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c6c6411c4a00c0eed21adf24312026f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c6c6411c4a00c0eed21adf24312026f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor the click listener uses to read the flag.
     */
    public static boolean isDealList(TravelSearchResultListActivity travelSearchResultListActivity) {
        return travelSearchResultListActivity.dealOnly;
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * arguments map in order to search_key, cityId, ste, type and is_deal, which onCreate reads
     * back.
     */
    public static void startSearch(Context context, String str, long j, String str2, String str3, boolean z) {
        if (PatchProxy.isSupport(new Object[]{context, str, new Long(j), str2, str3, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "7d986fa85653e7ad2a5dc0a093afe7c9", 4611686018427387904L, new Class[]{Context.class, String.class, Long.TYPE, String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, new Long(j), str2, str3, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "7d986fa85653e7ad2a5dc0a093afe7c9", new Class[]{Context.class, String.class, Long.TYPE, String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ((Activity) context).startActivityForResult(new UriUtils.Builder("travel/poideal/search/result").appendParam("search_key", str).appendParam("cityId", j).appendParam("ste", str2).appendParam("type", str3).appendParam("is_deal", z).toIntent(), 20);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7c8a871aba3d05bd1ea110de8c9175f8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7c8a871aba3d05bd1ea110de8c9175f8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_fragment);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        String param = parser.getParam("search_key");
        String cityIdParam = parser.getParam("cityId");
        long defaultCityId = CollectionUtils2.getCurrentCityId(this);
        // A missing or empty cityId falls back to the current city, which is also passed to
        // NumberParser as the fallback value when parsing.
        long j = !TextUtils.isEmpty(cityIdParam) ? NumberParser.parseLong(cityIdParam, defaultCityId) : defaultCityId;
        String param2 = parser.getParam("ste");
        String param3 = parser.getParam("type");
        // Absent or non-"true" text gives false, so the list defaults to pois.
        this.dealOnly = Boolean.parseBoolean(parser.getParam("is_deal"));
        // The action bar setup has its own patch check, separate from the one guarding the whole
        // of onCreate.
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "643c2abee706fe573b143001a72564fb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "643c2abee706fe573b143001a72564fb", new Class[]{String.class}, Void.TYPE);
        } else {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            View inflate = getLayoutInflater().inflate(R.layout.search_box_static_layout, (ViewGroup) null);
            ((TextView) inflate.findViewById(R.id.search_layout_text)).setText(param);
            inflate.findViewById(R.id.search_layout).setOnClickListener(new SearchBoxClickListener(this));
            getSupportActionBar().setCustomView(inflate, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 19));
        }
        // The fragment gets the same four values that startSearch put into the URI, with the city
        // already resolved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, TravelSearchResultListFragment.newInstance(param, j, param2, param3)).commit();
    }

    /**
     * Holds the activity in arg$1 so a click can read its flag, set its result and finish it.
     */
    public static final class SearchBoxClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelSearchResultListActivity arg$1;

        public SearchBoxClickListener(TravelSearchResultListActivity travelSearchResultListActivity) {
            this.arg$1 = travelSearchResultListActivity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "62802f529ce18be87440ad6f33e46004", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "62802f529ce18be87440ad6f33e46004", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The first analytics string names the list kind (deal or poi); the second is the
            // shared search-click action.
            if (TravelSearchResultListActivity.isDealList(this.arg$1)) {
                AnalyseUtils.mge(new String[]{this.arg$1.getString(R.string.trip_travel__optimization_search_result_deal_list), this.arg$1.getString(R.string.trip_travel__optimization_search_result_click_search_act)});
            } else {
                AnalyseUtils.mge(new String[]{this.arg$1.getString(R.string.trip_travel__optimization_search_result_poi_list), this.arg$1.getString(R.string.trip_travel__optimization_search_result_click_search_act)});
            }
            Intent intent = new Intent();
            // Result code 10 with an empty intent makes TravelSearchResultActivity close as well,
            // so the user leaves both screens.
            this.arg$1.setResult(10, intent);
            this.arg$1.finish();
        }
    }
}
