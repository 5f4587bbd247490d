/*
 * Coordinates a trip list screen by holding the current query, category, city, POI and tab, and
 * answering toolbar and tab callbacks by rebuilding or reloading the list. getToolBar and
 * getTabBlock create the toolbar and tab presenters on first use and register this object as their
 * listener, so their events come back here. When a category is chosen, refreshCityControl reads
 * its template's city flags. Those flags decide whether city filtering applies, how updateCity
 * sets the origin and destination, and which action bar mode updateTitle shows. createFragment
 * chooses a deal or POI list fragment and fills its arguments from this shared state;
 * contentFragment, requestHelper and selectedCategory are dereferenced without null checks, so
 * they must be set before callbacks arrive.
 */
package com.meituan.android.travel.trip.list;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.list.utils.HotelTripUtils;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.singleton.AreaSingleton;
import com.meituan.android.travel.singleton.CategorySingleton;
import com.meituan.android.travel.singleton.TripSingletonHub;
import com.meituan.android.travel.trip.category.bean.TripCategorySpecificTemple;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.android.travel.trip.filterdialog.CategorySelectorAdapter;
import com.meituan.android.travel.trip.filterdialog.SortFilterDialog;
import com.meituan.android.travel.trip.list.deallist.TravelDealListFragment;
import com.meituan.android.travel.trip.list.poilist.TravelPoiListFragment;
import com.meituan.android.travel.trip.list.tab.TripListTabPresenter;
import com.meituan.android.travel.trip.list.toolbar.ToolBarPresenter;
import com.meituan.android.travel.trip.list.toolbar.TripListToolBarBlock;
import com.meituan.android.travel.trip.template.TripTemplateManager;
import com.meituan.android.travel.trip.template.bean.PoiTemplate;
import com.meituan.android.travel.trip.template.bean.TemplateTab;
import com.meituan.android.travel.utils.DestinationTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

