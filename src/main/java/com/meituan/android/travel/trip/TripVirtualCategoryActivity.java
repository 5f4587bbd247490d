/*
 * Shows a city's travel categories. A RequestLoader fetches the top-level categories, and
 * onDataLoaded then builds one section for each category, with a title, an icon and an expandable
 * grid of its sub-categories. The city comes from URI params or intent extras read in onCreate.
 * When the id is not positive or the name is empty, the city falls back to the GeoLocator, so
 * locator must be set before loadData runs. A tap on a grid cell expands the grid, opens the
 * entry's refUrl, or opens a trip list for that sub-category, while the travelPoiList view opens a
 * trip list for one fixed category. Most methods first ask PatchProxy whether a replacement is
 * registered; if one is, they forward the call to it and skip their own body.
 */
package com.meituan.android.travel.trip;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TripCategoryRequest;
import com.meituan.android.travel.trip.category.CategoryLauncher;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.widgets.ExpandableAdapter;
import com.meituan.android.travel.widgets.ExpandableGridView;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseLoaderActivity;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.Request;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TripVirtualCategoryActivity extends BaseLoaderActivity<List<TripCategoryWithTempInfo>> implements View.OnClickListener {
    /**
     * Source tag for trip lists opened from a sub-category grid cell; PARAM_CATEGORY_OTHER tags
     * lists opened from the travelPoiList view, so the two entry points can be told apart.
     */
    private static final String PARAM_CATEGORY = "_b1all";
    private static final String PARAM_CATEGORY_OTHER = "_b1allzby";
    /**
     * Passed to every PatchProxy check in this class, including the checks inside the anonymous
     * listeners, which each declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City id from the launching intent. It is -1 when absent or unparsable, and any value of zero
     * or less makes getCityId ask the locator instead.
     */
    private long cityId;
    private String cityName;
    /**
     * True until a non-empty list has been handled in onDataLoaded; BaseLoaderActivity reads it
     * through isFirstLoad.
     */
    private boolean firstLoad;
    /**
     * Created in onCreate; getCityId and getCityName read it only when the intent gave no usable
     * city.
     */
    private GeoLocator locator;
    /**
     * Shared image loader taken once at construction and used for every section's icon.
     */
    private Picasso picasso;

    public TripVirtualCategoryActivity() {
        // When PatchProxy reports a replacement constructor body, that body runs instead, and
        // picasso and firstLoad are not set here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b7240038b81d4e968813553900b4a8d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b7240038b81d4e968813553900b4a8d", new Class[0], Void.TYPE);
            return;
        }
        this.picasso = PicassoHolder.get();
        this.firstLoad = true;
    }

    /**
     * Static bridges that let the anonymous grid listener reach the private getCityId and
     * getCityName, together with their locator fallbacks.
     */
    public static long cityIdOf(TripVirtualCategoryActivity tripVirtualCategoryActivity) {
        return tripVirtualCategoryActivity.getCityId();
    }

    public static String cityNameOf(TripVirtualCategoryActivity tripVirtualCategoryActivity) {
        return tripVirtualCategoryActivity.getCityName();
    }

    /**
     * Builds the screen from a loaded category list. When exc is set, or the list is null or
     * empty, it does nothing, so views from an earlier load stay in place.
     */
    @Override // com.sankuai.android.spawn.base.BaseLoaderActivity
    public final void onDataLoaded(Object obj, Exception exc) {
        List<TripCategoryWithTempInfo> list = (List) obj;
        if (PatchProxy.isSupport(new Object[]{list, exc}, this, changeQuickRedirect, false, "7546a43ace87e28d1a9d653bbc53d00a", 4611686018427387904L, new Class[]{List.class, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, exc}, this, changeQuickRedirect, false, "7546a43ace87e28d1a9d653bbc53d00a", new Class[]{List.class, Exception.class}, Void.TYPE);
        } else if (exc == null && !CollectionUtils.isEmpty(list)) {
            // Analytics step with its own PatchProxy check. If it is replaced, firstLoad stays
            // true, because only this branch clears it, but the views below are still built.
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d5758e5d969ce36baeb36f69599746b6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d5758e5d969ce36baeb36f69599746b6", new Class[]{List.class}, Void.TYPE);
            } else {
                // Report the ids of all loaded sub-categories as one comma separated value.
                String str = "";
                this.firstLoad = false;
                for (TripCategoryWithTempInfo tripCategoryWithTempInfo : list) {
                    if (tripCategoryWithTempInfo.list != null) {
                        for (TripCategoryWithTempInfo tripCategoryWithTempInfo2 : tripCategoryWithTempInfo.list) {
                            // Each id gets a leading comma, so the first one is cut below: ids 3
                            // and 7 build ",3,7", which becomes "3,7". With no sub-categories the
                            // string stays empty and is sent as it is.
                            str = str + "," + tripCategoryWithTempInfo2.id;
                        }
                    }
                }
                if (str.length() > 1) {
                    str = str.substring(1, str.length());
                }
                AnalyseUtils.mge(getString(R.string.trip_travel__around_homepage_category_cid), getString(R.string.trip_travel__around_homepage_category_act), str);
            }
            // View-building step; when it is replaced, the method returns without touching the
            // content container.
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "2ed5ee74e07841b4278b7aca484bcac1", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "2ed5ee74e07841b4278b7aca484bcac1", new Class[]{List.class}, Void.TYPE);
                return;
            }
            ((ViewGroup) findViewById(R.id.content)).removeAllViews();
            // The content container was emptied just above, so each call rebuilds the sections
            // from this list alone instead of adding to sections from earlier calls.
            for (TripCategoryWithTempInfo tripCategoryWithTempInfo3 : list) {
                // A top-level entry with a refUrl gets no section. Instead it rebinds the
                // travelPoiList view to open that URL, replacing the listener set in onCreateView;
                // when several entries have a refUrl, the last one wins.
                if (!TextUtils.isEmpty(tripCategoryWithTempInfo3.refUrl)) {
                    if (PatchProxy.isSupport(new Object[]{tripCategoryWithTempInfo3}, this, changeQuickRedirect, false, "f8549287e76b519d4633968a97540274", 4611686018427387904L, new Class[]{TripCategoryWithTempInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tripCategoryWithTempInfo3}, this, changeQuickRedirect, false, "f8549287e76b519d4633968a97540274", new Class[]{TripCategoryWithTempInfo.class}, Void.TYPE);
                    } else {
                        findViewById(R.id.travelPoiList).setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public final void onClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8b0c976f54fd27418d4fc7ef7a5887b1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8b0c976f54fd27418d4fc7ef7a5887b1", new Class[]{View.class}, Void.TYPE);
                                    return;
                                }
                                String str = tripCategoryWithTempInfo3.refUrl;
                                if (!TextUtils.isEmpty(str)) {
                                    // "http" is tested before "imeituan", so a URL holding both
                                    // goes through showToast. A non-empty refUrl that matches
                                    // neither marker makes the tap do nothing.
                                    if (str.contains("http")) {
                                        TripVirtualCategoryActivity.showToast(TripVirtualCategoryActivity.this, str);
                                    } else if (str.contains("imeituan")) {
                                        CategoryLauncher.openCategory(view.getContext(), str);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // An entry without a refUrl gets a section only when it has sub-categories; a
                    // null or empty list skips it.
                    List<TripCategoryWithTempInfo> list2 = tripCategoryWithTempInfo3.list;
                    if (CollectionUtils.isEmpty(list2)) {
                        continue;
                    }
                    final String str2 = tripCategoryWithTempInfo3.name;
                    // Inflated with a null parent and then added to the content container, which
                    // becomes its parent.
                    View inflate = getLayoutInflater().inflate(R.layout.trip_travel__layout_allcategory_item, (ViewGroup) null);
                    ((ViewGroup) findViewById(R.id.content)).addView(inflate);
                    ((TextView) inflate.findViewById(R.id.categor_father_item_text)).setText(str2);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.categor_father_item_image);
                    Picasso picasso2 = this.picasso;
                    String str3 = tripCategoryWithTempInfo3.iconUrl;
                    // Loads the category icon into the section header using the activity's Picasso
                    // instance.
                    ImageUrlUtils.loadImage(getApplicationContext(), picasso2, str3, 0, imageView);
                    ExpandableGridView expandableGridView = (ExpandableGridView) inflate.findViewById(R.id.grid);
                    // Adapter over the sub-category list. createItemView labels cell i with that
                    // sub-category's name, and createMoreView returns a cell showing the "more"
                    // text; both use the same item layout and the adapter's inherited inflater.
                    expandableGridView.setAdapter(new ExpandableAdapter<TripCategoryWithTempInfo>(getApplicationContext(), list2) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.meituan.android.travel.widgets.ExpandableAdapter
                        public final View createMoreView() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f90797726f345fd46372ae806b8b10a0", 4611686018427387904L, new Class[0], View.class)) {
                                return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f90797726f345fd46372ae806b8b10a0", new Class[0], View.class);
                            }
                            TextView textView = (TextView) inflater.inflate(R.layout.trip_travel__layout_allcategory_category_item, null);
                            textView.setText(R.string.trip_travel__text_more);
                            return textView;
                        }

                        @Override // com.meituan.android.travel.widgets.ExpandableAdapter
                        public final View createItemView(int i) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0c6a2966b2703a2314a8af397f8d2089", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0c6a2966b2703a2314a8af397f8d2089", new Class[]{Integer.TYPE}, View.class);
                            }
                            TextView textView = (TextView) inflater.inflate(R.layout.trip_travel__layout_allcategory_category_item, null);
                            textView.setText(getItem(i).name);
                            return textView;
                        }
                    });
                    expandableGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.widget.AdapterView.OnItemClickListener
                        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "9359ca107b2a4aea20210fec24a93a8f", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "9359ca107b2a4aea20210fec24a93a8f", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                                return;
                            }
                            // The adapter is read back from the grid, so the item lookup below
                            // uses the same list the cells were built from. Each cell's tag is
                            // cast to ExpandMode, so a tag of any other type would throw
                            // ClassCastException.
                            ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapterView.getAdapter();
                            // The last cell of a collapsed grid toggles its expansion.
                            if (((ExpandableAdapter.ExpandMode) view.getTag()) == ExpandableAdapter.ExpandMode.PART && i == expandableAdapter.getCount() - 1) {
                                // Either a PatchProxy replacement runs or the grid's expanded flag
                                // is flipped. In both cases the tap then returns without logging
                                // or navigating.
                                ExpandableGridView gridView = (ExpandableGridView) adapterView;
                                if (PatchProxy.isSupport(new Object[0], gridView, ExpandableGridView.changeQuickRedirect, false, "07374062320645899410423c9e09be38", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], gridView, ExpandableGridView.changeQuickRedirect, false, "07374062320645899410423c9e09be38", new Class[0], Void.TYPE);
                                } else {
                                    gridView.setExpand(!gridView.expanded);
                                }
                                return;
                            }
                            // Any other cell is a real sub-category; its id and name are logged
                            // before any navigation.
                            TripCategoryWithTempInfo tripCategoryWithTempInfo = (TripCategoryWithTempInfo) expandableAdapter.getItem(i);
                            AnalyseUtils.mge(TripVirtualCategoryActivity.this.getString(R.string.trip_travel__around_homepage_category_cid), TripVirtualCategoryActivity.this.getString(R.string.trip_travel__around_homepage_category_click_act), String.valueOf(tripCategoryWithTempInfo.id), tripCategoryWithTempInfo.name);
                            String str = tripCategoryWithTempInfo.refUrl;
                            if (!TextUtils.isEmpty(str)) {
                                // Same order as for refUrl entries above: "http" first, then
                                // "imeituan"; any other non-empty value ends the tap with nothing
                                // opened.
                                if (str.contains("http")) {
                                    TripVirtualCategoryActivity.showToast(TripVirtualCategoryActivity.this, str);
                                    return;
                                } else if (str.contains("imeituan")) {
                                    CategoryLauncher.openCategory(view.getContext(), str);
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                // With no refUrl, the tap opens a trip list for this sub-category
                                // in the resolved city, tagged PARAM_CATEGORY and marked as a new
                                // category.
                                TravelNavigator.TripListParams tripListParams = new TravelNavigator.TripListParams();
                                tripListParams.context = TripVirtualCategoryActivity.this;
                                tripListParams.setCateId(tripCategoryWithTempInfo.id);
                                tripListParams.cateName = tripCategoryWithTempInfo.name;
                                tripListParams.cateDescription = "trip";
                                tripListParams.setCityId(TripVirtualCategoryActivity.cityIdOf(TripVirtualCategoryActivity.this));
                                tripListParams.cityName = TripVirtualCategoryActivity.cityNameOf(TripVirtualCategoryActivity.this);
                                tripListParams.sourceTag = TripVirtualCategoryActivity.PARAM_CATEGORY;
                                tripListParams.isNewCate = true;
                                TravelNavigator.openTripList(tripListParams);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Reports whether a non-empty list has been handled yet; it stays true after loads that fail
     * or return nothing.
     */
    @Override // com.sankuai.android.spawn.base.BaseLoaderActivity
    public final boolean isFirstLoad() {
        return this.firstLoad;
    }

    /**
     * locator is created before the city fields are read and before loadData, so getCityId can
     * fall back to it when the loader is built.
     */
    @Override // com.sankuai.android.spawn.base.BaseLoaderActivity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "85e3f34cf7389f3b6d12051cf675bdec", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "85e3f34cf7389f3b6d12051cf675bdec", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.locator = GeoLocatorFactory.create(this);
        setTitle(R.string.trip_travel__activity_title_allcategory);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // A cityId URI param takes precedence over the intent extra. An unparsable param such as
        // "abc" gives -1, and getCityId then uses the locator's city.
        this.cityId = parser.containsKey("cityId") ? NumberParser.parseLong(parser.getParam("cityId"), -1L) : getIntent().getLongExtra("cityId", -1);
        // Same precedence for the name; a null or empty result is later replaced by the locator's
        // name in getCityName.
        this.cityName = parser.containsKey("cityName") ? parser.getParam("cityName") : getIntent().getStringExtra("cityName");
        loadData();
    }

    /**
     * Returns the intent's city id when it is positive; for 0 or -1 it returns the id that
     * CollectionUtils2 derives from the locator.
     */
    private long getCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ddb98958ef82200d99b4c4c361ad99a", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ddb98958ef82200d99b4c4c361ad99a", new Class[0], Long.TYPE)).longValue();
        }
        if (this.cityId <= 0) {
            return CollectionUtils2.cityIdFromLocator(this.locator);
        }
        return this.cityId;
    }

    /**
     * Returns the intent's city name unless it is null or empty, in which case it returns the name
     * derived from the locator.
     */
    private String getCityName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76a4f7924aacde92fcdb75b41013e95c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76a4f7924aacde92fcdb75b41013e95c", new Class[0], String.class);
        }
        if (TextUtils.isEmpty(this.cityName)) {
            return CollectionUtils2.cityNameFromLocator(this.locator);
        }
        return this.cityName;
    }

    @Override // com.sankuai.android.spawn.base.BaseLoaderActivity
    public final View onCreateView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "72cef97bca309b4828aa1cef9ad12bd3", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "72cef97bca309b4828aa1cef9ad12bd3", new Class[]{ViewGroup.class}, View.class);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.trip_travel__activity_category_all, (ViewGroup) null);
        inflate.findViewById(R.id.travelPoiList).setOnClickListener(this);
        return inflate;
    }

    @Override // com.sankuai.android.spawn.base.BaseLoaderActivity
    public final Loader<List<TripCategoryWithTempInfo>> createLoader(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1ae3eafc6f9b890eaa09b2c0faef7567", 4611686018427387904L, new Class[]{Boolean.TYPE}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1ae3eafc6f9b890eaa09b2c0faef7567", new Class[]{Boolean.TYPE}, Loader.class);
        }
        return new RequestLoader(getApplicationContext(), new TripCategoryRequest(getApplicationContext(), getCityId()), z ? Request.Origin.NET : Request.Origin.UNSPECIFIED);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7519d73e74798be76698d37066ca22a0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7519d73e74798be76698d37066ca22a0", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.travelPoiList) {
            AnalyseUtils.mge(getString(R.string.trip_travel__cid_all_cate_list), getString(R.string.trip_travel__act_click_to_see_all_around_tour));
            TravelNavigator.TripListParams tripListParams = new TravelNavigator.TripListParams();
            tripListParams.context = this;
            tripListParams.setCateId(195L);
            tripListParams.cateName = getString(R.string.trip_travel__cate_travel_around);
            tripListParams.cateDescription = "trip";
            tripListParams.setCityId(getCityId());
            tripListParams.cityName = getCityName();
            tripListParams.sourceTag = PARAM_CATEGORY_OTHER;
            TravelNavigator.openTripList(tripListParams);
        }
    }

    /**
     * Shows nothing itself: it passes str to TravelNavigator.openUrl with the activity as context.
     * Both listeners above call it only with refUrl values that contain "http".
     */
    public static void showToast(TripVirtualCategoryActivity tripVirtualCategoryActivity, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, tripVirtualCategoryActivity, changeQuickRedirect, false, "dfe595c5f2ad017a1a6c5c366ffbc78e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, tripVirtualCategoryActivity, changeQuickRedirect, false, "dfe595c5f2ad017a1a6c5c366ffbc78e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        TravelNavigator.openUrl(tripVirtualCategoryActivity, str);
    }
}
