/*
 * Shows a travel home page for one city, made of a banner ad, a category grid, a hot-sale pager,
 * hot destination cities, topic tiles and a two-tab deal pager. onCreate picks the city from the
 * launch Uri or the city controller, sets up the action-bar search box and banner, shows the
 * loading state and starts loader 1. onCreateLoader bundles four requests into one
 * LocalComboRequest, and onLoadFinished sends each result, by request type, to the block that
 * draws it. Pull-to-refresh, a tap on the error view and a city chosen from the city list all go
 * through reload, which restarts the loader for network data, resets the deal pager and refreshes
 * or rebuilds the banner. The city field is the shared state: getCity, getCityId3 and getCityName
 * fall back to the city controller while it is null, and the requests and links built here read
 * the city through them. Nearly every method first asks PatchProxy whether it should take the
 * call, and if so hands it over and skips its own body.
 */
package com.meituan.android.travel.travel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.adview.AdIntents;
import com.meituan.adview.AdView;
import com.meituan.adview.AdViewManager;
import com.meituan.adview.bean.Advert;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ICityController;
import com.meituan.android.base.analyse.MeituanAnalyzerFactory;
import com.meituan.android.base.common.util.net.NetworkHelper;
import com.meituan.android.base.factory.AdFactory;
import com.meituan.android.base.hybrid.HybridLauncher;
import com.meituan.android.base.util.ImageUtils;
import com.meituan.android.base.util.NumberUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.AccountSingleton;
import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.singleton.LaunchInterceptorSingleton;
import com.meituan.android.singleton.NetworkHelperSingleton;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.singleton.SingletonProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destination.DestinationCitiesRequest;
import com.meituan.android.travel.model.request.TravelHomeCategory;
import com.meituan.android.travel.model.request.TravelHomeCategoryRequest;
import com.meituan.android.travel.model.request.TravelHotSale;
import com.meituan.android.travel.model.request.TravelHotSaleRequest;
import com.meituan.android.travel.model.request.TravelTopicRequest;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.search.TravelSearchFragment;
import com.meituan.android.travel.topic.TravelTopicDealListActivity;
import com.meituan.android.travel.utils.EventTracker;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.android.travel.widgets.StickyPullToRefreshScrollView;
import com.meituan.android.travel.widgets.WrapViewPager;
import com.meituan.android.travel.widgets.traveladblock.NormalTopic;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.android.travel.widgets.traveladblock.TravelHomeTopicBlock;
import com.meituan.android.travel.widgets.traveladblock.TravelHomeTopicBlock.MoreTopicsClickListener;
import com.meituan.android.travel.widgets.traveladblock.TravelHomeTopicBlock.HotTopicsClickListener;
import com.meituan.android.travel.widgets.traveladblock.TravelHomeTopicListener;
import com.meituan.android.travel.widgets.tripoperation.bean.TravelTopic;
import com.meituan.passport.AccountProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.locate.LocationService;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.task.TaskLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.aspect.ActivityAspect;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.LocalComboRequest;
import com.sankuai.model.Request;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelHomepageActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Map<Request, Object>>,
        RadioGroup.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
    /**
     * Static hook passed to every PatchProxy.isSupport and accessDispatch call in this class.
     * Whether a body is replaced is decided inside PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join-point record for onStart. ajc$preClinit fills it, and onStart passes it to
     * ActivityAspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Set only by onRefresh, so that onLoadFinished knows it must end the pull-to-refresh
     * animation. It is cleared there. Loads started from the error view or after a city change
     * leave it false.
     */
    private boolean refreshing;
    /**
     * Created in onCreate before the first createAdView call. It builds the banner, refreshes it
     * in reload and unregisters it in onDestroy.
     */
    private AdViewManager adManager;
    /**
     * Current banner, kept at index 0 of the content layout. Every use checks it for null first.
     */
    private AdView adView;
    private NetworkHelper networkHelper;
    private ICityController cityController;
    private AccountProvider accountService;
    /**
     * City chosen through the launch Uri or the city list result. While it is null, getCity and
     * the helpers after it use the controller's current city.
     */
    private City city;
    /**
     * Records click events for this page. Its prefix and suffix are saved in onSaveInstanceState,
     * restored in onCreate and copied back to BaseConfig.entrance in onStart and onDestroy.
     */
    private EventTracker tracker;
    private Picasso picasso;
    private LocationService locator;
    /**
     * Attached to the category grid each time onLoadFinished fills it. It finds the tapped
     * category from the cell's tag.
     */
    private View.OnClickListener categoryClickListener;
    /**
     * Handed to the topic block in showTopics. It supplies the click actions and the image loading
     * the block uses.
     */
    private TravelHomeTopicListener topicListener;
    /**
     * Source of the session id that onBannerClick appends to type-2 banner links.
     */
    public MeituanAnalyzerFactory.LaunchInterceptor launchInterceptor;
    /**
     * Pull-to-refresh container. It is also the content view that showState(1) makes visible.
     */
    protected StickyPullToRefreshScrollView scrollView;

    static {
        // Runs ajc$preClinit to build the onStart join point, unless PatchProxy takes over class
        // initialisation.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "79be740be815da580f76f9184ffe92cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "79be740be815da580f76f9184ffe92cd", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    /**
     * Describes onStart as a method-execution join point. onStart passes that description to
     * ActivityAspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelHomepageActivity.java", TravelHomepageActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.meituan.android.travel.travel.TravelHomepageActivity", "", "", "", "void"), 228);
    }

    /**
     * Fetches the shared collaborators and builds the category and topic listeners. The city field
     * stays null until onCreate reads the controller or the launch Uri.
     */
    public TravelHomepageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbcc03905735c62ceedb03ca83f5fe65", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbcc03905735c62ceedb03ca83f5fe65", new Class[0], Void.TYPE);
            return;
        }
        // All collaborators come from process-wide singletons, so they are already set when any
        // lifecycle callback or listener runs.
        this.picasso = PicassoSingleton.getInstance();
        this.cityController = CityControllerSingleton.getInstance();
        this.accountService = AccountSingleton.getInstance();
        this.networkHelper = NetworkHelperSingleton.getInstance();
        this.locator = SingletonProvider.getInstance();
        this.launchInterceptor = LaunchInterceptorSingleton.getInstance();
        this.tracker = EventTracker.of("lvyouhomepage");
        this.city = null;
        // Handles taps on grid cells. A category with a ref URL opens as a VIEW intent with extra
        // query parameters; any other category opens the travel list page through HybridLauncher.
        this.categoryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f06fba5e486ca5c8df86205d585992c0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f06fba5e486ca5c8df86205d585992c0", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A cell without a tag is ignored. A tag that is not a number parses to 0 and acts
                // as the first cell.
                Object tag = view.getTag();
                if (tag != null) {
                    int position = NumberUtils.parseInt(String.valueOf(tag), 0);
                    // Worked example: tag "2" gives position 2, the tracker event "category3" and
                    // ste "_btrp1a3". ste is only used by the travel-list branch.
                    String ste = String.format("_btrp1a%d", Integer.valueOf(position + 1));
                    // The adapter is read back from the grid on every tap, so it always holds the
                    // list set by the latest onLoadFinished. If the adapter or
                    // getCategory(position) is null, the tap does nothing.
                    CategoryAdapter adapter = ((TravelHomeCategoryGridLayout) TravelHomepageActivity.this.findViewById(R.id.category)).getAdapter();
                    if (adapter != null && adapter.getCategory(position) != null) {
                        TravelHomeCategory category = adapter.getCategory(position);
                        TravelHomepageActivity.this.tracker.track(String.format("category%d", Integer.valueOf(position + 1)), String.valueOf(category.getId()));
                        if (!TextUtils.isEmpty(category.getRefUrl())) {
                            // Parameters are appended to whatever query the ref URL already
                            // carries.
                            Uri.Builder buildUpon = Uri.parse(category.getRefUrl()).buildUpon();
                            // lat and lng are added only when the locator currently has a fix.
                            // Otherwise the link goes out without them.
                            if (TravelHomepageActivity.this.locator.getLocation() != null) {
                                buildUpon.appendQueryParameter("lat", String.valueOf(TravelHomepageActivity.this.locator.getLocation().getLatitude()));
                                buildUpon.appendQueryParameter("lng", String.valueOf(TravelHomepageActivity.this.locator.getLocation().getLongitude()));
                            }
                            buildUpon.appendQueryParameter("terminal", "mtapp");
                            // cityid comes straight from the controller, not from getCity. A city
                            // picked on this page is therefore not reflected in category links.
                            buildUpon.appendQueryParameter("cityid", String.valueOf(TravelHomepageActivity.this.cityController.getCityId()));
                            // The login token is appended only for a logged-in user. Logged-out
                            // taps send no token parameter at all.
                            if (TravelHomepageActivity.this.accountService.isLoggedIn()) {
                                buildUpon.appendQueryParameter("token", TravelHomepageActivity.this.accountService.isLoggedIn() ? TravelHomepageActivity.this.accountService.getUser().token : "");
                            }
                            // Hotel and flight hybrid links get an extra analytics event and
                            // trainsource=_btrphome. The match runs on the fully built string, so
                            // the prefix may appear anywhere in it. Other links open unchanged.
                            if (buildUpon.toString().contains("appscheme://www.app.example/hotel/hybrid/web")) {
                                AnalyseUtils.mge(new String[]{TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home), TravelHomepageActivity.this.getString(R.string.trip_travel__travel_cate_train_act)});
                                buildUpon.appendQueryParameter("trainsource", "_btrphome");
                            } else if (buildUpon.toString().contains("appscheme://www.app.example/flight/hybrid/web")) {
                                AnalyseUtils.mge(new String[]{TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home), TravelHomepageActivity.this.getString(R.string.trip_travel__travel_cate_flight_act)});
                                buildUpon.appendQueryParameter("trainsource", "_btrphome");
                            }
                            Intent intent = new Intent("android.intent.action.VIEW", buildUpon.build());
                            TravelHomepageActivity.this.startActivity(intent);
                        } else {
                            AnalyseUtils.mge(new String[]{TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home), TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home_category_act, new Object[]{category.getName()}), "", TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home_category_value)});
                            // Without a ref URL, the list page Uri carries the parent and own
                            // category ids, the category name, the page city and ste. The city
                            // falls back to id -1 and an empty name when getCity() is null.
                            Intent intent = new UriUtils.Builder("travel/list").appendParam("gcateId", category.getParentID()).appendParam("cateId", category.getId()).appendParam("cateName", category.getName()).appendParam("cityId", TravelHomepageActivity.this.getCity() == null ? -1L : TravelHomepageActivity.this.getCity().getId().longValue()).appendParam("cityName", TravelHomepageActivity.this.getCity() == null ? "" : TravelHomepageActivity.this.getCity().getName()).appendParam("ste", ste).toIntent();
                            HybridLauncher.start(TravelHomepageActivity.this, intent);
                        }
                    }
                }
            }
        };
        // Callbacks for the topic block. The two list actions open TravelTopicDealListActivity for
        // getCityId3(): onMoreTopicsClick passes 1 and onHotTopicsClick passes 0. A regular topic
        // opens through openTopic, and images load through Picasso.
        this.topicListener = new TravelHomeTopicListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onMoreTopicsClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcf4369ec9662fc63e9f7cab3c41890c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcf4369ec9662fc63e9f7cab3c41890c", new Class[0], Void.TYPE);
                    return;
                }
                TravelHomepageActivity.this.tracker.track("topic", "999999");
                TravelTopicDealListActivity.start(TravelHomepageActivity.this, 1, TravelHomepageActivity.this.getCityId3());
            }

            @Override
            public final void onHotTopicsClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9455486d965c4fe0f602c1ecad811aae", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9455486d965c4fe0f602c1ecad811aae", new Class[0], Void.TYPE);
                    return;
                }
                AnalyseUtils.mge(new String[]{TravelHomepageActivity.this.getResources().getString(R.string.trip_travel__travel_home), TravelHomepageActivity.this.getResources().getString(R.string.trip_travel__travel_topic_hot_click_act)});
                TravelHomepageActivity.this.tracker.track("topic", "999998");
                TravelTopicDealListActivity.start(TravelHomepageActivity.this, 0, TravelHomepageActivity.this.getCityId3());
            }

            @Override
            public final void onTopicClick(NormalTopic normalTopic) {
                if (PatchProxy.isSupport(new Object[]{normalTopic}, this, changeQuickRedirect, false, "e1cd9f39ef904a6ba8896667260180cd", 4611686018427387904L, new Class[]{NormalTopic.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{normalTopic}, this, changeQuickRedirect, false, "e1cd9f39ef904a6ba8896667260180cd", new Class[]{NormalTopic.class}, Void.TYPE);
                } else if (normalTopic != null && !TextUtils.isEmpty(normalTopic.getRedirectUrl())) {
                    TravelHomepageActivity.this.openTopic(normalTopic);
                }
            }

            @Override
            public final void loadImage(String str, int i, ImageView imageView) {
                if (PatchProxy.isSupport(new Object[]{str, 0, imageView}, this, changeQuickRedirect, false, "072fffacfb25de15d514f29a4c0aec33", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, 0, imageView}, this, changeQuickRedirect, false, "072fffacfb25de15d514f29a4c0aec33", new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE);
                    return;
                }
                // The URL is first passed through ImageUtils.getImageUrl. The int argument is not
                // forwarded; 0 is passed instead.
                ImageUtils.loadImage(TravelHomepageActivity.this, TravelHomepageActivity.this.picasso, ImageUtils.getImageUrl(str), 0, imageView);
            }

            @Override
            public final void loadTopicImage(String str, int i, ImageView imageView, boolean z, boolean z2) {
                if (PatchProxy.isSupport(new Object[]{str, 0, imageView, new Byte((byte) 1), new Byte((byte) 1)}, this, changeQuickRedirect, false, "aa3120df623e38ec0a03e6863ccb057b", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, 0, imageView, new Byte((byte) 1), new Byte((byte) 1)}, this, changeQuickRedirect, false, "aa3120df623e38ec0a03e6863ccb057b", new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                } else {
                    // Loads with the default topic drawable resource. true is passed for both
                    // flags, whatever booleans the caller gave.
                    ImageUtils.loadImageWithOptions(TravelHomepageActivity.this, TravelHomepageActivity.this.picasso, str, R.drawable.trip_travel__index_topic_default, imageView, true, true);
                }
            }
        };
    }

    /**
     * Opens a topic's redirect URL through TravelRouter, titled by the first TitleConfig whose
     * type matches. If none matches, the title stays empty. getTitleConfig() must not return null,
     * or the loop throws.
     */
    private void openTopic(NormalTopic topic) {
        if (PatchProxy.isSupport(new Object[]{topic}, this, changeQuickRedirect, false, "3a20a82515bf5b36c47ddad8238d4981", 4611686018427387904L, new Class[]{NormalTopic.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{topic}, this, changeQuickRedirect, false, "3a20a82515bf5b36c47ddad8238d4981", new Class[]{NormalTopic.class}, Void.TYPE);
            return;
        }
        // title type 1 carries the page title
        String title = "";
        for (TitleConfig config : topic.getTitleConfig()) {
            if (config.getTitleType() == 1) {
                title = config.getTitleContent();
                break;
            }
        }
        new Intent().setAction("android.intent.action.VIEW");
        TravelRouter.openUrlWithTitle(this, topic.getRedirectUrl(), title);
    }

    /**
     * Receives one map from the combo request, keyed by each request. Values that are Exceptions
     * are skipped, so a failed request leaves that block's input null. The category list alone
     * decides between the error state and the content state.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader<Map<Request, Object>> loader, Map<Request, Object> map) {
        if (PatchProxy.isSupport(new Object[]{loader, map}, this, changeQuickRedirect, false, "7d61ccb208829eb807a7e52f186cf4f3", 4611686018427387904L, new Class[]{Loader.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, map}, this, changeQuickRedirect, false, "7d61ccb208829eb807a7e52f186cf4f3", new Class[]{Loader.class, Map.class}, Void.TYPE);
            return;
        }
        // Ends the pull-to-refresh animation first. It therefore stops even when the result is
        // empty, failed or comes from an unexpected loader.
        if (this.refreshing) {
            this.scrollView.onRefreshComplete();
            this.refreshing = false;
        }
        // Only TaskLoader results are applied. Any other loader leaves the page as it was, apart
        // from the stopped refresh animation.
        if (!(loader instanceof TaskLoader)) {
            return;
        }
        if (map != null && !map.isEmpty()) {
            List<NormalTopic> topics = null;
            List<Place> hotCities = null;
            TravelHotSale travelHotSale = null;
            List<TravelHomeCategory> list2 = null;
            // Results are matched by request class, so the order of entries in the map does not
            // matter.
            for (Map.Entry<Request, Object> entry : map.entrySet()) {
                Request key = entry.getKey();
                if (!(entry.getValue() instanceof Exception)) {
                    if (key instanceof TravelHomeCategoryRequest) {
                        list2 = (List<TravelHomeCategory>) entry.getValue();
                    } else if (key instanceof TravelHotSaleRequest) {
                        travelHotSale = (TravelHotSale) entry.getValue();
                    } else if (key instanceof DestinationCitiesRequest) {
                        DestinationCitiesRequest.Result result = (DestinationCitiesRequest.Result) entry.getValue();
                        hotCities = result != null ? result.hotCityList : null;
                    } else if (key instanceof TravelTopicRequest) {
                        TravelTopic travelTopic = (TravelTopic) entry.getValue();
                        if (travelTopic != null) {
                            topics = travelTopic.getAdTopic();
                        }
                    }
                }
            }
            // Categories are required. If that request failed or came back empty, the error view
            // is shown and no other block is updated, even if its own data loaded.
            if (CollectionUtils.isEmpty(list2)) {
                showState(3);
                return;
            }
            showState(1);
            if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "d01d8d835b82d46aec9ab80a99ba0a2c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "d01d8d835b82d46aec9ab80a99ba0a2c", new Class[]{List.class}, Void.TYPE);
            } else if (CollectionUtils.isEmpty(list2) || list2.size() < 5) {
                findViewById(R.id.category).setVisibility(View.GONE);
            } else {
                // subList is a view over the loaded list, not a copy. The adapter sees only the
                // first 8 entries.
                list2 = list2.subList(0, Math.min(list2.size(), 8));
                View findViewById = findViewById(R.id.category);
                CategoryAdapter categoryAdapter = new CategoryAdapter(getApplicationContext(), list2);
                TravelHomeCategoryGridLayout travelHomeCategoryGridLayout = (TravelHomeCategoryGridLayout) findViewById;
                // The click listener is set before the adapter, so the cells the adapter creates
                // can receive it.
                travelHomeCategoryGridLayout.setOnItemClickListener(this.categoryClickListener);
                travelHomeCategoryGridLayout.setAdapter(categoryAdapter);
                findViewById.setVisibility(View.VISIBLE);
            }
            if (PatchProxy.isSupport(new Object[]{travelHotSale}, this, changeQuickRedirect, false, "5350ca17535645f639850248024df6a7", 4611686018427387904L, new Class[]{TravelHotSale.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelHotSale}, this, changeQuickRedirect, false, "5350ca17535645f639850248024df6a7", new Class[]{TravelHotSale.class}, Void.TYPE);
            } else {
                // City id and name are written into the hot-sale block on every successful load,
                // even when the block then ends up hidden.
                TravelHomeHotSaleBlock hotSaleBlock = (TravelHomeHotSaleBlock) findViewById(R.id.hotSaleLay);
                long cityId = getCityId3();
                String cityName = getCityName();
                if (PatchProxy.isSupport(new Object[]{Long.valueOf(cityId), cityName, travelHotSale}, hotSaleBlock, TravelHomeHotSaleBlock.changeQuickRedirect, false, "b0ddc52af776eb78c2b73b1778180655", 4611686018427387904L, new Class[]{Long.TYPE, String.class, TravelHotSale.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Long.valueOf(cityId), cityName, travelHotSale}, hotSaleBlock, TravelHomeHotSaleBlock.changeQuickRedirect, false, "b0ddc52af776eb78c2b73b1778180655", new Class[]{Long.TYPE, String.class, TravelHotSale.class}, Void.TYPE);
                } else {
                    hotSaleBlock.cityId = cityId;
                    hotSaleBlock.cityName = cityName;
                    // Shown only when the hot-sale result exists and has deals. Otherwise the
                    // whole block is hidden.
                    if (travelHotSale != null && !CollectionUtils.isEmpty(travelHotSale.deals)) {
                        hotSaleBlock.title = travelHotSale.title;
                        ((TextView) hotSaleBlock.findViewById(R.id.hotSale)).setText(travelHotSale.title);
                        HotSalePagerAdapter hotSaleAdapter = new HotSalePagerAdapter(hotSaleBlock.getContext().getApplicationContext(), travelHotSale.deals);
                        hotSaleAdapter.clickListener = hotSaleBlock.moreClickListener;
                        ViewPager pager = (ViewPager) hotSaleBlock.findViewById(R.id.hotSalePager);
                        // The page margin here is 10 raw pixels. The hot-place pager converts its
                        // margin to dp instead.
                        pager.setPageMargin(10);
                        pager.setAdapter(hotSaleAdapter);
                        int count = hotSaleAdapter.getCount();
                        RadioGroup indicator = (RadioGroup) hotSaleBlock.findViewById(R.id.indicator);
                        // The indicator is rebuilt from scratch on every load, so dots left from
                        // the previous city or refresh are removed. It gets one non-clickable dot
                        // per adapter page, and the first dot is checked.
                        indicator.removeAllViews();
                        for (int i = 0; i < count; i++) {
                            RadioButton button = new RadioButton(hotSaleBlock.getContext().getApplicationContext());
                            if (i == 0) {
                                button.setChecked(true);
                            }
                            button.setBackgroundResource(R.drawable.trip_travel__pager_indicator_selector);
                            button.setButtonDrawable(0);
                            // Dot ids start at 1044481 and grow by page index, so each dot in the
                            // group has a distinct id. The hot-place dots use a different base.
                            button.setId(1044481 + i);
                            button.setClickable(false);
                            // Each dot is 8×4 dp with 2 dp of margin on the left and right.
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(BaseConfig.dp2px(8), BaseConfig.dp2px(4));
                            params.setMargins(BaseConfig.dp2px(2), 0, BaseConfig.dp2px(2), 0);
                            indicator.addView(button, params);
                        }
                        // The page listener is attached only after all dots exist, so it never
                        // sees a partly built indicator.
                        pager.setOnPageChangeListener(new HotSalePageListener(hotSaleBlock));
                        hotSaleBlock.setVisibility(View.VISIBLE);
                    } else {
                        hotSaleBlock.setVisibility(View.GONE);
                    }
                }
            }
            // Hot places and topics are updated on every load that has categories. They receive
            // null when their own request failed, which hides those blocks.
            showHotPlaces(hotCities);
            showTopics(topics);
        } else {
            showState(2);
        }
    }

    /**
     * Builds four requests for getCityId3() and wraps them in one LocalComboRequest for a
     * RequestLoader. A refresh bundle selects Origin.NET; otherwise Origin.UNSPECIFIED is used.
     */
    @Override
    public Loader<Map<Request, Object>> onCreateLoader(int i, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), bundle}, this, changeQuickRedirect, false, "5ab6cb4b66b74d68be96c852b1665ccd", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), bundle}, this, changeQuickRedirect, false, "5ab6cb4b66b74d68be96c852b1665ccd", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // The null bundle from initLoader in onCreate counts as a non-refresh load. Only reload
        // passes refresh=true.
        boolean z = bundle != null && bundle.getBoolean("refresh");
        long cityId3 = getCityId3();
        TravelHomeCategoryRequest categoryRequest = new TravelHomeCategoryRequest(getApplicationContext(), cityId3);
        TravelHotSaleRequest hotSaleRequest = new TravelHotSaleRequest(getApplicationContext(), cityId3);
        hotSaleRequest.ste = "_btrp2bn";
        // Destination cities use category 78. The located city id is set only when the controller
        // reports one above 0; otherwise the request keeps its own default.
        DestinationCitiesRequest destinationRequest = new DestinationCitiesRequest(getApplicationContext()).setCateId(78L);
        if (this.cityController.getLocateCityId() > 0) {
            long locateCityId = this.cityController.getLocateCityId();
            if (PatchProxy.isSupport(new Object[]{Long.valueOf(locateCityId)}, destinationRequest, DestinationCitiesRequest.changeQuickRedirect, false, "c85886551a3de417e5e547187fb4b875", 4611686018427387904L, new Class[]{Long.TYPE}, DestinationCitiesRequest.class)) {
                PatchProxy.accessDispatch(new Object[]{Long.valueOf(locateCityId)}, destinationRequest, DestinationCitiesRequest.changeQuickRedirect, false, "c85886551a3de417e5e547187fb4b875", new Class[]{Long.TYPE}, DestinationCitiesRequest.class);
            } else {
                destinationRequest.cityId = locateCityId;
            }
        }
        // Joins the two topic type codes as "8001003,11102" for the topic request.
        String topicTypes = String.format("%d,%d", 8001003, 11102);
        TravelTopicRequest topicRequest = new TravelTopicRequest(getApplicationContext(), cityId3, topicTypes);
        // List order does not matter, because onLoadFinished matches results by request type.
        List<Request> arrayList = new ArrayList<>();
        arrayList.add(categoryRequest);
        arrayList.add(hotSaleRequest);
        arrayList.add(destinationRequest);
        arrayList.add(topicRequest);
        return new RequestLoader(getApplicationContext(), (Request) new LocalComboRequest(arrayList), z ? Request.Origin.NET : Request.Origin.UNSPECIFIED);
    }

    /**
     * Nothing is done here; the blocks keep showing the last delivered result.
     */
    @Override
    public void onLoaderReset(Loader<Map<Request, Object>> loader) {
    }

    /**
     * Sets refreshing before reload, so that the matching onLoadFinished stops the pull-to-refresh
     * animation.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "4fb3964b1810458b16f283097ca3f870", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "4fb3964b1810458b16f283097ca3f870", new Class[]{PullToRefreshBase.class}, Void.TYPE);
            return;
        }
        this.refreshing = true;
        reload();
    }

    /**
     * Reloads everything for the current city. The caller chooses whether to show the loading
     * state first: the error view and the city picker do, while pull-to-refresh keeps the content
     * visible.
     */
    private void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bae27692a96bc6eed2cfee4b83a9c3d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bae27692a96bc6eed2cfee4b83a9c3d6", new Class[0], Void.TYPE);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("refresh", true);
        // restartLoader replaces loader 1, so a result still pending from the earlier city or
        // request is not delivered.
        getSupportLoaderManager().restartLoader(1, bundle, this);
        // Passes refresh=true, so an existing deal pager is pointed at the current place and told
        // to refresh.
        showDeals(true);
        // If there is no banner, or the manager no longer manages it, the old view is removed and
        // a new banner is inserted at the top. Otherwise the manager refreshes the existing banner
        // in place.
        if (this.adView == null || !this.adManager.isManaged(this.adView)) {
            ((LinearLayout) findViewById(R.id.content)).removeView(this.adView);
            this.adView = createAdView(null, true);
            if (this.adView != null) {
                ((LinearLayout) findViewById(R.id.content)).addView(this.adView, 0);
                return;
            }
            return;
        }
        this.adManager.refresh(this.adView);
    }

    /**
     * Switches the page between loading, content, empty and error by setting all four views every
     * time, so the previous state's view is always hidden. Any other code hides all four;
     * showState(5), for example, leaves a blank page.
     */
    public final void showState(int i) {
        boolean showProgress = false;
        boolean showContent = false;
        boolean showError = false;
        boolean showEmpty = false;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "bdf564f189836d80c50a6756e7288aee", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "bdf564f189836d80c50a6756e7288aee", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // 0 loading, 1 content, 2 empty, 3 error
        switch (i) {
            case 0:
                showProgress = true;
                break;
            case 1:
                showContent = true;
                break;
            case 2:
                showEmpty = true;
                break;
            case 3:
                showError = true;
                break;
            default:
                break;
        }
        findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        findViewById(R.id.scrollContent).setVisibility(showContent ? View.VISIBLE : View.GONE);
        findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        findViewById(R.id.empty).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Setup order matters: the city is resolved before anything reads getCity, the ad manager
     * exists before createAdView, and listeners are attached before showDeals and the loader can
     * trigger them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "682b549d65d18bcfa679b93f1e970106", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "682b549d65d18bcfa679b93f1e970106", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_travel__activity_travel_home);
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "295102149e53e1ad095169403d710cfa", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "295102149e53e1ad095169403d710cfa", new Class[]{Uri.class}, Void.TYPE);
        } else {
            // The controller's city is the default. A launch Uri with a non-empty selectedCityId
            // replaces it with a new City. For example, selectedCityId=10&selectedCityName=X gives
            // id 10 and name X. An unparsable id becomes -1, and a missing name becomes "".
            this.city = this.cityController.getCity();
            if (data != null) {
                UriUtils.Parser parser = new UriUtils.Parser(data);
                String param = parser.containsKey("selectedCityId") ? parser.getParam("selectedCityId") : "";
                String param2 = parser.containsKey("selectedCityName") ? parser.getParam("selectedCityName") : "";
                if (!TextUtils.isEmpty(param)) {
                    this.city = new City();
                    this.city.setId(Long.valueOf(NumberUtils.parseLong(param, -1L)));
                    this.city.setName(param2);
                }
            }
        }
        // Must run before createAdView below, which builds the banner through this manager.
        this.adManager = AdFactory.getAdManager(getApplicationContext());
        this.scrollView = (StickyPullToRefreshScrollView) findViewById(R.id.scrollContent);
        this.scrollView.setOnRefreshListener(this);
        ((RadioGroup) findViewById(R.id.dealTab)).setOnCheckedChangeListener(this);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "146d64c064c75464dea2928186db5623", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "146d64c064c75464dea2928186db5623", new Class[0], Void.TYPE);
        } else {
            // Puts a search bar in the action bar. Tapping it logs an event and adds
            // TravelSearchFragment on top of R.id.container with custom animations.
            View inflate = getLayoutInflater().inflate(R.layout.trip_travel__layout_home_search, null);
            ((TextView) inflate.findViewById(R.id.searchHint)).setText(R.string.trip_travel__travel_home_search_hint);
            inflate.findViewById(R.id.search_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AnalyseUtils.mge(new String[]{TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home), TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home_search_act), "", TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home_search_value)});
                    TravelSearchFragment searchFragment = new TravelSearchFragment();
                    searchFragment.setArguments(new Bundle());
                    FragmentTransaction transaction = TravelHomepageActivity.this.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(17432578, 17432579, 17432578, 17432579);
                    transaction.add(R.id.container, searchFragment).commit();
                }
            });
            // The custom view is laid out to the full width of the action bar.
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(inflate, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 19));
        }
        // The first banner is inserted at index 0 of the content layout, above the other blocks.
        this.adView = createAdView(null, false);
        if (this.adView != null) {
            ((LinearLayout) findViewById(R.id.content)).addView(this.adView, 0);
        }
        // A tap on the error view goes through onErrorClick, which shows loading and reloads.
        findViewById(R.id.error).setOnClickListener(view -> onErrorClick(this, view));
        // The loading state is shown before the loader starts. onLoadFinished later replaces it
        // with content, empty or error.
        showState(0);
        // The first showDeals call passes refresh=false. It creates the deal pager adapter if a
        // city is known.
        showDeals(false);
        // initLoader with id 1 reuses a loader that survived a configuration change, so its cached
        // result is delivered instead of issuing new requests.
        getSupportLoaderManager().initLoader(1, null, this);
        // On a fresh start, the tracker prefix is copied from BaseConfig.entrance. A recreated
        // activity restores the prefix and suffix saved in onSaveInstanceState.
        if (bundle == null) {
            this.tracker.prefix = BaseConfig.entrance;
        } else {
            String string = bundle.getString("g_prefix");
            String string2 = bundle.getString("g_suffix");
            EventTracker eventTracker = this.tracker;
            eventTracker.prefix = string;
            eventTracker.suffix = string2;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70b5b939e766e876306e14caee12cb2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70b5b939e766e876306e14caee12cb2f", new Class[0], Void.TYPE);
            return;
        }
        if (this.networkHelper != null) {
            this.networkHelper.update();
        }
        if (this.accountService != null && this.accountService.getUser() != null) {
            String.valueOf(this.accountService.getUser().id);
        }
    }

    /**
     * Static target of the error-view lambda. It shows loading, then reloads. refreshing is not
     * set, so the pull-to-refresh state is left untouched.
     */
    public static void onErrorClick(TravelHomepageActivity activity, View view) {
        if (PatchProxy.isSupport(new Object[]{activity, view}, null, changeQuickRedirect, true, "286af44f20969e89b4dffce797fe9f14", 4611686018427387904L, new Class[]{TravelHomepageActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, view}, null, changeQuickRedirect, true, "286af44f20969e89b4dffce797fe9f14", new Class[]{TravelHomepageActivity.class, View.class}, Void.TYPE);
            return;
        }
        activity.showState(0);
        activity.reload();
    }

    /**
     * ActivityAspect is notified only when no counted flow is already running. The counter is
     * incremented and decremented in try/finally, so it stays balanced even if super.onStart
     * throws.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "977bf382f62853fa6a6b96bf1a1264be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "977bf382f62853fa6a6b96bf1a1264be", new Class[0], Void.TYPE);
            return;
        }
        if (!ActivityAspect.cflowCounter.isValid()) {
            ActivityAspect.aspectOf().onActivityStart(Factory.makeJP(ajc$tjp_0, this, this));
        }
        ActivityAspect.cflowCounter.inc();
        try {
            super.onStart();
            // Writes this page's tracker prefix back to the global entrance every time the page
            // returns to the front.
            BaseConfig.entrance = this.tracker.prefix;
        } finally {
            ActivityAspect.cflowCounter.dec();
        }
    }

    /**
     * Unregisters the banner from the ad manager, then restores BaseConfig.entrance from the
     * tracker prefix.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68c9891a3283e9e172876993275c92f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68c9891a3283e9e172876993275c92f9", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.adManager != null && this.adView != null) {
            this.adManager.unregister(this.adView);
        }
        BaseConfig.entrance = this.tracker.prefix;
    }

    /**
     * Fills the hot-destination block. It needs at least two places. The first two become large
     * tiles, and the rest go to a pager only when more than four remain. For example, 7 places
     * give 2 tiles and a pager of 5. 6 places give only the 2 tiles, with the pager hidden. 0 or 1
     * place hides the block.
     */
    private void showHotPlaces(List<Place> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "5843a1d6a4b3523bd50c2ea7e863c3c5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "5843a1d6a4b3523bd50c2ea7e863c3c5", new Class[]{List.class}, Void.TYPE);
            return;
        }
        TravelHomeHotPlaceBlock hotPlaceBlock = (TravelHomeHotPlaceBlock) findViewById(R.id.hotPlaceLay);
        if (PatchProxy.isSupport(new Object[]{list}, hotPlaceBlock, TravelHomeHotPlaceBlock.changeQuickRedirect, false, "267cd8e0fd9b188c13db1b7d89651d74", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, hotPlaceBlock, TravelHomeHotPlaceBlock.changeQuickRedirect, false, "267cd8e0fd9b188c13db1b7d89651d74", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list) && list.size() > 1) {
            // Copies the list before the removals below, so the loaded result is not changed. The
            // block keeps this same copy, so after the removals its places field holds only the
            // places left over for the pager.
            list = new ArrayList<>(list);
            hotPlaceBlock.places = list;
            LayoutInflater inflater = LayoutInflater.from(hotPlaceBlock.getContext());
            LinearLayout hotPlaceLayout = (LinearLayout) hotPlaceBlock.findViewById(R.id.hotPlace);
            // Old large tiles are removed, so a reload does not stack new tiles onto old ones.
            hotPlaceLayout.removeAllViews();
            // the first two places are shown large, the rest go to the pager
            List<Place> topPlaces = new ArrayList<>(2);
            topPlaces.add(list.remove(0));
            topPlaces.add(list.remove(0));
            for (int i = 0; i < topPlaces.size(); i++) {
                Place place = topPlaces.get(i);
                TravelHomeHotPlaceBlock.HotPlaceTag placeTag = new TravelHomeHotPlaceBlock.HotPlaceTag(i + 1, place);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1.0f;
                // Leaves a 5 dp gap between the two tiles and none at the outer edges. The first
                // tile gets a left margin of 0 and a right margin of 5 dp; the second gets a left
                // margin of 5 dp and a right margin of 0.
                params.leftMargin = i == 0 ? 0 : BaseConfig.dp2px(5);
                params.rightMargin = i == topPlaces.size() - 1 ? 0 : BaseConfig.dp2px(5);
                View itemView = inflater.inflate(R.layout.trip_travel__layout_travel_hot_place_item_large, null);
                ImageView cityImage = (ImageView) itemView.findViewById(R.id.cityImg);
                ImageUtils.loadImage(hotPlaceBlock.getContext(), hotPlaceBlock.picasso, ImageUtils.getLargeImageUrl(place.image), 0, cityImage);
                ((TextView) itemView.findViewById(R.id.cityName)).setText(place.cityName);
                hotPlaceLayout.addView(itemView, params);
                // The tag holds the 1-based rank and the place. The block's shared
                // itemClickListener reads it to know which tile was tapped.
                itemView.setTag(placeTag);
                itemView.setOnClickListener(hotPlaceBlock.itemClickListener);
            }
            if (list.size() > 4) {
                ViewPager pager = (ViewPager) hotPlaceBlock.findViewById(R.id.hotPlacePager);
                pager.setPageMargin(BaseConfig.dp2px(10));
                HotPlacePagerAdapter hotPlaceAdapter = new HotPlacePagerAdapter(hotPlaceBlock.getContext(), list);
                hotPlaceAdapter.clickListener = hotPlaceBlock.itemClickListener;
                pager.setAdapter(hotPlaceAdapter);
                int count = hotPlaceAdapter.getCount();
                RadioGroup indicator = (RadioGroup) hotPlaceBlock.findViewById(R.id.hotPlaceIndicator);
                indicator.removeAllViews();
                for (int i = 0; i < count; i++) {
                    RadioButton button = new RadioButton(hotPlaceBlock.getContext().getApplicationContext());
                    if (i == 0) {
                        button.setChecked(true);
                    }
                    button.setBackgroundResource(R.drawable.trip_travel__pager_indicator_selector);
                    button.setButtonDrawable(0);
                    // Dot ids start at 16769025 plus the page index, a separate range from the
                    // hot-sale dots.
                    button.setId(16769025 + i);
                    button.setClickable(false);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(BaseConfig.dp2px(8), BaseConfig.dp2px(4));
                    params.setMargins(BaseConfig.dp2px(2), 0, BaseConfig.dp2px(2), 0);
                    indicator.addView(button, params);
                }
                pager.setOnPageChangeListener(new HotPlacePageListener(hotPlaceBlock));
                pager.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.VISIBLE);
            } else {
                // With four or fewer remaining places, the pager and its dots are hidden and only
                // the two large tiles show.
                hotPlaceBlock.findViewById(R.id.hotPlacePager).setVisibility(View.GONE);
                hotPlaceBlock.findViewById(R.id.hotPlaceIndicator).setVisibility(View.GONE);
            }
            // View.findViewById also matches the view itself. The block was looked up by this id,
            // so this toggles the block's own visibility.
            hotPlaceBlock.findViewById(R.id.hotPlaceLay).setVisibility(View.VISIBLE);
        } else {
            hotPlaceBlock.findViewById(R.id.hotPlaceLay).setVisibility(View.GONE);
        }
    }

    /**
     * Registers topicListener before building anything, because the fixed tiles load their images
     * through it. Old children and tracked views are cleared. Up to two topic tiles are then
     * placed in one horizontal row, each with weight 1 so they share the width evenly.
     */
    private void showTopics(List<NormalTopic> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0a1d4af08a08c2921422613aeaf0f494", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0a1d4af08a08c2921422613aeaf0f494", new Class[]{List.class}, Void.TYPE);
            return;
        }
        TravelHomeTopicBlock travelHomeTopicBlock = (TravelHomeTopicBlock) findViewById(R.id.topics);
        travelHomeTopicBlock.setBlockInterfaces(this.topicListener);
        if (PatchProxy.isSupport(new Object[]{list}, travelHomeTopicBlock, TravelHomeTopicBlock.changeQuickRedirect, false, "491051d08d6cc4cb8d628472a70cad92", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, travelHomeTopicBlock, TravelHomeTopicBlock.changeQuickRedirect, false, "491051d08d6cc4cb8d628472a70cad92", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The block keeps the list even when it is null or empty and the block is about to be
        // hidden.
        travelHomeTopicBlock.normalTopics = list;
        travelHomeTopicBlock.removeAllViews();
        travelHomeTopicBlock.childViews.clear();
        LinearLayout linearLayout = new LinearLayout(travelHomeTopicBlock.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setDividerDrawable(travelHomeTopicBlock.getResources().getDrawable(R.drawable.trip_travel__travelblock_divider));
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the divider is drawn only between the tiles.
        linearLayout.setShowDividers(2);
        if (list == null || list.isEmpty()) {
            travelHomeTopicBlock.setVisibility(View.GONE);
            return;
        }
        // With one topic, min is 1. The check below then adds the hot-deal tile next to it, making
        // two tiles. With two or more topics, only the first two are shown.
        int min = Math.min(2, list.size());
        for (int i = 0; i < min; i++) {
            View createTopicView = travelHomeTopicBlock.createTopicView(list.get(i));
            // Layout params already on the created view are reused, and only their weight is
            // changed. A view with no params gets match_parent in both directions.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) createTopicView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            layoutParams.weight = 1.0f;
            linearLayout.addView(createTopicView, layoutParams);
            // Only topic views are tracked in childViews; the fixed tiles are not.
            travelHomeTopicBlock.childViews.add(createTopicView);
        }
        // fill free slots with the fixed hot-deal and new-deal entries
        if (linearLayout.getChildCount() < 2) {
            View hotView;
            if (PatchProxy.isSupport(new Object[0], travelHomeTopicBlock, TravelHomeTopicBlock.changeQuickRedirect, false, "dc98bcb2972e291df0bb63b8a5d08250", 4611686018427387904L, new Class[0], View.class)) {
                hotView = (View) PatchProxy.accessDispatch(new Object[0], travelHomeTopicBlock, TravelHomeTopicBlock.changeQuickRedirect, false, "dc98bcb2972e291df0bb63b8a5d08250", new Class[0], View.class);
            } else {
                hotView = LayoutInflater.from(travelHomeTopicBlock.getContext()).inflate(R.layout.trip_travel__travelblock_homepage_topic, null, false);
                ImageView imageView = (ImageView) hotView.findViewById(R.id.image);
                if (travelHomeTopicBlock.blockInterfaces != null) {
                    travelHomeTopicBlock.blockInterfaces.loadTopicImage("http://images.example/deal/travel_hotdeal.png", 0, imageView, true, true);
                }
                hotView.setOnClickListener(new HotTopicsClickListener(travelHomeTopicBlock));
            }
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) hotView.getLayoutParams();
            if (layoutParams2 == null) {
                layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            layoutParams2.weight = 1.0f;
            linearLayout.addView(hotView, layoutParams2);
        }
        if (linearLayout.getChildCount() < 2) {
            View newView;
            if (PatchProxy.isSupport(new Object[0], travelHomeTopicBlock, TravelHomeTopicBlock.changeQuickRedirect, false, "e4f852d9e4303a327191d7f18f86b7e4", 4611686018427387904L, new Class[0], View.class)) {
                newView = (View) PatchProxy.accessDispatch(new Object[0], travelHomeTopicBlock, TravelHomeTopicBlock.changeQuickRedirect, false, "e4f852d9e4303a327191d7f18f86b7e4", new Class[0], View.class);
            } else {
                newView = LayoutInflater.from(travelHomeTopicBlock.getContext()).inflate(R.layout.trip_travel__travelblock_homepage_topic, null, false);
                ImageView imageView = (ImageView) newView.findViewById(R.id.image);
                if (travelHomeTopicBlock.blockInterfaces != null) {
                    travelHomeTopicBlock.blockInterfaces.loadTopicImage("http://images.example/deal/travel_todaynew.png", 0, imageView, true, true);
                }
                newView.setOnClickListener(new MoreTopicsClickListener(travelHomeTopicBlock));
            }
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) newView.getLayoutParams();
            if (layoutParams3 == null) {
                layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            layoutParams3.weight = 1.0f;
            linearLayout.addView(newView, layoutParams3);
        }
        // The whole row is added as the block's single child, filling it.
        travelHomeTopicBlock.addView(linearLayout, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        travelHomeTopicBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the inner tab and disables swiping, so the tabs are the only way to change pages.
     * The deal adapter is created once with the current place and the given refresh flag. Later
     * calls only swap in the new place and always set refresh to true, whatever flag is passed.
     */
    private void showDeals(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (z ? 1 : 0))}, this, changeQuickRedirect, false, "5ba563fc8bbd6ce77c10c4ba79bac13e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (z ? 1 : 0))}, this, changeQuickRedirect, false, "5ba563fc8bbd6ce77c10c4ba79bac13e", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        ((RadioGroup) findViewById(R.id.dealTab)).check(R.id.inner);
        WrapViewPager wrapViewPager = (WrapViewPager) findViewById(R.id.dealPager);
        wrapViewPager.setPagingEnabled(false);
        // getCity() is null only when neither this page nor the controller has a city. In that
        // case the deal pager is left untouched.
        if (getCity() != null) {
            Place place = new Place(getCityId3(), getCityName());
            PagerAdapter adapter = wrapViewPager.getAdapter();
            if (adapter == null) {
                wrapViewPager.setAdapter(new DealPagerAdapter(getSupportFragmentManager(), place, z));
                return;
            }
            DealPagerAdapter dealPagerAdapter = (DealPagerAdapter) adapter;
            if (PatchProxy.isSupport(new Object[]{place}, dealPagerAdapter, DealPagerAdapter.changeQuickRedirect, false, "a2df3e5aa1a60989ff8709a0ed007a03", 4611686018427387904L, new Class[]{Place.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{place}, dealPagerAdapter, DealPagerAdapter.changeQuickRedirect, false, "a2df3e5aa1a60989ff8709a0ed007a03", new Class[]{Place.class}, Void.TYPE);
                return;
            }
            dealPagerAdapter.place = place;
            dealPagerAdapter.refresh = true;
            dealPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the page's chosen city, or else the controller's current city. It reads the
     * controller on each call, so controller changes show up while no city has been picked here.
     */
    private City getCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c4524465ebb947968f5368f0511c7f3", 4611686018427387904L, new Class[0], City.class)) {
            return (City) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c4524465ebb947968f5368f0511c7f3", new Class[0], City.class);
        }
        return this.city == null ? this.cityController.getCity() : this.city;
    }

    /**
     * Uses the id of getCity(). The controller's id is used only when no City object exists at
     * all.
     */
    private long getCityId3() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47c267057145f0f7a93367bfe41095b1", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47c267057145f0f7a93367bfe41095b1", new Class[0], Long.TYPE)).longValue();
        }
        City city = getCity();
        return city != null ? city.getId().longValue() : this.cityController.getCityId();
    }

    /**
     * Same fallback as getCityId3, applied to the name.
     */
    private String getCityName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8568e218e971cf105e81c0cbb0a87613", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8568e218e971cf105e81c0cbb0a87613", new Class[0], String.class);
        }
        City city = getCity();
        return city != null ? city.getName() : this.cityController.getCityName();
    }

    /**
     * Adds one menu item, id 1, whose action view shows the current city name. Tapping it opens
     * the city list with extra_is_travel set and request code 1, which onActivityResult checks.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "4e481a35a58b4ed42564f9cd05233864", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "4e481a35a58b4ed42564f9cd05233864", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        MenuItem add = menu.add(0, 1, 0, "切换城市");
        MenuItemCompat.setActionView(add, R.layout.trip_travel__layout_travel_home_menu_city);
        View actionView = MenuItemCompat.getActionView(add);
        actionView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ef4f88d85789789a91254973dab29e8e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ef4f88d85789789a91254973dab29e8e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AnalyseUtils.mge(TravelHomepageActivity.this.getString(R.string.trip_travel__travel_home), TravelHomepageActivity.this.getString(R.string.trip_travel__travel_change_city_act));
                TravelHomepageActivity.this.startActivityForResult(new UriUtils.Builder("city/list").add("extra_is_travel", (Object) true).toIntent(), 1);
            }
        });
        ((TextView) actionView.findViewById(R.id.city_button)).setText(getCityName());
        // 2 is SHOW_AS_ACTION_ALWAYS, so the city button always sits in the action bar.
        MenuItemCompat.setShowAsAction(add, 2);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Acts only on RESULT_OK (-1) with data for request 1. It scrolls to the top and replaces the
     * city only when both cityId and cityName extras are present. Otherwise it keeps the old city
     * but still reloads.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "188865117dc3407940b7fa5ae03957bb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "188865117dc3407940b7fa5ae03957bb", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i2 == -1 && intent != null) {
            Bundle extras = intent.getExtras();
            if (i == 1) {
                ((StickyPullToRefreshScrollView) findViewById(R.id.scrollContent)).getRefreshableView().scrollTo(0, 0);
                if (extras != null && extras.containsKey("cityId") && extras.containsKey("cityName")) {
                    this.city = new City();
                    this.city.setId(Long.valueOf(extras.getLong("cityId")));
                    this.city.setName(extras.getString("cityName"));
                }
                // Rebuilds the menu, so that onCreateOptionsMenu shows the new city name.
                supportInvalidateOptionsMenu();
                showState(0);
                reload();
            }
        }
    }

    /**
     * The inner tab shows deal page 0 and the foreign tab shows page 1, each with its own events.
     * If the page is scrolled past the recommend section, it smoothly scrolls back up to that
     * section's top. For example, with scrollY 1200 and top 800 it moves to 800; with scrollY 500
     * it stays.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{radioGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "7467e85dbab52882ec3f25a65bb50c76", 4611686018427387904L, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{radioGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "7467e85dbab52882ec3f25a65bb50c76", new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i == R.id.inner) {
            ((ViewPager) findViewById(R.id.dealPager)).setCurrentItem(0);
            AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__travel_home), getString(R.string.trip_travel__travel_home_inner_act), "", getString(R.string.trip_travel__travel_home_recommend_value)});
            this.tracker.track("hotdeal", "left");
        } else if (i == R.id.foreign) {
            AnalyseUtils.mge(new String[]{getString(R.string.trip_travel__travel_home), getString(R.string.trip_travel__travel_home_abroad_act), "", getString(R.string.trip_travel__travel_home_recommend_value)});
            this.tracker.track("hotdeal", "right");
            ((ViewPager) findViewById(R.id.dealPager)).setCurrentItem(1);
        }
        ScrollView scrollView = ((StickyPullToRefreshScrollView) findViewById(R.id.scrollContent)).getRefreshableView();
        int scrollY = scrollView.getScrollY();
        int top = findViewById(R.id.recommend).getTop();
        if (scrollY > top) {
            scrollView.smoothScrollTo(0, top);
        }
    }

    /**
     * Saves the tracker prefix and suffix, which onCreate restores when the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7da314df2a1f64a3dd7aba183be7eef3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7da314df2a1f64a3dd7aba183be7eef3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        bundle.putString("g_prefix", this.tracker.prefix);
        bundle.putString("g_suffix", this.tracker.suffix);
    }

    /**
     * Builds a banner for the page city, using "1" when there is none. Category "78" is used, and
     * the user id is -1 when logged out. The boolean is passed on to create. Clicks go to
     * onBannerClick.
     */
    private AdView createAdView(ListView listView, boolean z) {
        if (PatchProxy.isSupport(new Object[]{null, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "227e4b10e05be8b69a5102e80ed32012", 4611686018427387904L, new Class[]{ListView.class, Boolean.TYPE}, AdView.class)) {
            return (AdView) PatchProxy.accessDispatch(new Object[]{null, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "227e4b10e05be8b69a5102e80ed32012", new Class[]{ListView.class, Boolean.TYPE}, AdView.class);
        }
        City city = getCity();
        AdView newAdView = this.adManager.forCity(city == null ? "1" : String.valueOf(city.getId())).setBusiness("group").setCloseDrawable(getResources().getDrawable(R.drawable.close)).setListView((AbsListView) null).setAppVersion(BaseConfig.versionName).setCategoryId("78").setAdType(3).setDeviceId(BaseConfig.deviceId).setUserId(String.valueOf(this.accountService.isLoggedIn() ? this.accountService.getUser().id : -1L)).create(z);
        newAdView.setOnItemClickListener(view -> onBannerClick(this, view));
        return newAdView;
    }

    /**
     * Logs the tapped advert to GA and the tracker, then opens it. Type-2 adverts go through
     * TravelRouter with ieic=banner and the session id as msid appended. Any other advert starts
     * its intent directly.
     */
    public static void onBannerClick(TravelHomepageActivity activity, View view) {
        if (PatchProxy.isSupport(new Object[]{activity, view}, null, changeQuickRedirect, true, "33af19612da9f33c507fcaed68e1d7cb", 4611686018427387904L, new Class[]{TravelHomepageActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, view}, null, changeQuickRedirect, true, "33af19612da9f33c507fcaed68e1d7cb", new Class[]{TravelHomepageActivity.class, View.class}, Void.TYPE);
        } else if (view.getTag() != null) {
            // The tag is cast to Advert. A view without a tag is ignored before this point.
            Advert advert = (Advert) view.getTag();
            AnalyseUtils.gaEvent(AnalyseUtils.merge(AnalyseUtils.getStrings(activity.getApplicationContext(), new int[]{R.string.trip_travel__homepage_banner, R.string.ga_action_banner}), new String[]{String.valueOf(advert.getId())}));
            activity.tracker.track("banner", String.valueOf(advert.getId()));
            Intent intent = AdIntents.getIntent(activity.getApplicationContext(), advert);
            // Adverts whose intent or intent data is null are logged but not opened.
            if (intent != null && intent.getData() != null) {
                if (advert.getType() == 2) {
                    Uri.Builder builder = intent.getData().buildUpon();
                    builder.appendQueryParameter("ieic", "banner");
                    builder.appendQueryParameter("msid", activity.launchInterceptor.getSessionId());
                    intent.putExtra("url", builder.toString());
                    TravelRouter.openUrl(activity, builder.toString());
                    return;
                }
                // If no app can handle the intent, the exception is swallowed and the tap does
                // nothing.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // no app can handle the banner link
                }
            }
        }
    }
}