public final class TripListBusPresenter implements TripListTabPresenter.OnTabResetListener, TripListToolBarBlock.CategorySelectListener, TripListToolBarBlock.FilterQueryListener, TripListToolBarBlock.QueryListener, TripListToolBarBlock.TabSelectListener, ToolBarPresenter.ToolbarCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String recommendCityName;
    public ToolBarPresenter toolBar;
    /**
     * Starts false in the constructor.
     */
    boolean reloadPending;
    String cachedKeyword;
    Context context;
    CategorySelectorAdapter filterDialogHelper;
    SortFilterDialog filterDialogSettings;
    Location fixedLocation;
    /**
     * Handed to the ToolBarPresenter when getToolBar creates it.
     */
    LoaderManager fragmentTransaction;
    boolean isInitialized;
    String ste;
    private DestinationTracker poiListConfig;
    boolean isNewCate;
    /**
     * Tab last chosen through onTabSelected; onTabReset clears it, and onQuery rebuilds the list
     * for this tab so a new query keeps the current tab.
     */
    TemplateTab selectedTab;
    private FragmentManager fragmentManager;
    String sourceFrom;
    String sourceTo;
    /**
     * Shared holder from TripSingletonHub; onCategorySelected writes the new category into it and
     * then reads selectedCategory back from it.
     */
    TripCategoryHolder tripCategoryHolder;
    TripListContentFragment contentFragment;
    /**
     * Must be non-null before onCategorySelected, createFragment or refreshCityControl run, since
     * they read its id or template directly.
     */
    TripCategoryWithTempInfo selectedCategory;
    /**
     * Source of the origin city for updateCity; while it is null, updateCity changes nothing.
     */
    Place selectedCity;
    /**
     * Destination handed to list fragments; updateCity builds it with type 0 from a city id and
     * name, and createPoiFragment forwards it only when the type is 0.
     */
    public PoiOrPlace toPlace;
    boolean needCityCheck;
    TripListTabPresenter tabBlock;
    OnPresenterUpdateListener listener;
    /**
     * A non-empty id switches the title to the POI mode, sends poiId and poi_ste to deal lists and
     * attaches the POI to hotel-trip requests.
     */
    String poiId;
    String poiName;
    String poiSte;
    String areaName;
    String startDate;
    String siftTags;
    boolean isDestroyed;
    public Place fromPlace;
    Place departurePlace;
    /**
     * Set only by refreshCityControl, which clears both flags before reading the category
     * template's city control.
     */
    private boolean needFromCity;
    private boolean needToCity;
    Query query;
    TripListDataLoader requestHelper;

    /**
     * Called after onCategorySelected opens the hotel-trip list for a hotel-trip category.
     */
    public interface OnPresenterUpdateListener {
        void onUpdated();
    }

    /**
     * Serializable carrier of a POI id, name and gfPoi value; onCategorySelected builds the
     * same-named class from the jjdata package instead.
     */
    @NoProguard
    public static class SourcePoi implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String gfPoi;
        public String poiId;
        public String poiName;

        public SourcePoi(String poiId, String poiName, String gfPoi) {
            this.poiId = poiId;
            this.poiName = poiName;
            this.gfPoi = gfPoi;
        }
    }

    /**
     * Starts from an empty Query and takes the shared category holder, destination tracker and
     * category and area singletons. contentFragment, requestHelper, selectedCategory and the city
     * fields are not set here.
     */
    public TripListBusPresenter(Context context, FragmentManager fragmentManager) {
        // If a redirect is registered for this method, the call is forwarded to it and the body is
        // skipped; most methods here start with the same check.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "04aebc253b1b00a907025f445683bc36", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "04aebc253b1b00a907025f445683bc36", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.query = new Query();
        this.tripCategoryHolder = TripSingletonHub.getCategoryHolder();
        this.isInitialized = true;
        this.poiListConfig = DestinationTracker.get("tripselectpoilist");
        this.reloadPending = false;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.filterDialogHelper = CategorySingleton.getInstance(context);
        this.filterDialogSettings = AreaSingleton.getInstance(context);
    }

    /**
     * Creates the toolbar once but registers all five listeners again on every call, so repeated
     * calls keep this presenter as the single receiver.
     */
    public final ToolBarPresenter getToolBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "959b21373c4f3e9717fac9b1a3e49fef", 4611686018427387904L, new Class[0], ToolBarPresenter.class)) {
            return (ToolBarPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "959b21373c4f3e9717fac9b1a3e49fef", new Class[0], ToolBarPresenter.class);
        }
        if (this.toolBar == null) {
            this.toolBar = new ToolBarPresenter(this.context, this.fragmentTransaction, this.fragmentManager);
        }
        this.toolBar.categorySelectListener = this;
        this.toolBar.filterQueryListener = this;
        this.toolBar.queryListener = this;
        this.toolBar.tabSelectListener = this;
        this.toolBar.toolbarCallback = this;
        return this.toolBar;
    }

    /**
     * Creates the tab presenter once and registers this object as its reset listener on every
     * call.
     */
    public final TripListTabPresenter getTabBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "480f0d7ea9a10d053dbc358cde1d577e", 4611686018427387904L, new Class[0], TripListTabPresenter.class)) {
            return (TripListTabPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "480f0d7ea9a10d053dbc358cde1d577e", new Class[0], TripListTabPresenter.class);
        }
        if (this.tabBlock == null) {
            this.tabBlock = new TripListTabPresenter(this.context);
        }
        this.tabBlock.tabListener = this;
        return this.tabBlock;
    }

    /**
     * Clears both city flags first, so a category with no template, or a template with no city
     * control, leaves both false. Needs selectedCategory to be non-null.
     */
    void refreshCityControl() {
        PoiTemplate.CityControl cityControl = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c4e975a50e249e58c044a0e82ec6cc0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c4e975a50e249e58c044a0e82ec6cc0", new Class[0], Void.TYPE);
            return;
        }
        this.needFromCity = false;
        this.needToCity = false;
        TripCategorySpecificTemple categoryTemplate = this.selectedCategory.template;
        if (categoryTemplate != null) {
            TripTemplateManager templateManager = TripTemplateManager.getInstance();
            // The template manager is initialised before either template lookup.
            templateManager.init(this.context, false);
            // When a category template names both a deal and a POI template, the deal template's
            // city control is used.
            if (!TextUtils.isEmpty(categoryTemplate.deal)) {
                cityControl = templateManager.getDealTemplate(this.context, categoryTemplate.deal).cityControl;
            } else if (!TextUtils.isEmpty(categoryTemplate.poi)) {
                cityControl = templateManager.getPoiTemplate(this.context, categoryTemplate.poi).cityControl;
            }
            if (cityControl != null) {
                this.needFromCity = cityControl.needFromCity;
                this.needToCity = cityControl.needToCity;
            }
        }
    }

    /**
     * True only when a category is selected and isCategoryFiltered rejects it; for example, a
     * category whose template sets needFromCity gives false, and so does category 20126.
     */
    public final boolean needsCityFilter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d0cc2e827d18767615059f35509df44", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d0cc2e827d18767615059f35509df44", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.selectedCategory == null || isCategoryFiltered(this.selectedCategory.id)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * departureChanged rebuilds the route around the departure place when one exists; if neither
     * flag is set, the route is rebuilt from the selected city alone. For example, with selected
     * city X and departure place Y, fromPlace becomes X, toPlace becomes Y and the recommended
     * city name is Y.
     */
    public final void updateCity(boolean departureChanged, boolean cityChanged) {
        if (PatchProxy.isSupport(new Object[]{new Byte(departureChanged ? (byte) 1 : 0), new Byte(cityChanged ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "519a93adf6943b653359d539a1e92a88", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(departureChanged ? (byte) 1 : 0), new Byte(cityChanged ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "519a93adf6943b653359d539a1e92a88", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (this.selectedCity != null) {
            if (departureChanged) {
                if (this.departurePlace != null) {
                    this.fromPlace = new Place(this.selectedCity.cityId, this.selectedCity.cityName);
                    this.toPlace = new PoiOrPlace(this.departurePlace.cityName, this.departurePlace.cityId, 0);
                    this.recommendCityName = this.departurePlace.cityName;
                } else {
                    this.fromPlace = new Place(this.selectedCity.cityId, this.selectedCity.cityName);
                    if (this.query != null && this.query.getCate().longValue() == 20175) {
                        this.toPlace = new PoiOrPlace(this.fromPlace.cityName, this.fromPlace.cityId, 0);
                    }
                    this.recommendCityName = this.selectedCity.cityName;
                }
            } else if (!cityChanged) {
                this.fromPlace = new Place(this.selectedCity.cityId, this.selectedCity.cityName);
                // The destination is cleared first, so for any category other than 20175 the lists
                // receive no destination.
                this.toPlace = null;
                if (this.query != null && this.query.getCate().longValue() == 20175) {
                    this.toPlace = new PoiOrPlace(this.fromPlace.cityName, this.fromPlace.cityId, 0);
                }
                this.recommendCityName = this.selectedCity.cityName;
            }
        }
    }

    /**
     * Only null and empty strings are rejected; the id's format is not checked.
     */
    public static boolean isPoiIdValid(String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, null, changeQuickRedirect, true, "44a4a7ffa56a6059b1208a937344b13a", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{poiId}, null, changeQuickRedirect, true, "44a4a7ffa56a6059b1208a937344b13a", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(poiId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Falls back to the travel-around string resource when there is no category or its name is
     * empty.
     */
    String getCategoryName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd7957a043e58b5284010f067225b909", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd7957a043e58b5284010f067225b909", new Class[0], String.class);
        } else if (this.selectedCategory == null) {
            return this.context.getString(R.string.trip_travel__cate_travel_around);
        } else if (TextUtils.isEmpty(this.selectedCategory.name)) {
            return this.context.getString(R.string.trip_travel__cate_travel_around);
        } else {
            return this.selectedCategory.name;
        }
    }

    /**
     * The city flags come from the current state, not from cateId; only the special-category test
     * uses the argument.
     */
    private boolean isCategoryFiltered(long cateId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "656bc79cf179d6be73de367f2a01c9c1", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "656bc79cf179d6be73de367f2a01c9c1", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (this.needFromCity || this.needToCity || isSpecialCategory(cateId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only ids 20126 and 20168 count as special; these also force the from-city title in
     * updateTitle.
     */
    public static boolean isSpecialCategory(long categoryId) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId)}, null, changeQuickRedirect, true, "7cfdadc20d8e87cf198452a3b5b95f74", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, null, changeQuickRedirect, true, "7cfdadc20d8e87cf198452a3b5b95f74", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (categoryId == 20126 || categoryId == 20168) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A tab whose template has a non-null deal gets a deal list; a tab template with a null deal
     * gets a POI list. The tab test is a null check, while the category test below treats an empty
     * deal string as absent.
     */
    Fragment createFragment(TemplateTab templateTab, String tabNum) {
        if (PatchProxy.isSupport(new Object[]{templateTab, tabNum}, this, changeQuickRedirect, false, "ffaa64a33aa12e14b49538c9082df5c5", 4611686018427387904L, new Class[]{TemplateTab.class, String.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{templateTab, tabNum}, this, changeQuickRedirect, false, "ffaa64a33aa12e14b49538c9082df5c5", new Class[]{TemplateTab.class, String.class}, Fragment.class);
        }
        if (templateTab == null || templateTab.template == null) {
            // Without a tab template the category template or the query decides between deal and poi list
            if ((this.selectedCategory.template == null || TextUtils.isEmpty(this.selectedCategory.template.deal)) && !TripListUtils.isDealList(this.query)) {
                return createPoiFragment(null);
            }
            return createDealFragment(null, tabNum);
        } else if (templateTab.template.deal != null) {
            return createDealFragment(templateTab, tabNum);
        } else {
            return createPoiFragment(templateTab);
        }
    }

    /**
     * The POI list gets no origin; a type-0 destination is turned into a Place under "to". The
     * template comes from the tab when there is one, otherwise from the category.
     */
    private TravelPoiListFragment createPoiFragment(TemplateTab templateTab) {
        if (PatchProxy.isSupport(new Object[]{templateTab}, this, changeQuickRedirect, false, "48606b4ee2ba935e5d58fe3d024617ae", 4611686018427387904L, new Class[]{TemplateTab.class}, TravelPoiListFragment.class)) {
            return (TravelPoiListFragment) PatchProxy.accessDispatch(new Object[]{templateTab}, this, changeQuickRedirect, false, "48606b4ee2ba935e5d58fe3d024617ae", new Class[]{TemplateTab.class}, TravelPoiListFragment.class);
        }
        TravelPoiListFragment fragment = TravelPoiListFragment.newInstance(this.query, getCategoryName());
        Bundle arguments = fragment.getArguments();
        arguments.putBoolean("isAround", true);
        arguments.putBoolean("isNewCate", this.isNewCate);
        arguments.putSerializable("tabCate", templateTab);
        if (this.toPlace != null && this.toPlace.type == 0) {
            arguments.putSerializable("to", new Place(this.toPlace.id, this.toPlace.name));
        }
        arguments.putSerializable("recommendCityName", this.recommendCityName);
        arguments.putSerializable("key_category_template", templateTab == null ? this.selectedCategory.template : templateTab.template);
        // ste is added only when it is non-empty, so the fragment gets no key for an empty value.
        if (!TextUtils.isEmpty(this.ste)) {
            arguments.putString("ste", this.ste);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Unlike the POI list, the deal list gets fromPlace and toPlace as they are, even when null,
     * plus the tab number.
     */
    private TravelDealListFragment createDealFragment(TemplateTab tab, String tabNum) {
        if (PatchProxy.isSupport(new Object[]{tab, tabNum}, this, changeQuickRedirect, false, "bc650f9d9a4ba12c1bbbaae0f6f6b976", 4611686018427387904L, new Class[]{TemplateTab.class, String.class}, TravelDealListFragment.class)) {
            return (TravelDealListFragment) PatchProxy.accessDispatch(new Object[]{tab, tabNum}, this, changeQuickRedirect, false, "bc650f9d9a4ba12c1bbbaae0f6f6b976", new Class[]{TemplateTab.class, String.class}, TravelDealListFragment.class);
        }
        TravelDealListFragment fragment = TravelDealListFragment.newInstance(this.query, getCategoryName());
        Bundle arguments = fragment.getArguments();
        arguments.putBoolean("isAround", true);
        arguments.putBoolean("isNewCate", this.isNewCate);
        arguments.putSerializable("tabCate", tab);
        arguments.putSerializable("from", this.fromPlace);
        arguments.putSerializable("to", this.toPlace);
        arguments.putSerializable("recommendCityName", this.recommendCityName);
        arguments.putSerializable("key_category_template", tab == null ? this.selectedCategory.template : tab.template);
        arguments.putString("which_tab_num", tabNum);
        if (!TextUtils.isEmpty(this.ste)) {
            arguments.putString("ste", this.ste);
        }
        if (this.fixedLocation != null) {
            // The fixed location is passed as a JSON string made by the shared Gson instance.
            arguments.putString("fixed_location", GsonProvider.gson.toJson(this.fixedLocation));
        }
        // The POI id and its ste are passed together, and only for a non-empty id.
        if (isPoiIdValid(this.poiId)) {
            arguments.putString("poiId", this.poiId);
            arguments.putString("poi_ste", this.poiSte);
        }
        fragment.setArguments(arguments);
        // The back-reference lets the deal list reach this presenter directly.
        fragment.busPresenter = this;
        return fragment;
    }

    /**
     * Picks one of three action bar modes. needFrom is used when both city flags are set or the
     * category is special. needTo is used when only needToCity is set. Otherwise poiTitle is
     * shown, and dealFromPoi replaces needFrom or poiTitle when a POI id is present.
     */
    void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7c3cdb6f3873aea98fba35d41d11b6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7c3cdb6f3873aea98fba35d41d11b6e", new Class[0], Void.TYPE);
        } else if ((this.needFromCity && this.needToCity) || (this.selectedCategory != null && isSpecialCategory(this.selectedCategory.id))) {
            // A POI id takes priority over the city title, so the bar shows the POI name with the
            // category name.
            if (isPoiIdValid(this.poiId)) {
                this.contentFragment.updateActionBar("dealFromPoi", this.poiName, getCategoryName());
                return;
            }
            String cityName = this.fromPlace.cityName;
            // Long city names are shortened to their first three characters
            if (cityName.length() > 4) {
                cityName = this.context.getString(R.string.trip_travel__visa_city_ellipsize, cityName.substring(0, 3));
            }
            this.contentFragment.updateActionBar("needFrom", cityName, null);
        } else if (this.needFromCity || !this.needToCity) {
            if (isPoiIdValid(this.poiId)) {
                this.contentFragment.updateActionBar("dealFromPoi", this.poiName, getCategoryName());
            } else {
                this.contentFragment.updateActionBar("poiTitle", getCategoryName(), null);
            }
        } else {
            // The needTo mode also shows the origin city name; for example, a five-character name
            // is cut to its first three characters inside the ellipsize string, while a
            // four-character name is kept whole.
            String cityName = this.fromPlace.cityName;
            if (cityName.length() > 4) {
                cityName = this.context.getString(R.string.trip_travel__visa_city_ellipsize, cityName.substring(0, 3));
            }
            this.contentFragment.updateActionBar("needTo", cityName, null);
        }
    }

    /**
     * Tabs are reset first, for every category, including hotel-trip categories that leave this
     * list.
     */
    @Override
    public final void onCategorySelected(TripCategoryWithTempInfo cate) {
        if (PatchProxy.isSupport(new Object[]{cate}, this, changeQuickRedirect, false, "86622f56eac13e323f4d1c861bf04dd1", 4611686018427387904L, new Class[]{TripCategoryWithTempInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cate}, this, changeQuickRedirect, false, "86622f56eac13e323f4d1c861bf04dd1", new Class[]{TripCategoryWithTempInfo.class}, Void.TYPE);
            return;
        }
        TripListTabPresenter tripListTabPresenter = this.tabBlock;
        // The tab presenter's reset runs through that presenter's own redirect check.
        if (PatchProxy.isSupport(new Object[0], tripListTabPresenter, TripListTabPresenter.changeQuickRedirect, false, "71f6301e07aed5e1b03eecf64e686d2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], tripListTabPresenter, TripListTabPresenter.changeQuickRedirect, false, "71f6301e07aed5e1b03eecf64e686d2d", new Class[0], Void.TYPE);
        } else {
            tripListTabPresenter.reset();
        }
        // Hotel-trip categories are handed to the hotel-trip list
        if (ToolBarPresenter.isHotelTripCategory(cate.id)) {
            // The hotel-trip list is opened and the listener notified, then the method returns. The
            // category is not stored, city control is not refreshed and the title is not updated.
            long cateId = cate.id;
            if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "17fc05654b4c64c6fba4d2f89a84b4b6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "17fc05654b4c64c6fba4d2f89a84b4b6", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                com.meituan.android.travel.trip.list.jjdata.SourcePoi sourcePoi = null;
                // The hotel-trip request carries a source POI only when a POI id is present;
                // otherwise it gets null.
                if (isPoiIdValid(this.poiId)) {
                    sourcePoi = new com.meituan.android.travel.trip.list.jjdata.SourcePoi(this.poiId, this.poiName, this.poiSte);
                }
                HotelTripUtils.HotelTripRequest.Builder builder = new HotelTripUtils.HotelTripRequest.Builder().cateId(cateId);
                builder.city = this.selectedCity;
                builder.sourcePoi = sourcePoi;
                builder.sourceFrom = this.sourceFrom;
                builder.sourceTo = this.sourceTo;
                HotelTripUtils.HotelTripRequest request = builder.build();
                HotelTripUtils.open(this.context, request);
                if (this.listener != null) {
                    this.listener.onUpdated();
                }
            }
            return;
        }
        // Computed before the new category is stored, so it uses the old category id and the old
        // category's city flags, since refreshCityControl has not run yet.
        boolean wasFiltered = isCategoryFiltered(this.selectedCategory.id);
        this.tripCategoryHolder.category = cate;
        this.selectedCategory = this.tripCategoryHolder.category;
        refreshCityControl();
        boolean needsFilter = isCategoryFiltered(this.selectedCategory.id);
        boolean filterChanged;
        // The city is reset when either the old or the new category uses city filtering.
        if (wasFiltered || needsFilter) {
            filterChanged = true;
        } else {
            filterChanged = false;
        }
        // Tab bar visibility changes only when the filtering state flips. For example, moving from
        // an ordinary category to 20126 flips false to true, and the bar is hidden because
        // needsCityFilter is then false.
        if (wasFiltered != needsFilter) {
            TripListContentFragment tripListContentFragment = this.contentFragment;
            boolean showTabBar = BaseConfig.isMapValid && needsCityFilter();
            tripListContentFragment.setTabBarVisible(showTabBar);
        }
        if (filterChanged) {
            updateCity(false, false);
        }
        // The title is updated after the city, because the needFrom and needTo modes read
        // fromPlace.
        updateTitle();
    }

    /**
     * Replaces the query and rebuilds the list for the remembered tab; the tab number is null, so
     * a deal list gets no which_tab_num value.
     */
    @Override
    public final void onQuery(Query query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "10aa3a5c38141584ebb56db944c43bd6", 4611686018427387904L, new Class[]{Query.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "10aa3a5c38141584ebb56db944c43bd6", new Class[]{Query.class}, Void.TYPE);
            return;
        }
        this.query = query;
        this.contentFragment.setListFragment(createFragment(this.selectedTab, null));
    }

    /**
     * Only reloads data through requestHelper with the new query; the current list fragment is
     * kept.
     */
    @Override
    public final void onFilterQuery(Query query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "2b4c8bec06b3c895825fee5c377e5480", 4611686018427387904L, new Class[]{Query.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "2b4c8bec06b3c895825fee5c377e5480", new Class[]{Query.class}, Void.TYPE);
            return;
        }
        this.query = query;
        this.requestHelper.load(query, this.isNewCate, isPoiIdValid(this.poiId));
    }

    /**
     * Stores the tab so a later onQuery rebuilds the list for it, then swaps in a fragment built
     * for this tab.
     */
    @Override
    public final void onTabSelected(TemplateTab tab, String tabNum) {
        if (PatchProxy.isSupport(new Object[]{tab, tabNum}, this, changeQuickRedirect, false, "1cbf078f5e601cfe1b9c623f5c5a73e2", 4611686018427387904L, new Class[]{TemplateTab.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab, tabNum}, this, changeQuickRedirect, false, "1cbf078f5e601cfe1b9c623f5c5a73e2", new Class[]{TemplateTab.class, String.class}, Void.TYPE);
            return;
        }
        this.selectedTab = tab;
        this.contentFragment.setListFragment(createFragment(tab, tabNum));
    }

    /**
     * Has no redirect check; clearing the tab makes the next onQuery choose the list from the
     * category and query alone.
     */
    @Override
    public final void onTabReset(TemplateTab templateTab) {
        this.selectedTab = null;
    }

    /**
     * Runs three toolbar steps inline, in order: commit the pending tab, update the hot-red
     * marker, then reset sorting and filtering for the new tab and switch the list to it.
     */
    @Override
    public final void onSortFilterApplied() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5fdf6bb135350ba1d87c33a30e47b93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5fdf6bb135350ba1d87c33a30e47b93", new Class[0], Void.TYPE);
            return;
        }
        ToolBarPresenter toolBarPresenter = this.toolBar;
        if (PatchProxy.isSupport(new Object[0], toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "6d1c6f5e803bbb4c782e22a6b71d2a2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "6d1c6f5e803bbb4c782e22a6b71d2a2a", new Class[0], Void.TYPE);
        } else {
            // The tab chosen in the sort and filter dialog becomes the toolbar's selected tab.
            toolBarPresenter.selectedTab = toolBarPresenter.filterState.pendingTab;
        }
        toolBarPresenter = this.toolBar;
        if (PatchProxy.isSupport(new Object[0], toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "2eb5fb8d52e5849186025d4ef2a73193", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "2eb5fb8d52e5849186025d4ef2a73193", new Class[0], Void.TYPE);
        } else if (toolBarPresenter.selectedTab != null) {
            if (toolBarPresenter.hotRedShown.containsKey(toolBarPresenter.selectedTab.id)) {
                if (toolBarPresenter.hotRedShown.get(toolBarPresenter.selectedTab.id).booleanValue()) {
                    toolBarPresenter.toolBarBlock.setShowHotRed(false);
                } else if (!toolBarPresenter.hotRedShown.get(toolBarPresenter.selectedTab.id).booleanValue()) {
                    toolBarPresenter.toolBarBlock.setShowHotRed(true);
                }
            } else {
                toolBarPresenter.hotRedShown.put(toolBarPresenter.selectedTab.id, Boolean.valueOf(false));
                toolBarPresenter.toolBarBlock.setShowHotRed(true);
            }
        } else {
            toolBarPresenter.toolBarBlock.setShowHotRed(true);
        }
        toolBarPresenter = this.toolBar;
        if (PatchProxy.isSupport(new Object[0], toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "6dacd291a886d5212bfbd8000b828777", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "6dacd291a886d5212bfbd8000b828777", new Class[0], Void.TYPE);
        } else if (toolBarPresenter.selectedTab != null) {
            // Tracking uses the category and tab before the query is reset.
            TripListTracker.trackTabClick(toolBarPresenter.selectedTab.id, String.valueOf(toolBarPresenter.query.getCate()));
            TripListTracker.trackTabName(toolBarPresenter.context, String.valueOf(toolBarPresenter.query.getCate()), toolBarPresenter.selectedTab.name);
            // Sort goes back to defaults and the filter is cleared before the views and sort text
            // are refreshed, so they show the reset state.
            toolBarPresenter.query.setSort(Query.Sort.defaults);
            toolBarPresenter.query.setFilter((QueryFilter) null);
            toolBarPresenter.refreshFilterViews();
            toolBarPresenter.toolBarBlock.setSortViewEnable(false);
            toolBarPresenter.toolBarBlock.setSortViewText(toolBarPresenter.filterState.getSortText(toolBarPresenter.context, toolBarPresenter.query));
            toolBarPresenter.filterBar.reset();
            TemplateTab tab = toolBarPresenter.selectedTab;
            String tabId = toolBarPresenter.selectedTab.id;
            if (PatchProxy.isSupport(new Object[]{tab, tabId}, toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "c6057deb0ec668ee84316a18913a4424", 4611686018427387904L, new Class[]{TemplateTab.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tab, tabId}, toolBarPresenter, ToolBarPresenter.changeQuickRedirect, false, "c6057deb0ec668ee84316a18913a4424", new Class[]{TemplateTab.class, String.class}, Void.TYPE);
            } else if (toolBarPresenter.tabSelectListener != null) {
                toolBarPresenter.tabSelectListener.onTabSelected(tab, tabId);
            }
            // Filter parameters are rebuilt for the new tab after the switch; when they have no
            // "today" entry, the today filter is hidden.
            toolBarPresenter.filterParams = TripListUtils.buildFilterParams(toolBarPresenter.filterParams, toolBarPresenter.selectedTab, toolBarPresenter.query, toolBarPresenter.filterState.filterConfig);
            if (!toolBarPresenter.filterParams.containsKey("today")) {
                toolBarPresenter.filterBar.hideToday();
            }
            toolBarPresenter.updateTab(toolBarPresenter.selectedTab);
        }
    }
}
