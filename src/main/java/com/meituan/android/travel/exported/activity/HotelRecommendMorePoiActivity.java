/*
 * Opens a list of more recommended POIs. On first launch it reads a POI list, optional latitude
 * and longitude, and an stid from the launching intent's URI parameters; on recreation it reads
 * them back from the saved state bundle. onCreate builds a Location only when both coordinates are
 * set, then, on first launch only, places a HotelRecommendMorePoiFragment made from the list,
 * location and stid into the list container. onSaveInstanceState stores the same four values under
 * the keys onCreate reads, and onResume tags the page for statistics. Each method first offers the
 * call to PatchProxy and skips its own body when a redirect takes it.
 */
package com.meituan.android.travel.exported.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.exported.fragment.HotelRecommendMorePoiFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

public class HotelRecommendMorePoiActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when both coordinates are set; otherwise null, and it is handed to the fragment as
     * is.
     */
    private Location location;
    private String poisList;
    // Double.MIN_VALUE marks a coordinate that is not set
    private double latitude;
    private double longitude;
    private String stid;

    public HotelRecommendMorePoiActivity() {
        // When PatchProxy reports a redirect, the call is dispatched there and the assignments
        // below are skipped, so both coordinates stay at the default 0.0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdce543beea001103e99d0db2a9a5c8c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdce543beea001103e99d0db2a9a5c8c", new Class[0], Void.TYPE);
            return;
        }
        // Both coordinates start unset, so onCreate builds no Location unless a value is actually
        // supplied.
        this.latitude = Double.MIN_VALUE;
        this.longitude = Double.MIN_VALUE;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "40dba21ba9d8f893a7f22fc80d89fb64", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "40dba21ba9d8f893a7f22fc80d89fb64", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__hotel_recommend_more_poi_list);
        setTitle(R.string.trip_travel__recommend_list_more);
        // A non-null bundle means the activity is being recreated, so the values come from what
        // onSaveInstanceState stored; otherwise they come from the intent.
        if (bundle != null) {
            if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1b656c3bc5eacda70a3f7ef7aa7448c1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1b656c3bc5eacda70a3f7ef7aa7448c1", new Class[]{Bundle.class}, Void.TYPE);
            } else {
                this.poisList = bundle.getString("POIS_LIST_TAG");
                this.latitude = bundle.getDouble("LATITUDE_TAG", Double.MIN_VALUE);
                this.longitude = bundle.getDouble("LONGITUDE_TAG", Double.MIN_VALUE);
                this.stid = bundle.getString("STID_TAG");
            }
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89cd40439b42c18803a154d2cd7243b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89cd40439b42c18803a154d2cd7243b7", new Class[0], Void.TYPE);
        } else {
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            // The intent carries the POI list in the URI parameter id, while the saved state keeps
            // it under POIS_LIST_TAG.
            this.poisList = parser.getParam("id");
            // A parameter of 31.2 gives 31.2, while an absent or non-numeric one gives the unset
            // marker.
            this.latitude = parseCoordinate(parser.getParam("LATITUDE_TAG"));
            this.longitude = parseCoordinate(parser.getParam("LONGITUDE_TAG"));
            this.stid = parser.getParam("STID_TAG");
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3f53a699bc72fbf53b40fd23933a493", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3f53a699bc72fbf53b40fd23933a493", new Class[0], Void.TYPE);
        } else if (this.latitude != Double.MIN_VALUE && this.longitude != Double.MIN_VALUE) {
            this.location = new Location("tmp");
            this.location.setLatitude(this.latitude);
            this.location.setLongitude(this.longitude);
        } else {
            this.location = null;
        }
        // Only the first creation adds the fragment; after recreation the fragment manager
        // restores the one already in the container.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.travel__recommend_more_list, HotelRecommendMorePoiFragment.newInstance(this.poisList, this.location, this.stid));
            transaction.commit();
        }
    }

    /**
     * Returns Double.MIN_VALUE for null, empty or non-numeric text, so a bad parameter reads as
     * unset instead of throwing.
     */
    private double parseCoordinate(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9c7115aba00f000dcc515c37fa14546b", 4611686018427387904L, new Class[]{String.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9c7115aba00f000dcc515c37fa14546b", new Class[]{String.class}, Double.TYPE)).doubleValue();
        } else if (!TextUtils.isEmpty(str)) {
            try {
                return Double.parseDouble(str);
            } catch (NumberFormatException e) {
                return Double.MIN_VALUE;
            }
        } else {
            return Double.MIN_VALUE;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3ec5ae8d42589b10ff5e24328332a6d7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3ec5ae8d42589b10ff5e24328332a6d7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The raw coordinates are saved even when unset, so the restore branch in onCreate
        // rebuilds the Location under the same rule.
        bundle.putString("POIS_LIST_TAG", this.poisList);
        bundle.putDouble("LATITUDE_TAG", this.latitude);
        bundle.putDouble("LONGITUDE_TAG", this.longitude);
        bundle.putString("STID_TAG", this.stid);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c3fe71c72138e4fddd5101b6c35739c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c3fe71c72138e4fddd5101b6c35739c", new Class[0], Void.TYPE);
            return;
        }
        // Both calls key on the page info generated for this activity. They set the statistics
        // channel to travel and reset the page name each time the screen resumes.
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_7hat3jko");
        super.onResume();
    }
}
