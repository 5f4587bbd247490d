/*
 * Builds a list of departure cities for one category and returns the city the user picks. Three
 * headers sit on top of the list: the located city, a row of hot cities, and a title over the full
 * list. Two RequestLoaders fetch the hot cities and the full list from the network. A location
 * loader feeds its fix, through a posted RestartWithLocation, into an AddressLoader that finds the
 * city name. A tap on the located city, a hot city or a list row calls selectPlace, which sets
 * RESULT_OK on the host activity and finishes it. onLocateClick can only pick the located city
 * once the full list has filled allPlaces.
 */
package com.meituan.android.travel.place;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.common.locate.AddressResult;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.singleton.LocationLoaderFactorySingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.HotCityRequest;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.locate.AddressLoader;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The departure place picker of a category: the located city, the hot departure cities and all
 * departure cities by pinyin initial. A picked place goes back to the caller as "place", with the
 * type FROM, and the screen closes.
 */
public class TravelPlaceListFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loader ids in this fragment's LoaderManager. RestartWithLocation uses the literal 2, which
     * is LOADER_ADDRESS.
     */
    private static final int LOADER_HOT = 0;
    private static final int LOADER_LOCATION = 1;
    private static final int LOADER_ADDRESS = 2;
    private static final int LOADER_ALL = 3;
    /**
     * Read from the arguments in onCreate and sent with every HotCityRequest; 0 when no argument
     * was given.
     */
    private long cateId;
    private Location location;
    private LocationLoaderFactory locationLoaderFactory;
    private LoaderManager.LoaderCallbacks<Location> locationCallbacks;
    private LoaderManager.LoaderCallbacks<AddressResult> loaderCallbacks;
    private ListView listView;
    private CityListAdapter adapter;
    /**
     * Departure cities that have a pinyin, sorted by pinyin. The same list object is given to the
     * adapter, refilled by showAllPlaces, and searched by findPlace.
     */
    private List<Place> allPlaces;
    /**
     * City name from the last address lookup. It is null until a lookup succeeds and is cleared
     * again when a lookup fails, so a header tap before then starts a new lookup.
     */
    private String locatedCityName;
    /** The located-city header. */
    private View firstView;
    /** The hot departure cities. */
    private View secondView;
    /** The title over all departure cities. */
    private View thirdView;
    /**
     * Last non-zero heights of the three headers, written by the global layout listeners.
     */
    private int firstViewHeight;
    private int secondViewHeight;
    private int thirdViewHeight;

    public TravelPlaceListFragment() {
        this.allPlaces = new ArrayList<>();
        this.locationLoaderFactory = LocationLoaderFactorySingleton.getInstance();
        this.locationCallbacks = new LocationLoaderCallbacks(this);
        // Turns the location handed over by RestartWithLocation into a city name for the header.
        this.loaderCallbacks = new LoaderManager.LoaderCallbacks<AddressResult>() {
            @Override
            public Loader<AddressResult> onCreateLoader(int id, Bundle args) {
                // The location travels in the loader's args under "location"; with no args the
                // AddressLoader gets null.
                return new AddressLoader(getActivity(), args != null ? (Location) args.getParcelable("location") : null);
            }

            @Override
            public void onLoadFinished(Loader<AddressResult> loader, AddressResult address) {
                // No address, or an address without a city, counts as a failed lookup, so the
                // header shows the failure text.
                if (address == null || TextUtils.isEmpty(address.getCity())) {
                    onLocationFailed();
                    return;
                }
                locatedCityName = address.getCity();
                setLocateText(locatedCityName);
            }

            @Override
            public void onLoaderReset(Loader<AddressResult> loader) {
            }
        };
    }

    /**
     * Use this factory so that onCreate finds cateId in the arguments.
     */
    public static TravelPlaceListFragment newInstance(long cateId) {
        TravelPlaceListFragment fragment = new TravelPlaceListFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("cateId", cateId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Accessors for the listener classes.
     */
    public static Location getLocation(TravelPlaceListFragment fragment) {
        return fragment.location;
    }

    /**
     * These setters return the value they store.
     */
    public static Location setLocation(TravelPlaceListFragment fragment, Location location) {
        fragment.location = location;
        return location;
    }

    public static LocationLoaderFactory getLocationLoaderFactory(TravelPlaceListFragment fragment) {
        return fragment.locationLoaderFactory;
    }

    public static LoaderManager.LoaderCallbacks<AddressResult> getLoaderCallbacks(TravelPlaceListFragment fragment) {
        return fragment.loaderCallbacks;
    }

    public static View getFirstView(TravelPlaceListFragment fragment) {
        return fragment.firstView;
    }

    public static View getSecondView(TravelPlaceListFragment fragment) {
        return fragment.secondView;
    }

    public static View getThirdView(TravelPlaceListFragment fragment) {
        return fragment.thirdView;
    }

    /**
     * Called by the layout listeners with heights above zero only.
     */
    public static int setFirstViewHeight(TravelPlaceListFragment fragment, int height) {
        fragment.firstViewHeight = height;
        return height;
    }

    public static int setSecondViewHeight(TravelPlaceListFragment fragment, int height) {
        fragment.secondViewHeight = height;
        return height;
    }

    public static int setThirdViewHeight(TravelPlaceListFragment fragment, int height) {
        fragment.thirdViewHeight = height;
        return height;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments cateId stays at its default of 0.
            this.cateId = getArguments().getLong("cateId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listView = new ListView(getActivity());
        // Header 1: the located city. It starts as "locating", and a tap on its container goes to
        // onLocateClick.
        this.firstView = inflater.inflate(R.layout.list_header_locate, this.listView, false);
        ((TextView) this.firstView.findViewById(R.id.locate)).setText(R.string.locating);
        this.firstView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLocateClick();
            }
        });
        // Headers 2 and 3 share the title layout. showHotPlaces adds city items to header 2 after
        // its title, so that layout's root must be a LinearLayout.
        this.secondView = inflater.inflate(R.layout.trip_travel__citylist_title_item, this.listView, false);
        ((TextView) this.secondView.findViewById(R.id.citylist_title)).setText(R.string.trip_travel__place_list_hot_city);
        this.thirdView = inflater.inflate(R.layout.trip_travel__citylist_title_item, this.listView, false);
        ((TextView) this.thirdView.findViewById(R.id.citylist_title)).setText(R.string.trip_travel__place_list_all_city);
        // Before the first layout pass each height is 0, so the listeners record a height only
        // when it is above zero and keep updating it on later passes.
        this.firstView.getViewTreeObserver().addOnGlobalLayoutListener(new FirstViewHeightListener(this));
        this.secondView.getViewTreeObserver().addOnGlobalLayoutListener(new SecondViewHeightListener(this));
        this.thirdView.getViewTreeObserver().addOnGlobalLayoutListener(new ThirdViewHeightListener(this));
        // Headers are added in this order, so the list shows located city, hot cities, then the
        // all-cities title, and row positions include these three.
        this.listView.addHeaderView(this.firstView);
        this.listView.addHeaderView(this.secondView);
        this.listView.addHeaderView(this.thirdView);
        // The adapter starts with no rows; showAllPlaces hands it the letters and places once the
        // full list has loaded.
        this.adapter = new CityListAdapter(getActivity(), new ArrayList<Object>(), this.allPlaces);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition takes the header offset into account. Headers and letter rows
                // are not Place objects, so taps on them are ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof Place) {
                    selectPlace((Place) item);
                }
            }
        });
        return this.listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Separate callbacks, one per mode, for the hot and full lists. initLoader reuses a loader
        // that already exists under the same id.
        getLoaderManager().initLoader(LOADER_HOT, null, new PlacesCallbacks(false));
        getLoaderManager().initLoader(LOADER_ALL, null, new PlacesCallbacks(true));
        // Null args means the location loader is created with the useCache strategy; only
        // onLocateClick asks for a refresh.
        getLoaderManager().initLoader(LOADER_LOCATION, null, this.locationCallbacks);
    }

    /**
     * No location fix: the header says so, and a tap on it tries again.
     */
    public void onLocationFailed() {
        // Clearing the name means the next header tap starts a new lookup instead of picking a
        // city.
        this.locatedCityName = null;
        setLocateText(getString(R.string.locate_ana_addr_fail));
    }

    /**
     * Does nothing when the header has not been created yet. Once a result or failure is shown,
     * the refresh icon that onLocateClick hides is made visible again.
     */
    private void setLocateText(String text) {
        if (this.firstView != null) {
            ((TextView) this.firstView.findViewById(R.id.locate)).setText(text);
            this.firstView.findViewById(R.id.refresh_image).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A located city that is one of the departure cities is picked; otherwise the location is
     * looked up again.
     */
    private void onLocateClick() {
        // Null when nothing is located yet, or when allPlaces is still empty because the full list
        // has not loaded.
        Place located = findPlace(this.locatedCityName);
        if (located != null) {
            selectPlace(located);
            return;
        }
        ((TextView) this.firstView.findViewById(R.id.locate)).setText(R.string.locating);
        this.firstView.findViewById(R.id.refresh_image).setVisibility(View.INVISIBLE);
        Bundle args = new Bundle();
        args.putBoolean("refresh", true);
        getLoaderManager().restartLoader(LOADER_LOCATION, args, this.locationCallbacks);
    }

    /**
     * Returns the first match in pinyin order, or null for an empty name.
     */
    private Place findPlace(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        for (Place place : this.allPlaces) {
            // Also matches when the located name only begins with a place's name, e.g. a located
            // "Beijing City" picks the place named "Beijing".
            if (place.cityName != null && (cityName.equals(place.cityName) || cityName.startsWith(place.cityName))) {
                return place;
            }
        }
        return null;
    }

    /**
     * Does nothing once the fragment has no activity, so late taps after detaching are dropped.
     */
    private void selectPlace(Place place) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("place", place);
        // Every pick goes back as a FROM place, whichever header or row it came from.
        intent.putExtra("type", RequestTypes.RequestType.FROM);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private void showHotPlaces(List<Place> places) {
        // The header's child 0 is its title. Removing every child after it clears the hot cities
        // of any earlier load, so a reload does not add them twice.
        LinearLayout row = (LinearLayout) this.secondView;
        while (row.getChildCount() > 1) {
            row.removeViewAt(1);
        }
        // A null or empty result hides the whole hot-city header, title included.
        if (places == null || places.isEmpty()) {
            this.secondView.setVisibility(View.GONE);
            return;
        }
        this.secondView.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (final Place place : places) {
            View item = inflater.inflate(R.layout.trip_travel__citylist_item, row, false);
            ((TextView) item.findViewById(R.id.citylist_textview)).setText(place.cityName);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPlace(place);
                }
            });
            row.addView(item);
        }
    }

    /**
     * All places, by pinyin, each run of one initial led by that initial as a letter row.
     */
    private void showAllPlaces(List<Place> places) {
        // Cleared first, so a null result also leaves findPlace with nothing to match.
        this.allPlaces.clear();
        List<Object> items = new ArrayList<>();
        if (places != null) {
            for (Place place : places) {
                // Places without a pinyin are dropped, because the initial below is the pinyin's
                // first character and an empty string has none.
                if (place != null && !TextUtils.isEmpty(place.pinyin)) {
                    this.allPlaces.add(place);
                }
            }
            // The sort must come before grouping: letter rows are only added when the initial
            // changes between neighbours.
            Collections.sort(this.allPlaces, new PinyinComparator(this));
            String letter = null;
            for (Place place : this.allPlaces) {
                // Example: pinyins "beijing", "Baoding", "shanghai" sort as BAODING, BEIJING,
                // SHANGHAI, giving the rows "B", Baoding, Beijing, "S", Shanghai.
                String initial = place.pinyin.substring(0, 1).toUpperCase();
                if (!initial.equals(letter)) {
                    letter = initial;
                    items.add(letter);
                }
                items.add(place);
            }
        }
        // The all-cities title is hidden when no place has a pinyin.
        this.thirdView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        this.adapter.setData(items);
    }

    /**
     * Loads the hot departure cities (the first 16) or all of them.
     */
    private final class PlacesCallbacks implements LoaderManager.LoaderCallbacks<List<Place>> {
        private final boolean all;

        PlacesCallbacks(boolean all) {
            this.all = all;
        }

        @Override
        public Loader<List<Place>> onCreateLoader(int id, Bundle args) {
            // The hot mode keeps the request's own containAll and count. The full mode sets
            // containAll to 1 and count to 0.
            HotCityRequest request = new HotCityRequest(getActivity(), cateId);
            if (this.all) {
                request.containAll = 1;
                request.count = 0;
            }
            // Request.Origin.NET makes the loader fetch from the network.
            return new RequestLoader<>(getActivity(), request, Request.Origin.NET);
        }

        @Override
        public void onLoadFinished(Loader<List<Place>> loader, List<Place> places) {
            // The flag chosen in onActivityCreated decides which header or list the result fills.
            if (this.all) {
                showAllPlaces(places);
            } else {
                showHotPlaces(places);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<Place>> loader) {
        }
    }

    /**
     * Loader callbacks for the device location. A fix is handed on to the address loader, and no
     * fix marks the header as failed.
     */
    public static final class LocationLoaderCallbacks implements LoaderManager.LoaderCallbacks<Location> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelPlaceListFragment fragment;

        public LocationLoaderCallbacks(TravelPlaceListFragment fragment) {
            this.fragment = fragment;
        }

        public final void onLoadFinished(Loader<Location> loader, Location data) {
            Location location = data;
            // When PatchProxy.isSupport reports a redirect for this method, the call goes to
            // PatchProxy.accessDispatch and the body below is skipped. The same check opens each
            // method in the nested classes below.
            if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "26b55ccdac4190c8669ffaf7f682b3b3", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "26b55ccdac4190c8669ffaf7f682b3b3", new Class[]{Loader.class, Location.class}, Void.TYPE);
            } else if (location != null) {
                // only react to a location object other than the current one
                if (location != TravelPlaceListFragment.getLocation(this.fragment)) {
                    // The address loader is restarted from a posted Runnable, so it runs after
                    // this callback has returned. new Handler() binds to the looper of the thread
                    // delivering this callback.
                    new Handler().post(new RestartWithLocation(this, location));
                }
            } else {
                // A null location means there is no fix; the header shows the failure text and a
                // tap retries.
                this.fragment.onLocationFailed();
            }
        }

        /**
         * The refresh flag in args picks the strategy. No args, from onActivityCreated, uses
         * useCache; refresh=true, from onLocateClick, uses refresh.
         */
        public final Loader<Location> onCreateLoader(int id, Bundle args) {
            int i = 0;
            if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "9c5b5d7557a2db78689a5c40a909e0b9", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "9c5b5d7557a2db78689a5c40a909e0b9", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
            }
            // The stored location is cleared each time a new location loader is created.
            TravelPlaceListFragment.setLocation(this.fragment, null);
            boolean needRefresh = false;
            if (args != null) {
                needRefresh = args.getBoolean("refresh", false);
            }
            LocationLoaderFactory.LoadStrategy loadStrategy = LocationLoaderFactory.LoadStrategy.useCache;
            if (needRefresh) {
                i = 1;
            }
            if (i != 0) {
                loadStrategy = LocationLoaderFactory.LoadStrategy.refresh;
            }
            // The loader is built by the shared LocationLoaderFactory taken in the fragment's
            // constructor.
            return TravelPlaceListFragment.getLocationLoaderFactory(this.fragment).createLocationLoader(this.fragment.getActivity(), loadStrategy);
        }

        public final void onLoaderReset(Loader<Location> loader) {
        }
    }

    /**
     * Posted from LocationLoaderCallbacks.onLoadFinished to start the address lookup for one
     * location.
     */
    public static final class RestartWithLocation implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Location location;
        public final LocationLoaderCallbacks callbacks;

        public RestartWithLocation(LocationLoaderCallbacks callbacks, Location location) {
            this.callbacks = callbacks;
            this.location = location;
        }

        /**
         * If the fragment is no longer added by the time this runs, nothing happens and no address
         * lookup starts.
         */
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5145012f72502bdd73f6d50d9ecfd1a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5145012f72502bdd73f6d50d9ecfd1a5", new Class[0], Void.TYPE);
            } else if (this.callbacks.fragment.isAdded()) {
                // hand the new location to loader 2
                Bundle args = new Bundle();
                args.putParcelable("location", this.location);
                // restartLoader drops any earlier address lookup, so only the newest location
                // produces a city name.
                this.callbacks.fragment.getLoaderManager().restartLoader(2, args, TravelPlaceListFragment.getLoaderCallbacks(this.callbacks.fragment));
            }
        }
    }

    /**
     * Orders places by pinyin ignoring case. It expects non-null pinyin, which showAllPlaces
     * guarantees by filtering first.
     */
    public static final class PinyinComparator implements Comparator {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelPlaceListFragment fragment;

        public PinyinComparator(TravelPlaceListFragment fragment) {
            this.fragment = fragment;
        }

        public final int compare(Object obj, Object obj2) {
            Place lhs = (Place) obj;
            Place rhs = (Place) obj2;
            if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "8c72077f2215d53a24d5f72b5cb834dd", 4611686018427387904L, new Class[]{Place.class, Place.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, "8c72077f2215d53a24d5f72b5cb834dd", new Class[]{Place.class, Place.class}, Integer.TYPE)).intValue();
            }
            // Both pinyins are upper-cased before comparing, so "baoding" and "Beijing" compare as
            // BAODING and BEIJING.
            return lhs.pinyin.toUpperCase().compareTo(rhs.pinyin.toUpperCase());
        }
    }

    /**
     * The three height listeners differ only in which header they measure and which height field
     * they write.
     */
    public static final class FirstViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelPlaceListFragment fragment;

        public FirstViewHeightListener(TravelPlaceListFragment fragment) {
            this.fragment = fragment;
        }

        public final void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3772a5d9ebf36ab57920055527daa8f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3772a5d9ebf36ab57920055527daa8f0", new Class[0], Void.TYPE);
            } else if (TravelPlaceListFragment.getFirstView(this.fragment).getHeight() > 0) {
                // Overwritten on every layout pass where the located-city header has a height
                // above zero.
                TravelPlaceListFragment.setFirstViewHeight(this.fragment, TravelPlaceListFragment.getFirstView(this.fragment).getHeight());
            }
        }
    }

    public static final class SecondViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelPlaceListFragment fragment;

        public SecondViewHeightListener(TravelPlaceListFragment fragment) {
            this.fragment = fragment;
        }

        public final void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ccf4ae5602d4866987b20ef432e322e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ccf4ae5602d4866987b20ef432e322e", new Class[0], Void.TYPE);
            } else if (TravelPlaceListFragment.getSecondView(this.fragment).getHeight() > 0) {
                TravelPlaceListFragment.setSecondViewHeight(this.fragment, TravelPlaceListFragment.getSecondView(this.fragment).getHeight());
            }
        }
    }

    public static final class ThirdViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelPlaceListFragment fragment;

        public ThirdViewHeightListener(TravelPlaceListFragment fragment) {
            this.fragment = fragment;
        }

        public final void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edc6f8adb3fde59bae53ca7eecbccb65", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edc6f8adb3fde59bae53ca7eecbccb65", new Class[0], Void.TYPE);
            } else if (TravelPlaceListFragment.getThirdView(this.fragment).getHeight() > 0) {
                TravelPlaceListFragment.setThirdViewHeight(this.fragment, TravelPlaceListFragment.getThirdView(this.fragment).getHeight());
            }
        }
    }
}
