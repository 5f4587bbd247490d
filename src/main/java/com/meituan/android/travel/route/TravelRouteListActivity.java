/*
 * Hosts the route list screen. onCreate reads config, param and destinationcityid from the launch
 * URI into fields, and uses the default city when the city is missing or empty. It then creates a
 * TravelRouteListFragment, copies the three values into its package-private fields and commits it
 * into route_content, where the fragment uses them when it loads its list.
 */
package com.meituan.android.travel.route;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelRouteListActivity extends TravelCompatActivity {
    /**
     * Hook checked by each PatchProxy call in this class; when a patch installed here claims a
     * method, that method's body is skipped and the patch's result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TravelRouteListFragment fragment;
    /**
     * Raw query values from the launch URI; getQueryParameter gives null for a key that is absent.
     */
    private String param;
    private String config;
    private String destinationCityId;

    public TravelRouteListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "890bf443d73fae6d416e2f6882ed3021", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "890bf443d73fae6d416e2f6882ed3021", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ef32f4ab4fd66d9e51cb47bf71b7907d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ef32f4ab4fd66d9e51cb47bf71b7907d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setTitle(getString(R.string.trip_travel__route_list_title));
        setContentView(R.layout.trip_travel__route_list_fragment);
        // Stays false only when the unpatched path finds no URI, or when a patch returns false.
        boolean hasData = false;
        // Reads config, param and destination city from the launch URI.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "046948d7907e331538e31a931b8bc0fa", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            hasData = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "046948d7907e331538e31a931b8bc0fa", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            Uri data = getIntent().getData();
            if (data != null) {
                this.config = data.getQueryParameter("config");
                this.param = data.getQueryParameter("param");
                this.destinationCityId = data.getQueryParameter("destinationcityid");
                // An absent or empty destinationcityid, as in "?config=a&param=b" or
                // "destinationcityid=", is replaced by the default city id turned into text.
                if (TextUtils.isEmpty(this.destinationCityId)) {
                    this.destinationCityId = String.valueOf(CollectionUtils2.getDefaultCityId(this));
                }
                hasData = true;
            }
        }
        // finish() does not leave onCreate, so the steps below still run, and the fragment's
        // values stay null when no URI was given.
        if (!hasData) {
            finish();
        }
        this.fragment = new TravelRouteListFragment();
        TravelRouteListFragment travelRouteListFragment = this.fragment;
        String routeParam = this.param;
        String routeConfig = this.config;
        String cityId = this.destinationCityId;
        // The values are set before the transaction is committed, so they are in place before the
        // fragment's view is created and its load starts.
        travelRouteListFragment.param = routeParam;
        travelRouteListFragment.config = routeConfig;
        travelRouteListFragment.destinationCityId = cityId;
        getSupportFragmentManager().beginTransaction().replace(R.id.route_content, this.fragment).commit();
    }
}
