/*
 * Shows the China travel home page as a web page inside TravelWebViewActivity, under a custom
 * action bar with back, search and change-city controls. When the intent arguments are read, the
 * page url gets departCityId, departCityName and notitlebar query parameters where they are
 * missing, and the city field is set from the departure city. That city field is shared state: the
 * action bar label, the search and pickCity JSON messages all read it, and the city-picker result
 * overwrites its id and name. Search taps and picked cities reach the page by publishing JSON
 * through JsHandlerFactory, while lifecycle callbacks are forwarded to IcebergTracker.
 */
package com.meituan.android.travel.travel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.travel.R;
import com.meituan.android.travel.holiday.HolidayCityListActivity;
import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLDecoder;

import org.json.JSONObject;

public class TravelChinaHomepageActivity extends TravelWebViewActivity {
    /**
     * Shared by every method's PatchProxy check; when PatchProxy.isSupport accepts a call,
     * accessDispatch handles it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AppCompatDelegate delegate;
    private TextView searchEditView;
    private TextView changeCityView;
    /**
     * Current departure city; null until appendCityParams runs, which makes getCityId return -1
     * and getCityName return null.
     */
    private CityData city;

    public TravelChinaHomepageActivity() {
        // Nothing follows in the constructor, so no return is needed after dispatching.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99e6987229fe26659379e89caa076c87", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99e6987229fe26659379e89caa076c87", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static access to the private buildSearchJson for the static SearchClickListener, which only
     * holds an activity reference.
     */
    public static JSONObject getSearchJson(TravelChinaHomepageActivity travelChinaHomepageActivity) {
        return travelChinaHomepageActivity.buildSearchJson();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8fc50bee07edbae5a42d16ce75f4b850", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8fc50bee07edbae5a42d16ce75f4b850", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate runs even when the action bar setup below is dispatched through
        // PatchProxy.
        super.onCreate(savedInstanceState);
        // A second PatchProxy check guards only the custom action bar setup; if it dispatches,
        // none of the three views are created and the view fields stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c830e366907db5180fd42511f201bf3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c830e366907db5180fd42511f201bf3", new Class[0], Void.TYPE);
        } else {
            View actionbarView = getLayoutInflater().inflate(R.layout.trip_travel__actionbar_china_travel, (ViewGroup) null);
            // Each listener is a static nested class holding the activity, so the clicks go back
            // to this instance's methods.
            actionbarView.findViewById(R.id.actionbar_back).setOnClickListener(new BackClickListener(this));
            this.searchEditView = (TextView) actionbarView.findViewById(R.id.actionbar_search_edit);
            IcebergTracker.bindTag(this.searchEditView, "tag_travel_china_home_page_search_edit");
            this.searchEditView.setOnClickListener(new SearchClickListener(this));
            this.changeCityView = (TextView) actionbarView.findViewById(R.id.actionbar_change_city);
            // The label reflects whatever city is set at this point; if city is still null the
            // label gets null text.
            this.changeCityView.setText(getCityName());
            this.changeCityView.setOnClickListener(new ChangeCityClickListener(this));
            ActionBar actionBar = getSupportActionBar();
            // Home and up display are turned off so the inflated layout's own back button replaces
            // them.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            // MATCH_PARENT in both directions lets the custom view fill the whole action bar.
            actionBar.setCustomView(actionbarView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            actionBar.show();
        }
    }

    @Override // android.app.Activity
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c6dd2c04dca7657fceb2ec77c558d2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c6dd2c04dca7657fceb2ec77c558d2f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        IcebergTracker.onActivityStart(this);
    }

