/*
 * Shows a list of places fetched for one given place. onCreate reads coordinates, a place id, a
 * title and a city id, taking them from the launching intent's URI on first creation or from saved
 * state on recreation. It builds a Location only when both coordinates are present and adds
 * TravelPoiDetailRecommendFragment on first creation only. onSaveInstanceState writes the same
 * five values under the same keys that the restore branch reads. Each method first asks PatchProxy
 * whether a dispatch is registered and, if so, runs that instead of its own body.
 */
package com.meituan.android.travel.nearby.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.nearby.fragment.TravelPoiDetailRecommendFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.common.utils.NumberParser;

public class TravelPoiDetailRecommendActivity extends BaseActivity {
    /**
     * Static hook checked by every PatchProxy.isSupport call in this class; when a dispatch is
     * found, accessDispatch replaces the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These strings are both the URI query parameter names read from the intent and the Bundle
     * keys used when saving and restoring state.
     */
    private static final String LATITUDE_TAG = "LATITUDE_TAG";
    private static final String LONGITUDE_TAG = "LONGITUDE_TAG";

    private static final String ID_TAG = "id";
    private static final String TITLE_TAG = "title";
    private static final String CITY_TAG = "city";

    /**
     * Double.MIN_VALUE marks a coordinate that was not given; the constructor, the Bundle reads
     * and parseDouble all use it as their default.
     */
    private double latitude;
    private double longitude;
    /**
     * -1 marks an id that was not given; poiId is handed on as text, so a missing id reaches the
     * fragment as "-1".
     */
    private long poiId;
    /**
     * After recreation this is null when the key is missing, because Bundle.getString returns null
     * for an absent key; it goes to setTitle as is.
     */
    private String title;
    private long cityId;

    /**
     * Built in onCreate from latitude and longitude and passed once to the fragment; null when
     * either coordinate is missing.
     */
    private Location location;

    public TravelPoiDetailRecommendActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "661410e750939447deffb0a7fc1bde1d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "661410e750939447deffb0a7fc1bde1d", new Class[0], Void.TYPE);
        } else {
            // The markers are set before onCreate, so a field keeps the same value whether or not
            // a parameter was supplied.
            this.latitude = Double.MIN_VALUE;
            this.longitude = Double.MIN_VALUE;
            this.poiId = -1;
            this.cityId = -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "eb14da6266e64a9003acd0653a4ab78c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "eb14da6266e64a9003acd0653a4ab78c", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The layout must be in place before the transaction, since it supplies the
            // travel__recommend_more_list container the fragment goes into.
            setContentView(R.layout.trip_travel__hotel_recommend_more_poi_list);
            // A non-null Bundle means the activity is being recreated, so the values come from
            // onSaveInstanceState rather than from the intent.
            if (savedInstanceState != null) {
                if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3148cdd294ddae6681a8ef2795994cc3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3148cdd294ddae6681a8ef2795994cc3", new Class[]{Bundle.class}, Void.TYPE);
                } else {
                    this.latitude = savedInstanceState.getDouble(LATITUDE_TAG, Double.MIN_VALUE);
                    this.longitude = savedInstanceState.getDouble(LONGITUDE_TAG, Double.MIN_VALUE);
                    this.poiId = savedInstanceState.getLong(ID_TAG, -1);
                    this.title = savedInstanceState.getString(TITLE_TAG);
                    this.cityId = savedInstanceState.getLong(CITY_TAG, -1);
                }
            } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbbf78d9a75170b5512e2eda0d3d40a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbbf78d9a75170b5512e2eda0d3d40a6", new Class[0], Void.TYPE);
            } else {
                // Coordinates go through parseDouble; ids go through NumberParser with -1 passed
                // as the fallback value.
                UriUtils.Parser parser = new UriUtils.Parser(getIntent());
                this.latitude = parseDouble(parser.getParam(LATITUDE_TAG));
                this.longitude = parseDouble(parser.getParam(LONGITUDE_TAG));
                this.poiId = NumberParser.parseLong(parser.getParam(ID_TAG), -1);
                this.title = parser.getParam(TITLE_TAG);
                this.cityId = NumberParser.parseLong(parser.getParam(CITY_TAG), -1);
            }
            // Double.MIN_VALUE marks a coordinate as not given, so a Location is built only when
            // both coordinates were given; otherwise the fragment gets null. The Location is
            // not saved but rebuilt here from the restored coordinates.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ac49e05c0a5e70bb2576dbb18eccfad", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ac49e05c0a5e70bb2576dbb18eccfad", new Class[0], Void.TYPE);
            } else if (this.latitude != Double.MIN_VALUE && this.longitude != Double.MIN_VALUE) {
                this.location = new Location("tmp");
                this.location.setLatitude(latitude);
                this.location.setLongitude(longitude);
            } else {
                this.location = null;
            }

            // On recreation the FragmentManager restores the earlier fragment together with its
            // arguments, so it is created only on first launch; replacing it again would discard
            // the restored instance.
            if (savedInstanceState == null) {
                FragmentTransaction trans = this.getSupportFragmentManager().beginTransaction();
                // poiId is sent as a String, so 42 becomes "42" and a missing id becomes "-1"; the
                // Location may be null.
                TravelPoiDetailRecommendFragment travelResultFragment = TravelPoiDetailRecommendFragment.newInstance(this.cityId, String.valueOf(poiId), this.location);
                trans.replace(R.id.travel__recommend_more_list, travelResultFragment);
                trans.commit();
            }

            setTitle(this.title);
        }
    }

    /**
     * Used for both latitude and longitude. Double.MIN_VALUE is passed as the fallback, so an
     * absent or unparsable value yields the not-given marker that onCreate compares against.
     */
    private double parseDouble(String latitudeStr) {
        if (PatchProxy.isSupport(new Object[]{latitudeStr}, this, changeQuickRedirect, false, "1ea489bab96f50ab5c58a48126c1b47d", 4611686018427387904L, new Class[]{String.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{latitudeStr}, this, changeQuickRedirect, false, "1ea489bab96f50ab5c58a48126c1b47d", new Class[]{String.class}, Double.TYPE)).doubleValue();
        } else {
            double parsedVal = NumberParser.parseDouble(latitudeStr, Double.MIN_VALUE);
            return parsedVal;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "86ba4068c22ff82ab820e5eb93f1df5b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "86ba4068c22ff82ab820e5eb93f1df5b", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // Writes each field under the key the restore branch of onCreate reads, so a round
            // trip gives back the same five values.
            outState.putDouble(LATITUDE_TAG, this.latitude);
            outState.putDouble(LONGITUDE_TAG, this.longitude);
            outState.putLong(ID_TAG, this.poiId);
            outState.putString(TITLE_TAG, this.title);
            outState.putLong(CITY_TAG, this.cityId);
            super.onSaveInstanceState(outState);
        }
    }
}
