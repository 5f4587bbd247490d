/*
 * Fragment that builds the mainland destination list and returns the chosen place to its host
 * activity. onActivityCreated reads the arguments set by newInstance and sorts the places. It then
 * adds header sections for the located city and, when non-empty, for recent cities, hot cities and
 * points of interest, fills the list with letter rows and places, and starts loader 1. Loader 1
 * yields a Location. LocationLoaderCallbacks posts a CityLoaderStarter, which restarts loader 2 to
 * turn that location into a city name. findPlace maps the name to a place, and onLocated or
 * onLocateFailed then updates the header. Grid taps and located-header taps call selectPlace, and
 * handleItemClick does the same for place rows.
 */
package com.meituan.android.travel.destination;

import android.app.Activity;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.locate.AddressResult;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.singleton.LocationLoaderFactorySingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.CityListAdapter;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.singleton.TravelDestinationHolder;
import com.meituan.android.travel.widgets.SimpleGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListFragment;
import com.sankuai.android.spawn.locate.AddressLoader;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.model.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Page of mainland destinations: the located city, recently viewed cities and hot cities in list
 * headers, then every city in pinyin order under its initial. A tap returns the chosen place to
 * the calling activity.
 */
public class DestinationInternalBlock extends BaseListFragment implements TravelDestinationCitiesFragment.SearchableCities {
    /**
     * Shared by the PatchProxy guards that open most methods below. When PatchProxy.isSupport
     * returns true, the call goes to PatchProxy.accessDispatch and the rest of the method body
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Category id from the arguments, or -1 when none was given. It is passed with getTitle to the
     * recent-city store.
     */
    private long cateId;
    /**
     * All places of the page. The list is sorted in place by onActivityCreated and then read by
     * findPlace and searchCities.
     */
    private List<Place> places;
    /**
     * Optional list. It is shown as a grid only when non-empty and is not sorted, so its cells
     * keep the order they were given in.
     */
    private List<Place> hotCities;
    /**
     * Optional points of interest. Each one is turned into a Place whose cityId is the poi id.
     */
    private List<PoiOrPlace> pois;
    private RecentCityCache cityStore;
    /**
     * Location handed to the latest city lookup. It is set in loader 2's onCreateLoader and
     * cleared by each new loader 1. LocationLoaderCallbacks uses it to skip a Location that is the
     * same object.
     */
    private Location lastLocation;
    /**
     * Creates loader 1 with either the cache strategy or the refresh strategy.
     */
    private LocationLoaderFactory locationLoaderFactory;
    private LoaderManager.LoaderCallbacks<Location> locationLoaderCallbacks;
    private LoaderManager.LoaderCallbacks<AddressResult> cityLoaderCallbacks;
    /**
     * Title view of the located-city header. It is null until onActivityCreated builds the header,
     * which is why onLocated and onLocateFailed check it.
     */
    private TextView locatedCityView;
    /**
     * City matched by the latest lookup. It is null while locating and after a failure, and the
     * header click chooses between selecting and relocating based on it.
     */
    private Place locatedPlace;

    /**
     * The lists are stored as Serializable arguments, so the runtime lists must implement
     * Serializable. hotCities and pois may be null.
     */
    public static DestinationInternalBlock newInstance(List<Place> places, List<Place> hotCities, List<PoiOrPlace> pois, long cateId) {
        // The three lists become Serializable arguments. A list passed as null is read back as
        // null and simply skips its section.
        if (PatchProxy.isSupport(new Object[]{places, hotCities, pois, new Long(cateId)}, null, changeQuickRedirect, true, "5c0e8a1d2b3f4e6a7c9d0b1e2f3a4b5c", 4611686018427387904L, new Class[]{List.class, List.class, List.class, Long.TYPE}, DestinationInternalBlock.class)) {
            return (DestinationInternalBlock) PatchProxy.accessDispatch(new Object[]{places, hotCities, pois, new Long(cateId)}, null, changeQuickRedirect, true, "5c0e8a1d2b3f4e6a7c9d0b1e2f3a4b5c", new Class[]{List.class, List.class, List.class, Long.TYPE}, DestinationInternalBlock.class);
        }
        DestinationInternalBlock block = new DestinationInternalBlock();
        Bundle bundle = new Bundle();
        bundle.putSerializable("places", (Serializable) places);
        bundle.putSerializable("hotCities", (Serializable) hotCities);
        bundle.putSerializable("pois", (Serializable) pois);
        bundle.putLong("cateId", cateId);
        block.setArguments(bundle);
        return block;
    }

