/*
 * Shows a travel listing screen made of three parts: a clickable action-bar title naming a
 * departure or destination city, a toolbar fragment for category and filter changes, and a list
 * fragment. The list is a deal list or a POI list, depending on the query's category. onCreate
 * builds the state one of two ways: from the launch intent through processIntentData, where URI
 * parameters win over extras, or from the saved bundle. updateCityPlaces then derives fromPlace,
 * toPlace and recommendCityName from the category. The toolbar calls back onQueryChanged and
 * onCategoryChanged, and tapping the title opens TravelPlaceListActivity, whose result
 * onActivityResult applies before reloading the list. Almost every method first asks PatchProxy
 * whether a replacement is registered and, if so, dispatches to it and returns without running its
 * own body.
 */
package com.meituan.android.travel.poi;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ParseUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.place.TravelPlaceListActivity;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.android.travel.travel.TravelToolBarFragment;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.android.travel.trip.filterdialog.FilterDialogUtils;
import com.meituan.android.travel.trip.list.deallist.TravelDealListFragment;
import com.meituan.android.travel.trip.list.poilist.TravelPoiListFragment;
import com.meituan.android.travel.utils.EventTracker;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.aspect.ActivityAspect;
import com.sankuai.meituan.model.datarequest.Query;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelPoiListActivity extends BaseActivity implements TravelToolBarFragment.OnCategorySelectedListener, TravelToolBarFragment.OnQueryChangedListener {
    /**
     * Static redirect that every PatchProxy.isSupport check reads; when a call is routed through
     * it, the local body of that method is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join-point part filled in by ajc$preClinit and handed to ActivityAspect each time
     * onStart runs at the outermost level.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * City name passed to both list fragments; updateCityPlaces sets it on launch and category
     * change, and onActivityResult sets it from whichever place the user picked.
     */
    public String recommendCityName;
    /**
     * Destination as a PoiOrPlace; only a value whose getType() is 0 is turned into a plain Place
     * for the place picker, the POI list and the toolbar.
     */
    public PoiOrPlace toPlace;
    /**
     * Departure place; updateActionBarTitle dereferences it without a null check, so it must be
     * set before the title is drawn.
     */
    public Place fromPlace;
    /**
     * Current category; its id and parent id drive updateCityPlaces and the title, and onCreate
     * finishes the activity if it cannot be restored.
     */
    public TripCategoryWithTempInfo category;
    private com.meituan.hotel.android.compat.geo.LocationProvider locationProvider;
    /**
     * Filter query shared with the toolbar and list fragments; replaced wholesale by
     * onQueryChanged and saved under "query".
     */
    private Query query;
    private String cateName;
    /**
     * Page tracker whose prefix and suffix survive recreation through the bundle, and whose prefix
     * is copied back into BaseConfig.entrance in onStart and onDestroy.
     */
    private EventTracker pageInfo;
    /**
     * Location parsed from JSON; when present at launch it makes distance the default sort and is
     * forwarded to the toolbar and the deal list.
     */
    private Location fixedLocation;
    private TextView titleView;
    /**
     * City resolved at launch (id plus name); the departure place is reset to it on launch and on
     * most category changes.
     */
    private Place sessionCity;
    private String entryType;
    /**
     * Launch flag that, together with destinationPlace, lets category changes point toPlace at the
     * launch destination instead of the session city.
     */
    private boolean fromDestination;
    private Place destinationPlace;
    /**
     * Set only when the launch carried both a positive destinationId and a non-empty
     * destinationName; it then fixes the initial destination.
     */
    private Place recommendPlace;

    static {
        // Class initialisation builds the AspectJ join point unless a patch takes over the static
        // initialiser.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8c94ef2a3407b48e61805918c8a6b0e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8c94ef2a3407b48e61805918c8a6b0e2", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    // Join point of onStart for the aspect woven into it.
    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelPoiListActivity.java", TravelPoiListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.meituan.android.travel.poi.TravelPoiListActivity", "", "", "", "void"), 192);
    }

    /**
     * Starts with an empty Query so processIntentData can fill it, and binds the tracker keyed
     * "zbyhomepage".
     */
    public TravelPoiListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf94a76ce8e0ab7d31fd67ca56aaa4e7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf94a76ce8e0ab7d31fd67ca56aaa4e7", new Class[0], Void.TYPE);
            return;
        }
        this.query = new Query();
        this.pageInfo = EventTracker.get("zbyhomepage");
    }

    /**
     * Static accessors used by the anonymous click listener in updateActionBarTitle to read the
     * activity's current state.
     */
    public static TripCategoryWithTempInfo getCategory(TravelPoiListActivity activity) {
        return activity.category;
    }

    // Opens the place list to pick the departure or destination place.
    public static void startPlaceList(TravelPoiListActivity activity, RequestTypes.RequestType placeType) {
        if (PatchProxy.isSupport(new Object[]{placeType}, activity, changeQuickRedirect, false, "75003dadb2b918d69e330db93e0c68ef", 4611686018427387904L, new Class[]{RequestTypes.RequestType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{placeType}, activity, changeQuickRedirect, false, "75003dadb2b918d69e330db93e0c68ef", new Class[]{RequestTypes.RequestType.class}, Void.TYPE);
            return;
        }
        // Passes the current category, the requested side (FROM or TO) and the departure; the
        // destination is passed only when it can be expressed as a plain Place.
        Intent intent = new Intent(activity, (Class<?>) TravelPlaceListActivity.class);
        intent.putExtra("cateId", activity.query.getCate());
        intent.putExtra("type", placeType);
        intent.putExtra("from", activity.fromPlace);
        if (activity.toPlace != null && activity.toPlace.getType() == 0) {
            intent.putExtra("to", new Place(activity.toPlace.getId(), activity.toPlace.getName()));
        }
        // Request code 0 is the only one onActivityResult acts on, so both must change together.
        activity.startActivityForResult(intent, 0);
    }

    public static PoiOrPlace getToPlace(TravelPoiListActivity activity) {
        return activity.toPlace;
    }

    public static Place getFromPlace(TravelPoiListActivity activity) {
        return activity.fromPlace;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f1db1ef8f4dc2c0897807efa9a2a2199", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f1db1ef8f4dc2c0897807efa9a2a2199", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The location provider must exist before processIntentData runs, because the city id and
        // name fall back to the provider's current city.
        this.locationProvider = com.meituan.hotel.android.compat.geo.LocationProviderFactory.create(this);
        setContentView(R.layout.trip_travel__activity_list);
        // A null bundle means a fresh launch that reads the intent; otherwise every field is read
        // back under the same keys onSaveInstanceState wrote.
        if (bundle == null) {
            processIntentData(getIntent());
        } else {
            this.query = (Query) bundle.getSerializable("query");
            this.cateName = bundle.getString("cateName");
            this.sessionCity = (Place) bundle.getSerializable("session_city");
            this.fromDestination = bundle.getBoolean("isFromDestination");
            if (bundle.containsKey("recommend_place")) {
                this.recommendPlace = (Place) bundle.getSerializable("recommend_place");
            }
            if (bundle.containsKey("fixed_location")) {
                this.fixedLocation = com.meituan.android.base.JsonProvider.gson.fromJson(bundle.getString("fixed_location"), Location.class);
            }
            if (bundle.containsKey("recommendCityName")) {
                this.recommendCityName = bundle.getString("recommendCityName");
            }
            if (bundle.containsKey("place_from")) {
                this.fromPlace = (Place) bundle.getSerializable("place_from");
            }
            if (bundle.containsKey("to_from")) {
                this.toPlace = (PoiOrPlace) bundle.getSerializable("to_from");
            }
            if (bundle.containsKey("category")) {
                this.category = (TripCategoryWithTempInfo) bundle.getSerializable("category");
            }
            // Without a category the later updateCityPlaces and title code would dereference null,
            // so the screen closes instead.
            if (this.category == null) {
                finish();
                return;
            }
            if (bundle.containsKey("ste")) {
                this.entryType = bundle.getString("ste");
            }
            if (bundle.containsKey("destination")) {
                this.destinationPlace = (Place) bundle.getSerializable("destination");
            }
        }
        // On a fresh launch initial is true; on restore restored is true, so only the trailing
        // 20125 adjustment runs and the restored places are otherwise kept as they were.
        updateCityPlaces(this.category.getParentID(), this.category.getId(), bundle == null, bundle != null, false);
        // The custom title setup has its own patch check; when it is routed away, titleView stays
        // null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8c7789ebd2a2e9de2382b82ebeccb4b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8c7789ebd2a2e9de2382b82ebeccb4b", new Class[0], Void.TYPE);
        } else {
            // Clearing the default title leaves only the inflated TextView visible in the action
            // bar.
            setTitle("");
            this.titleView = (TextView) getLayoutInflater().inflate(R.layout.trip_travel__actionbar_textview, null);
            updateActionBarTitle();
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayShowCustomEnabled(true);
            if (this.titleView != null) {
                supportActionBar.setCustomView(this.titleView);
            }
        }
        // Fragments are added only on a fresh launch; after recreation the fragment manager
        // restores them itself, and replacing them again would reset their state.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            TravelToolBarFragment toolBarFragment = TravelToolBarFragment.newInstance(this.query, this.fixedLocation, this.cateName, this.recommendPlace);
            // Takes the arguments newInstance produced and adds the entry type, so the toolbar
            // sees the same "ste" value as the list.
            Bundle arguments = toolBarFragment.getArguments();
            arguments.putString("ste", this.entryType);
            toolBarFragment.setArguments(arguments);
            transaction.replace(R.id.toolBar, toolBarFragment);
            transaction.replace(R.id.list, createListFragment());
            transaction.commit();
            // On launch the tracker prefix comes from the global entrance value; on restore it
            // comes from the saved "g_prefix" and "g_suffix" below.
            this.pageInfo.prefix = BaseConfig.entrance;
            return;
        }
        String prefix = bundle.getString("g_prefix");
        String suffix = bundle.getString("g_suffix");
        this.pageInfo.prefix = prefix;
        this.pageInfo.suffix = suffix;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "270bd59d3aa60306a7af2b7c276c0c99", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "270bd59d3aa60306a7af2b7c276c0c99", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        // Keys mirror the reads in onCreate (toPlace is stored under "to_from"); optional values
        // are written only when present, so their containsKey checks on restore leave the fields
        // null.
        bundle.putSerializable("query", this.query);
        bundle.putString("cateName", this.cateName);
        bundle.putSerializable("category", this.category);
        bundle.putSerializable("session_city", this.sessionCity);
        bundle.putBoolean("isFromDestination", this.fromDestination);
        if (this.recommendPlace != null) {
            bundle.putSerializable("recommend_place", this.recommendPlace);
        }
        if (this.fixedLocation != null) {
            bundle.putString("fixed_location", com.meituan.android.base.JsonProvider.gson.toJson(this.fixedLocation));
        }
        if (!TextUtils.isEmpty(this.recommendCityName)) {
            bundle.putString("recommendCityName", this.recommendCityName);
        }
        if (this.fromPlace != null) {
            bundle.putSerializable("place_from", this.fromPlace);
        }
        if (this.toPlace != null) {
            bundle.putSerializable("to_from", this.toPlace);
        }
        if (!TextUtils.isEmpty(this.entryType)) {
            bundle.putString("ste", this.entryType);
        }
        if (this.destinationPlace != null) {
            bundle.putSerializable("destination", this.destinationPlace);
        }
        bundle.putString("g_prefix", this.pageInfo.prefix);
        bundle.putString("g_suffix", this.pageInfo.suffix);
    }

    /**
     * Reads every launch setting in the same order: the URI parameter first, then the same-named
     * intent extra, then a default. Several steps below override earlier ones.
     */
    private void processIntentData(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "3e31709005fb283697b2f5100e6cc55c", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "3e31709005fb283697b2f5100e6cc55c", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        UriUtils.Parser parser = new UriUtils.Parser(intent);
        this.entryType = parser.getParam("ste");
        if (TextUtils.isEmpty(this.entryType)) {
            this.entryType = intent.getStringExtra("ste");
        }
        String cityIdParam = parser.getParam("cityId");
        // A URI city id that fails to parse becomes -1; with no URI value, the extra is used,
        // defaulting to the provider's city.
        this.query.setCityId(TextUtils.isEmpty(cityIdParam) ? intent.getLongExtra("cityId", ListUtils.getCityId(this.locationProvider)) : ParseUtils.parseLong(cityIdParam, -1L));
        String cityName = parser.getParam("cityName");
        if (TextUtils.isEmpty(cityName)) {
            cityName = intent.getStringExtra("cityName");
        }
        // With no city name anywhere, the id is re-aligned with the provider so id and name
        // describe the same city. For example, URI cityId=10 with no name while the provider city
        // is 1 gives id 1 and the provider's name.
        if (TextUtils.isEmpty(cityName)) {
            if (this.query.getCityId() == ListUtils.getCityId(this.locationProvider)) {
                cityName = ListUtils.getCityName(this.locationProvider);
            } else {
                this.query.setCityId(ListUtils.getCityId(this.locationProvider));
                cityName = ListUtils.getCityName(this.locationProvider);
            }
        }
        this.sessionCity = new Place(this.query.getCityId(), cityName);
        String cateIdParam = parser.getParam("cateId");
        // 78 is the default both for a missing extra and for a URI value that fails to parse.
        this.query.setCate(TextUtils.isEmpty(cateIdParam) ? intent.getLongExtra("cateId", 78L) : ParseUtils.parseLong(cateIdParam, 78L));
        String cateNameParam = parser.getParam("cateName");
        if (TextUtils.isEmpty(cateNameParam)) {
            cateNameParam = intent.getStringExtra("cateName");
        }
        // An empty name, or category 78, always gets the string-resource name instead of any
        // supplied one.
        if (TextUtils.isEmpty(cateNameParam) || this.query.getCate().longValue() == 78) {
            cateNameParam = getString(R.string.trip_travel__cate_travel);
        }
        this.cateName = cateNameParam;
        String parentCateParam = parser.getParam("gcateId");
        // The parent category uses the same 78 default, then the category object is assembled from
        // the query's cate, the chosen name and this parent id.
        long parentCateId = TextUtils.isEmpty(parentCateParam) ? getIntent().getLongExtra("gcateId", 78L) : ParseUtils.parseLong(parentCateParam, 78L);
        this.query.setParentCate(parentCateId);
        this.category = new TripCategoryWithTempInfo();
        this.category.setId(this.query.getCate());
        this.category.setName(this.cateName);
        this.category.setParentID(parentCateId);
        String rangeParam = parser.getParam("range");
        if (TextUtils.isEmpty(rangeParam)) {
            rangeParam = intent.getStringExtra("range");
        }
        if (!TextUtils.isEmpty(rangeParam)) {
            Query.Range range = Query.Range.instanceFromString(rangeParam);
            // Query.Range.all is stored as a null range rather than as the enum value.
            if (range == Query.Range.all) {
                this.query.setRange(null);
            } else {
                this.query.setRange(range);
            }
        }
        String fixedLocationParam = parser.getParam("fixed_location");
        if (TextUtils.isEmpty(fixedLocationParam)) {
            fixedLocationParam = intent.getStringExtra("fixed_location");
        }
        if (!TextUtils.isEmpty(fixedLocationParam)) {
            this.fixedLocation = com.meituan.android.base.JsonProvider.gson.fromJson(fixedLocationParam, Location.class);
        }
        String sortParam = parser.getParam("sort");
        // Only the URI supplies an explicit sort; otherwise a fixed location selects distance and
        // anything else selects smart.
        this.query.setSort(!TextUtils.isEmpty(sortParam) ? Query.Sort.valueOf(sortParam) : this.fixedLocation != null ? Query.Sort.distance : Query.Sort.smart);
        String destinationName = parser.getParam("destinationName");
        if (TextUtils.isEmpty(destinationName)) {
            destinationName = intent.getStringExtra("destinationName");
        }
        long destinationId = TextUtils.isEmpty(parser.getParam("destinationId")) ? getIntent().getLongExtra("destinationId", 0L) : ParseUtils.parseLong(parser.getParam("destinationId"), 0L);
        // Both a positive id and a name are needed; when present they override the cate (226), the
        // name (a fixed text) and the sort (smart) set above, while the category object built
        // earlier keeps its values.
        if (destinationId > 0 && !TextUtils.isEmpty(destinationName)) {
            this.recommendPlace = new Place(destinationId, destinationName);
            this.query.setCate(226L);
            this.cateName = "国内游";
            this.query.setSort(Query.Sort.smart);
        }
        String fromDestinationParam = parser.getParam("isFromDestination");
        this.fromDestination = TextUtils.isEmpty(fromDestinationParam) ? intent.getBooleanExtra("isFromDestination", false) : Boolean.parseBoolean(fromDestinationParam);
        String toCityId = parser.getParam("toCityId");
        String toCityName = parser.getParam("toCityName");
        // A URI destination needs both toCityId and toCityName; otherwise the serializable
        // "to_place" extra is used, and it may be null.
        Place place = (TextUtils.isEmpty(toCityId) || TextUtils.isEmpty(toCityName)) ? (Place) getIntent().getSerializableExtra("to_place") : new Place(ParseUtils.parseLong(toCityId, 0L), toCityName);
        // A found destination becomes both the type-0 toPlace and destinationPlace, which later
        // category changes can return to.
        if (place != null) {
            this.toPlace = new PoiOrPlace(place.cityName, place.cityId, 0);
        }
        if (place != null) {
            this.destinationPlace = place;
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f484f99964935459256fad41d1d15a33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f484f99964935459256fad41d1d15a33", new Class[0], Void.TYPE);
            return;
        }
        // Aspect advice runs only for the outermost onStart execution.
        if (!ActivityAspect.cflowCounter.isValid()) {
            ActivityAspect.aspectOf().beforeMethodExecution(Factory.makeJP(ajc$tjp_0, this, this));
        }
        // The counter is raised before super.onStart so nested onStart executions see a valid
        // cflow and skip the advice; the finally block keeps it balanced even if super throws.
        ActivityAspect.cflowCounter.inc();
        try {
            super.onStart();
            // Each time the screen starts, the global entrance is restored to this page's prefix,
            // undoing changes made by screens opened on top.
            BaseConfig.entrance = this.pageInfo.prefix;
        } finally {
            ActivityAspect.cflowCounter.dec();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78047b4e86659ca9a94f9f56fde77448", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78047b4e86659ca9a94f9f56fde77448", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Writes the page prefix back to the global entrance as the screen goes away.
        BaseConfig.entrance = this.pageInfo.prefix;
    }

    private Fragment createListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e6c3a034dbb73ad3dc9e060316e302a", 4611686018427387904L, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e6c3a034dbb73ad3dc9e060316e302a", new Class[0], Fragment.class);
        }
        // FilterDialogUtils.isDealListCategory, applied to the query's cate, decides which list to
        // build; this check can also be patched independently.
        boolean dealList = PatchProxy.isSupport(new Object[]{this.query}, null, changeQuickRedirect, true, "d0d06fd88e3a4bea723ecddf8c78effe", 4611686018427387904L, new Class[]{Query.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{this.query}, null, changeQuickRedirect, true, "d0d06fd88e3a4bea723ecddf8c78effe", new Class[]{Query.class}, Boolean.TYPE)).booleanValue() : FilterDialogUtils.isDealListCategory(this.query.getCate().longValue());
        if (dealList) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c720a432073e93e811224930beeece1d", 4611686018427387904L, new Class[0], TravelDealListFragment.class)) {
                return (TravelDealListFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c720a432073e93e811224930beeece1d", new Class[0], TravelDealListFragment.class);
            }
            // The deal list receives the departure, the raw PoiOrPlace destination, the
            // recommended city name, the entry type and the fixed location as JSON.
            TravelDealListFragment travelDealListFragment = TravelDealListFragment.newInstance(this.query, this.cateName);
            Bundle arguments = travelDealListFragment.getArguments();
            arguments.putBoolean("isAround", false);
            arguments.putSerializable("from", this.fromPlace);
            arguments.putSerializable("to", this.toPlace);
            arguments.putSerializable("recommendCityName", this.recommendCityName);
            if (!TextUtils.isEmpty(this.entryType)) {
                arguments.putString("ste", this.entryType);
            }
            if (this.fixedLocation != null) {
                arguments.putString("fixed_location", com.meituan.android.base.JsonProvider.gson.toJson(this.fixedLocation));
            }
            travelDealListFragment.setArguments(arguments);
            return travelDealListFragment;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "839f6ca32f27f20d35b82ef0309b5b20", 4611686018427387904L, new Class[0], TravelPoiListFragment.class)) {
            return (TravelPoiListFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "839f6ca32f27f20d35b82ef0309b5b20", new Class[0], TravelPoiListFragment.class);
        }
        // The POI list receives no departure and no fixed location, and receives the destination
        // only as a plain Place when its type is 0.
        TravelPoiListFragment travelPoiListFragment = TravelPoiListFragment.newInstance(this.query, this.cateName);
        Bundle poiArguments = travelPoiListFragment.getArguments();
        poiArguments.putBoolean("isAround", false);
        if (this.toPlace != null && this.toPlace.getType() == 0) {
            poiArguments.putSerializable("to", new Place(this.toPlace.getId(), this.toPlace.getName()));
        }
        poiArguments.putSerializable("recommendCityName", this.recommendCityName);
        if (!TextUtils.isEmpty(this.entryType)) {
            poiArguments.putString("ste", this.entryType);
        }
        travelPoiListFragment.setArguments(poiArguments);
        return travelPoiListFragment;
    }

    /**
     * Recomputes fromPlace, toPlace and recommendCityName in one of three modes: initial (launch),
     * neither flag (category change), or restored, which keeps saved values. Every mode then
     * applies the 20125 pairing at the end.
     */
    private void updateCityPlaces(long parentId, long categoryId, boolean initial, boolean restored, boolean keepFromPlace) {
        if (PatchProxy.isSupport(new Object[]{new Long(parentId), new Long(categoryId), new Byte(initial ? (byte) 1 : (byte) 0), new Byte(restored ? (byte) 1 : (byte) 0), new Byte(keepFromPlace ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ade914a48679f33d1df44579acffe965", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(parentId), new Long(categoryId), new Byte(initial ? (byte) 1 : (byte) 0), new Byte(restored ? (byte) 1 : (byte) 0), new Byte(keepFromPlace ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ade914a48679f33d1df44579acffe965", new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // On launch the departure is always the session city; recommendPlace, when present,
        // decides the destination and the city name.
        if (initial) {
            if (this.recommendPlace != null) {
                this.fromPlace = new Place(this.sessionCity.cityId, this.sessionCity.cityName);
                this.toPlace = new PoiOrPlace(this.recommendPlace.cityName, this.recommendPlace.cityId, 0);
                this.recommendCityName = this.recommendPlace.cityName;
            } else {
                this.fromPlace = new Place(this.sessionCity.cityId, this.sessionCity.cityName);
                // && binds tighter than ||, so category 162 replaces even an intent-supplied
                // toPlace, while parent 162 fills toPlace only when it is still null.
                if (this.toPlace == null && parentId == 162 || categoryId == 162) {
                    this.toPlace = new PoiOrPlace(this.sessionCity.cityName, this.sessionCity.cityId, 0);
                }
                this.recommendCityName = this.sessionCity.cityName;
            }
        } else if (!restored) {
            // For target ids 338, 339 or 226 (this check can be patched on its own), a
            // destination-launched screen goes back to its launch destination.
            if (((PatchProxy.isSupport(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "dfad6db18cd9ed3b0e3e7c89f6c010c4", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "dfad6db18cd9ed3b0e3e7c89f6c010c4", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : categoryId == 338 || categoryId == 339 || categoryId == 226) && this.fromDestination && this.destinationPlace != null) {
                this.fromPlace = new Place(this.sessionCity.cityId, this.sessionCity.cityName);
                this.toPlace = new PoiOrPlace(this.destinationPlace.cityName, this.destinationPlace.cityId, 0);
                this.recommendCityName = this.destinationPlace.cityName;
            } else if (keepFromPlace) {
                this.recommendCityName = this.fromPlace.cityName;
                this.toPlace = null;
            } else {
                // The default reset: departure back to the session city and no destination, except
                // for 162, which gets the launch destination or else the session city.
                this.fromPlace = new Place(this.sessionCity.cityId, this.sessionCity.cityName);
                this.toPlace = null;
                this.recommendCityName = this.sessionCity.cityName;
                if (parentId == 162 || categoryId == 162) {
                    if (this.fromDestination && this.destinationPlace != null) {
                        this.toPlace = new PoiOrPlace(this.destinationPlace.cityName, this.destinationPlace.cityId, 0);
                        this.recommendCityName = this.destinationPlace.cityName;
                    } else {
                        this.toPlace = new PoiOrPlace(this.sessionCity.cityName, this.sessionCity.cityId, 0);
                    }
                }
            }
        }
        // For 20125 the two places are made to name the same city: a missing or non-type-0
        // destination copies the departure, otherwise the departure copies the destination.
        // fromPlace is dereferenced here, so it must not be null.
        if (parentId == 20125 || categoryId == 20125) {
            if (this.toPlace == null || this.toPlace.getType() != 0) {
                this.toPlace = new PoiOrPlace(this.fromPlace.cityName, this.fromPlace.cityId, 0);
            } else {
                this.fromPlace = new Place(this.toPlace.getId(), this.toPlace.getName());
            }
        }
    }

    @Override
    public final void onQueryChanged(Query query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "5ae57640ee54cc23095a6da7d7372233", 4611686018427387904L, new Class[]{Query.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "5ae57640ee54cc23095a6da7d7372233", new Class[]{Query.class}, Void.TYPE);
            return;
        }
        // The new list fragment reads the current fields, so callers must update places before
        // calling this, as onActivityResult does.
        this.query = query;
        getSupportFragmentManager().beginTransaction().replace(R.id.list, createListFragment()).commit();
    }

    @Override
    public final void onCategoryChanged(TripCategoryWithTempInfo newCategory) {
        if (PatchProxy.isSupport(new Object[]{newCategory}, this, changeQuickRedirect, false, "7bca57c495d79d7125a1cfbf95219cec", 4611686018427387904L, new Class[]{TripCategoryWithTempInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newCategory}, this, changeQuickRedirect, false, "7bca57c495d79d7125a1cfbf95219cec", new Class[]{TripCategoryWithTempInfo.class}, Void.TYPE);
            return;
        }
        // Both comparisons use the old category, so they must run before the field is overwritten.
        boolean categoryChanged = newCategory.getId() != this.category.getId();
        // For example, switching 338 to 339 gives categoryChanged true and bothGroupCategories
        // true, so updateCityPlaces keeps the departure; switching 161 to 162 resets it to the
        // session city.
        boolean bothGroupCategories = isGroupCategory(newCategory.getId()) && isGroupCategory(this.category.getId());
        this.category = newCategory;
        // An empty category name falls back to a fixed text; the list itself is not rebuilt here,
        // only places and title.
        this.cateName = TextUtils.isEmpty(newCategory.getName()) ? "旅游" : newCategory.getName();
        if (categoryChanged) {
            updateCityPlaces(newCategory.getParentID(), newCategory.getId(), false, false, bothGroupCategories);
            updateActionBarTitle();
        }
    }

    /**
     * Maps known category ids to string-resource labels used as the first analytics field; any
     * other id yields an empty string.
     */
    public static String getCategoryMessage(Context context, long categoryId) {
        return PatchProxy.isSupport(new Object[]{context, new Long(categoryId)}, null, changeQuickRedirect, true, "192df6a753b3434ae8dd125be5fd064e", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context, new Long(categoryId)}, null, changeQuickRedirect, true, "192df6a753b3434ae8dd125be5fd064e", new Class[]{Context.class, Long.TYPE}, String.class) : categoryId == 162 ? context.getString(R.string.trip_travel__list_category_msg_ticket) : categoryId == 338 ? context.getString(R.string.trip_travel__list_category_msg_group) : categoryId == 339 ? context.getString(R.string.trip_travel__list_category_msg_self) : categoryId == 226 ? context.getString(R.string.trip_travel__list_category_msg_china) : categoryId == 161 ? context.getString(R.string.trip_travel__list_category_msg_abroad) : categoryId == 343 ? context.getString(R.string.trip_travel__visa_mge_cid) : categoryId == 20125 ? context.getString(R.string.trip_travel__list_category_msg_local) : "";
    }

    /**
     * Unlike the similar check inside updateCityPlaces, this set also includes 161.
     */
    private boolean isGroupCategory(long categoryId) {
        return PatchProxy.isSupport(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "0848773651190ce6e18bec7f846fb110", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "0848773651190ce6e18bec7f846fb110", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : categoryId == 161 || categoryId == 338 || categoryId == 339 || categoryId == 226;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "856ec868614afb5682c03c2b7c91fa94", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "856ec868614afb5682c03c2b7c91fa94", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Adds a search item with id 1; 2 is MenuItemCompat.SHOW_AS_ACTION_ALWAYS, so the icon
        // stays in the action bar.
        MenuItem icon = menu.add(0, 1, 0, R.string.trip_travel__list_menu_search).setIcon(R.drawable.ic_action_search);
        MenuItemCompat.setShowAsAction(icon, 2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "e9bfd027a645ef81a364f81a91c84c37", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "e9bfd027a645ef81a364f81a91c84c37", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (menuItem.getItemId() == 1) {
            // The search screen is always opened with cate 78 and search source 1, whatever
            // category is being listed.
            Intent searchIntent = TravelSearchActivity.SearchUriBuilder.create().setCateId(78L).setSearchFrom(1).toIntent();
            searchIntent.setAction("android.intent.action.SEARCH");
            startActivity(searchIntent);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "d5c1403414dcbd0cdd02295d066fa85c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "d5c1403414dcbd0cdd02295d066fa85c", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on request 0 with result -1 (Activity.RESULT_OK) and a non-null "place" extra;
        // any other result leaves places and list untouched.
        if (requestCode != 0 || resultCode != -1 || intent.getSerializableExtra("place") == null) {
            return;
        }
        RequestTypes.RequestType placeType = (RequestTypes.RequestType) intent.getSerializableExtra("type");
        Serializable selected = intent.getSerializableExtra("place");
        // A FROM pick must be a Place; any other PoiOrPlace pick is treated as a new destination
        // regardless of the type extra.
        if (placeType == RequestTypes.RequestType.FROM && (selected instanceof Place)) {
            this.fromPlace = (Place) selected;
            this.recommendCityName = this.fromPlace.cityName;
            updateActionBarTitle();
        } else if (selected instanceof PoiOrPlace) {
            this.toPlace = (PoiOrPlace) selected;
            this.recommendCityName = this.toPlace.getName();
            // For the special categories the title shows the destination. Names over 4 characters
            // are cut to the first 3 and passed to the ellipsize resource, so a 5-character name
            // keeps 3.
            if (isSpecialCategory(this.category.getId())) {
                String name = this.toPlace.getName();
                if (name.length() > 4) {
                    name = getString(R.string.trip_travel__visa_city_ellipsize, new Object[]{name.substring(0, 3)});
                }
                this.titleView.setText(name);
            } else if (this.category.getId() == 20125 && this.toPlace.getType() == 0) {
                this.fromPlace = new Place(this.toPlace.getId(), this.toPlace.getName());
            }
        }
        // The toolbar is told the new type-0 destination, or null when there is none, before the
        // list is rebuilt with the unchanged query.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.toolBar);
        if (fragment instanceof TravelToolBarFragment) {
            Place place = null;
            if (this.toPlace != null && this.toPlace.getType() == 0) {
                place = new Place(this.toPlace.getId(), this.toPlace.getName());
            }
            ((TravelToolBarFragment) fragment).setRecommendPlace(place);
        }
        onQueryChanged(this.query);
    }

    /**
     * Ids 162 and 354 make the title pick a destination (TO) instead of a departure, and make
     * onActivityResult show the destination name.
     */
    public static boolean isSpecialCategory(long categoryId) {
        return PatchProxy.isSupport(new Object[]{new Long(categoryId)}, null, changeQuickRedirect, true, "482ac04d7951f1d3a64272e3f38f9e2f", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, null, changeQuickRedirect, true, "482ac04d7951f1d3a64272e3f38f9e2f", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : categoryId == 162 || categoryId == 354;
    }

    private void updateActionBarTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ced2598def56cb04d32695addff8ce93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ced2598def56cb04d32695addff8ce93", new Class[0], Void.TYPE);
        } else if (this.category.getId() == 20125) {
            this.titleView.setText(this.cateName);
            this.titleView.setClickable(false);
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // Ids 20373, 20339 and 20374 (a separately patchable check) show the session city,
            // again without arrow or click.
            if ((PatchProxy.isSupport(new Object[]{new Long(this.category.getId())}, null, changeQuickRedirect, true, "42bfbd5ff234abd4552dead8fa7418c3", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(this.category.getId())}, null, changeQuickRedirect, true, "42bfbd5ff234abd4552dead8fa7418c3", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : this.category.getId() == 20373 || this.category.getId() == 20339 || this.category.getId() == 20374) {
                this.titleView.setText(this.sessionCity.cityName);
                this.titleView.setClickable(false);
                this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
            }
            // The remaining categories get a dropdown arrow and a listener that opens the place
            // picker.
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_arrow, 0);
            this.titleView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "03d5b0a27fb9030023fa06270fd8bf30", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "03d5b0a27fb9030023fa06270fd8bf30", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The listener reads the category when tapped, not when created, so it follows
                    // later category changes. Special categories log (only for 162) and pick a
                    // destination; 343 logs with its own event id and picks a departure; all
                    // others log and pick a departure.
                    if (TravelPoiListActivity.isSpecialCategory(TravelPoiListActivity.getCategory(TravelPoiListActivity.this).getId())) {
                        if (TravelPoiListActivity.getCategory(TravelPoiListActivity.this).getId() == 162) {
                            AnalyseUtils.mge(new String[]{TravelPoiListActivity.getCategoryMessage(TravelPoiListActivity.this, TravelPoiListActivity.getCategory(TravelPoiListActivity.this).getId()), TravelPoiListActivity.this.getString(R.string.trip_travel__list_click_travel_place), "", TravelPoiListActivity.getToPlace(TravelPoiListActivity.this) != null ? TravelPoiListActivity.getToPlace(TravelPoiListActivity.this).getName() : ""});
                        }
                        TravelPoiListActivity.startPlaceList(TravelPoiListActivity.this, RequestTypes.RequestType.TO);
                    } else if (TravelPoiListActivity.getCategory(TravelPoiListActivity.this).getId() == 343) {
                        AnalyseUtils.bidmge("0102100244", TravelPoiListActivity.this.getString(R.string.trip_travel__visa_mge_cid), TravelPoiListActivity.this.getString(R.string.trip_travel__visa_city_select_mge_act), "", TravelPoiListActivity.getFromPlace(TravelPoiListActivity.this) != null ? TravelPoiListActivity.getFromPlace(TravelPoiListActivity.this).cityName : "");
                        TravelPoiListActivity.startPlaceList(TravelPoiListActivity.this, RequestTypes.RequestType.FROM);
                    } else {
                        AnalyseUtils.mge(new String[]{TravelPoiListActivity.getCategoryMessage(TravelPoiListActivity.this, TravelPoiListActivity.getCategory(TravelPoiListActivity.this).getId()), TravelPoiListActivity.this.getString(R.string.trip_travel__list_click_fromplace), "", TravelPoiListActivity.getFromPlace(TravelPoiListActivity.this) != null ? TravelPoiListActivity.getFromPlace(TravelPoiListActivity.this).cityName : ""});
                        TravelPoiListActivity.startPlaceList(TravelPoiListActivity.this, RequestTypes.RequestType.FROM);
                    }
                }
            });
            // The title text is built from the departure even for special categories; names over 4
            // characters become the ellipsize resource around their first 3 characters.
            String cityName = this.fromPlace.cityName;
            if (cityName.length() > 4) {
                cityName = getString(R.string.trip_travel__visa_city_ellipsize, new Object[]{cityName.substring(0, 3)});
            }
            // Chooses the text format by the query's cate, not the category's id, and the two can
            // differ after the destination override in processIntentData.
            if (isSpecialCategory(this.query.getCate().longValue())) {
                this.titleView.setText(cityName);
            } else if (this.query.getCate().longValue() == 343) {
                this.titleView.setText(getString(R.string.trip_travel__visa_actionbar_title, new Object[]{cityName}));
            } else {
                this.titleView.setText(getString(R.string.trip_travel__fromplace_setoff, new Object[]{cityName}));
            }
        }
    }
}
