package com.meituan.android.travel.place;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.locate.AddressLoader;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The departure place picker of a category: the located city, the hot departure cities and all
 * departure cities by pinyin initial. A picked place goes back to the caller as "place", with the
 * type FROM, and the screen closes.
 */
public class TravelPlaceListFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int LOADER_HOT = 0;
    private static final int LOADER_LOCATION = 1;
    private static final int LOADER_ADDRESS = 2;
    private static final int LOADER_ALL = 3;
    private long cateId;
    private Location location;
    private LocationLoaderFactory locationLoaderFactory;
    private LoaderManager.LoaderCallbacks<Location> locationCallbacks;
    private LoaderManager.LoaderCallbacks<AddressResult> loaderCallbacks;
    private ListView listView;
    private CityListAdapter adapter;
    private List<Place> allPlaces;
    private String locatedCityName;
    /** The located-city header. */
    private View firstView;
    /** The hot departure cities. */
    private View secondView;
    /** The title over all departure cities. */
    private View thirdView;
    private int firstViewHeight;
    private int secondViewHeight;
    private int thirdViewHeight;

    public TravelPlaceListFragment() {
        this.allPlaces = new ArrayList<>();
        this.locationLoaderFactory = LocationLoaderFactorySingleton.getInstance();
        this.locationCallbacks = new TravelPlaceListFragment$3(this);
        this.loaderCallbacks = new LoaderManager.LoaderCallbacks<AddressResult>() {
            @Override
            public Loader<AddressResult> onCreateLoader(int id, Bundle args) {
                return new AddressLoader(getActivity(), args != null ? (Location) args.getParcelable("location") : null);
            }

            @Override
            public void onLoadFinished(Loader<AddressResult> loader, AddressResult address) {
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
            this.cateId = getArguments().getLong("cateId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listView = new ListView(getActivity());
        this.firstView = inflater.inflate(R.layout.list_header_locate, this.listView, false);
        ((TextView) this.firstView.findViewById(R.id.locate)).setText(R.string.locating);
        this.firstView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLocateClick();
            }
        });
        this.secondView = inflater.inflate(R.layout.trip_travel__citylist_title_item, this.listView, false);
        ((TextView) this.secondView.findViewById(R.id.citylist_title)).setText(R.string.trip_travel__place_list_hot_city);
        this.thirdView = inflater.inflate(R.layout.trip_travel__citylist_title_item, this.listView, false);
        ((TextView) this.thirdView.findViewById(R.id.citylist_title)).setText(R.string.trip_travel__place_list_all_city);
        this.firstView.getViewTreeObserver().addOnGlobalLayoutListener(new TravelPlaceListFragment$6(this));
        this.secondView.getViewTreeObserver().addOnGlobalLayoutListener(new TravelPlaceListFragment$7(this));
        this.thirdView.getViewTreeObserver().addOnGlobalLayoutListener(new TravelPlaceListFragment$8(this));
        this.listView.addHeaderView(this.firstView);
        this.listView.addHeaderView(this.secondView);
        this.listView.addHeaderView(this.thirdView);
        this.adapter = new CityListAdapter(getActivity(), new ArrayList<Object>(), this.allPlaces);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
        getLoaderManager().initLoader(LOADER_HOT, null, new PlacesCallbacks(false));
        getLoaderManager().initLoader(LOADER_ALL, null, new PlacesCallbacks(true));
        getLoaderManager().initLoader(LOADER_LOCATION, null, this.locationCallbacks);
    }

    /**
     * No location fix: the header says so, and a tap on it tries again.
     */
    public void onLocationFailed() {
        this.locatedCityName = null;
        setLocateText(getString(R.string.locate_ana_addr_fail));
    }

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

    private Place findPlace(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        for (Place place : this.allPlaces) {
            if (place.cityName != null && (cityName.equals(place.cityName) || cityName.startsWith(place.cityName))) {
                return place;
            }
        }
        return null;
    }

    private void selectPlace(Place place) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("place", place);
        intent.putExtra("type", RequestTypes.RequestType.FROM);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private void showHotPlaces(List<Place> places) {
        LinearLayout row = (LinearLayout) this.secondView;
        while (row.getChildCount() > 1) {
            row.removeViewAt(1);
        }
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
        this.allPlaces.clear();
        List<Object> items = new ArrayList<>();
        if (places != null) {
            for (Place place : places) {
                if (place != null && !TextUtils.isEmpty(place.pinyin)) {
                    this.allPlaces.add(place);
                }
            }
            Collections.sort(this.allPlaces, new TravelPlaceListFragment$4(this));
            String letter = null;
            for (Place place : this.allPlaces) {
                String initial = place.pinyin.substring(0, 1).toUpperCase();
                if (!initial.equals(letter)) {
                    letter = initial;
                    items.add(letter);
                }
                items.add(place);
            }
        }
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
            HotCityRequest request = new HotCityRequest(getActivity(), cateId);
            if (this.all) {
                request.containAll = 1;
                request.count = 0;
            }
            return new RequestLoader<>(getActivity(), request, Request.Origin.NET);
        }

        @Override
        public void onLoadFinished(Loader<List<Place>> loader, List<Place> places) {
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
}
