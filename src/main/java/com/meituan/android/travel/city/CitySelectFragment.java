/*
 * Builds a city picker on top of BaseCitySelectFragment. onCreate reads the current city and area
 * from the arguments and lets configureCityList set the section flags, which createHeaderView and
 * createFloatView then read to decide which header blocks and which letter bar exist.
 * onActivityCreated fills the recent section, shows any city list cached in shared preferences,
 * and starts the server load through onRetry; a good response rewrites that cache and rebuilds the
 * sections in onCitiesLoaded. Each search edit goes through SearchTextListener, which filters the
 * adapter, restores listItems or starts a CitySuggestTask, and the suggestTask field decides which
 * task may still write rows. Most methods first ask PatchProxy whether a replacement
 * implementation is registered and, if so, hand the call to it and skip their own body.
 */
package com.meituan.android.travel.city;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.ICityController;
import com.meituan.android.base.ui.widget.QuickAlphabeticBar;
import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.singleton.LocationLoaderFactorySingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.city.block.TravelAreaBlock;
import com.meituan.android.travel.city.block.TravelHeaderBlock;
import com.meituan.android.travel.city.block.TravelLocationBlock;
import com.meituan.android.travel.city.model.CitySuggest;
import com.meituan.android.travel.city.retrofit.CitySelectServiceFactory;
import com.meituan.android.travel.data.BaseDataEntity;
import com.meituan.hplus.cityselect.CitySearchView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.task.BackgroundTask;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * City picker: a search box, then the located city, the areas of the current city, recently
 * chosen and hot cities in the list header, then every city by pinyin initial. Subclasses decide
 * what a choice does and which sections show (configureCityList).
 */
public abstract class CitySelectFragment extends BaseCitySelectFragment {
    /**
     * Passed to the PatchProxy check of every dispatching method in this class; the static helpers
     * pass it with a null receiver and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** When true the chosen city of the city controller is put first among the recent cities. */
    public boolean defaultHistoryEnabled;
    /** When true the areas of the current city are shown under the located city. */
    public boolean diComplete;
    /** When true the letter index bar beside the list is shown. */
    public boolean enableChineseFirstLetter;
    /** When true the search box filters the loaded cities; otherwise it asks the server. */
    public boolean filterMode;
    /**
     * The same list object is handed to both header click listeners in initListeners, and
     * onActivityCreated may prepend to it, so it should be changed in place rather than reassigned
     * once the listeners are wired.
     */
    public List<City> recentCities;
    /** The keyword of the last suggestion request that got a response. */
    public String searchKeyword;
    /**
     * Taken from the search view in createHeaderView; it stays null until the header is built,
     * which is why afterTextChanged checks it before changing its visibility.
     */
    public View hintView;
    protected CitySearchView searchBlock;
    protected TravelLocationBlock locationBlock;
    protected TravelAreaBlock areaBlock;
    protected TravelHeaderBlock recentBlock;
    protected TravelHeaderBlock hotCityBlock;
    protected QuickAlphabeticBar alphaBar;
    /**
     * Holds every header section except the search box, so setSearchActive can hide all of them
     * with one visibility change while the search box stays usable.
     */
    private LinearLayout sectionLayout;
    /**
     * The four section flags below are only read when the header and the float view are built;
     * configureCityList sets them through the final setters.
     */
    private boolean locationCityEnabled;
    private boolean recentCitiesEnabled;
    private boolean hotCitiesEnabled;
    private boolean cityIndexEnabled;
    /**
     * -1 means no current city; the area section is built only for a positive id.
     */
    private long currentCityId;
    /**
     * A null or empty name makes the area block show the whole-city string instead.
     */
    private String currentAreaName;
    /**
     * Kept so onDestroy can cancel the list request that is still pending.
     */
    private Call<BaseDataEntity<List<City>>> cityListCall;
    /** The suggestion request of the latest edit; an older one's answer is dropped. */
    private CitySuggestTask suggestTask;

