/*
 * Routes a travel deal-list request to the right screen after turning its launch data into one
 * argument Bundle. parseParams reads each value from the URI query first, then from Intent extras,
 * then from defaults; it also sets the shared category field, which onCreate, buildJjData and
 * onResume read later. onCreate then either hands off to the hotel-trip list, the group tour list
 * or a group/tour/deal/list URI and finishes, or hosts TripListWrapperFragment under a fixed tag.
 * The locator must be set before parseParams runs, because it supplies the fallback city. onStart
 * and onDestroy copy the tracker's saved entrance prefix back into BaseConfig.entrance.
 */
package com.meituan.android.travel.trip;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.json.JsonUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.jjdata.JjDataBean;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newdeallist.GroupTourDealListActivity;
import com.meituan.android.travel.trip.newlist.TripListWrapperFragment;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.EntranceConfig;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.hplus.bearseek.BearSeekHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method first asks PatchProxy whether a replacement is registered for it; if one is, the
 * call is handed to PatchProxy.accessDispatch and the body below is skipped.
 */
public class TripDealListActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag for the content fragment, set in the static block. addContentFragment registers the
     * fragment under it and onActivityResult looks it up by it, so both must keep using this
     * field.
     */
    private static String fragmentTag;
    /**
     * Tracker for the "tripselectpoilist" entrance; its prefix holds the BaseConfig.entrance value
     * captured when the list screen is shown.
     */
    private EntranceConfig entranceTracker;
    /**
     * Built by parseParams and also placed in params under "category"; onResume reads its id, so
     * parseParams must run before the page view is written.
     */
    private TripListCategory category;
    private GeoLocator locator;
    /**
     * Argument Bundle from parseParams, passed on unchanged to the fragment or to
     * GroupTourDealListActivity.
     */
    private Bundle params;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1a01e93e14598f9789601178a1cee949", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1a01e93e14598f9789601178a1cee949", new Class[0], Void.TYPE);
        } else {
            fragmentTag = "contentFragment";
        }
    }

    public TripDealListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30eea02499963a4d46a04ac9668653b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30eea02499963a4d46a04ac9668653b2", new Class[0], Void.TYPE);
            return;
        }
        this.entranceTracker = EntranceConfig.getInstance("tripselectpoilist");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "61931fc14ca0b8fda1cc671623dd97dc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "61931fc14ca0b8fda1cc671623dd97dc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The locator has to exist before parseParams, which calls CollectionUtils2.getCityId and
        // getCityData on it.
        super.onCreate(savedInstanceState);
        this.locator = GeoLocatorFactory.getInstance(this);
        this.params = parseParams(getIntent());
        // Special categories go straight to the hotel-trip list, carrying areaId (0 when missing
        // or not a number) and areaName from the URI, and this activity closes.
        if (this.category != null && TripListHelper.isSpecialCateId(this.category.id)) {
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            TripListHelper.openHotelTripList(this, getIntent(), buildJjData(this.params), NumberParser.parseInt(parser.getParam("areaId"), 0), parser.getParam("areaName"));
            finish();
        } else if (this.category == null || !TripListHelper.isRecommendCateId(this.category.id) || this.params == null) {
            setTheme(R.style.App);
            setContentView(R.layout.trip_travel__activity_list_trip);
            // Saves the current global entrance so that onStart and onDestroy can restore it after
            // other screens change it.
            this.entranceTracker.prefix = BaseConfig.entrance;
            addContentFragment();
            BearSeekHelper.init(getApplicationContext());
        } else {
            String poiId = this.params.getString("poiId");
            // No usable poiId, for example missing, "0" or "abc", sends the whole params Bundle to
            // the group tour list instead.
            if (TextUtils.isEmpty(poiId) || NumberParser.parseInt(poiId, 0) <= 0) {
                GroupTourDealListActivity.start(this, this.params);
                finish();
                return;
            }
            // A valid poiId such as "123" opens group/tour/deal/list with poiId=123, and with
            // siftTags only when that value is not empty.
            String siftTags = this.params.getString("siftTags");
            UriUtils.Builder builder = new UriUtils.Builder("group/tour/deal/list");
            builder.appendParam("poiId", poiId);
            if (!TextUtils.isEmpty(siftTags)) {
                builder.appendParam("siftTags", siftTags);
            }
            startActivity(builder.toIntent());
            finish();
        }
    }

    /**
     * Creates a new Bundle on every call and sets this.category as a side effect. For each value
     * the URI query parameter wins, then the Intent extra, then a default.
     */
    private Bundle parseParams(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "a4074ed0b3c6a8a74db47af72b335850", 4611686018427387904L, new Class[]{Intent.class}, Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "a4074ed0b3c6a8a74db47af72b335850", new Class[]{Intent.class}, Bundle.class);
        }
        Bundle bundle = new Bundle();
        UriUtils.Parser parser = new UriUtils.Parser(intent);
        // The URI "ste" wins over the extra; when both are missing the Bundle stores null.
        String ste = parser.getParam("ste");
        if (TextUtils.isEmpty(ste)) {
            ste = intent.getStringExtra("ste");
        }
        String cityIdParam = parser.getParam("cityId");
        long cityId;
        if (TextUtils.isEmpty(cityIdParam)) {
            // The extra is read only when the URI has no cityId; the locator's city id is the
            // fallback in both paths.
            cityId = intent.getLongExtra("cityId", CollectionUtils2.getCityId(this.locator));
        } else {
            cityId = NumberParser.parseLong(cityIdParam, CollectionUtils2.getCityId(this.locator));
        }
        String cityName = parser.getParam("cityName");
        if (TextUtils.isEmpty(cityName)) {
            cityName = intent.getStringExtra("cityName");
        }
        // When no name came in, it is looked up from the chosen city id, and an empty string is
        // used if the locator has no data for that city.
        if (TextUtils.isEmpty(cityName)) {
            CityData cityData = this.locator.getCityData(cityId);
            cityName = cityData != null ? cityData.name : "";
        }
        String gcateIdParam = parser.getParam("gcateId");
        long gcateId;
        if (TextUtils.isEmpty(gcateIdParam)) {
            // 195 is the fallback parent category here; it is swapped for defaultCateId further
            // down.
            gcateId = intent.getLongExtra("gcateId", 195L);
        } else {
            gcateId = NumberParser.parseLong(gcateIdParam, 195L);
        }
        // Without an explicit cateType, derive it from the new-category flags
        int cateType = NumberParser.parseInt(parser.getParam("cateType"), -1);
        if (cateType <= 0) {
            String isNewCateParam = parser.getParam("isNewCate");
            boolean isNewCate = TextUtils.isEmpty(isNewCateParam) ? intent.getBooleanExtra("isNewCate", false) : Boolean.parseBoolean(isNewCateParam);
            String abtestRuleA = parser.getParam("abtestRuleA");
            // The A/B flag switches the category type on only for the exact strings "YES" or "1";
            // values such as "yes" or "true" are ignored.
            if (!isNewCate && !TextUtils.isEmpty(abtestRuleA) && (TextUtils.equals("YES", abtestRuleA) || TextUtils.equals("1", abtestRuleA))) {
                isNewCate = true;
            }
            if (!isNewCate) {
                // A parent category of -1 also marks the new-category type. For example,
                // gcateId=-1 with no other flags gives cateType 1, and anything else that has no
                // flag gives 2.
                isNewCate = gcateId == -1L;
            }
            cateType = isNewCate ? 1 : 2;
        }
        // The default category id depends on the type: -1 when TripListHelper treats cateType as
        // normal, otherwise 195. It serves as the fallback for cateId and as the "all categories"
        // marker.
        long defaultCateId = TripListHelper.isNormalType(cateType) ? -1L : 195L;
        long cateId;
        String cateIdParam = parser.getParam("cateId");
        if (TextUtils.isEmpty(cateIdParam)) {
            cateId = intent.getLongExtra("cateId", defaultCateId);
        } else {
            cateId = NumberParser.parseLong(cateIdParam, defaultCateId);
        }
        String cateName = parser.getParam("cateName");
        if (TextUtils.isEmpty(parser.getParam("cateName"))) {
            cateName = intent.getStringExtra("cateName");
        }
        // A category that equals the default, or has no name, is labelled with the all-categories
        // string. For example, a normal type with cateId -1 shows that label even when cateName
        // was given.
        if (TextUtils.isEmpty(cateName) || cateId == defaultCateId) {
            cateName = getString(R.string.trip_travel__all_cate_name);
        }
        // A parent id left at 195 is turned into the type's default, so for a normal type 195
        // becomes -1; for other types it stays 195.
        if (gcateId == 195L) {
            gcateId = defaultCateId;
        }
        this.category = new TripListCategory();
        this.category.setId(cateId);
        this.category.name = cateName;
        this.category.setParentId(gcateId);
        // The fixed location arrives as JSON, either as a URI parameter or as an extra, and is
        // parsed into an android Location.
        String fixedLocationJson = parser.getParam("fixed_location");
        if (TextUtils.isEmpty(parser.getParam("fixed_location"))) {
            fixedLocationJson = intent.getStringExtra("fixed_location");
        }
        Location fixedLocation = null;
        if (!TextUtils.isEmpty(fixedLocationJson)) {
            fixedLocation = JsonUtils.fromJson(fixedLocationJson, Location.class);
        }
        // With no explicit sort, a fixed location selects distance sort and its absence selects
        // smart sort.
        String sortKey = parser.getParam("sort");
        if (TextUtils.isEmpty(sortKey)) {
            if (fixedLocation != null) {
                sortKey = Query.Sort.distance.getKey();
            } else {
                sortKey = Query.Sort.smart.getKey();
            }
        }
        // The label is a fixed string whatever sort key was chosen.
        TravelSortAndStarBean bean = new TravelSortAndStarBean(sortKey, "智能排序");
        bundle.putLong("cityId", cityId);
        bundle.putString("cityName", cityName);
        bundle.putInt("cateType", cateType);
        // The poi, date and siftTags entries below come only from the URI, never from extras.
        bundle.putString("innerChannel", parser.getParam("innerChannel"));
        bundle.putSerializable("category", this.category);
        bundle.putSerializable("sort_object", bean);
        bundle.putString("ste", ste);
        bundle.putString("fixed_location", JsonUtils.toJson(fixedLocation));
        bundle.putString("poiId", parser.getParam("poiId"));
        bundle.putString("poiName", parser.getParam("poiName"));
        bundle.putString("poi_ste", parser.getParam("poi_ste"));
        bundle.putString("startDate", parser.getParam("startDate"));
        bundle.putString("siftTags", parser.getParam("siftTags"));
        return bundle;
    }

    /**
     * Copies the route fields from the params Bundle into the bean for the hotel-trip list. It
     * returns null when the Bundle is null; the category id comes from the field, not from the
     * Bundle.
     */
    private JjDataBean buildJjData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0e94b1b787bedae4fdf7bbb252748254", 4611686018427387904L, new Class[]{Bundle.class}, JjDataBean.class)) {
            return (JjDataBean) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0e94b1b787bedae4fdf7bbb252748254", new Class[]{Bundle.class}, JjDataBean.class);
        } else if (bundle == null) {
            return null;
        } else {
            JjDataBean jjDataBean = new JjDataBean();
            jjDataBean.cateId = this.category.id;
            jjDataBean.cityId = bundle.getLong("cityId");
            jjDataBean.cityName = bundle.getString("cityName");
            jjDataBean.sourcePoiId = bundle.getString("poiId");
            jjDataBean.sourcePoiName = bundle.getString("poiName");
            jjDataBean.sourcePoiCity = bundle.getString("poi_ste");
            jjDataBean.startDate = bundle.getString("startDate");
            jjDataBean.siftTags = bundle.getString("siftTags");
            return jjDataBean;
        }
    }

    private void addContentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4d629ffbf7e45f842c136ed4eaf815c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4d629ffbf7e45f842c136ed4eaf815c", new Class[0], Void.TYPE);
            return;
        }
        TripListWrapperFragment fragment = TripListWrapperFragment.newInstance(this.params);
        // replace rather than add, so repeated calls leave at most one fragment in root_fragment
        // under fragmentTag. commitAllowingStateLoss still commits when state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_fragment, fragment, fragmentTag).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "12b75d5abfb9dd4932eb8cfe4834cb5c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "12b75d5abfb9dd4932eb8cfe4834cb5c", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only request code 0 with RESULT_OK (-1) and a "place" extra is passed on to the
                // content fragment; every other result is dropped after the superclass call.
                if (resultCode == -1 && data != null && data.getSerializableExtra("place") != null) {
                    getSupportFragmentManager().findFragmentByTag(fragmentTag).onActivityResult(requestCode, resultCode, data);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0cc098ccff2b195a12d8fbb90ebad0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0cc098ccff2b195a12d8fbb90ebad0c", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Writes the captured prefix back into the global entrance each time the screen starts.
        BaseConfig.entrance = this.entranceTracker.prefix;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c696f2d771f88329d64bdb3a02f33184", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c696f2d771f88329d64bdb3a02f33184", new Class[0], Void.TYPE);
            return;
        }
        // Automatic page identification and page views are switched off so that the manual page
        // view below, tagged with the category id and type "poilist", is the one recorded. It is
        // written before super.onResume.
        Statistics.disablePageIdentify(AppUtil.generatePageInfoKey(this));
        Statistics.disableAutoPV(AppUtil.generatePageInfoKey(this));
        Statistics.addPageInfo(AppUtil.generatePageInfoKey(this), "poilist_travel_all");
        Map<String, Object> pageParams = new HashMap<>();
        pageParams.put("type", "poilist");
        pageParams.put("cate_id", this.category.id);
        Statistics.getChannel("travel").writePageView(AppUtil.generatePageInfoKey(this), "poilist_travel_all", pageParams);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "174f73ff29d0dab103e7ba027e38e85d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "174f73ff29d0dab103e7ba027e38e85d", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Puts the saved prefix back into the global entrance when the activity is torn down.
        BaseConfig.entrance = this.entranceTracker.prefix;
    }
}
