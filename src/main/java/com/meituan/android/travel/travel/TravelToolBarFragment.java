/*
 * Shows the category, sort and filter buttons above a travel list and keeps one shared Query in
 * step with what the user picks. Arguments or saved state supply the Query, a category label, an
 * optional fixed location and an optional recommended place. onActivityCreated starts a location
 * loader and, unless a recommended place triggers its own reload, loader 0 (category index) and
 * loader 1 (filter list), whose results fill the activity-scoped category and filter adapters. A
 * button click opens a dialog fragment just below the toolbar with this fragment as target, and
 * the dialog answers through onItemSelected, onFilterSelected and notifyDismissed. Each resulting
 * change is written into query and pushed to the OnQueryChangedListener found in onAttach;
 * category changes also reach OnCategorySelectedListener.
 */
package com.meituan.android.travel.travel;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.locate.Locator;
import com.meituan.android.singleton.LocatorProvider;
import com.meituan.android.singleton.SingletonProvider;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.poi.TravelPoiListActivity;
import com.meituan.android.travel.singleton.CategoryAdapterProvider;
import com.meituan.android.travel.singleton.FilterAdapterProvider;
import com.meituan.android.travel.trip.category.bean.TravelIndexCategories;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.android.travel.trip.filterdialog.CategorySelectorAdapter;
import com.meituan.android.travel.trip.filterdialog.TravelAbsoluteDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelAbstractListSelectorDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelCategoryDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelFilterDialogFragment;
import com.meituan.android.travel.trip.filterdialog.TravelSortSelectorDialogFragment;
import com.meituan.android.base.ui.filter.FilterAdapter;
import com.meituan.android.travel.model.request.TravelIndexRequest;
import com.meituan.android.travel.utils.CategoryUtils;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorProvider;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.locate.LocationLoader;
import com.sankuai.android.spawn.locate.LocationService;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.model.Request;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TravelToolBarFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks, View.OnClickListener, TravelAbsoluteDialogFragment.DismissListener, TravelAbstractListSelectorDialogFragment.ItemSelectListener,
        TravelFilterDialogFragment.FilterListener {
    /**
     * Hook read by every PatchProxy.isSupport call in this class; when a check reports support,
     * accessDispatch runs in place of the method body, which is then skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default sort list. Code throughout works with a sort's position in the list chosen by
     * getSortOptions, and that position is also used to pick the display name, so reordering any
     * of these arrays changes which label is shown.
     */
    public static final Query.Sort[] allSorts = {Query.Sort.smart, Query.Sort.distance, Query.Sort.avgscore,
            Query.Sort.start, Query.Sort.solds, Query.Sort.price, Query.Sort.priceDesc};
    /**
     * Same as allSorts without distance; used when isLineCategory matches.
     */
    private static final Query.Sort[] lineSorts = {Query.Sort.smart, Query.Sort.avgscore,
            Query.Sort.start, Query.Sort.solds, Query.Sort.price, Query.Sort.priceDesc};
    /**
     * Same as lineSorts without start; used for the id isVisaCategory matches.
     */
    private static final Query.Sort[] visaSorts = {Query.Sort.smart, Query.Sort.avgscore,
            Query.Sort.solds, Query.Sort.price, Query.Sort.priceDesc};
    /**
     * Puts sceniclevel second, ahead of distance; chosen when isTicketCategory matches.
     */
    private static final Query.Sort[] sceniclevelSorts = {Query.Sort.smart, Query.Sort.sceniclevel, Query.Sort.distance, Query.Sort.avgscore,
            Query.Sort.solds, Query.Sort.price, Query.Sort.priceDesc};
    /**
     * Unlike the other lists, solds comes last here, so index 4 means solds rather than price.
     */
    private static final Query.Sort[] groupSorts = {Query.Sort.smart, Query.Sort.avgscore, Query.Sort.price, Query.Sort.priceDesc, Query.Sort.solds};
    private Locator locator;
    /**
     * Loader id for the category index request (TravelIndexRequest). onCreateLoader and
     * onLoadFinished switch on the literals 0 and 1, so these two constants must keep those
     * values.
     */
    private static final int TRAVEL_SORT = 0;
    private static final int TRAVEL_FILTER = 1;
    /**
     * Location loader id, kept apart from 0 and 1 because it uses the separate
     * locationLoaderCallbacks.
     */
    private static final int APP_LOCATION = 3;
    private String cateName;
    private UserCenter userCenter;
    /**
     * Comes from the "location" argument or saved state. newInstance always stores the key, so
     * this can still be null. When non-null it selects the fixed-location sort names and is passed
     * to the sort dialog.
     */
    private Location fixedLocation;
    /**
     * Latest fix from the location loader. It is added to the category request only while query
     * has a range.
     */
    private Location location;
    private LocationService locationProvider;
    private OnQueryChangedListener queryChangedListener;
    private OnCategorySelectedListener categorySelectedListener;
    private TextView categoryView;
    private TextView sortView;
    private View filterView;
    private ImageView arrowImage;
    /**
     * Shared query object. The listener receives this same reference, so later changes made here
     * are visible to it.
     */
    private Query query;
    /**
     * While non-null, a category change clears it and restarts both data loaders instead of only
     * the filter loader.
     */
    private Place recommendPlace;
    /**
     * City captured on first creation and kept across state saves; categoryChanged writes it back
     * into query.
     */
    private long cityId;
    private FilterAdapter filterAdapter;
    private CategorySelectorAdapter categoryAdapter;
    private GeoLocator geoLocator;
    /**
     * Set to true on every sort-button click; nothing in this class sets it back to false.
     */
    public boolean sortSelected = false;

    /**
     * No-argument constructor, as the framework needs to recreate fragments. Singletons are
     * fetched here so they exist before any lifecycle callback.
     */
    public TravelToolBarFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32cfd4eea6c138375d8dd01bddb34a17", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32cfd4eea6c138375d8dd01bddb34a17", new Class[0], Void.TYPE);
            return;
        }
        locator = LocatorProvider.get();
        userCenter = UserCenterProvider.get();
        locationProvider = SingletonProvider.get();
    }

    /**
     * Packs the inputs into the argument bundle. location is stored even when null.
     * recommend_place is stored only when non-null, and that presence is exactly what
     * onActivityCreated tests.
     */
    public static TravelToolBarFragment newInstance(Query query, Location location, String cateName, Place recommendPlace) {
        if (PatchProxy.isSupport(new Object[]{query, location, cateName, recommendPlace}, null, changeQuickRedirect, true, "a3b4088c6c515feac40f2898280baae0", 4611686018427387904L, new Class[]{Query.class, Location.class, String.class, Place.class}, TravelToolBarFragment.class)) {
            return (TravelToolBarFragment) PatchProxy.accessDispatch(new Object[]{query, location, cateName, recommendPlace}, null, changeQuickRedirect, true, "a3b4088c6c515feac40f2898280baae0", new Class[]{Query.class, Location.class, String.class, Place.class}, TravelToolBarFragment.class);
        }
        TravelToolBarFragment travelToolBarFragment = new TravelToolBarFragment();
        Bundle args = new Bundle();
        args.putSerializable("query", query);
        args.putString("cateName", cateName);
        args.putParcelable("location", location);
        if (recommendPlace != null) {
            args.putSerializable("recommend_place", recommendPlace);
        }
        travelToolBarFragment.setArguments(args);
        return travelToolBarFragment;

    }

    /**
     * Adapters are looked up per activity, so the dialogs opened later see the same instances.
     * Each listener is taken from the first of activity, target fragment or parent fragment that
     * implements it. If none does, the field stays null and notifications are silently dropped.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "83e878a00cad4dd4b8e79364d37afa32", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "83e878a00cad4dd4b8e79364d37afa32", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        this.filterAdapter = FilterAdapterProvider.get(activity);
        this.categoryAdapter = CategoryAdapterProvider.get(activity);
        if (activity instanceof OnQueryChangedListener) {
            this.queryChangedListener = (OnQueryChangedListener) activity;
        } else if (getTargetFragment() instanceof OnQueryChangedListener) {
            this.queryChangedListener = (OnQueryChangedListener) getTargetFragment();
        } else if (getParentFragment() instanceof OnQueryChangedListener) {
            this.queryChangedListener = (OnQueryChangedListener) getParentFragment();
        }
        if (activity instanceof OnCategorySelectedListener) {
            this.categorySelectedListener = ((OnCategorySelectedListener) activity);
        } else if (getTargetFragment() instanceof OnCategorySelectedListener) {
            this.categorySelectedListener = (OnCategorySelectedListener) getTargetFragment();
        } else if (getParentFragment() instanceof OnCategorySelectedListener) {
            this.categorySelectedListener = (OnCategorySelectedListener) getParentFragment();
        }
    }

    /**
     * On first creation values come from the arguments, and query must be non-null because
     * getCityId is called on it. On re-creation the same keys are read back from saved state, with
     * the city under "savedCityId".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3171368db4d0353d2957d4b726882d5b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3171368db4d0353d2957d4b726882d5b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            query = (Query) args.getSerializable("query");
            cateName = args.getString("cateName");
            if (args.containsKey("location")) {
                fixedLocation = (Location) args.getParcelable("location");
            }
            // The city is fixed here. Later city changes made to query elsewhere are overwritten
            // in categoryChanged.
            cityId = query.getCityId();
        } else {
            query = (Query) savedInstanceState.getSerializable("query");
            cateName = savedInstanceState.getString("cateName");
            if (savedInstanceState.containsKey("location")) {
                fixedLocation = (Location) savedInstanceState.getParcelable("location");
            }
            cityId = savedInstanceState.getLong("savedCityId");
        }
        // geoLocator supplies the city id appended to category link URLs in onItemSelected.
        geoLocator = GeoLocatorProvider.get(getContext());
    }

    /**
     * Writes the keys onCreate reads back on restore. The location is saved only when non-null, so
     * after restore containsKey fails and fixedLocation stays null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "447d7ee8e1fcbcb27c38fcda3eea7522", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "447d7ee8e1fcbcb27c38fcda3eea7522", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        outState.putString("cateName", cateName);
        outState.putSerializable("query", query);
        if (fixedLocation != null) {
            outState.putParcelable("location", fixedLocation);
        }
        outState.putLong("savedCityId", cityId);

    }

    /**
     * Inflates the toolbar layout without attaching it; the fragment manager adds it to the
     * container.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6a5e4f0bca80f7db3a4a88d94484c9ee", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6a5e4f0bca80f7db3a4a88d94484c9ee", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.trip_travel__fragment_toolbar_travel, container, false);
    }

    /**
     * Binds the three buttons to onClick. Needs query.getCate() to be non-null, because
     * getSortOptions unboxes it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "5aab85d940484ba3f873979da4a482fa", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "5aab85d940484ba3f873979da4a482fa", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        categoryView = (TextView) view.findViewById(R.id.category);
        sortView = (TextView) view.findViewById(R.id.sort);
        filterView = view.findViewById(R.id.filter);
        arrowImage = (ImageView) view.findViewById(R.id.image_arrow);
        categoryView.setOnClickListener(this);
        sortView.setOnClickListener(this);
        filterView.setOnClickListener(this);
        // A sort missing from the category's list gives index -1 and is replaced with that list's
        // first entry, smart. Example: sort distance with category 161 uses lineSorts, which lacks
        // distance, so the sort becomes smart.
        if (getSortIndex() < 0) {
            query.setSort(getSortOptions()[0]);
        }
        sortView.setText(getSortName(getSortIndex()));
        // Temporary label; loader 0 replaces it with the matching category's name when results
        // arrive.
        categoryView.setText(cateName);
    }

    /**
     * The location loader starts in every case. On a fresh start with a recommended place,
     * setRecommendPlace restarts both data loaders, because this.recommendPlace is still null and
     * so differs. On restore the argument is ignored and initLoader reattaches to any loaders that
     * still exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e92ef0ad76f1cb475bc40e7c9e25866c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e92ef0ad76f1cb475bc40e7c9e25866c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(APP_LOCATION, null, this.locationLoaderCallbacks);
        if (savedInstanceState == null && getArguments().containsKey("recommend_place")) {
            setRecommendPlace((Place) getArguments().getSerializable("recommend_place"));
        } else {
            getLoaderManager().initLoader(TRAVEL_SORT, null, this);
            getLoaderManager().initLoader(TRAVEL_FILTER, null, this);
        }
    }


    /**
     * Returns its argument for chaining; callers in this class ignore the result.
     */
    private Location setLocation(Location location) {
        this.location = location;
        return location;
    }

    /**
     * Re-runs the category request so it can pick up range and location. The location loader is
     * restarted only while a range is set and no fix exists yet. The filter loader is left alone.
     */
    private void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7b9da1ee56a4e0f8932a5a9d4827814", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7b9da1ee56a4e0f8932a5a9d4827814", new Class[0], Void.TYPE);
            return;
        }
        if (query.getRange() != null && location == null) {
            getLoaderManager().restartLoader(APP_LOCATION, null, this.locationLoaderCallbacks);
        }
        getLoaderManager().restartLoader(TRAVEL_SORT, null, this);
    }


    /**
     * Separate callbacks object because it is typed for Location, while the fragment itself
     * handles the untyped loaders 0 and 1.
     */
    private LoaderManager.LoaderCallbacks<Location> locationLoaderCallbacks = new LoaderManager.LoaderCallbacks<Location>() {
        public Loader<Location> onCreateLoader(int id, Bundle args) {
            return new LocationLoader(getActivity(), locator, LocationService.LocationStrategy.NORMAL);
        }

        // A null result keeps the previous fix. reload runs only with a fix and a range, and at
        // that point location is non-null, so reload never restarts this loader again.
        public void onLoadFinished(Loader<Location> loader, Location data) {
            if (data != null) {
                setLocation(data);
            }
            if (location != null && query != null && query.getRange() != null) {
                reload();
            }
        }

        // Drops the fix so a reset loader does not leave a stale location attached to later
        // requests.
        public void onLoaderReset(Loader<Location> loader) {
            if (location != null) {
                setLocation(null);
            }
        }
    };

    /**
     * Each request loader disables its button until onLoadFinished re-enables it on success. An id
     * other than 0 or 1 leaves request null and still builds a RequestLoader.
     */
    public Loader onCreateLoader(int id, Bundle args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "4cc17fa947a6462c0aa905518f74578a", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "4cc17fa947a6462c0aa905518f74578a", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }

        Request request = null;
        long cityId = this.query.getCityId();
        switch (id) {
            case 0:
                this.categoryView.setEnabled(false);
                // Builds the index request for the query's city, unless a PatchProxy replacement
                // supplies it.
                TravelIndexRequest indexRequest = PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "07dbf7757e66f9e93e22a92ac8d8c3c6", 4611686018427387904L, new Class[]{Long.TYPE}, TravelIndexRequest.class) ? (TravelIndexRequest) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "07dbf7757e66f9e93e22a92ac8d8c3c6", new Class[]{Long.TYPE}, TravelIndexRequest.class) : new TravelIndexRequest(getActivity(), cityId);
                if (query.getRange() != null && location != null) {
                    // Locale.US keeps '.' as the decimal separator, and %f prints six decimals.
                    // Example: latitude 31.2304 and longitude 121.4737 give
                    // "31.230400,121.473700".
                    String locationString = String.format(Locale.US, "%f,%f", location.getLatitude(), location.getLongitude());
                    Query.Range range = query.getRange();
                    indexRequest.location = locationString;
                    indexRequest.range = range;
                }
                // type and offset are fixed for every index request sent from here.
                indexRequest.type = 2;
                indexRequest.offset = 0;
                request = indexRequest;
                break;
            case 1:
                this.filterView.setEnabled(false);
                // A null category is sent as -1.
                request = new TravelCategoryRequest(cityId, this.query.getCate() == null ? -1L : this.query.getCate().longValue(), 0L);
                break;
        }
        // Origin.NET asks RequestLoader to fetch from the network.
        return new RequestLoader(getActivity(), request, Request.Origin.NET);
    }

    /**
     * Results are routed by loader id. Failed or unexpected data leaves the matching button
     * disabled.
     */
    public void onLoadFinished(Loader loader, Object data) {
        if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "8bc249e80bb272ed8fc576e3deaecd21", 4611686018427387904L, new Class[]{Loader.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "8bc249e80bb272ed8fc576e3deaecd21", new Class[]{Loader.class, Object.class}, Void.TYPE);
            return;
        }

        switch (loader.getId()) {
            case 0:
                // Any other result (for example an Exception) keeps the category button disabled
                // and the adapter's old data.
                if (data instanceof TravelIndexCategories) {
                    this.categoryView.setEnabled(true);
                    List<TripCategoryWithTempInfo> categories = CategoryUtils.convert((TravelIndexCategories) data);
                    this.categoryAdapter.setData(categories);
                    TripCategoryWithTempInfo cate = this.categoryAdapter.findCategory(this.query.getCate());
                    if (cate != null) {
                        // Category id 78 shows a fixed string resource instead of its own name.
                        // When no category matches, the earlier label stays.
                        this.categoryView.setText(cate.getId() == 78L ? getString(R.string.trip_travel__cate_travel) : cate.getName());
                    }
                }
                break;
            case 1:
                // A null or exception result leaves the filter button disabled and its visibility
                // unchanged.
                if (!(data instanceof Exception) && data != null) {
                    filterView.setEnabled(true);
                    List filters = (List) data;
                    // An empty list enables the button but hides it, and the adapter keeps its
                    // earlier data. A non-empty list replaces the adapter data, reapplies the
                    // current filter and refreshes the badge.
                    if (!CollectionUtils.isEmpty(filters)) {
                        this.filterAdapter.setData(filters);
                        this.filterAdapter.setQueryFilter(this.query.getFilter());
                        this.updateFilterView(this.query.getFilter());
                    }
                    setFilterVisible(!CollectionUtils.isEmpty(filters));
                }
                break;
        }
    }

    /**
     * Nothing is released, so the adapters keep the last loaded data after a reset.
     */
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Looks the label and count views up on each call and does nothing once the fragment's view is
     * gone.
     */
    private void updateFilterView(QueryFilter filter) {
        if (PatchProxy.isSupport(new Object[]{filter}, this, changeQuickRedirect, false, "10ac56912aa44efd5bff20a8cfee41e4", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filter}, this, changeQuickRedirect, false, "10ac56912aa44efd5bff20a8cfee41e4", new Class[]{QueryFilter.class}, Void.TYPE);
            return;
        }
        if (getView() != null) {
            TextView filterText = (TextView) getView().findViewById(R.id.filter_text);
            TextView filterNum = (TextView) getView().findViewById(R.id.filter_num);
            // The badge shows the number of filter entries; a filter with two keys shows "2". A
            // null or empty filter hides the badge and restores the normal text colour.
            if (filter != null && !filter.isEmpty()) {
                filterNum.setVisibility(View.VISIBLE);
                filterText.setTextColor(getResources().getColor(R.color.trip_travel__poicell_text_blue));
                //筛选个数
                filterNum.setText(String.valueOf(filter.size()));
            } else {
                filterNum.setVisibility(View.GONE);
                filterText.setTextColor(getResources().getColor(R.color.trip_travel__guesslike_normal_title));
            }
        }
    }

    /**
     * Handles the three toolbar buttons. Every popup is added under the tag "dialog" in
     * showDialog.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1f279f5cf666a12eb470d13830993b7e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1f279f5cf666a12eb470d13830993b7e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Closes any open popup first, so at most one dialog is shown at a time.
        Fragment dialogFragment = getFragmentManager().findFragmentByTag("dialog");
        if (dialogFragment != null && dialogFragment instanceof TravelAbsoluteDialogFragment) {
            TravelAbsoluteDialogFragment travelAbsoluteDialogFragment = (TravelAbsoluteDialogFragment) dialogFragment;
            travelAbsoluteDialogFragment.dismissFragment();

        }

        int id = v.getId();
        if (id == R.id.category) {
            // Logs the category click with an empty third field before the dialog opens.
            AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__list), getString(R.string.trip_travel__list_cate_act), "", getString(R.string.trip_travel__list_cate_value)});
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b5a714e49447f412345efa88afd30e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b5a714e49447f412345efa88afd30e8", new Class[0], Void.TYPE);
            } else {
                // Switches to the up arrow and selected background; notifyDismissed switches them
                // back.
                categoryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__package_filter_arrow_up_selector, 0);
                categoryView.setBackgroundResource(R.drawable.trip_travel__package_filter_bg_selected);
                DialogFragment categoryFragment = new TravelCategoryDialogFragment();
                // No dialog opens while the category adapter is empty, for example before loader 0
                // has returned.
                if (!categoryAdapter.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // With fewer than 10 categories, -2 is passed as "height"; with 10 or more, no
                    // height is passed.
                    if (categoryAdapter.getCount() < 10) {
                        bundle.putLong("height", -2L);
                    }
                    // The current category's adapter position, sent as a long so the dialog can
                    // mark it.
                    bundle.putLong("currentSortItem", this.categoryAdapter.getPosition(this.query.getCate()));
                    categoryFragment.setArguments(bundle);
                    showDialog(categoryFragment, "category");
                }
            }
        } else if (id == R.id.sort) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ea0b8995dfcd1a25397e48b3e5569db", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ea0b8995dfcd1a25397e48b3e5569db", new Class[0], Void.TYPE);
            } else {
                sortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__package_filter_arrow_up_selector, 0);
                sortView.setBackgroundResource(R.drawable.trip_travel__package_filter_bg_selected);
                // A -1 index is clamped to 0 before it is passed. query.getCate() must be non-null
                // here.
                DialogFragment sortFragment = TravelSortSelectorDialogFragment.newInstance(getSortIndex() > 0 ? getSortIndex() : 0, hasFixedLocation(), query.getCate().longValue());
                showDialog(sortFragment, "sort");
            }
            // Set even when the PatchProxy branch ran instead of the dialog code.
            sortSelected = true;
        } else if (id == R.id.filter) {
            this.showFilterDialog();
        }

    }


    /**
     * The dialog gets this fragment's filterAdapter instance, so the data from loader 1 and the
     * current filter are what it shows.
     */
    private void showFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c7531219a69ca2832499303caf64f8a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c7531219a69ca2832499303caf64f8a", new Class[0], Void.TYPE);
            return;
        }
        arrowImage.setImageResource(R.drawable.trip_travel__package_filter_arrow_up_selector);
        filterView.setBackgroundResource(R.drawable.trip_travel__package_filter_gray_bg_selected);
        TravelFilterDialogFragment filterDialog = new TravelFilterDialogFragment();
        filterDialog.adapter = filterAdapter;
        showDialog(filterDialog, "filter");
    }

    /**
     * Places a popup below the toolbar. getView() must be non-null.
     */
    private void showDialog(Fragment fragment, String popup) {
        if (PatchProxy.isSupport(new Object[]{fragment, popup}, this, changeQuickRedirect, false, "7a1cd6d526ee416e2f78fde09c86c9f3", 4611686018427387904L, new Class[]{Fragment.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, popup}, this, changeQuickRedirect, false, "7a1cd6d526ee416e2f78fde09c86c9f3", new Class[]{Fragment.class, String.class}, Void.TYPE);
            return;
        }
        int[] location = new int[2];
        View toolBarLay = getView().findViewById(R.id.toolBarLay);
        toolBarLay.getLocationOnScreen(location);
        // Bottom edge of the toolbar in screen coordinates. Example: a toolbar whose top is at y
        // 200 and whose height is 48 gives 248.
        int top = location[1] + toolBarLay.getHeight();
        // Existing arguments, such as the category dialog's height and position, are kept; only
        // "y" and "popup" are added.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("y", top);
        args.putString("popup", popup);
        fragment.setArguments(args);
        // Target fragment is how the dialog reaches onItemSelected, onFilterSelected and
        // notifyDismissed.
        fragment.setTargetFragment(this, 0);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack(popup);
        // The back-stack entry is named after the popup, so Back removes the dialog.
        // commitAllowingStateLoss avoids an exception if state was already saved.
        transaction.add(R.id.category_fragment, fragment, "dialog").commitAllowingStateLoss();
    }

    /**
     * Handles a pick from either list dialog. For the category dialog, index is an adapter
     * position; for the sort dialog, it is a position in getSortOptions.
     */
    @Override
    public final void onItemSelected(TravelAbstractListSelectorDialogFragment fragment, int index) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(index)}, this, changeQuickRedirect, false, "5b76a191002788ebf0b97b795e3ccb8b", 4611686018427387904L, new Class[]{TravelAbstractListSelectorDialogFragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Integer(index)}, this, changeQuickRedirect, false, "5b76a191002788ebf0b97b795e3ccb8b", new Class[]{TravelAbstractListSelectorDialogFragment.class, Integer.TYPE}, Void.TYPE);
            return;

        }
        if (fragment instanceof TravelCategoryDialogFragment) {
            TripCategoryWithTempInfo category = this.categoryAdapter.getItem(index);
            // A category with refUrl is a link out: the URL is opened and query, sort and filter
            // stay unchanged.
            if (!TextUtils.isEmpty(category.refUrl)) {
                Uri uri;
                // For category 20066, the URL gains lat/lng when the location service has a fix,
                // plus terminal and the current city id.
                if (category.getId() == 20066L) {
                    Uri.Builder builder = Uri.parse(category.refUrl).buildUpon();
                    if (locationProvider.getLocation() != null) {
                        builder.appendQueryParameter("lat", String.valueOf(locationProvider.getLocation().getLatitude()));
                        builder.appendQueryParameter("lng", String.valueOf(locationProvider.getLocation().getLongitude()));
                    }
                    builder.appendQueryParameter("terminal", "mtapp");
                    builder.appendQueryParameter("cityid", String.valueOf(ListUtils.getCityId(geoLocator)));
                    // Snapshot taken before the token is added, so publicBuilder never carries the
                    // token and serves as the fallback URL.
                    Uri.Builder publicBuilder = builder.build().buildUpon();
                    boolean withToken = userCenter.isLogin();
                    if (withToken) {
                        builder.appendQueryParameter("token", userCenter.isLogin() ? userCenter.getUser().token : "");
                    }
                    // Only URLs containing this fixed prefix get trainsource, added to both the
                    // token and public variants.
                    if (builder.toString().contains("travelapp://www.travel.example/hotel/hybrid/web")) {
                        builder.appendQueryParameter("trainsource", "_btrphome");
                        publicBuilder.appendQueryParameter("trainsource", "_btrphome");
                    }
                    uri = builder.build();
                    // A logged-in user's tokened URL is sent only to this app's own package. If
                    // nothing in the app resolves it, the tokenless public URL is opened with any
                    // handler.
                    if (withToken) {
                        Intent appIntent = new Intent("android.intent.action.VIEW", uri).setPackage(getActivity().getPackageName());
                        if (appIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(appIntent);
                        } else {
                            startActivity(new Intent("android.intent.action.VIEW", publicBuilder.build()));
                        }
                    } else {
                        startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                } else {
                    // Other linked categories only get the city id appended.
                    Uri.Builder builder = Uri.parse(category.refUrl).buildUpon();
                    builder.appendQueryParameter("cityid", String.valueOf(ListUtils.getCityId(geoLocator)));
                    uri = builder.build();
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                }

            } else {
                // Resets the sort to smart. smart is first in every sort list, so the label is
                // index 0 whichever list applies.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1adb5b7586a4515ade8c9d067bdfc0b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1adb5b7586a4515ade8c9d067bdfc0b8", new Class[0], Void.TYPE);
                } else {
                    this.query.setSort(Query.Sort.smart);
                    this.sortView.setText(getSortName(getSortIndex()));
                }
                // The category must be set before categoryChanged, because restarting a loader
                // calls onCreateLoader, which reads query.getCate().
                this.query.setCate(category.getId());
                // A new category starts with no filter, cleared in the query, the adapter and the
                // badge.
                this.query.setFilter(null);
                this.filterAdapter.setQueryFilter(null);
                this.updateFilterView(null);
                this.categoryView.setText(category.getName());
                // The id isVisaCategory matches logs through bidmge; every other category logs
                // through mge.
                if (isVisaCategory(query.getCate().longValue())) {
                    AnalyseUtils.bidmge("0102100243", getString(R.string.trip_travel__visa_mge_cid), getString(R.string.trip_travel__visa_category_mge_act), "", category.getName());
                } else {
                    AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__list), getString(R.string.trip_travel__list_cate_item_group_act), String.format("%s-%s", getString(R.string.trip_travel__cate_travel), category.getName()), getString(R.string.trip_travel__list_cate_value)});
                }
                // Loaders are restarted and the category listener informed before the query
                // listener is notified.
                categoryChanged(category);
                this.notifyQueryChanged();
            }
        } else if (fragment instanceof TravelSortSelectorDialogFragment) {

            // An out-of-range index falls back to smart.
            Query.Sort sort = getSort(index);

            // Only a different sort updates the query and notifies; the analytics event is sent
            // either way.
            if (this.query.getSort() != sort) {
                setSort(sort);
            }
            // Category 343 uses bidmge and the others use mge, both logging the chosen sort's
            // display name.
            if (this.query.getCate().longValue() == 343L) {

                AnalyseUtils.bidmge("0102100245", getString(R.string.trip_travel__visa_mge_cid), getString(R.string.trip_travel__list_click_sort), "", getSortName(index));
            } else {
                AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__list), getString(R.string.trip_travel__list_sort_act), getSortName(index), getString(R.string.trip_travel__list_sort_value)});
            }
        }
    }

    /**
     * GONE removes the filter button from the layout, not just from view.
     */
    private void setFilterVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d3fe44df9102bbc002ed67363de24e86", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d3fe44df9102bbc002ed67363de24e86", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            filterView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Restores the saved city into query before any loader reads it.
     */
    private void categoryChanged(TripCategoryWithTempInfo category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "f375ae41d029fa9fcf25f94c38a3e5d4", 4611686018427387904L, new Class[]{TripCategoryWithTempInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "f375ae41d029fa9fcf25f94c38a3e5d4", new Class[]{TripCategoryWithTempInfo.class}, Void.TYPE);
            return;
        }
        this.query.setCityId(this.cityId);

        // While a recommended place is set, it is cleared and both loaders restart. Otherwise only
        // the filter list is refetched, because the category request depends on city and location
        // but not on the chosen category.
        if (recommendPlace != null) {
            recommendPlace = null;
            reloadData();
        } else {
            getLoaderManager().restartLoader(TRAVEL_FILTER, null, this);
        }
        if (categorySelectedListener != null) {
            categorySelectedListener.onCategoryChanged(category);
        }
    }

    /**
     * Maps a dialog index to a sort in the current category's list. Example: index 7 against
     * allSorts (7 entries) returns smart.
     */
    private Query.Sort getSort(int index) {
        return PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "0a589b62811755add8f879187462ae61", 4611686018427387904L, new Class[]{Integer.TYPE}, Query.Sort.class) ? (Query.Sort) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "0a589b62811755add8f879187462ae61", new Class[]{Integer.TYPE}, Query.Sort.class) : index >= 0 && index < getSortOptions().length ? getSortOptions()[index] : Query.Sort.smart;
    }

    /**
     * Position of the query's sort in the current list. A null sort gives 0; a sort not in the
     * list gives -1, which callers clamp or replace.
     */
    private int getSortIndex() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1aa9bd40de8e82ef4dbbb1e6337412f", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1aa9bd40de8e82ef4dbbb1e6337412f", new Class[0], Integer.TYPE)).intValue() : this.query.getSort() != null ? Arrays.asList(getSortOptions()).indexOf(this.query.getSort()) : 0;
    }

    /**
     * Updates query and the label, then notifies the listener. sortView must exist, so this needs
     * the view created.
     */
    public final void setSort(Query.Sort sort) {
        if (PatchProxy.isSupport(new Object[]{sort}, this, changeQuickRedirect, false, "42bb56469f27194d86199ab4fe22394d", 4611686018427387904L, new Class[]{Query.Sort.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sort}, this, changeQuickRedirect, false, "42bb56469f27194d86199ab4fe22394d", new Class[]{Query.Sort.class}, Void.TYPE);
            return;
        }
        query.setSort(sort);
        sortView.setText(getSortName(getSortIndex()));
        notifyQueryChanged();
    }

    /**
     * Tests line, then visa, group and ticket ids, falling back to allSorts. The id sets do not
     * overlap, so the order of tests does not change the result. query.getCate() must be non-null.
     */
    private Query.Sort[] getSortOptions() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9971a661780d499ebe3e67ba93133722", 4611686018427387904L, new Class[0], Query.Sort[].class) ? (Query.Sort[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9971a661780d499ebe3e67ba93133722", new Class[0], Query.Sort[].class) : isLineCategory(query.getCate().longValue()) ? lineSorts : isVisaCategory(query.getCate().longValue()) ? visaSorts : isGroupCategory(query.getCate().longValue()) ? groupSorts : isTicketCategory(query.getCate().longValue()) ? sceniclevelSorts : allSorts;
    }

    /**
     * True only for 343.
     */
    public static boolean isVisaCategory(long cate) {
        return PatchProxy.isSupport(new Object[]{new Long(cate)}, null, changeQuickRedirect, true, "3f931e0f8e991b95a995477067337045", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(cate)}, null, changeQuickRedirect, true, "3f931e0f8e991b95a995477067337045", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : cate == 343L;
    }

    /**
     * True only for 338 and 20125.
     */
    public static boolean isGroupCategory(long cate) {
        return PatchProxy.isSupport(new Object[]{new Long(cate)}, null, changeQuickRedirect, true, "12ad19d48f0738eda87237749e508dc7", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(cate)}, null, changeQuickRedirect, true, "12ad19d48f0738eda87237749e508dc7", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : cate == 338L || cate == 20125L;
    }

    /**
     * True only for 162.
     */
    public static boolean isTicketCategory(long cate) {
        return PatchProxy.isSupport(new Object[]{new Long(cate)}, null, changeQuickRedirect, true, "723dc607b56469627683e4ae0fdaa88a", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(cate)}, null, changeQuickRedirect, true, "723dc607b56469627683e4ae0fdaa88a", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : cate == 162L;
    }

    /**
     * True only for 161, 339, 226 and 354.
     */
    public static boolean isLineCategory(long cate) {
        return PatchProxy.isSupport(new Object[]{new Long(cate)}, null, changeQuickRedirect, true, "87ae6bcc5e068fa5cb8375c2a69e0225", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(cate)}, null, changeQuickRedirect, true, "87ae6bcc5e068fa5cb8375c2a69e0225", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue() : cate == 161L || cate == 339L || cate == 226L || cate == 354L;
    }

    /**
     * Passes the shared query itself; without a listener the change is only stored locally.
     */
    private void notifyQueryChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e49ef0f059352ec24e1735f12ddfb17c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e49ef0f059352ec24e1735f12ddfb17c", new Class[0], Void.TYPE);
            return;
        }

        if (this.queryChangedListener != null) {
            this.queryChangedListener.onQueryChanged(this.query);
        }
    }

    /**
     * Returns the label for a sort position. A fixed location picks its own name array ahead of
     * any category array; the category order otherwise matches getSortOptions.
     */
    private String getSortName(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "b7a559748b0126158007e19459448f14", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "b7a559748b0126158007e19459448f14", new Class[]{Integer.TYPE}, String.class);
        } else {
            String[] options = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13f1e02122ddeeeb67d6c018136c7e08", 4611686018427387904L, new Class[0], String[].class) ? (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13f1e02122ddeeeb67d6c018136c7e08", new Class[0], String[].class) : this.getResources().getStringArray(hasFixedLocation() ? R.array.trip_travel__index_deal_sort_array_for_fixed_location : (isLineCategory(query.getCate().longValue())) ? R.array.trip_travel__index_deal_line_sort_array : (isVisaCategory(query.getCate().longValue())) ? R.array.trip_travel__index_deal_visa_sort_array : (isGroupCategory(query.getCate().longValue())) ? R.array.trip_travel__index_deal_group_sort_array : (isTicketCategory(query.getCate().longValue())) ? R.array.trip_travel__index_deal_ticket_sort_array : R.array.trip_travel__index_deal_sort_array);
            // A negative index reads entry 0. Any other index must be within the chosen array.
            return options[index >= 0 ? index : 0];
        }
    }

    /**
     * Applies a filter from the filter dialog. filter must be non-null.
     */
    @Override
    public final void onFilterSelected(QueryFilter filter) {
        if (PatchProxy.isSupport(new Object[]{filter}, this, changeQuickRedirect, false, "94963535de23a527ade920f57a7b59e2", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filter}, this, changeQuickRedirect, false, "94963535de23a527ade920f57a7b59e2", new Class[]{QueryFilter.class}, Void.TYPE);
            return;
        }
        // && binds tighter than ||. The filter is applied when none was set and the new one is
        // non-empty, or when one was set and the new one differs. Example: null to empty is
        // skipped, null to {a} is applied, {a} to an equal {a} is skipped.
        if (this.query.getFilter() == null && !filter.isEmpty() || this.query.getFilter() != null && !filter.equals(this.query.getFilter())) {
            this.query.setFilter(filter);
            this.notifyQueryChanged();
            // Category 343 logs the filter as key=value pairs; other categories log the category
            // message and the filter's keys only.
            if (this.query.getCate().longValue() == 343L) {
                AnalyseUtils.bidmge("0102100246", getString(R.string.trip_travel__visa_mge_cid), getString(R.string.trip_travel__list_click_filter), "", filterToMapString(filter));
            } else {
                getActivity();
                AnalyseUtils.mge(new String[]{TravelPoiListActivity.getCategoryMessage(getActivity(), query.getCate().longValue()), getString(R.string.trip_travel__list_click_filter), "", filterToString(filter)});
            }
        }
        // The badge is refreshed even when the query was left unchanged.
        this.updateFilterView(filter);
    }

    /**
     * Copies each entry into a HashMap using the keys' and values' toString, then returns the
     * map's text form such as {k=v}. HashMap gives no fixed entry order.
     */
    private String filterToMapString(QueryFilter filter) {
        if (PatchProxy.isSupport(new Object[]{filter}, this, changeQuickRedirect, false, "2adeeae1fe5349e46dcd3627c3944744", 4611686018427387904L, new Class[]{QueryFilter.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filter}, this, changeQuickRedirect, false, "2adeeae1fe5349e46dcd3627c3944744", new Class[]{QueryFilter.class}, String.class);
        } else {
            Map<String, String> map = new HashMap<>();
            for (Object item : filter.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                map.put(entry.getKey().toString(), entry.getValue().toString());
            }
            return map.toString();
        }
    }

    /**
     * Joins the keys only, with no separator, in the filter's iteration order; keys "a" and "b"
     * give "ab".
     */
    private String filterToString(QueryFilter filter) {
        if (PatchProxy.isSupport(new Object[]{filter}, this, changeQuickRedirect, false, "d7e7daa8414f6cc35cbc0c512821812e", 4611686018427387904L, new Class[]{QueryFilter.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filter}, this, changeQuickRedirect, false, "d7e7daa8414f6cc35cbc0c512821812e", new Class[]{QueryFilter.class}, String.class);
        } else {
            StringBuffer sb = new StringBuffer();
            for (Object item : filter.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                sb.append(entry.getKey());
            }
            return sb.toString();
        }
    }

    /**
     * True only when a non-null location came from arguments or saved state.
     */
    private boolean hasFixedLocation() {
        return this.fixedLocation != null;
    }

    /**
     * Reloads both data loaders only for a non-null place that does not equal the current one. A
     * null or equal place changes nothing but still notifies the query listener.
     */
    public final void setRecommendPlace(Place recommendPlace) {
        if (PatchProxy.isSupport(new Object[]{recommendPlace}, this, changeQuickRedirect, false, "f635ab5a3b79d21112809c2627efede0", 4611686018427387904L, new Class[]{Place.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendPlace}, this, changeQuickRedirect, false, "f635ab5a3b79d21112809c2627efede0", new Class[]{Place.class}, Void.TYPE);
            return;
        }
        if (recommendPlace != null && !recommendPlace.equals(this.recommendPlace)) {
            this.recommendPlace = recommendPlace;
            this.reloadData();
        }

        this.notifyQueryChanged();

    }

    /**
     * Restarts the category and filter loaders but not the location loader.
     */
    private void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19942ef4068e1fa7504a260c3307187a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19942ef4068e1fa7504a260c3307187a", new Class[0], Void.TYPE);
            return;
        }
        getLoaderManager().restartLoader(TRAVEL_SORT, null, this);
        getLoaderManager().restartLoader(TRAVEL_FILTER, null, this);
    }

    /**
     * Called when any popup closes. It resets all three buttons to the down arrow and normal
     * background, whichever popup was open. Either of the two PatchProxy checks can end the method
     * early.
     */
    @Override
    public final void notifyDismissed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "425ed3b09340b63df7e07bef4d932b98", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "425ed3b09340b63df7e07bef4d932b98", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a6ea4cb90ef2a75c2affb7af1a42885", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a6ea4cb90ef2a75c2affb7af1a42885", new Class[0], Void.TYPE);
            return;
        }
        sortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__package_filter_arrow_down_selector, 0);
        categoryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__package_filter_arrow_down_selector, 0);
        arrowImage.setImageResource(R.drawable.trip_travel__package_filter_arrow_down_selector);
        sortView.setBackgroundResource(R.drawable.trip_travel__package_filter_bg_normal);
        categoryView.setBackgroundResource(R.drawable.trip_travel__package_filter_bg_normal);
        filterView.setBackgroundResource(R.drawable.trip_travel__package_filter_noline_bg_normal);
    }

    /**
     * Resolved in onAttach and called from categoryChanged after the query and loaders are
     * updated.
     */
    public interface OnCategorySelectedListener {
        void onCategoryChanged(TripCategoryWithTempInfo category);
    }

    /**
     * Resolved in onAttach and given the shared query after each applied sort, category, filter or
     * recommended-place change.
     */
    public interface OnQueryChangedListener {
        void onQueryChanged(Query query);
    }
}