    public CitySelectFragment() {
        // When PatchProxy reports a replacement, the constructor is dispatched to it and none of
        // the defaults below are set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1d3f5a7c9e1b3d5f7a9c1e3b5d7f9a1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1d3f5a7c9e1b3d5f7a9c1e3b5d7f9a1", new Class[0], Void.TYPE);
            return;
        }
        this.defaultHistoryEnabled = true;
        this.diComplete = true;
        this.enableChineseFirstLetter = true;
        this.recentCities = new ArrayList<>();
        this.locationCityEnabled = true;
        this.recentCitiesEnabled = true;
        this.hotCitiesEnabled = true;
        this.cityIndexEnabled = true;
        // Matches the default used when the arguments carry no city, so both cases mean "no
        // current city".
        this.currentCityId = -1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c2e4a6b8d0f2c4e6a8b0d2f4c6e8a0b2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c2e4a6b8d0f2c4e6a8b0d2f4c6e8a0b2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields -1, so no area block is built for this fragment.
            this.currentCityId = arguments.getLong("currentCityTravel", -1);
            this.currentAreaName = arguments.getString("currentAreaTravel");
        }
        // Subclass choices made here land in the section flags before the header and the letter
        // bar read them.
        configureCityList();
    }

    /** Subclasses switch sections on or off here; all are on by default. */
    public void configureCityList() {
    }

    /**
     * Only stores the flag; a block that has already been built is neither added nor removed, so
     * the setters are meant to be called from configureCityList.
     */
    public final void setLocationCityEnabled(boolean enabled) {
        this.locationCityEnabled = enabled;
    }

    public final void setRecentCitiesEnabled(boolean enabled) {
        this.recentCitiesEnabled = enabled;
    }

    public final void setHotCitiesEnabled(boolean enabled) {
        this.hotCitiesEnabled = enabled;
    }

    public final void setCityIndexEnabled(boolean enabled) {
        this.cityIndexEnabled = enabled;
    }

    @Override
    public View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3f5b7c9e1a3d5f7b9c1e3a5d7f9b1c3", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3f5b7c9e1a3d5f7b9c1e3a5d7f9b1c3", new Class[0], View.class);
        }
        // The header is a vertical stack with the search box first and the section layout below
        // it.
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.VERTICAL);
        this.searchBlock = new CitySearchView(getActivity());
        this.hintView = this.searchBlock.getHintView();
        header.addView(this.searchBlock);
        this.sectionLayout = new LinearLayout(getContext());
        this.sectionLayout.setOrientation(LinearLayout.VERTICAL);
        // A block is created only when its flag is on; otherwise its field stays null, and
        // initListeners, onActivityCreated and onCitiesLoaded all skip it.
        if (this.locationCityEnabled) {
            this.locationBlock = new TravelLocationBlock(getActivity(), getLoaderManager(), LocationLoaderFactorySingleton.getInstance(), CityControllerSingleton.getInstance());
            this.sectionLayout.addView(this.locationBlock);
        }
        // The area block needs diComplete and a positive city id. If the controller does not know
        // the id, for example 10, the city name is passed as an empty string; an unset area name
        // becomes the whole-city string.
        if (this.diComplete && this.currentCityId > 0) {
            City city = CityControllerSingleton.getInstance().getCity(this.currentCityId);
            this.areaBlock = new TravelAreaBlock(getActivity(), this.currentCityId, city != null ? city.name : "", TextUtils.isEmpty(this.currentAreaName) ? getString(R.string.whole_city) : this.currentAreaName, getLoaderManager());
            this.sectionLayout.addView(this.areaBlock);
        }
        if (this.recentCitiesEnabled) {
            this.recentBlock = new TravelHeaderBlock(getActivity());
            this.recentBlock.setTitle(getString(R.string.trip_travel__citylist_recent_lookat));
            // Recent and hot blocks start GONE and are shown only once they receive at least one
            // city, in onActivityCreated and onCitiesLoaded.
            this.recentBlock.setVisibility(View.GONE);
            this.sectionLayout.addView(this.recentBlock);
        }
        if (this.hotCitiesEnabled) {
            this.hotCityBlock = new TravelHeaderBlock(getActivity());
            this.hotCityBlock.setTitle(getString(R.string.trip_travel__citylist_hot_city));
            this.hotCityBlock.setVisibility(View.GONE);
            this.sectionLayout.addView(this.hotCityBlock);
        }
        header.addView(this.sectionLayout);
        return header;
    }

    @Override
    public View createFloatView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4a6c8d0f2b4e6a8c0d2f4b6e8a0c2d4", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4a6c8d0f2b4e6a8c0d2f4b6e8a0c2d4", new Class[0], View.class);
        }
        // Either switch can turn the bar off; alphaBar then stays null, and onCitiesLoaded skips
        // setting its letters.
        if (!this.cityIndexEnabled || !this.enableChineseFirstLetter) {
            return null;
        }
        this.alphaBar = new QuickAlphabeticBar(getContext());
        this.alphaBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 5));
        this.alphaBar.setOnTouchingLetterChangedListener(new QuickAlphabeticBar.OnTouchingLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTouchingLetterChanged(int i) {
                // The touched letter index is looked up in sectionPositions, which onCitiesLoaded
                // clears and rebuilds together with indexTitles through setupCityList. For
                // example, with two header views and a section starting at row 40, the list jumps
                // to row 42. An index outside the list is ignored.
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f5b7d9e1a3c5f7b9d1e3a5c7f9b1d3e5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f5b7d9e1a3c5f7b9d1e3a5c7f9b1d3e5", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (i >= 0 && i < CitySelectFragment.this.sectionPositions.size()) {
                    // Section rows come after the list headers, which hold the search and the
                    // sections above the city list.
                    CitySelectFragment.this.getListView().setSelection(CitySelectFragment.this.getListView().getHeaderViewsCount() + CitySelectFragment.this.sectionPositions.get(i).intValue());
                }
            }

            // Lifting the finger needs no action because the selection already moved while the
            // finger was down.
            @Override
            public final void onActionUp() {
            }
        });
        return this.alphaBar;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a6c8e0b2d4f6a8c0e2b4d6f8a0c2e4b6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a6c8e0b2d4f6a8c0e2b4d6f8a0c2e4b6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Runs after the header exists, because initListeners wires only the blocks that
        // createHeaderView created.
        initListeners();
        if (this.recentBlock != null) {
            ICityController cityController = CityControllerSingleton.getInstance();
            // The controller's city is put at the front only when recent history is enabled, a
            // city is set and the list does not already contain it, so repeated calls do not add
            // duplicates.
            if (this.defaultHistoryEnabled && cityController.getCity() != null && !this.recentCities.contains(cityController.getCity())) {
                this.recentCities.add(0, cityController.getCity());
            }
            // With no recent cities the block keeps the GONE state set in createHeaderView.
            if (!CollectionUtils.isEmpty(this.recentCities)) {
                this.recentBlock.setCities(this.recentCities);
                this.recentBlock.setVisibility(View.VISIBLE);
            }
        }
        // Cities kept from the last load show at once; the request below replaces them.
        String cached = getPreferences().getString("travel_city_select_cities", "");
        if (!TextUtils.isEmpty(cached)) {
            try {
                // A cache that fails to parse is ignored by the catch below, and the screen falls
                // back to the server load.
                List<City> cachedCities = new Gson().fromJson(cached, new CityListTypeToken(this).getType());
                if (!CollectionUtils.isEmpty(cachedCities)) {
                    onCitiesLoaded(cachedCities);
                }
            } catch (Exception e) {
            }
        }
        // The server is asked every time, even when the cache already filled the list, so cached
        // cities are only a first view.
        onRetry();
    }

    /**
     * Wires the search box and the header blocks. Subclasses add their own listeners after calling
     * this.
     */
    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7d9f1c3e5a7b9d1f3c5e7a9b1d3f5c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7d9f1c3e5a7b9d1f3c5e7a9b1d3f5c7", new Class[0], Void.TYPE);
            return;
        }
        // The null checks match the optional blocks: a disabled section has no view and therefore
        // gets no listener.
        if (this.searchBlock != null) {
            this.searchBlock.setOnSearchTextListener(new SearchTextListener(this));
            this.searchBlock.setSearchFocusChangeListerner(SearchFocusListener.getInstance());
        }
        if (this.locationBlock != null) {
            this.locationBlock.setOnTravelLocationSelectListener(new TravelLocationBlock.LocationSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCitySelected(City city) {
                    if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "c8e0a2d4f6b8c0e2a4d6f8b0c2e4a6d8", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "c8e0a2d4f6b8c0e2a4d6f8b0c2e4a6d8", new Class[]{City.class}, Void.TYPE);
                    } else {
                        // A tap on the located city is handed to onCitySelected, the same choice
                        // path used by handleHeaderCityClick.
                        CitySelectFragment.this.onCitySelected(city);
                    }
                }
            });
        }
        if (this.recentBlock != null) {
            this.recentBlock.setOnClickHeaderCityListener(HeaderCityClickListener.create(this, this.recentCities));
        }
        if (this.hotCityBlock != null) {
            this.hotCityBlock.setOnClickHeaderCityListener(HeaderCityClickListener.create(this, this.recentCities));
        }
    }

    /** Loads the city list; the error view's tap comes here too. */
    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9f1b3e5a7c9d1f3b5e7a9c1d3f5b7e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9f1b3e5a7c9d1f3b5e7a9c1d3f5b7e9", new Class[0], Void.TYPE);
            return;
        }
        // The progress state is shown only when there are no rows yet, so a retry does not hide
        // cities that are already on screen.
        if (this.listItems == null) {
            showState(this.stateProgress);
        }
        // The city list request is sent with an empty parameter map; the call is stored so
        // onDestroy can cancel it.
        this.cityListCall = CitySelectServiceFactory.createCitySelectService().getCityList(new HashMap<String, String>());
        this.cityListCall.enqueue(new Callback<BaseDataEntity<List<City>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResponse(Call<BaseDataEntity<List<City>>> call, Response<BaseDataEntity<List<City>>> response) {
                if (PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, "e0a2c4f6b8d0e2a4c6f8b0d2e4a6c8f0", 4611686018427387904L, new Class[]{Call.class, Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, "e0a2c4f6b8d0e2a4c6f8b0d2e4a6c8f0", new Class[]{Call.class, Response.class}, Void.TYPE);
                    return;
                }
                // A response that arrives after the fragment is detached is dropped, since the
                // preferences and the state views both need a live fragment.
                if (!CitySelectFragment.this.isAdded()) {
                    return;
                }
                BaseDataEntity<List<City>> body = response != null ? response.body() : null;
                if (body == null || CollectionUtils.isEmpty(body.data)) {
                    // Cities already shown from the cache stay; otherwise the empty view shows.
                    if (CitySelectFragment.this.listItems == null) {
                        // A missing body shows the error state, while a body with no cities shows
                        // the empty state.
                        CitySelectFragment.this.showState(body == null ? CitySelectFragment.this.stateError : CitySelectFragment.this.stateEmpty);
                    }
                    return;
                }
                // The cache is written before the list is rebuilt, so the next time the screen
                // opens, onActivityCreated shows these cities at once.
                CitySelectFragment.this.getPreferences().edit().putString("travel_city_select_cities", new Gson().toJson(body.data)).apply();
                CitySelectFragment.this.onCitiesLoaded(body.data);
            }

            @Override
            public final void onFailure(Call<BaseDataEntity<List<City>>> call, Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{call, throwable}, this, changeQuickRedirect, false, "f1b3d5a7c9e1f3b5d7a9c1e3f5b7d9a1", 4611686018427387904L, new Class[]{Call.class, Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, throwable}, this, changeQuickRedirect, false, "f1b3d5a7c9e1f3b5d7a9c1e3f5b7d9a1", new Class[]{Call.class, Throwable.class}, Void.TYPE);
                } else if (CitySelectFragment.this.isAdded() && CitySelectFragment.this.listItems == null) {
                    CitySelectFragment.this.showState(CitySelectFragment.this.stateError);
                }
            }
        });
    }

    /**
     * Builds the sectioned list from the loaded cities. Hot cities are the open cities of rank
     * "S", at most nine.
     */
    public final void onCitiesLoaded(List<City> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a2c4e6b8d0f2a4c6e8b0d2f4a6c8e0b2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a2c4e6b8d0f2a4c6e8b0d2f4a6c8e0b2", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Copies the input so that later changes to the caller's list do not change cities.
        this.cities = new ArrayList<>(list);
        // Both index lists are emptied so a second load, such as the server list after the cached
        // one, starts from nothing.
        this.indexTitles.clear();
        this.sectionPositions.clear();
        setupCityList(this.cities);
        if (this.alphaBar != null) {
            // The bar shows exactly the titles in indexTitles, in step with sectionPositions,
            // which the letter listener indexes.
            this.alphaBar.setAlphas(this.indexTitles.toArray(new String[0]));
        }
        if (this.hotCityBlock != null) {
            List<City> hotCities = new ArrayList<>();
            for (City city : this.cities) {
                // Cities are taken in list order. With twelve open rank-S cities only the first
                // nine are kept; a closed rank-S city or an open city of any other rank is
                // skipped. The loop still runs to the end but adds nothing after nine.
                if (city.isOpen && TextUtils.equals(city.rank, "S") && hotCities.size() < 9) {
                    hotCities.add(city);
                }
            }
            // If no city qualifies, the block is left as it was, hidden on the first load or
            // showing an earlier load's cities.
            if (!hotCities.isEmpty()) {
                this.hotCityBlock.setCities(hotCities);
                this.hotCityBlock.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Shows the clear button of the search box while it holds text. */
    public static void setClearVisible(CitySelectFragment fragment, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Byte(visible ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b3d5f7c9e1b3d5f7c9e1b3d5f7c9e1b3", 4611686018427387904L, new Class[]{CitySelectFragment.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Byte(visible ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b3d5f7c9e1b3d5f7c9e1b3d5f7c9e1b3", new Class[]{CitySelectFragment.class, Boolean.TYPE}, Void.TYPE);
        } else if (fragment.searchBlock != null) {
            fragment.searchBlock.setClearVisible(visible);
        }
    }

    /**
     * While a search is under way the header sections and the letter index are hidden, so the
     * list shows only the matches.
     */
    public static void setSearchActive(CitySelectFragment fragment, boolean active) {
        if (PatchProxy.isSupport(new Object[]{fragment, new Byte(active ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c4e6a8d0f2c4e6a8d0f2c4e6a8d0f2c4", 4611686018427387904L, new Class[]{CitySelectFragment.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Byte(active ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c4e6a8d0f2c4e6a8d0f2c4e6a8d0f2c4", new Class[]{CitySelectFragment.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only the sections and the letter bar are hidden; the search box sits outside
        // sectionLayout and stays visible.
        if (fragment.sectionLayout != null) {
            fragment.sectionLayout.setVisibility(active ? View.GONE : View.VISIBLE);
        }
        if (fragment.alphaBar != null) {
            fragment.alphaBar.setVisibility(active ? View.GONE : View.VISIBLE);
        }
    }

    /** A header city tap chooses that city. */
    public static void handleHeaderCityClick(CitySelectFragment fragment, List list, City city) {
        if (PatchProxy.isSupport(new Object[]{fragment, list, city}, null, changeQuickRedirect, true, "d5f7b9e1a3d5f7b9e1a3d5f7b9e1a3d5", 4611686018427387904L, new Class[]{CitySelectFragment.class, List.class, City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, list, city}, null, changeQuickRedirect, true, "d5f7b9e1a3d5f7b9e1a3d5f7b9e1a3d5", new Class[]{CitySelectFragment.class, List.class, City.class}, Void.TYPE);
        } else if (city != null) {
            fragment.onCitySelected(city);
        }
    }

    /** Leaving the search box puts the keyboard away. */
    public static void handleSearchFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e6a8c0f2b4e6a8c0f2b4e6a8c0f2b4e6", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e6a8c0f2b4e6a8c0f2b4e6a8c0f2b4e6", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (!hasFocus && view != null) {
            // The keyboard is released through the view's window token, and the call is skipped if
            // the input service is unavailable.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Every read and write of the cached list goes through this preferences file; getContext must
     * be non-null, which is why the network callbacks check isAdded first.
     */
    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("travel_city_select", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7b9d1a3c5e7f9b1d3a5c7e9f1b3d5a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7b9d1a3c5e7f9b1d3a5c7e9f1b3d5a7", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Cancels the pending city list request; its callbacks also check isAdded, so one that
        // still arrives changes nothing.
        if (this.cityListCall != null) {
            this.cityListCall.cancel();
        }
    }

    /**
     * Subclassing TypeToken keeps the List<City> element type at runtime for Gson deserialisation.
     */
    public static final class CityListTypeToken extends TypeToken<List<City>> {
        public final CitySelectFragment fragment;

        public CityListTypeToken(CitySelectFragment citySelectFragment) {
            this.fragment = citySelectFragment;
        }
    }

    /**
     * Drives the search box. The clear button follows whether text is present. Each finished edit
     * either filters locally, restores the full list or requests suggestions.
     */
    public static final class SearchTextListener implements CitySearchView.OnSearchTextListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The fragment whose search state, adapter and suggestTask this listener reads and writes.
         */
        public final CitySelectFragment fragment;

        public SearchTextListener(CitySelectFragment citySelectFragment) {
            this.fragment = citySelectFragment;
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "c660226a062f27287c63f2f446a2d7c0", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "c660226a062f27287c63f2f446a2d7c0", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else if (TextUtils.isEmpty(charSequence)) {
                // The clear button depends only on whether the current text is empty, not on what
                // changed.
                CitySelectFragment.setClearVisible(this.fragment, false);
            } else {
                CitySelectFragment.setClearVisible(this.fragment, true);
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "41f93e0c0cf2cd6830d11389fe7205f0", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "41f93e0c0cf2cd6830d11389fe7205f0", new Class[]{Editable.class}, Void.TYPE);
            } else {
                // Empty text leaves search mode and brings back the hint.
                if (TextUtils.isEmpty(editable)) {
                    CitySelectFragment.setSearchActive(this.fragment, false);
                    if (this.fragment.hintView != null) {
                        this.fragment.hintView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any text, even a single character, hides the header sections and the letter
                    // bar before the list is filtered or replaced.
                    CitySelectFragment.setSearchActive(this.fragment, true);
                    if (this.fragment.hintView != null) {
                        this.fragment.hintView.setVisibility(View.GONE);
                    }
                }
                // The same text drives all three branches below, so the section visibility set
                // above always matches what the list is about to show.
                String text = editable.toString();
                // In filterMode, the adapter's own filter handles the text and no request is made.
                if (this.fragment.filterMode) {
                    // Without an adapter or a filter the edit changes only the visibility, and the
                    // list stays as it is.
                    if (this.fragment.adapter != null && this.fragment.adapter.filter != null) {
                        this.fragment.adapter.filter.filter(editable);
                    }
                } else if (TextUtils.isEmpty(text)) {
                    // Clearing the text restores listItems, the sectioned list built by setupCityList,
                    // and drops the answer of any suggestion request still running.
                    this.fragment.suggestTask = null;
                    if (this.fragment.adapter != null) {
                        // listItems can still be null if no city list has loaded yet; the adapter
                        // then receives null.
                        this.fragment.adapter.setData(this.fragment.listItems);
                    }
                } else {
                    CitySelectFragment citySelectFragment = this.fragment;
                    String query = editable.toString();
                    // This separate PatchProxy entry guards only the start of a suggestion
                    // request; when it dispatches, no task is created and suggestTask keeps its
                    // previous value.
                    if (PatchProxy.isSupport(new Object[]{query}, citySelectFragment, CitySelectFragment.changeQuickRedirect, false, "3f5fbd747903caf876e309484758a1f5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{query}, citySelectFragment, CitySelectFragment.changeQuickRedirect, false, "3f5fbd747903caf876e309484758a1f5", new Class[]{String.class}, Void.TYPE);
                    } else if (citySelectFragment.adapter != null) {
                        // Every non-empty edit outside filterMode starts a new background suggestion
                        // request, which replaces the one before.
                        (citySelectFragment.suggestTask = new CitySuggestTask(citySelectFragment, query)).exe();
                    }
                }
            }
        }
    }

    /**
     * Background task that fetches city suggestions for one keyword and replaces the adapter's rows
     * with them, unless a later edit has replaced the task.
     */
    public static final class CitySuggestTask extends BackgroundTask<List<CitySuggest>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The fragment whose suggestTask, searchKeyword and adapter this task reads and writes;
         * the keyword is fixed when the task is created.
         */
        public final CitySelectFragment fragment;
        public final String keyword;

        public CitySuggestTask(CitySelectFragment citySelectFragment, String keyword) {
            this.fragment = citySelectFragment;
            this.keyword = keyword;
        }

        /**
         * Uses the blocking execute of the suggestion call and returns its data list; run()
         * returns this result.
         */
        public final List<CitySuggest> loadSuggestions() throws Exception {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70cfe32aabfc8fc760fb65f136b6b39c", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70cfe32aabfc8fc760fb65f136b6b39c", new Class[0], List.class);
            }
            // Any exception from the request is swallowed here, so a failed call returns null instead
            // of throwing.
            BaseDataEntity baseDataEntity = null;
            try {
                String str = this.keyword;
                // The suggestion call comes from CitySelectServiceFactory, which has its own
                // PatchProxy entry inline here before getCitySuggest is used.
                Response response = (PatchProxy.isSupport(new Object[]{str}, null, CitySelectServiceFactory.changeQuickRedirect, true, "5842f98d9a2d1240e7c73016abfe2c06", 4611686018427387904L, new Class[]{String.class}, Call.class) ? (Call) PatchProxy.accessDispatch(new Object[]{str}, null, CitySelectServiceFactory.changeQuickRedirect, true, "5842f98d9a2d1240e7c73016abfe2c06", new Class[]{String.class}, Call.class) : CitySelectServiceFactory.createCitySelectService().getCitySuggest(str)).execute();
                if (response != null) {
                    baseDataEntity = (BaseDataEntity) response.body();
                    // searchKeyword is recorded whenever a response arrived, even if its body is null.
                    this.fragment.searchKeyword = this.keyword;
                }
            } catch (Exception e) {
            }
            // Both a missing response and a thrown request end here with null, because
            // baseDataEntity stays null.
            return baseDataEntity == null ? null : (List) baseDataEntity.data;
        }

        public final void onSuccess(Object result) {
            // For example, typing "a" and then "ab" starts task A and then task B, and suggestTask
            // becomes B. If A finishes last, its rows are dropped by the check below, and only B's
            // rows reach the adapter.
            List list = (List) result;
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "aba3fda27bb677003bdeff812e2d7947", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "aba3fda27bb677003bdeff812e2d7947", new Class[]{List.class}, Void.TYPE);
            } else if (this.fragment.suggestTask != this) {
                // A later edit or a cleared box has replaced this request: its rows are stale.
            } else if (CollectionUtils.isEmpty(list)) {
                // An empty result clears the adapter, so rows from an earlier keyword are not left
                // showing.
                this.fragment.adapter.clear();
            } else {
                // The suggestions are copied into a List<Object> because setData takes the adapter's
                // mixed row list.
                List<Object> arrayList = new ArrayList<>();
                // Each suggestion is added as an Object, so the order matches the server's list.
                for (CitySuggest citySuggest : (List<CitySuggest>) list) {
                    arrayList.add(citySuggest);
                }
                this.fragment.adapter.setData(arrayList);
            }
        }

        /**
         * Returns the list from loadSuggestions, which turns request exceptions into null.
         */
        public final Object run() throws Exception {
            return loadSuggestions();
        }

        public final void onFailure(Exception exception) {
            if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "6761590f9c9fd0634fe084f9b6bc1998", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "6761590f9c9fd0634fe084f9b6bc1998", new Class[]{Exception.class}, Void.TYPE);
            } else if (this.fragment.suggestTask == this) {
                // Errors clear the list in the same way as an empty result.
                this.fragment.adapter.clear();
            }
        }
    }
}