    @Override // android.app.Activity
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b7bac467f320da8db6129eacc12cfa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b7bac467f320da8db6129eacc12cfa2", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        IcebergTracker.onActivityResume(this);
    }

    @Override // android.app.Activity
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4be10cfff5b3c85adf6b69a11b297156", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4be10cfff5b3c85adf6b69a11b297156", new Class[0], Void.TYPE);
            return;
        }
        // Pause and stop notify the tracker before calling super, the reverse of start and resume,
        // which call super first.
        IcebergTracker.onActivityPause();
        super.onPause();
    }

    @Override // android.app.Activity
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e5ae921c306e888221607c5ddde2954", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e5ae921c306e888221607c5ddde2954", new Class[0], Void.TYPE);
            return;
        }
        IcebergTracker.onActivityStop(this);
        super.onStop();
    }

    @Override // com.meituan.android.travel.hybrid.TravelWebViewActivity
    public final Bundle getArgumentsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45b5248428e65fcb27535a02a402cb0c", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45b5248428e65fcb27535a02a402cb0c", new Class[0], Bundle.class);
        }
        // A null bundle passes straight through, and appendCityParams is not called, so city is
        // not set on this path.
        Bundle bundle = super.getArgumentsFromIntent();
        if (bundle == null) {
            return null;
        }
        // When appendCityParams returns a bundle, that new bundle holds only the "url" key, so any
        // other extras of the original bundle are not carried into the returned arguments.
        Bundle bundle2 = appendCityParams(bundle);
        if (bundle2 == null) {
            return bundle;
        }
        return bundle2;
    }

    // Makes sure the page url carries the departure city and hides the title bar;
    // returns null when the url needs no change.
    private Bundle appendCityParams(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2ff603734d2bc6448d86be2a2d3315e2", 4611686018427387904L, new Class[]{Bundle.class}, Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2ff603734d2bc6448d86be2a2d3315e2", new Class[]{Bundle.class}, Bundle.class);
        }
        // The located city id is read once up front and used as the fallback departure city and
        // for the city name lookup.
        long cityId = GeoLocatorFactory.getInstance(this).getCityId();
        String url = null;
        if (bundle == null) {
            this.city = GeoLocatorFactory.getInstance(this).getCity(cityId);
            return null;
        }
        if (bundle.containsKey("url")) {
            url = bundle.getString("url");
            try {
                // If decoding fails the raw, still encoded url is kept.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
            }
        }
        // With no url there is nothing to rewrite, but city is still set from the located city so
        // the action bar and JSON messages have a value.
        if (TextUtils.isEmpty(url)) {
            this.city = GeoLocatorFactory.getInstance(this).getCity(cityId);
            return null;
        }
        Uri srcUri = Uri.parse(url);
        Uri.Builder dstBuilder = srcUri.buildUpon();
        boolean changed = false;
        // Presence checks go through uriQuery on the source uri, while additions go to dstBuilder,
        // so a parameter already present with a value is never added twice.
        MeituanUriHelper.UriQuery uriQuery = new MeituanUriHelper.UriQuery(srcUri);
        long departCityId = 0L;
        // A present but unparsable departCityId leaves departCityId at 0 and does not mark the url
        // changed; city is then looked up with id 0.
        if (uriQuery.hasQueryParameter("departCityId") && !TextUtils.isEmpty(uriQuery.getQueryParameter("departCityId"))) {
            try {
                departCityId = Long.parseLong(uriQuery.getQueryParameter("departCityId"));
            } catch (Exception e2) {
            }
        } else {
            // Example: url "page?a=1" with located city 10 and no departure parameters becomes
            // "page?a=1&departCityId=10&departCityName=<name of 10>&notitlebar=true".
            changed = true;
            departCityId = cityId;
            try {
                dstBuilder.appendQueryParameter("departCityId", String.valueOf(cityId));
            } catch (Exception e3) {
            }
        }
        // The name always comes from the located city, not from a departCityId already in the url;
        // if the lookup or its name throws, the exception is swallowed and changed stays true.
        if (!uriQuery.hasQueryParameter("departCityName") || TextUtils.isEmpty(uriQuery.getQueryParameter("departCityName"))) {
            changed = true;
            try {
                dstBuilder.appendQueryParameter("departCityName", GeoLocatorFactory.getInstance(this).getCity(cityId).name);
            } catch (Exception e4) {
            }
        }
        if (!uriQuery.hasQueryParameter("notitlebar") || TextUtils.isEmpty(uriQuery.getQueryParameter("notitlebar"))) {
            // notitlebar=true is added because the activity shows its own action bar instead.
            dstBuilder.appendQueryParameter("notitlebar", String.valueOf("true"));
            changed = true;
        }
        // city follows the departure id from the url when present, otherwise the located city.
        this.city = GeoLocatorFactory.getInstance(this).getCity(departCityId);
        if (changed) {
            Bundle result = new Bundle();
            result.putString("url", dstBuilder.toString());
            return result;
        }
        // Reached only when all three parameters were already present with values, so the caller
        // keeps the original bundle.
        return null;
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "9163bf4db3a7ee92e2a44fe8091448da", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "9163bf4db3a7ee92e2a44fe8091448da", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed results leave city and the label
        // unchanged.
        if (resultCode == -1) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                // Request code 1 is the one ChangeCityClickListener uses to start the city list.
                case 1:
                    if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d56dcf92a0ba1b1827df026b5cae21da", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d56dcf92a0ba1b1827df026b5cae21da", new Class[]{Bundle.class}, Void.TYPE);
                    } else if (bundle != null && this.city != null) {
                        if (bundle.containsKey("cityId")) {
                            this.city.id = bundle.getLong("cityId");
                        }
                        if (bundle.containsKey("cityName")) {
                            this.city.name = bundle.getString("cityName");
                        }
                    }
                    // changeCityView stays null when the action bar setup in onCreate was
                    // dispatched, so the label update is skipped then.
                    if (this.changeCityView != null) {
                        this.changeCityView.setText(getCityName());
                    }
                    // Tells the web page about the new city; if building the JSON failed, nothing
                    // is published.
                    JSONObject pickCityJson = buildPickCityJson();
                    if (pickCityJson != null) {
                        JsHandlerFactory.publish(pickCityJson);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @NonNull
    public AppCompatDelegate getDelegate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce2f2ab7f13c8b60add2d73902309616", 4611686018427387904L, new Class[0], AppCompatDelegate.class)) {
            return (AppCompatDelegate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce2f2ab7f13c8b60add2d73902309616", new Class[0], AppCompatDelegate.class);
        }
        // Created lazily on first use, with this activity serving as both the host and the
        // callback, and then reused.
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this, this);
        }
        return this.delegate;
    }

    /**
     * Message shape is action "pickCity", cityId, cityName and type "mt"; any exception while
     * building yields null and the caller skips publishing.
     */
    private JSONObject buildPickCityJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b550563c7728416184d64a84b6f6afd7", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b550563c7728416184d64a84b6f6afd7", new Class[0], JSONObject.class);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "pickCity");
            jsonObject.put("cityId", getCityId());
            jsonObject.put("cityName", getCityName());
            jsonObject.put("type", "mt");
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same fields as buildPickCityJson apart from action "search", so the web page can tell the
     * two messages apart.
     */
    private JSONObject buildSearchJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5539c9a92a6ae212804d4cecf01766f", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5539c9a92a6ae212804d4cecf01766f", new Class[0], JSONObject.class);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "search");
            jsonObject.put("cityId", getCityId());
            jsonObject.put("cityName", getCityName());
            jsonObject.put("type", "mt");
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * -1 marks an unknown city, so a message built before city is set carries cityId -1.
     */
    private long getCityId() {
        if (this.city != null) {
            return this.city.id;
        }
        return -1L;
    }

    private String getCityName() {
        if (this.city != null) {
            return this.city.name;
        }
        return null;
    }

    private static final class BackClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TravelChinaHomepageActivity activity;

        BackClickListener(TravelChinaHomepageActivity activity) {
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ece5bf3bbc08663fa80ad3a05308f5d3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ece5bf3bbc08663fa80ad3a05308f5d3", new Class[]{View.class}, Void.TYPE);
            } else {
                // Same effect as the system back key, so any back handling in the parent activity
                // applies.
                this.activity.onBackPressed();
            }
        }
    }

    private static final class SearchClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TravelChinaHomepageActivity activity;

        SearchClickListener(TravelChinaHomepageActivity activity) {
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9af5795a22aa2ad69e2917821b1f281d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9af5795a22aa2ad69e2917821b1f281d", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Search is handed to the web page rather than opening a native screen; a null JSON
            // means no message is sent.
            JSONObject searchJson = TravelChinaHomepageActivity.getSearchJson(this.activity);
            if (searchJson != null) {
                JsHandlerFactory.publish(searchJson);
            }
        }
    }

    private static final class ChangeCityClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TravelChinaHomepageActivity activity;

        ChangeCityClickListener(TravelChinaHomepageActivity activity) {
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c28154658db366ab990718cd04d6e80d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c28154658db366ab990718cd04d6e80d", new Class[]{View.class}, Void.TYPE);
                return;
            }
            Intent intent = HolidayCityListActivity.createIntent();
            // The picked city comes back through onActivityResult under request code 1.
            this.activity.startActivityForResult(intent, 1);
        }
    }
}