    public DestinationInternalBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a6e3c1f9b8d7e5a4c2b1d0f9e8a7b6c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a6e3c1f9b8d7e5a4c2b1d0f9e8a7b6c", new Class[0], Void.TYPE);
            return;
        }
        // -1 means no category until the arguments are read.
        this.cateId = -1;
        this.cityStore = TravelDestinationHolder.getDestination();
        this.locationLoaderFactory = LocationLoaderFactorySingleton.getInstance();
        // Callbacks for loader 1 are created once per fragment, so initLoader and every
        // restartLoader call use the same instance.
        this.locationLoaderCallbacks = new LocationLoaderCallbacks(this);
        // Loader 2 turns the located position into a city name, which is then looked up among the
        // places of this page.
        this.cityLoaderCallbacks = new LoaderManager.LoaderCallbacks<AddressResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Loader<AddressResult> onCreateLoader(int id, Bundle bundle) {
                if (PatchProxy.isSupport(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false, "7d2e4f6a8b0c1d3e5f7a9b1c3d5e7f9a", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                    return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false, "7d2e4f6a8b0c1d3e5f7a9b1c3d5e7f9a", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
                }
                // A null bundle leaves the location null, and that null is still handed to
                // AddressLoader.
                Location location = bundle != null ? (Location) bundle.getParcelable("location") : null;
                // Recording the location here lets LocationLoaderCallbacks skip it if loader 1
                // delivers the same object again.
                DestinationInternalBlock.this.lastLocation = location;
                return new AddressLoader(DestinationInternalBlock.this.getActivity(), location);
            }

            @Override
            public final void onLoadFinished(Loader<AddressResult> loader, AddressResult addressResult) {
                if (PatchProxy.isSupport(new Object[]{loader, addressResult}, this, changeQuickRedirect, false, "1f3b5d7e9a0c2e4a6c8e0a2c4e6a8c0e", 4611686018427387904L, new Class[]{Loader.class, AddressResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{loader, addressResult}, this, changeQuickRedirect, false, "1f3b5d7e9a0c2e4a6c8e0a2c4e6a8c0e", new Class[]{Loader.class, AddressResult.class}, Void.TYPE);
                    return;
                }
                // A null result and a city name that matches no place both count as a failed
                // locate.
                Place place = addressResult == null ? null : DestinationInternalBlock.this.findPlace(addressResult.getCity());
                if (place == null) {
                    DestinationInternalBlock.this.onLocateFailed();
                } else {
                    DestinationInternalBlock.this.onLocated(place);
                }
            }

            @Override
            public final void onLoaderReset(Loader<AddressResult> loader) {
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "2b4d6f8a0c1e3a5c7e9b1d3f5a7c9e1b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "2b4d6f8a0c1e3a5c7e9b1d3f5a7c9e1b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Divider, selector, cache colour hint and fast scroll are turned off, so the header grids
        // and rows draw on a plain white list.
        getListView().setDivider(null);
        getListView().setSelector(R.color.transparent);
        getListView().setCacheColorHint(0);
        getListView().setFastScrollEnabled(false);
        getListView().setDescendantFocusability(131072);
        getListView().setBackgroundColor(getResources().getColor(R.color.white));
        getListView().setOnItemClickListener(DestinationItemClickListener.create(this));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3c5e7a9b1d3f5b7d9f1a3c5e7b9d1f3a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3c5e7a9b1d3f5b7d9f1a3c5e7b9d1f3a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.places = (List) arguments.getSerializable("places");
            this.hotCities = (List) arguments.getSerializable("hotCities");
            this.pois = (List) arguments.getSerializable("pois");
            this.cateId = arguments.getLong("cateId", -1);
        }
        // With no places, the list is shown and the method returns before loader 1 starts, so no
        // locating happens at all.
        if (CollectionUtils.isEmpty(this.places)) {
            setListShown(true);
            return;
        }
        // Sorting mutates the argument list in place. It must run before the letter grouping
        // below, which needs places with the same initial to be next to each other. Every place
        // needs a non-null pinyin, or the comparator throws.
        Collections.sort(this.places, new PlacePinyinComparator(this));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The located city comes first. It reads "locating" until loader 2 finds the city.
        LinearLayout locateHeader = createTitledHeader(inflater, getString(R.string.trip_hplus_citylist_gps_locating));
        // Kept so that the loader callbacks can later replace the placeholder with the city name
        // or with the failure text.
        this.locatedCityView = (TextView) locateHeader.findViewById(R.id.citylist_title);
        this.locatedCityView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4d6f8a0b2c4e6a8c0e2a4c6e8a0c2e4b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4d6f8a0b2c4e6a8c0e2a4c6e8a0c2e4b", new Class[]{View.class}, Void.TYPE);
                } else if (DestinationInternalBlock.this.locatedPlace != null) {
                    DestinationInternalBlock.this.selectPlace(DestinationInternalBlock.this.locatedPlace);
                } else {
                    // A tap while locating failed asks for a fresh fix.
                    Bundle args = new Bundle();
                    args.putBoolean("refresh", true);
                    // locatedPlace is also null while the first lookup is still running, so an
                    // early tap restarts loader 1 as well. restartLoader creates a new loader
                    // whose onCreateLoader sees refresh set to true.
                    DestinationInternalBlock.this.getLoaderManager().restartLoader(1, args, DestinationInternalBlock.this.locationLoaderCallbacks);
                }
            }
        });
        // The located-city header is always the first header, even if locating later fails.
        getListView().addHeaderView(locateHeader);
        // Recent cities are read under "internal" and cateId, and at most four are shown: seven
        // stored cities give four cells.
        List<City> recentCities = this.cityStore.getRecentCities(getTitle(), this.cateId);
        if (!CollectionUtils.isEmpty(recentCities)) {
            List<Place> recentPlaces = new ArrayList<>();
            for (City city : recentCities.subList(0, Math.min(4, recentCities.size()))) {
                recentPlaces.add(new Place(city.id.longValue(), city.name));
            }
            LinearLayout recentHeader = createTitledHeader(inflater, getString(R.string.trip_travel__citylist_recent_lookat));
            ((LinearLayout) recentHeader.findViewById(R.id.ll_container)).addView(createGrid(recentPlaces));
            getListView().addHeaderView(recentHeader);
        }
        if (!CollectionUtils.isEmpty(this.hotCities)) {
            LinearLayout hotHeader = createTitledHeader(inflater, getString(R.string.trip_travel__citylist_hot_city));
            ((LinearLayout) hotHeader.findViewById(R.id.ll_container)).addView(createGrid(this.hotCities));
            getListView().addHeaderView(hotHeader);
        }
        if (!CollectionUtils.isEmpty(this.pois)) {
            List<Place> poiPlaces = new ArrayList<>();
            for (PoiOrPlace poi : this.pois) {
                // The poi id becomes the cityId. Choosing a point of interest therefore returns
                // its id as the place id and saves it as a recent city, and an id of 0 or less is
                // ignored by selectPlace.
                poiPlaces.add(new Place(poi.id, poi.name));
            }
            LinearLayout poiHeader = createTitledHeader(inflater, getString(R.string.trip_travel__citylist_hot_poi));
            ((LinearLayout) poiHeader.findViewById(R.id.ll_container)).addView(createGrid(poiPlaces));
            getListView().addHeaderView(poiHeader);
        }
        // Cities are grouped under the upper-case first letter of their pinyin.
        List<Object> items = new ArrayList<>();
        // The space is a starting marker, so the first place with a pinyin always opens a letter
        // row. For example, the sorted pinyins anqing, baoding, beijing give the rows "A", anqing,
        // "B", baoding, beijing. A place with an empty pinyin gets no letter row, and because an
        // empty string sorts first, such places come before every letter row.
        char letter = ' ';
        for (Place place : this.places) {
            if (!TextUtils.isEmpty(place.pinyin)) {
                // Initials are upper-cased, so "beijing" and "Baoding" share one "B" row.
                char first = place.pinyin.toUpperCase().charAt(0);
                if (first != letter) {
                    letter = first;
                    items.add(String.valueOf(first));
                }
            }
            items.add(place);
        }
        // The adapter gets the mixed letter and place rows plus the sorted places. All headers
        // were added above first, so they stay in front of these rows.
        CityListAdapter adapter = new CityListAdapter(getActivity(), items, this.places);
        adapter.emptyEnabled = false;
        setListAdapter(adapter);
        // Loader 1 starts only after locatedCityView is set, so its callbacks have a header to
        // update. The null bundle selects the cached position, and initLoader reuses an existing
        // loader with id 1 if one is already present.
        getLoaderManager().initLoader(1, null, this.locationLoaderCallbacks);
    }

    private LinearLayout createTitledHeader(LayoutInflater inflater, String title) {
        // Inflated against the list to get its layout parameters, but not attached, because the
        // caller adds it through addHeaderView.
        LinearLayout header = (LinearLayout) inflater.inflate(R.layout.trip_travel__citylist_title_item, getListView(), false);
        ((TextView) header.findViewById(R.id.citylist_title)).setText(title);
        return header;
    }

    private SimpleGridView createGrid(List<Place> list) {
        SimpleGridView gridView = new SimpleGridView(getActivity());
        // Uses 12dp side padding, 15dp bottom padding and 8dp gaps in four columns, so a fifth
        // place starts a second row.
        gridView.setPadding(BaseConfig.dp2px(12), 0, BaseConfig.dp2px(12), BaseConfig.dp2px(15));
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing(BaseConfig.dp2px(8));
        gridView.setVerticalSpacing(BaseConfig.dp2px(8));
        gridView.setAdapter(new PlaceGridAdapter(getActivity(), list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "5e7a9c1e3a5c7e9a1c3e5a7c9e1a3c5f", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "5e7a9c1e3a5c7e9a1c3e5a7c9e1a3c5f", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // The cast relies on the PlaceGridAdapter set just above. The tap reaches
                // selectPlace directly, and the list's own item listener is not involved.
                DestinationInternalBlock.this.selectPlace(((PlaceGridAdapter) adapterView.getAdapter()).getItem(i));
            }
        });
        return gridView;
    }

    /** The first place of this page with that name, or null. */
    final Place findPlace(String cityName) {
        // An empty name, or no places yet, yields null, which the city loader's callback treats as
        // a failed locate.
        if (TextUtils.isEmpty(cityName) || this.places == null) {
            return null;
        }
        for (Place place : this.places) {
            // A place matches when the located name equals its name or starts with it. Places are
            // checked one by one in pinyin order and the first match wins: a located "Nanjing
            // City" matches a place named "Nanjing", and a shorter name that sorts earlier and
            // prefixes the result wins over an exact match further on.
            if (place.cityName != null && (cityName.equals(place.cityName) || cityName.startsWith(place.cityName))) {
                return place;
            }
        }
        return null;
    }

    final void onLocated(Place place) {
        // Called by loader 2's callback. The place is kept so that a later header tap can select
        // it.
        this.locatedPlace = place;
        // The view check covers a result that arrives before the header exists.
        if (this.locatedCityView != null) {
            this.locatedCityView.setText(place.cityName);
        }
    }

    public final void onLocateFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f8b0d2f4b6d8f0b2d4f6b8d0f2b4d6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f8b0d2f4b6d8f0b2d4f6b8d0f2b4d6a", new Class[0], Void.TYPE);
            return;
        }
        // Clearing locatedPlace makes the header act as a retry button, since its click handler
        // then restarts loader 1 with refresh.
        this.locatedPlace = null;
        if (this.locatedCityView != null) {
            this.locatedCityView.setText(R.string.trip_travel__destination_city_list_location_fail_tips);
        }
    }

    /**
     * Records the place as a recent city under this page's title, then finishes with RESULT_OK
     * (-1) and a PoiOrPlace extra.
     */
    public final void selectPlace(Place place) {
        // Nothing happens for a null place or a cityId of 0 or less: no recent entry is saved, no
        // result is set and the activity stays open.
        if (PatchProxy.isSupport(new Object[]{place}, this, changeQuickRedirect, false, "7a9c1e3a5c7e9a1c3e5a7c9e1a3c5e7b", 4611686018427387904L, new Class[]{Place.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{place}, this, changeQuickRedirect, false, "7a9c1e3a5c7e9a1c3e5a7c9e1a3c5e7b", new Class[]{Place.class}, Void.TYPE);
        } else if (place != null && place.cityId > 0) {
            City city = new City(Long.valueOf(place.cityId));
            city.name = place.cityName;
            city.pinyin = place.pinyin;
            // Saved under "internal" and cateId before the activity finishes, so recent entries
            // from this page stay apart from the abroad page's key.
            this.cityStore.saveRecentCity(city, getTitle(), this.cateId);
            Intent intent = new Intent();
            intent.putExtra("place", new PoiOrPlace(place.cityName, place.cityId, 0));
            intent.putExtra("type", RequestTypes.RequestType.TO);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /** List rows are letter headers (String) or places; only places react to a tap. */
    public static void handleItemClick(DestinationInternalBlock block, AdapterView parent, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{block, parent, view, new Integer(position), new Long(id)}, null, changeQuickRedirect, true, "8b0d2f4b6d8f0b2d4f6b8d0f2b4d6f8c", 4611686018427387904L, new Class[]{DestinationInternalBlock.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, parent, view, new Integer(position), new Long(id)}, null, changeQuickRedirect, true, "8b0d2f4b6d8f0b2d4f6b8d0f2b4d6f8c", new Class[]{DestinationInternalBlock.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // getItemAtPosition counts the header views. A tap on a header row yields the data given
        // to addHeaderView(View), which is null, and is ignored just like the letter strings.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Place) {
            block.selectPlace((Place) item);
        }
    }

    @Override
    public final List<Place> searchCities(String str) {
        // A place matches on a case-sensitive name prefix, or on a pinyin prefix against the
        // lower-cased query. "BEI" becomes "bei" and finds the pinyin "beijing", while a stored
        // pinyin "Beijing" would not match. An empty query matches every place with a non-null
        // name or pinyin, and str must be non-null.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9c1e3a5c7e9a1c3e5a7c9e1a3c5e7a9d", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9c1e3a5c7e9a1c3e5a7c9e1a3c5e7a9d", new Class[]{String.class}, List.class);
        }
        List<Place> result = new ArrayList<>();
        if (this.places != null) {
            for (Place place : this.places) {
                if ((place.cityName != null && place.cityName.startsWith(str)) || (place.pinyin != null && place.pinyin.startsWith(str.toLowerCase()))) {
                    result.add(place);
                }
            }
        }
        return result;
    }

    @Override
    public final String getTitle() {
        // Used as the recent-city key together with cateId. The abroad page passes "abroad"
        // instead.
        return "internal";
    }

    /**
     * These static accessors let the nested loader classes reach the fragment's private location
     * state.
     */
    public static Location getLastLocation(DestinationInternalBlock block) {
        return block.lastLocation;
    }

    /**
     * Returns the value it stores, so the call can be used inside an expression.
     */
    public static Location setLastLocation(DestinationInternalBlock block, Location location) {
        block.lastLocation = location;
        return location;
    }

    public static LocationLoaderFactory getLocationLoaderFactory(DestinationInternalBlock block) {
        return block.locationLoaderFactory;
    }

    public static LoaderManager.LoaderCallbacks<AddressResult> getCityLoaderCallbacks(DestinationInternalBlock block) {
        return block.cityLoaderCallbacks;
    }

    /**
     * Grid of places, each cell showing the city name.
     */
    public static class PlaceGridAdapter extends BaseAdapter {
        /**
         * Guard field for the PatchProxy check in getView.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final LayoutInflater inflater;
        private final List<Place> places;

        public PlaceGridAdapter(Context context, List<Place> places) {
            this.inflater = LayoutInflater.from(context);
            // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
            this.places = places == null ? new ArrayList<Place>() : places;
        }

        @Override
        public int getCount() {
            return this.places.size();
        }

        @Override
        public Place getItem(int position) {
            return this.places.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position. The click handlers index the list by position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "0d2f4b6d8f0b2d4f6b8d0f2b4d6f8b0e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "0d2f4b6d8f0b2d4f6b8d0f2b4d6f8b0e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // A recycled cell is reused, and only its text is replaced.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.layout_city_area_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.city_area_item)).setText(getItem(position).cityName);
            return convertView;
        }
    }

    /**
     * Location callbacks for the block. A new location starts the city lookup, and a missing location
     * reports a failed locate.
     */
    public static final class LocationLoaderCallbacks implements LoaderManager.LoaderCallbacks<Location> {
        /**
         * Guard field for the PatchProxy checks in this class's callbacks.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DestinationInternalBlock block;

        public LocationLoaderCallbacks(DestinationInternalBlock destinationInternalBlock) {
            this.block = destinationInternalBlock;
        }

        public final void onLoadFinished(Loader<Location> loader, Location location) {
            if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "c51ccf15d99d096f50724a2e57fe6b57", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "c51ccf15d99d096f50724a2e57fe6b57", new Class[]{Loader.class, Location.class}, Void.TYPE);
            } else if (location != null) {
                // A location that is the same object as the last one is ignored, so the city lookup is
                // not repeated for it.
                if (location != DestinationInternalBlock.getLastLocation(this.block)) {
                    // The new Handler is bound to the current thread's looper. Loading the city is
                    // deferred to a later message on that thread instead of starting inside this
                    // callback.
                    new Handler().post(new CityLoaderStarter(this, location));
                }
            } else {
                // A null location means locating failed.
                this.block.onLocateFailed();
            }
        }

        public final void onLoaderReset(Loader<Location> loader) {
        }

        public final Loader<Location> onCreateLoader(int id, Bundle bundle) {
            boolean refresh = false;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), bundle}, this, changeQuickRedirect, false, "9f14cc5161ade3d977b32fca60b7a488", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                return (Loader) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id), bundle}, this, changeQuickRedirect, false, "9f14cc5161ade3d977b32fca60b7a488", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
            }
            // Each new location loader clears the last location, so the next result is compared
            // against null.
            DestinationInternalBlock.setLastLocation(this.block, null);
            // A null bundle, or one without "refresh", uses the cached position. Only "refresh" set to
            // true forces a fresh fix.
            if (bundle != null && bundle.getBoolean("refresh", false)) {
                refresh = true;
            }
            LocationLoaderFactory.LoadStrategy loadStrategy = refresh ? LocationLoaderFactory.LoadStrategy.refresh : LocationLoaderFactory.LoadStrategy.useCache;
            // Loader 1 therefore uses the cache on the initial initLoader call and refreshes only
            // after a header tap.
            return DestinationInternalBlock.getLocationLoaderFactory(this.block).createLocationLoader(this.block.getActivity(), loadStrategy);
        }
    }

    /**
     * Posted by the location callback so the city loader starts after that callback has returned. It
     * carries the located position into the city loader.
     */
    public static final class CityLoaderStarter implements Runnable {
        /**
         * Guard field for the PatchProxy check in run.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final LocationLoaderCallbacks listener;
        public final Location location;

        public CityLoaderStarter(LocationLoaderCallbacks locationLoaderCallbacks, Location location) {
            this.listener = locationLoaderCallbacks;
            this.location = location;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35feb809f40a0ee268fd6984363a001a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35feb809f40a0ee268fd6984363a001a", new Class[0], Void.TYPE);
            } else if (this.listener.block.isAdded()) {
                // Reached only while the fragment is still added. If it was detached before this
                // message ran, the lookup is dropped.
                Bundle bundle = new Bundle();
                // The city loader reads the position back under the key "location".
                bundle.putParcelable("location", this.location);
                // restartLoader replaces any earlier loader with id 2. The new loader's
                // onCreateLoader then records this location as lastLocation.
                this.listener.block.getLoaderManager().restartLoader(2, bundle, DestinationInternalBlock.getCityLoaderCallbacks(this.listener.block));
            }
        }
    }

    /**
     * Orders places by pinyin, ignoring letter case.
     */
    public static final class PlacePinyinComparator implements Comparator {
        /**
         * Guard field for the PatchProxy check in compare.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DestinationInternalBlock block;

        public PlacePinyinComparator(DestinationInternalBlock destinationInternalBlock) {
            this.block = destinationInternalBlock;
        }

        @Override
        public final int compare(Object first, Object second) {
            // This is a raw Comparator, so any element that is not a Place throws
            // ClassCastException at these casts.
            Place place = (Place) first;
            Place place2 = (Place) second;
            if (PatchProxy.isSupport(new Object[]{place, place2}, this, changeQuickRedirect, false, "2fd359a902f3f596310db54b6d9620d4", 4611686018427387904L, new Class[]{Place.class, Place.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{place, place2}, this, changeQuickRedirect, false, "2fd359a902f3f596310db54b6d9620d4", new Class[]{Place.class, Place.class}, Integer.TYPE)).intValue();
            }
            // Both places must have a non-null pinyin. toUpperCase uses the default locale, so the
            // order can differ between locales.
            return place.pinyin.toUpperCase().compareTo(place2.pinyin.toUpperCase());
        }
    }
}
