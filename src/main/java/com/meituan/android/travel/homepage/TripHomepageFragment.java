/*
 * Builds the travel homepage: a pull-to-refresh list whose block order is fetched per city from
 * the server, a fixed bottom navigation bar, and a search title bar laid over the window.
 * onActivityCreated resolves the city, registers the data models on the shared ripperPresenter,
 * subscribes handler classes to their result keys, and calls r() to fetch the module order. When
 * that order arrives, onModuleListLoaded rebuilds the blocks and loadData asks the models for
 * data. Load outcomes come back through onStateChanged, which sets the page state only while
 * firstLoad is true. The status fields and loadStateCode set along the way are read later by the
 * monitoring overrides, which report missing modules and incomplete ad data. Many methods first
 * ask PatchProxy whether a replacement body is registered and, if one is, run it instead of their
 * own code.
 */
package com.meituan.android.travel.homepage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationProvider;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.PresenterLayer;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshRecyclerViewRipperFragment;
import com.meituan.android.travel.base.ripper.TravelWhiteBoard;
import com.meituan.android.travel.block.hotcity.TravelHotCityBlock;
import com.meituan.android.travel.block.hotcity.TravelHotCityModel;
import com.meituan.android.travel.block.hotcity.TravelHotCityViewLayer;
import com.meituan.android.travel.city.Memory.CityHistory;
import com.meituan.android.travel.city.Memory.CityState;
import com.meituan.android.travel.compat.retrofit.CommonParamsInterceptor;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.destinationhomepage.block.banner.BannerBlock;
import com.meituan.android.travel.destinationhomepage.block.banner.BannerView;
import com.meituan.android.travel.destinationhomepage.block.banner.WeatherScrollHelper;
import com.meituan.android.travel.destinationhomepage.block.operation.OperationDataBean;
import com.meituan.android.travel.destinationhomepage.block.operation.OperationPresenter;
import com.meituan.android.travel.destinationhomepage.block.operation.OperationBlock2;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.ripperweaver.bean.LoadStateData;
import com.meituan.android.travel.homepage.bean.TripFloatAdConfig;
import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.android.travel.homepage.bean.TripHomeCateInfo;
import com.meituan.android.travel.homepage.block.banner.middle.MiddleBannerPresenter;
import com.meituan.android.travel.homepage.block.banner.middle.MiddleBannerView;
import com.meituan.android.travel.homepage.block.banner.top.TopBannerPresenter;
import com.meituan.android.travel.homepage.block.banner.top.TopBannerBlock;
import com.meituan.android.travel.homepage.block.bestsell.BestSellBlockPresenter;
import com.meituan.android.travel.homepage.block.bestsell.ExplosiveDealBlock;
import com.meituan.android.travel.homepage.block.bottomdivider.BottomDividerBlock;
import com.meituan.android.travel.homepage.block.category.CategoryPresenter;
import com.meituan.android.travel.homepage.block.category.CategoryBlock;
import com.meituan.android.travel.homepage.block.destination.DestinationPresenter;
import com.meituan.android.travel.homepage.block.destination.DestinationBlock;
import com.meituan.android.travel.homepage.block.floatview.SeenFloatView;
import com.meituan.android.travel.homepage.block.guarantee.GuaranteePresenter;
import com.meituan.android.travel.homepage.block.guarantee.GuaranteeView;
import com.meituan.android.travel.homepage.block.guesslike.GuessLikeEmptyTailPresenter;
import com.meituan.android.travel.homepage.block.guesslike.GuessLikePresenter;
import com.meituan.android.travel.homepage.block.guesslike.GuessLikeBlockAdapter;
import com.meituan.android.travel.homepage.block.guesslike.GuessLikeBlock;
import com.meituan.android.travel.homepage.block.listblock.ListBlock;
import com.meituan.android.travel.homepage.block.listblock.ListBlockView;
import com.meituan.android.travel.homepage.block.navigation.NavigationPresenter;
import com.meituan.android.travel.homepage.block.navigation.NavigationBlock;
import com.meituan.android.travel.homepage.block.navigation.event.JumpEvent;
import com.meituan.android.travel.homepage.block.nearscene.NearScenePresenter;
import com.meituan.android.travel.homepage.block.nearscene.NearSceneBlock;
import com.meituan.android.travel.homepage.block.playmethod.PlayMethodPresenter;
import com.meituan.android.travel.homepage.block.playmethod.PlayMethodBlock;
import com.meituan.android.travel.homepage.block.surrounding.SurroundingBlock;
import com.meituan.android.travel.homepage.block.surrounding.SurroundingView;
import com.meituan.android.travel.homepage.block.weekhot.WeekHotPresenter;
import com.meituan.android.travel.homepage.block.weekhot.WeekHotBlock;
import com.meituan.android.travel.homepage.block.yellowbar.YellowBarModel;
import com.meituan.android.travel.homepage.block.yellowbar.YellowBarPresenter;
import com.meituan.android.travel.homepage.block.yellowbar.YellowBarView;
import com.meituan.android.travel.homepage.emotion.animation.SplashViewHolder;
import com.meituan.android.travel.homepage.emotion.bean.SkinInfo;
import com.meituan.android.travel.homepage.emotion.bean.TripEmotionBean;
import com.meituan.android.travel.homepage.emotion.bean.TripPullRefreshBean;
import com.meituan.android.travel.homepage.emotion.impl.EmotionThemeLoader;
import com.meituan.android.travel.homepage.emotion.impl.EmotionManager;
import com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage.EmotionPullToRefreshRecyclerView;
import com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage.EmotionRefreshHelper;
import com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage.EmotionRefreshCallback;
import com.meituan.android.travel.homepage.emotion.pulltorefresh.newpage.EmotionPresenter;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BannersModel;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.DestinationBannerModel;
import com.meituan.android.travel.homepage.model.DestinationTitleBlock;
import com.meituan.android.travel.homepage.model.HomeCateModel;
import com.meituan.android.travel.homepage.model.HotWordsBlock;
import com.meituan.android.travel.homepage.model.LoadStateAggregator;
import com.meituan.android.travel.homepage.model.TripFloatAdModel;
import com.meituan.android.travel.homepage.monitor.GuessLikeMonitor;
import com.meituan.android.travel.homepage.monitor.HomeModuleMonitor;
import com.meituan.android.travel.homepage.monitor.MonitorEvent;
import com.meituan.android.travel.homepage.monitor.TitleBarMonitor;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.homepage.rank.ModuleRankData;
import com.meituan.android.travel.homepage.rank.ModuleRankRepository;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.model.request.SearchTitle;
import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.PageMonitor;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.monitor.errortype.AdErrorType;
import com.meituan.android.travel.monitor.errortype.CoreModuleErrorType;
import com.meituan.android.travel.monitor.errortype.ResponseErrorType;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.seen.FloatingViewAnimator;
import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelRequestFactory;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.hotel.android.compat.util.CompatRequest;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.meituan.model.dao.City;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Many of the presenters and models built here receive this fragment as their RipperBlock. The
 * fragment is also the LoadStateAggregator.StateCallback, whose onStateChanged turns combined load
 * results into a page state. ripperPresenter, pullToRefreshRecyclerView and recyclerLayout, used
 * throughout, come from the superclass.
 */
public class TripHomepageFragment extends TravelPullToRefreshRecyclerViewRipperFragment implements RipperBlock, LoadStateAggregator.StateCallback {
    /**
     * Passed, together with each method's signature, to every PatchProxy.isSupport check in this
     * class. When a check succeeds, PatchProxy.accessDispatch runs in place of the method body,
     * and its result, if any, is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect48 = null;
    /**
     * Splash animation handed over through setEmotionAnimation; onStart binds its view model to
     * its view again.
     */
    private SplashViewHolder emotionAnimation;
    /**
     * Floating view built in onActivityCreated; reportResponseModules reads whether its top is
     * visible.
     */
    private SeenFloatView floatBlock;
    /**
     * Decoration provider from createRecyclerLayout, kept so onDestroy can clear its dividers.
     */
    private BlockDividerProvider homepageLayout;
    /**
     * Collects the load states of the registered models and calls onStateChanged with the combined
     * result; loadData resets its counters at the start of every round.
     */
    private LoadStateAggregator modelHolder;
    /**
     * Request whose intercept check, made in onRefresh, can end a pull-to-refresh before any data
     * is loaded.
     */
    private CompatRequest refreshHelper;
    /**
     * Page monitor for the resolved city; reportDataErrors returns early while it is null, and r()
     * hands it to RankCallback.
     */
    private TravelMonitor monitor2;
    /**
     * Last float ad config stored through setFloatAdConfig; reportResponseModules looks up its
     * "zby_index_buoy" list. A pull refresh does not request it again, so the value from the first
     * load stays.
     */
    private TripFloatAdConfig floatAdConfig;
    /**
     * Source of rotating search hints; searchHint is shown instead whenever the picker yields
     * nothing.
     */
    private RandomItemPicker searchHintHelper;
    private String searchHint;
    /**
     * Scroll listener of the weather banner currently in the list; it stays null until
     * createBlockList builds from a module order.
     */
    private BannerBlock.ScrollListener weatherView;
    /**
     * Title bar height, plus the status bar height on KitKat and later. It is used as the list's
     * top margin and is given to the guess-like presenter.
     */
    private int titleHeight;
    /**
     * Status bar height on KitKat and later, otherwise 0; onViewCreated uses it as the title bar's
     * top margin.
     */
    private int statusBarHeight;
    /**
     * Built in createContentView and attached to the activity's content view, not the fragment
     * view, so onDestroyView has to remove it.
     */
    private TravelSearchTitleBar titleBar;
    /**
     * Created once on KitKat and later, the first time createContentView tints the status bar.
     */
    private SystemBarTintManager systemBarTint;
    /**
     * City taken from history, arguments or the cache in onActivityCreated; null means resolveCity
     * falls back to the cached city.
     */
    private City selectedCity;
    private String cityName;
    private LinearLayout bottomTab;
    /**
     * Module order from the server, extended in onModuleListLoaded; createBlockList uses the
     * superclass list while this is null or empty.
     */
    private List<ModuleRankData.ModuleInfo> moduleList;
    /**
     * Emotion model created and registered on the first non-null skin in applySkin; onDestroy
     * releases its handle.
     */
    private EmotionPresenter emotionRefreshModel;
    /**
     * Created once in applySkin, and only when the list view is an
     * EmotionPullToRefreshRecyclerView.
     */
    private EmotionRefreshHelper pullRefreshController;
    private List<Object> blockList;
    private int pageState;
    /**
     * Blocks already built, keyed by module param, or by module name when the param is empty.
     * Rebuilding the list for a new order reuses these instances instead of creating new ones.
     */
    private HashMap<String, RipperBlock2> blockMap2;
    /**
     * While true, onStateChanged applies load results to the page state. loadData sets it, and
     * setFirstLoad clears it.
     */
    private boolean firstLoad;
    /**
     * Last state computed by onStateChanged: 0 before any result, 1 for ok, 2 for any other
     * non-error result, 3 for error.
     */
    private int loadStateCode;
    /**
     * Banner, popup, float and operation data statuses are set through the static setters. 0 means
     * not yet known and 2 means incomplete data. onRefresh resets all four, and reportDataErrors
     * runs only once none of them is 0.
     */
    private int bannerStatus;
    private int popupStatus;
    private int floatStatus;
    private int operationStatus;
    /**
     * Last scroll offset stored through setScrollY; updateWeatherBlock passes it to weatherBlock.
     */
    private int scrollY;
    private int scrollThreshold;
    /**
     * Tracks the weather banner against scrolling. It is sized in onActivityCreated and consulted
     * by updateWeatherBlock.
     */
    private WeatherScrollHelper weatherBlock;

    public TripHomepageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "358f6173084a7e16365cc331209b1551", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "358f6173084a7e16365cc331209b1551", new Class[0], Void.TYPE);
        } else {
            // Defaults are assigned only on the non-dispatched path. firstLoad starts true, so the
            // first onStateChanged, including one sent straight from RankCallback.onError before
            // any data round, updates the page state.
            this.pageState = 0;
            this.blockMap2 = new HashMap<>();
            this.firstLoad = true;
            this.loadStateCode = 0;
            this.bannerStatus = 0;
            this.popupStatus = 0;
            this.floatStatus = 0;
            this.operationStatus = 0;
            this.scrollY = 0;
            this.scrollThreshold = 4500;
            this.weatherBlock = new WeatherScrollHelper();
        }
    }

    /**
     * The static setters and getters from here on give the handler and listener classes access to
     * private state. Each setter stores the value and returns it, so a caller can assign the field
     * and use the value in one expression.
     */
    public static int setBannerStatus(TripHomepageFragment fragment, int status) {
        fragment.bannerStatus = status;
        return status;
    }

    public static TripFloatAdConfig setFloatAdConfig(TripHomepageFragment fragment, TripFloatAdConfig config) {
        fragment.floatAdConfig = config;
        return config;
    }

    public static SplashViewHolder setEmotionAnimation(TripHomepageFragment fragment, SplashViewHolder animation) {
        fragment.emotionAnimation = animation;
        return animation;
    }

    public static TravelSearchTitleBar getTitleBar(TripHomepageFragment fragment) {
        return fragment.titleBar;
    }

    /**
     * With a non-null info, wires the pull-to-refresh header and emotion model to a skin. It
     * lazily subscribes an EmotionRefreshHelper to TripPullRefreshBean events, lazily registers
     * one EmotionPresenter, stores the skin and requests the TripEmotionBean key. The result of
     * that request reaches TripHomepageEmotionAction, subscribed in onActivityCreated. With a null
     * info it only clears the skin on an EmotionPresenter created earlier and requests nothing;
     * before any skin it does nothing at all.
     */
    public static void applySkin(TripHomepageFragment fragment, SkinInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, fragment, changeQuickRedirect48, false, "a3f1b189f54352439af522821322ddd5", 4611686018427387904L, new Class[]{SkinInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, fragment, changeQuickRedirect48, false, "a3f1b189f54352439af522821322ddd5", new Class[]{SkinInfo.class}, Void.TYPE);
        } else if (info != null) {
            // The helper is built once, and only when createContentView produced the emotion list
            // subclass. Later skins skip this block, so the refresh callback is subscribed a
            // single time and events are not handled twice.
            if (fragment.pullRefreshController == null && fragment.pullToRefreshRecyclerView instanceof EmotionPullToRefreshRecyclerView) {
                fragment.pullRefreshController = new EmotionRefreshHelper((EmotionPullToRefreshRecyclerView) fragment.pullToRefreshRecyclerView);
                EmotionRefreshHelper controller = fragment.pullRefreshController;
                RipperModel model = fragment.ripperPresenter;
                if (PatchProxy.isSupport(new Object[]{model}, controller, EmotionRefreshHelper.changeQuickRedirect, false, "f0a02a5c7549462fc0193a405cbf8995", 4611686018427387904L, new Class[]{RipperModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{model}, controller, EmotionRefreshHelper.changeQuickRedirect, false, "f0a02a5c7549462fc0193a405cbf8995", new Class[]{RipperModel.class}, Void.TYPE);
                } else if (model != null) {
                    model.getObservable(Event.getKey(TripPullRefreshBean.class), TripPullRefreshBean.class).subscribe(new EmotionRefreshCallback(controller));
                }
            }
            // Created and put into ripperPresenter on the first non-null skin only. Later skins
            // reuse it and only replace its skin before the new request.
            if (fragment.emotionRefreshModel == null) {
                fragment.emotionRefreshModel = new EmotionPresenter(fragment.getContext(), Event.getKey(TripEmotionBean.class), fragment);
                fragment.ripperPresenter.putModel(fragment.emotionRefreshModel);
            }
            fragment.emotionRefreshModel.setSkinInfo(info);
            fragment.ripperPresenter.requestData(Event.getKey(TripEmotionBean.class));
        } else if (fragment.emotionRefreshModel != null) {
            fragment.emotionRefreshModel.setSkinInfo((SkinInfo) null);
        }
    }

    /**
     * Receives the server's module order from RankCallback.onSuccess. It ignores the order when
     * the list is null or the fragment has no activity or is not added, because the response may
     * arrive after the fragment left the screen. Otherwise the list is kept as moduleList. This is
     * the same object, so the insertions below also change the caller's list. Synthetic modules
     * are then added, the blocks are rebuilt, and the first data round starts.
     */
    public static void onModuleListLoaded(TripHomepageFragment fragment, List moduleList) {
        if (PatchProxy.isSupport(new Object[]{moduleList}, fragment, changeQuickRedirect48, false, "a6c74f9c312a2111472bb3a91f576572", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleList}, fragment, changeQuickRedirect48, false, "a6c74f9c312a2111472bb3a91f576572", new Class[]{List.class}, Void.TYPE);
        } else if (moduleList != null && fragment.getActivity() != null && fragment.isAdded()) {
            fragment.moduleList = moduleList;
            // The divider is appended before the scan, so it stays last. Example: [CATEGORY,
            // GUESS_LIKE] becomes [CATEGORY, GUESS_LIKE, BOTTOM_DIVIDER], and the loop below then
            // turns it into [CATEGORY, GUESS_LIKE, GUESS_LIKE_EMPTY_TAIL, BOTTOM_DIVIDER].
            fragment.moduleList.add(new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.BOTTOM_DIVIDER.value));
            // an empty tail block follows the guess-like module
            for (int i = 0; i < moduleList.size(); i++) {
                ModuleRankData.ModuleInfo info = (ModuleRankData.ModuleInfo) moduleList.get(i);
                // The name match ignores case. Because of the break, only the first guess-like
                // entry gets a tail, even if the server sends two.
                if (ModuleRankData.ModuleType.GUESS_LIKE.value.equalsIgnoreCase(info.getModuleName())) {
                    moduleList.add(i + 1, new ModuleRankData.ModuleInfo(ModuleRankData.ModuleType.GUESS_LIKE_EMPTY_TAIL.value));
                    break;
                }
            }
            // Writes the final order, serialized to JSON, to the LoganTracer log under this page's
            // monitoring tags.
            LoganTracer.writeLog("\u5468\u8fb9\u6e38\u9996\u9875\u4e1a\u52a1\u76d1\u63a7", "\u6a21\u5757\u987a\u5e8f", TravelGsonHelper.getGson().toJson(moduleList));
            // updateBlocks runs first, so the list reflects the new order before the requests that
            // loadData fires. false marks a first load, which also requests the float ad config.
            fragment.updateBlocks();
            fragment.loadData(false);
        }
    }

    /**
     * Always stores and returns false. After this, onStateChanged ignores results until loadData
     * sets firstLoad to true again.
     */
    public static boolean setFirstLoad(TripHomepageFragment fragment, boolean firstLoad) {
        fragment.firstLoad = false;
        return false;
    }

    public static int setOperationStatus(TripHomepageFragment fragment, int status) {
        fragment.operationStatus = status;
        return status;
    }

    /**
     * The city accessors go through resolveCity on each call, so they return selectedCity's values
     * or, when it is null, the cached city's.
     */
    public static long cityIdOf(TripHomepageFragment fragment) {
        return fragment.getCityId2();
    }

    public static int setPopupStatus(TripHomepageFragment fragment, int status) {
        fragment.popupStatus = status;
        return status;
    }

    public static String cityNameOf(TripHomepageFragment fragment) {
        return fragment.getCityName();
    }

    public static int setFloatStatus(TripHomepageFragment fragment, int status) {
        fragment.floatStatus = status;
        return status;
    }

    public static TravelPullToRefreshRecyclerView getRefreshView(TripHomepageFragment fragment) {
        return fragment.pullToRefreshRecyclerView;
    }

    public static int setScrollY(TripHomepageFragment fragment, int scrollY) {
        fragment.scrollY = scrollY;
        return scrollY;
    }

    public static TravelPullToRefreshRecyclerView getListView(TripHomepageFragment fragment) {
        return fragment.pullToRefreshRecyclerView;
    }

    public static City cityOf(TripHomepageFragment fragment) {
        return fragment.resolveCity();
    }

    public static TravelWhiteBoard presenterOf(TripHomepageFragment fragment) {
        return fragment.ripperPresenter;
    }

    public static TravelWhiteBoard modelOf(TripHomepageFragment fragment) {
        return fragment.ripperPresenter;
    }

    public static SplashViewHolder getEmotionAnimation(TripHomepageFragment fragment) {
        return fragment.emotionAnimation;
    }

    public static SeenFloatView getFloatBlock(TripHomepageFragment fragment) {
        return fragment.floatBlock;
    }

    public static RandomItemPicker getSearchHintPicker(TripHomepageFragment fragment) {
        return fragment.searchHintHelper;
    }

    public static void refreshSearchHint(TripHomepageFragment fragment) {
        fragment.updateSearchHint();
    }

    public static List getBlockListOf(TripHomepageFragment fragment) {
        return fragment.blockList;
    }

    public static int getScrollY(TripHomepageFragment fragment) {
        return fragment.scrollY;
    }

    /**
     * Returns -1 while the superclass has not yet created recyclerLayout; otherwise it returns the
     * block's position as that layout reports it.
     */
    public static int blockPositionOf(TripHomepageFragment fragment, RipperBlock2 block) {
        return fragment.recyclerLayout != null ? fragment.recyclerLayout.getBlockPosition(block) : -1;
    }

    /**
     * Keeps the banner's weather area in step with scrolling. It does nothing until
     * createBlockList has set weatherView, that is, before any module order arrives.
     * weatherBlock.update gets the list and the last stored scrollY. Only when update returns true
     * is its bottom value, read after the update, pushed to the banner's onScroll.
     */
    public static void updateWeatherBlock(TripHomepageFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect48, false, "942ea26398deae193400b5b4d7236003", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect48, false, "942ea26398deae193400b5b4d7236003", new Class[0], Void.TYPE);
        } else if (fragment.weatherView != null) {
            boolean isShow = fragment.weatherBlock.update(fragment.getRecyclerView(), fragment.scrollY);
            int bottom = fragment.weatherBlock.bottom;
            if (isShow) {
                fragment.weatherView.onScroll(bottom);
            }
        }
    }

    public static City getSelectedCity(TripHomepageFragment fragment) {
        return fragment.selectedCity;
    }

    /**
     * Packs the city into the arguments under the keys that onActivityCreated reads. That code
     * checks containsKey, so a fragment created without these arguments falls back to the locally
     * cached city.
     */
    public static TripHomepageFragment newInstance(long selectedCityId, String selectedCityName) {
        if (PatchProxy.isSupport(new Object[]{new Long(selectedCityId), selectedCityName}, null, changeQuickRedirect48, true, "584e76235e6407376382c3761c0c0341", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, TripHomepageFragment.class)) {
            return (TripHomepageFragment) PatchProxy.accessDispatch(new Object[]{new Long(selectedCityId), selectedCityName}, null, changeQuickRedirect48, true, "584e76235e6407376382c3761c0c0341", new Class[]{Long.TYPE, String.class}, TripHomepageFragment.class);
        }
        TripHomepageFragment fragment = new TripHomepageFragment();
        Bundle args = new Bundle();
        args.putLong("selectedCityId", selectedCityId);
        args.putString("selectedCityName", selectedCityName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prepares request helpers and the default search hint before any view exists. refreshHelper
     * is asked later, in onRefresh, whether to intercept a pull. The second request carries the
     * error-retry tag and goes to the superclass through setRefreshRequest.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect48, false, "3365f7ee1c4616c751a420d6beebe80f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect48, false, "3365f7ee1c4616c751a420d6beebe80f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.refreshHelper = TravelRequestFactory.createRequest("TripHomepageRefresh");
        // When TravelRequestFactory has a replacement registered, its result is used; otherwise a
        // CompatRequest is built directly from "travel" and the retry tag.
        setRefreshRequest(PatchProxy.isSupport(new Object[]{"TripHomepageRefresherrorRetry"}, null, TravelRequestFactory.changeQuickRedirect, true, "8479526dcc475f9e37e68041d73154b8", 4611686018427387904L, new Class[]{String.class}, CompatRequest.class)
                ? (CompatRequest) PatchProxy.accessDispatch(new Object[]{"TripHomepageRefresherrorRetry"}, null, TravelRequestFactory.changeQuickRedirect, true, "8479526dcc475f9e37e68041d73154b8", new Class[]{String.class}, CompatRequest.class)
                : new CompatRequest("travel", "TripHomepageRefresherrorRetry"));
        this.searchHintHelper = new RandomItemPicker();
        // Default hint, used by updateSearchHint whenever the picker has no item to offer.
        this.searchHint = getString(R.string.trip_travel__home_search_hint);
        setDebug(true);
    }

    /**
     * Resolves the city and wires the page's data flow; nothing happens while the fragment has no
     * activity. The steps run in a fixed order. The city comes first, because the monitor, the
     * module request in r() and every model read getCityId2(). Then come the float view, the
     * aggregator, the module request, the models, the result subscriptions and the scroll
     * listener.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect48, false, "6b032000af0cbbf284edb76614c9bda0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect48, false, "6b032000af0cbbf284edb76614c9bda0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            // An intent that asks for city selection (select_city true) takes the most recent city
            // from history and the name from CityState, and skips the history reset below.
            if (intent != null && intent.hasExtra("select_city") && intent.getBooleanExtra("select_city", false)) {
                this.selectedCity = CityHistory.getLatestCity();
                this.cityName = CityState.getInstance().cityName;
            } else {
                // Without arguments, selectedCity stays null and resolveCity falls back to the
                // cached city.
                if (getArguments() != null) {
                    // Argument values win over the cache. Example: the cache holds id 10.
                    // Arguments with id 10 and no name take the name from the cache. Arguments
                    // with id 20 and no name give an empty name. A name argument replaces either.
                    long localCached = CollectionUtils2.getCachedCityId(getContext());
                    long cityId;
                    if (getArguments().containsKey("selectedCityId")) {
                        cityId = getArguments().getLong("selectedCityId", localCached);
                    } else {
                        cityId = localCached;
                    }
                    String cityName = localCached == cityId ? CollectionUtils2.getCachedCityName(getContext()) : "";
                    if (getArguments().containsKey("selectedCityName")) {
                        cityName = getArguments().getString("selectedCityName");
                    }
                    // An id of -1 leaves selectedCity null.
                    if (cityId != -1L) {
                        this.selectedCity = new City();
                        this.selectedCity.id = cityId;
                        this.selectedCity.name = cityName;
                    }
                }
                // CityState is reset, and the recent-city history is rewritten to hold only the
                // resolved city, which is selectedCity or, when that is null, the cached city.
                CityState.getInstance().reset();
                this.cityName = CollectionUtils2.getCityName(getActivity().getApplicationContext());
                CityState.getInstance().setUpdateTime(CollectionUtils2.getCityUpdateTime(CityControllerProvider.getInstance()));
                CityState.getInstance().cityName = this.cityName;
                CityHistory.clearRecentCities();
                CityHistory.addRecentCity(resolveCity());
            }
            // Created after the city is resolved, so the monitor carries that city's id.
            this.monitor2 = TravelMonitor.create(getContext(), MonitorPage.TripHomepage, getCityId2());
            // The page state starts at 0; onStateChanged later moves it to 1, 2 or 3.
            setState(0);
            int weatherHeight = (int) getResources().getDimension(R.dimen.trip_travel__destination_home_weather_block_height);
            // The weather helper is initialized with the weather block's height from resources
            // before any scroll reaches updateWeatherBlock.
            this.weatherBlock.init(20, weatherHeight);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "21d0f226e5856254f615279b7ea61d3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "21d0f226e5856254f615279b7ea61d3b", new Class[0], Void.TYPE);
            } else {
                // The floating view is fully set up only when both a context and the
                // content_layout container exist; otherwise its animator and monitor stay unset.
                this.floatBlock = new SeenFloatView();
                this.floatBlock.monitorInfo = JumpMonitorHelper.JumpInfo.FloatBlock;
                SeenFloatView floatBlock = this.floatBlock;
                Context context = getContext();
                FrameLayout container = (FrameLayout) getView().findViewById(R.id.content_layout);
                if (PatchProxy.isSupport(new Object[]{context, container}, floatBlock, SeenFloatView.changeQuickRedirect, false, "e98b73087ab5917804b3ae5a3515782f", 4611686018427387904L, new Class[]{Context.class, FrameLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, container}, floatBlock, SeenFloatView.changeQuickRedirect, false, "e98b73087ab5917804b3ae5a3515782f", new Class[]{Context.class, FrameLayout.class}, Void.TYPE);
                } else if (context != null && container != null) {
                    floatBlock.context = context;
                    floatBlock.seenController = new FloatingViewAnimator(container);
                    floatBlock.seenController.bottomMargin = 70;
                    floatBlock.monitorState = TravelMonitor.create(context, MonitorPage.TripHomepage, CityControllerProvider.getInstance().getCityId());
                }
            }
            // The aggregator watches ripperPresenter and reports combined states back through
            // onStateChanged. It has to exist before the module order arrives, because
            // onModuleListLoaded calls loadData, which resets it.
            this.modelHolder = new LoadStateAggregator(this.ripperPresenter);
            this.modelHolder.callback = this;
            // Starts the asynchronous module-order request. Its result reaches onModuleListLoaded,
            // or onStateChanged on error, through RankCallback.
            r();
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "4fb8d0d9db669058f1289d0b5079038e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "4fb8d0d9db669058f1289d0b5079038e", new Class[0], Void.TYPE);
            } else {
                // Each model is keyed by Event.getKey of its result type, which is the same key
                // that loadData requests and the subscriptions below listen to. Each gets
                // ripperPresenter as its eventModel before it is registered, and each uses the
                // city id read once here.
                HomeCateModel model1 = new HomeCateModel(Event.getKey(TripHomeCateInfo.class), this);
                long cityId = getCityId2();
                String cityName2 = getCityName();
                if (PatchProxy.isSupport(new Object[]{new Long(cityId), cityName2}, model1, HomeCateModel.changeQuickRedirect, false, "f3f5200abffae1f3ed9218986f4a804f", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(cityId), cityName2}, model1, HomeCateModel.changeQuickRedirect, false, "f3f5200abffae1f3ed9218986f4a804f", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                } else {
                    model1.cityId = cityId;
                    model1.cityName = cityName2;
                }
                ((BaseLoadModel) model1).eventModel = this.ripperPresenter;
                this.ripperPresenter.putModel(model1);
                BannersModel bannersModel = new BannersModel(getContext(), Event.getKey(TripHomePageBanners.class), this);
                bannersModel.setCityId(cityId);
                ((BaseLoadModel) bannersModel).eventModel = this.ripperPresenter;
                this.ripperPresenter.putModel(bannersModel);
                TripFloatAdModel floatAdModel = new TripFloatAdModel(Event.getKey(TripFloatAdConfig.class), this);
                if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, floatAdModel, TripFloatAdModel.changeQuickRedirect, false, "34da5104cc63dfaf466fdc9cb57fc504", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, floatAdModel, TripFloatAdModel.changeQuickRedirect, false, "34da5104cc63dfaf466fdc9cb57fc504", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    floatAdModel.cityId = cityId;
                }
                ((BaseLoadModel) floatAdModel).eventModel = this.ripperPresenter;
                this.ripperPresenter.putModel(floatAdModel);
                BaseLoadModel hotWordsBlock = new HotWordsBlock(Event.getKey(SearchTitle.class), String.valueOf(cityId), this);
                hotWordsBlock.eventModel = this.ripperPresenter;
                this.ripperPresenter.putModel(hotWordsBlock);
                DestinationTitleBlock destinationTitleBlock = new DestinationTitleBlock(Event.getKey(DestinationTitleBarData.class), this);
                Context context2 = getContext();
                if (PatchProxy.isSupport(new Object[]{context2, new Long(cityId)}, destinationTitleBlock, DestinationTitleBlock.changeQuickRedirect, false, "0217cc11a5db4d41911fc8a742162368", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context2, new Long(cityId)}, destinationTitleBlock, DestinationTitleBlock.changeQuickRedirect, false, "0217cc11a5db4d41911fc8a742162368", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
                } else {
                    destinationTitleBlock.context = context2;
                    destinationTitleBlock.cityCode = String.valueOf(cityId);
                }
                ((BaseLoadModel) destinationTitleBlock).eventModel = this.ripperPresenter;
                this.ripperPresenter.putModel(destinationTitleBlock);
                // The hot-city model uses the literal key "hot_city_event", which loadData
                // requests by the same string.
                this.ripperPresenter.putModel(new TravelHotCityModel("hot_city_event", this, String.valueOf(cityId)));
                // The destination banner model holds the context through a WeakReference and uses
                // the same city for its calendar and banner ids, with banner type 0.
                DestinationBannerModel bannerModel = new DestinationBannerModel(Event.getKey(TravelBannerData.class), this);
                Context context3 = getContext();
                if (PatchProxy.isSupport(new Object[]{context3, new Long(cityId), new Long(cityId), new Integer(0)}, bannerModel, DestinationBannerModel.changeQuickRedirect, false, "5f2cfc05c09ac39e54b64611e7dc3b60", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context3, new Long(cityId), new Long(cityId), new Integer(0)}, bannerModel, DestinationBannerModel.changeQuickRedirect, false, "5f2cfc05c09ac39e54b64611e7dc3b60", new Class[]{Context.class, Long.TYPE, Long.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    bannerModel.contextRef = new WeakReference<>(context3);
                    bannerModel.calendarCityId = cityId;
                    bannerModel.bannerCityId = cityId;
                    bannerModel.bannerType = 0;
                }
                ((BaseLoadModel) bannerModel).eventModel = this.ripperPresenter;
                this.ripperPresenter.putModel(bannerModel);
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "012d220d0ec292ecb937c0b5acdf771a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "012d220d0ec292ecb937c0b5acdf771a", new Class[0], Void.TYPE);
            } else {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "cc44565f00bad2ac7001bd72085fd4c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "cc44565f00bad2ac7001bd72085fd4c4", new Class[0], Void.TYPE);
                } else {
                    // Each subscription routes one result type to a handler class that holds this
                    // fragment. TripEmotionBean results come from the request made in applySkin,
                    // not from loadData.
                    this.ripperPresenter.getObservable(Event.getKey(TripHomeCateInfo.class), TripHomeCateInfo.class, null).subscribe(new TripHomepageCateInfoAction(this));
                    this.ripperPresenter.getObservable(Event.getKey(TripHomePageBanners.class), TripHomePageBanners.class, null).subscribe(new TripHomepageBannersAction(this));
                    this.ripperPresenter.getObservable(Event.getKey(TripEmotionBean.class), TripEmotionBean.class, null).subscribe(new TripHomepageEmotionAction(this));
                    this.ripperPresenter.getObservable(Event.getKey(OperationDataBean.class), OperationDataBean.class, null).subscribe(new TripHomepageOperationAction(this));
                    this.ripperPresenter.getObservable(Event.getKey(TripFloatAdConfig.class), TripFloatAdConfig.class, null).subscribe(new TripHomepageFloatAdAction(this));
                    this.ripperPresenter.getObservable(Event.getKey(SearchTitle.class), SearchTitle.class, null).subscribe(new TripHomepageSearchTitleAction(this));
                    this.ripperPresenter.getObservable(Event.getKey(DestinationTitleBarData.class), DestinationTitleBarData.class, null).subscribe(new TripHomepageTitleBarDataAction(this));
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "3d6a1d756fc898db79fc44f06f2b71eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "3d6a1d756fc898db79fc44f06f2b71eb", new Class[0], Void.TYPE);
                } else if (this.ripperPresenter != null) {
                    // Navigation events come from the bottom tab block set up in setupRipper.
                    this.ripperPresenter.getObservable(Event.getKey(JumpEvent.class), JumpEvent.class, null).subscribe(new TripHomepageJumpAction(this));
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "8907d4c3fb738f7313f5c2a3b0e27e5b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "8907d4c3fb738f7313f5c2a3b0e27e5b", new Class[0], Void.TYPE);
            } else if (getRecyclerView() != null) {
                // The scroll listener is attached only when the superclass already has a recycler
                // view.
                getRecyclerView().addOnScrollListener(new TripHomepageScrollListener(this));
            }
            // Stores the statistics page-info key for this activity under "appInfoKey" on the
            // shared presenter.
            this.ripperPresenter.putValue("appInfoKey", AppUtil.generatePageInfoKey(getActivity()));
        }
    }

    /**
     * Requests the module order for the current city. Before sending, it builds the same request
     * URL and captures it on the monitoring rule for "api/v1/trip/home/modules", which
     * reportCoreModules later builds into its reports. The request runs on the io scheduler and is
     * observed on the main thread, where the repository's success and error actions hand the
     * result to RankCallback. onActivityCreated calls it first, and onRetry calls it again.
     */
    private void r() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "9571133ddc24fc40e36df56357f17add", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "9571133ddc24fc40e36df56357f17add", new Class[0], Void.TYPE);
            return;
        }
        // If the repository's fetch has a replacement registered, that replacement gets the city
        // and the callback. Nothing else below runs, including the rule capture.
        ModuleRankRepository moduleRankRepository = ModuleRankRepository.getInstance(getActivity().getApplicationContext());
        long cityId = getCityId2();
        RankCallback rankCallback = new RankCallback(new WeakReference<>(this), this.monitor2);
        if (PatchProxy.isSupport(new Object[]{new Long(cityId), rankCallback}, moduleRankRepository, ModuleRankRepository.changeQuickRedirect, false, "7a5975c62ffa4c6437aa3536f6f67fd4", 4611686018427387904L, new Class[]{Long.TYPE, ModuleRankRepository.ModuleRankCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId), rankCallback}, moduleRankRepository, ModuleRankRepository.changeQuickRedirect, false, "7a5975c62ffa4c6437aa3536f6f67fd4", new Class[]{Long.TYPE, ModuleRankRepository.ModuleRankCallback.class}, Void.TYPE);
            return;
        }
        // reportCoreModules looks up this same rule path when it reports missing core modules.
        TravelNetLogInterceptor.MonitorRule rule = TravelNetLogInterceptor.findRule("api/v1/trip/home/modules");
        String url;
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, null, TripHomepageClient.changeQuickRedirect, true, "d29b3452d2286688e22ba131251b4a40", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            url = (String) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, null, TripHomepageClient.changeQuickRedirect, true, "d29b3452d2286688e22ba131251b4a40", new Class[]{Long.TYPE}, String.class);
        } else {
            // Example for city 10: the FREE_TOUR base URL with api/v1/trip/home/modules appended
            // as its path and cityId=10 as the query, after which CommonParamsInterceptor adds the
            // common parameters.
            Uri.Builder builder = Uri.parse(RetrofitFactory.ServiceType.FREE_TOUR.baseUrl).buildUpon();
            builder.appendEncodedPath("api/v1/trip/home/modules");
            builder.appendQueryParameter("cityId", String.valueOf(cityId));
            url = CommonParamsInterceptor.appendCommonParams(builder.build().toString());
        }
        rule.setCapture(url, null, null);
        (PatchProxy.isSupport(new Object[]{new Long(cityId)}, null, TripHomepageClient.changeQuickRedirect, true, "92e9c5c329a34c73d18d946c62f6ec8f", 4611686018427387904L, new Class[]{Long.TYPE}, rx.Observable.class)
                ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, null, TripHomepageClient.changeQuickRedirect, true, "92e9c5c329a34c73d18d946c62f6ec8f", new Class[]{Long.TYPE}, rx.Observable.class)
                : TripHomepageClient.getFreeTourService().getPageModuleList(cityId)).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ModuleRankRepository.ModulesSuccessAction(moduleRankRepository, rankCallback), new ModuleRankRepository.ModulesErrorAction(moduleRankRepository, rankCallback));
    }

    /**
     * Starts one data round. firstLoad is set so that onStateChanged applies this round's outcome.
     * The aggregator's count, state map, finished flag and hasCate flag are reset so results are
     * tallied from zero. pull is true for a pull-to-refresh and false for the first load after the
     * module order arrives. A pull skips the float ad request.
     */
    private void loadData(boolean pull) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pull ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect48, false, "2cd8f815f7c3c4c2f717b233c2ab1085", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pull ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect48, false, "2cd8f815f7c3c4c2f717b233c2ab1085", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Log entry under this page's monitoring tags; the message differs between a pull and a
        // first entry.
        LoganTracer.writeLog("\u5468\u8fb9\u6e38\u9996\u9875\u4e1a\u52a1\u76d1\u63a7", "loadData", pull ? "\u4e0b\u62c9\u5237\u65b0" : "\u9996\u6b21\u8fdb\u5165");
        this.firstLoad = true;
        LoadStateAggregator loadStateAggregator = this.modelHolder;
        if (PatchProxy.isSupport(new Object[0], loadStateAggregator, LoadStateAggregator.changeQuickRedirect, false, "5ce53ea302f1631121b81d780e212afc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], loadStateAggregator, LoadStateAggregator.changeQuickRedirect, false, "5ce53ea302f1631121b81d780e212afc", new Class[0], Void.TYPE);
        } else {
            loadStateAggregator.loadedCount = 0;
            loadStateAggregator.stateMap.clear();
            loadStateAggregator.finished = false;
            loadStateAggregator.hasCate = false;
        }
        this.ripperPresenter.requestData("hot_city_event");
        this.ripperPresenter.requestData(Event.getKey(TripHomePageBanners.class));
        this.ripperPresenter.requestData(Event.getKey(TripHomeCateInfo.class));
        // The monitoring stage is recorded right after the category request, and the title-bar
        // stage right after the two title requests below.
        MonitorEvent.recordStage(MonitorEvent.Stage.GET_ASYNC_DATA);
        this.ripperPresenter.requestData(Event.getKey(SearchTitle.class));
        this.ripperPresenter.requestData(Event.getKey(DestinationTitleBarData.class));
        TitleBarMonitor.recordStage(TitleBarMonitor.Stage.GET_ASYNC_DATA);
        // The load event is put as a value rather than requested; it carries the current city id
        // in a CommonParamsData.
        this.ripperPresenter.putValue(Event.getKey(TripHomeLoadEvent.class), new CommonParamsData(getCityId2()));
        if (!pull) {
            this.ripperPresenter.requestData(Event.getKey(TripFloatAdConfig.class));
        }
        this.ripperPresenter.requestData(Event.getKey(TravelBannerData.class));
    }

    /**
     * Inflates the page layout, keeps the list and the bottom tab, builds the title bar in code,
     * and sets the list's top margin to the title height. The cast on the list lookup requires the
     * layout to declare an EmotionPullToRefreshRecyclerView; applySkin relies on that type.
     */
    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "a062f1d4afb3ac243e47b1c05b20d3fa", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "a062f1d4afb3ac243e47b1c05b20d3fa", new Class[0], View.class);
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__fragment_new_homepage, null);
        this.pullToRefreshRecyclerView = (EmotionPullToRefreshRecyclerView) contentView.findViewById(R.id.home_recycler_view);
        this.bottomTab = (LinearLayout) contentView.findViewById(R.id.home_bottom_tab);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "d93c9f95f24f008e34fa53bc3f077fc0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "d93c9f95f24f008e34fa53bc3f077fc0", new Class[0], Void.TYPE);
        } else {
            this.titleBar = new TravelSearchTitleBar(getContext());
            // The bar is styled here, and tracking tags and click ids are bound to the bar, its
            // search box, its city area and its map area.
            this.titleBar.setSearchIcon(R.drawable.trip_travel__search_icon);
            this.titleBar.setArrowColor(getResources().getColor(R.color.trip_travel__homepage_back_arrow_color));
            this.titleBar.setCityArrow(getResources().getColor(R.color.trip_travel__travelblock_text_color_black1));
            this.titleBar.setCoverAnim(false);
            IcebergTracker.bindTag(this.titleBar, "trip_home_actionbar");
            this.titleBar.setOnSearchTitleBarClickListener(new TripHomepageTitleBarClickListener(this));
            View searchView = this.titleBar.getSearchLayout();
            IcebergTracker.bindTag(searchView, "trip_homepage_new__search_tag");
            IcebergTracker.clickEvent(searchView).bid("b_u5voo9l7");
            LinearLayout cityLinear = this.titleBar.getCityLinear();
            IcebergTracker.clickEvent(cityLinear).bid("b_dxcmg1ul");
            IcebergTracker.bindTag(cityLinear, "trip_homepage_new__select_city_tag");
            IcebergTracker.extras(cityLinear).setCityId(getCityId2());
            IcebergTracker.clickEvent(this.titleBar.getMapLinear()).bid("b_nj6cpboa").cid("channelhomepage_travel_zby").channel("travel");
        }
        // On KitKat and later the status bar is made translucent, so the title bar sits below it
        // and the list must clear both. Example: a title of 48 px and a status bar of 24 px give a
        // titleHeight of 72, which becomes the list's top margin; earlier versions use 48.
        this.statusBarHeight = 0;
        this.titleHeight = this.titleBar.getTitleHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.statusBarHeight = TravelCompatUtils.getStatusBarHeight(getActivity());
            this.titleHeight += this.statusBarHeight;
        }
        if (PatchProxy.isSupport(new Object[]{new Integer(1)}, this, changeQuickRedirect48, false, "2daca3fd105f8dc2d10b154932b0985e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(1)}, this, changeQuickRedirect48, false, "2daca3fd105f8dc2d10b154932b0985e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Any exception during tinting is caught and ignored, and the status bar is left as it
            // was.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The translucent flag and the tint manager are set up once; later calls only
                    // apply the color and full opacity again.
                    if (this.systemBarTint == null) {
                        // translucent status bar
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        this.systemBarTint = new SystemBarTintManager(getActivity());
                        this.systemBarTint.setStatusBarTintEnabled(true);
                    }
                    this.systemBarTint.setStatusBarTintColor(getResources().getColor(R.color.trip_travel__homepage_statusbar));
                    this.systemBarTint.setStatusBarAlpha(1.0f);
                }
            } catch (Exception e) {
            }
        }
        int topMargin = this.titleHeight;
        if (PatchProxy.isSupport(new Object[]{new Integer(topMargin)}, this, changeQuickRedirect48, false, "f1a035fd26daccdf7fb97465edf2a56c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(topMargin)}, this, changeQuickRedirect48, false, "f1a035fd26daccdf7fb97465edf2a56c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.pullToRefreshRecyclerView != null) {
            // The cast assumes that the list's parent in the inflated layout is a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.pullToRefreshRecyclerView.getLayoutParams();
            params.topMargin = topMargin;
            this.pullToRefreshRecyclerView.setLayoutParams(params);
        }
        return contentView;
    }

    /**
     * The title bar is added to the activity's android.R.id.content FrameLayout rather than to the
     * fragment view, so it overlays the top of the window. Its top margin of statusBarHeight keeps
     * it below a translucent status bar, while the list already carries titleHeight as its own
     * margin.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect48, false, "715dcca748bf0cdcea358061592319aa", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect48, false, "715dcca748bf0cdcea358061592319aa", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ((FrameLayout) view.getRootView().findViewById(android.R.id.content)).addView(this.titleBar);
        ((FrameLayout.LayoutParams) this.titleBar.getLayoutParams()).topMargin = this.statusBarHeight;
    }

    /**
     * createContentView builds a new bar for every view. Without this removal, the old bar would
     * stay in the activity content after the view is gone, and a recreated view would stack a
     * second bar on top of it.
     */
    @Override
    public void onDestroyView() {
        if (this.titleBar != null && this.titleBar.getParent() != null) {
            ((ViewGroup) this.titleBar.getParent()).removeView(this.titleBar);
        }
        super.onDestroyView();
    }

    /**
     * Adds the bottom navigation area to the ripper maps after the superclass has filled them for
     * the list. bottomTab, found in createContentView, becomes the container of a
     * LinearBlockLayout whose BlockManager holds one navigation block. Both maps are keyed by that
     * same container.
     */
    @Override
    public final void setupRipper(HashMap<ViewGroup, RipperLayout> map, HashMap<ViewGroup, BlockManager> map2) {
        if (PatchProxy.isSupport(new Object[]{map, map2}, this, changeQuickRedirect48, false, "1119e8ebe9efd5655a450201af129891", 4611686018427387904L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map, map2}, this, changeQuickRedirect48, false, "1119e8ebe9efd5655a450201af129891", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
            return;
        }
        super.setupRipper(map, map2);
        LinearBlockLayout bottomLayout = new LinearBlockLayout();
        bottomLayout.setContainer(this.bottomTab);
        BlockManager bottomBlock = new BlockManager();
        bottomLayout.setBlockManager(bottomBlock);
        ((HashMap) map).put(this.bottomTab, bottomLayout);
        List list;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "808bde09caacf230a6dc8a1b7875d769", 4611686018427387904L, new Class[0], List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "808bde09caacf230a6dc8a1b7875d769", new Class[0], List.class);
        } else {
            list = new ArrayList<>();
            RipperBlock2 ripperBlock2;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "feaae558d4c9e99c3c2af65aaae5baef", 4611686018427387904L, new Class[0], RipperBlock2.class)) {
                ripperBlock2 = (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "feaae558d4c9e99c3c2af65aaae5baef", new Class[0], RipperBlock2.class);
            } else {
                // The navigation view gets the bottom-navigation jump info and is wrapped,
                // together with its presenter and ripperPresenter, in a WeaverBlock.
                NavigationBlock block = new NavigationBlock(getContext());
                block.jumpMonitorListener = JumpMonitorHelper.JumpInfo.BottomNavigation;
                NavigationPresenter presenter = new NavigationPresenter(getContext(), block, this);
                ripperBlock2 = new WeaverBlock(presenter, this.ripperPresenter);
            }
            list.add(ripperBlock2);
        }
        bottomBlock.setBlocks(list);
        map2.put(this.bottomTab, bottomBlock);
    }

    @Override
    public final RecyclerDecorationProvider createRecyclerLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "f68ba4e12429e4b0523d0dfac758da9e", 4611686018427387904L, new Class[0], RecyclerDecorationProvider.class)) {
            return (RecyclerDecorationProvider) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "f68ba4e12429e4b0523d0dfac758da9e", new Class[0], RecyclerDecorationProvider.class);
        }
        this.homepageLayout = new BlockDividerProvider(getContext());
        return this.homepageLayout;
    }

    /**
     * Builds the list's blocks in server order. While moduleList is null or empty, the superclass
     * list is returned. Otherwise a new weather banner block comes first, followed by one block
     * per module, reused from blockMap2 when one was built before. A key that appears twice adds
     * the same block instance twice. Null module entries, unrecognized names and modules that
     * cannot be built add nothing and are not cached, so the next rebuild tries them again.
     */
    @Override
    public final List<RipperBlock2> createBlockList() {
        List list;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "a433eb676734bfb3f4628b8273a80f37", 4611686018427387904L, new Class[0], List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "a433eb676734bfb3f4628b8273a80f37", new Class[0], List.class);
        } else if (CollectionUtils2.isEmptyCollection((Collection) this.moduleList)) {
            list = super.createBlockList();
        } else {
            list = new ArrayList<>();
            BannerBlock bannerBlock = new BannerBlock(getContext(), this.ripperPresenter, Event.getKey(TravelBannerData.class), null);
            // weatherView is replaced on every rebuild, so updateWeatherBlock always drives the
            // banner that is currently in the list.
            this.weatherView = bannerBlock.getBannerView();
            JumpMonitorHelper.JumpInfo weatherInfo = JumpMonitorHelper.JumpInfo.Weather;
            if (PatchProxy.isSupport(new Object[]{weatherInfo}, bannerBlock, BannerBlock.changeQuickRedirect, false, "a94df3a830e1bd09a8d5ce0531ec9f59", 4611686018427387904L, new Class[]{JumpMonitorHelper.JumpInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{weatherInfo}, bannerBlock, BannerBlock.changeQuickRedirect, false, "a94df3a830e1bd09a8d5ce0531ec9f59", new Class[]{JumpMonitorHelper.JumpInfo.class}, Void.TYPE);
            } else {
                ((BannerView) bannerBlock.currentView()).jumpMonitor = weatherInfo;
            }
            list.add(bannerBlock);
            for (ModuleRankData.ModuleInfo moduleInfo : this.moduleList) {
                if (moduleInfo != null) {
                    // For a module with name n and param p, the cache key is p; when p is null or
                    // empty, it is n.
                    String key = TextUtils.isEmpty(moduleInfo.getModuleParam()) ? moduleInfo.getModuleName() : moduleInfo.getModuleParam();
                    RipperBlock2 block = this.blockMap2.get(key);
                    if (block == null) {
                        String moduleName = moduleInfo.getModuleName();
                        if (ModuleRankData.ModuleType.GUESS_LIKE.value.equalsIgnoreCase(moduleName)) {
                            // For the guess-like module, the presenter gets the list view and
                            // titleHeight from createContentView, and the view listens to list
                            // scrolling. Scroll listeners are added only when a block is first
                            // built, since cached blocks skip this whole branch.
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "637beb93e0b67cee2531f92bcbded222", 4611686018427387904L, new Class[0], RipperBlock2.class)) {
                                block = (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "637beb93e0b67cee2531f92bcbded222", new Class[0], RipperBlock2.class);
                            } else {
                                GuessLikeBlockAdapter wordsView = new GuessLikeBlockAdapter(getContext());
                                wordsView.jumpMonitor = JumpMonitorHelper.JumpInfo.GuessLike;
                                GuessLikePresenter guessLikePresenter = new GuessLikePresenter(getContext(), wordsView, this.pullToRefreshRecyclerView, this.titleHeight, this);
                                WeaverBlock guessLikeBlock = new WeaverBlock(guessLikePresenter, this.ripperPresenter);
                                addOnRecyclerScrollListener(wordsView);
                                block = guessLikeBlock;
                            }
                        } else if (ModuleRankData.ModuleType.GUESS_LIKE_EMPTY_TAIL.value.equalsIgnoreCase(moduleName)) {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "ef2dc767aff1b27222ebd5977aacd608", 4611686018427387904L, new Class[0], RipperBlock2.class)) {
                                block = (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "ef2dc767aff1b27222ebd5977aacd608", new Class[0], RipperBlock2.class);
                            } else {
                                GuessLikeBlock guessLikeViewBlock = new GuessLikeBlock(getContext());
                                GuessLikeEmptyTailPresenter guessLikeEmptyTailPresenter = new GuessLikeEmptyTailPresenter(getContext(), guessLikeViewBlock);
                                block = new WeaverBlock(guessLikeEmptyTailPresenter, this.ripperPresenter);
                            }
                        } else if (ModuleRankData.ModuleType.SCENE_MODULE.value.equalsIgnoreCase(moduleName)) {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "4678c938b328634c3e8626a51664a26f", 4611686018427387904L, new Class[0], RipperBlock2.class)) {
                                block = (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "4678c938b328634c3e8626a51664a26f", new Class[0], RipperBlock2.class);
                            } else {
                                NearSceneBlock sceneView = new NearSceneBlock(getContext());
                                sceneView.jumpTracker = JumpMonitorHelper.JumpInfo.Scene;
                                NearScenePresenter scenePresenter = new NearScenePresenter(getContext(), sceneView, this);
                                block = new WeaverBlock(scenePresenter, this.ripperPresenter);
                                addOnRecyclerScrollListener(sceneView);
                            }
                        } else if (ModuleRankData.ModuleType.LIMIT_AND_TOPIC.value.equalsIgnoreCase(moduleName)) {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "cc656d5e265d4139892a2b3130fd0abe", 4611686018427387904L, new Class[0], RipperBlock2.class)) {
                                block = (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "cc656d5e265d4139892a2b3130fd0abe", new Class[0], RipperBlock2.class);
                            } else {
                                OperationBlock2 opView = new OperationBlock2(getContext(), 1);
                                opView.jumpMonitorInfo = JumpMonitorHelper.JumpInfo.Operation;
                                block = new WeaverBlock(new OperationPresenter(getContext(), opView, this, 1), this.ripperPresenter);
                                addOnRecyclerScrollListener(opView);
                            }
                        } else if (ModuleRankData.ModuleType.PLAY_AROUND.value.equalsIgnoreCase(moduleName)) {
                            // PLAY_AROUND groups its sub-modules into one ListBlock. subViews and
                            // subBlocks are filled in the same order, so index i in each list
                            // belongs together. Sub-blocks are built anew each time and are not
                            // cached on their own, and unrecognized sub names are skipped. An
                            // empty sub list gives an empty ListBlock; a null one leaves block
                            // null, so the module is dropped.
                            List<ModuleRankData.ModuleInfo> subList = moduleInfo.getModuleInfos();
                            if (subList != null) {
                                List<RipperBlock2> subBlocks = new ArrayList<>();
                                List<BaseRipperView> subViews = new ArrayList<>();
                                for (ModuleRankData.ModuleInfo module : subList) {
                                    String subName = module.getModuleName();
                                    if (ModuleRankData.ModuleType.POPULAR_RANK_93.value.equalsIgnoreCase(subName)) {
                                        WeekHotBlock viewLayer = new WeekHotBlock(getContext(), subName);
                                        viewLayer.jumpMonitor = JumpMonitorHelper.JumpInfo.PopularRank;
                                        WeekHotPresenter presenterLayer = new WeekHotPresenter(getContext(), viewLayer, this);
                                        // The weekly-hot and play-method presenters receive the
                                        // city id as text, in requestUrl and pageTag.
                                        presenterLayer.requestUrl = String.valueOf(getCityId2());
                                        subBlocks.add(new WeaverBlock(presenterLayer, this.ripperPresenter));
                                        subViews.add(viewLayer);
                                        continue;
                                    }
                                    if (ModuleRankData.ModuleType.POI_LIST_93.value.equalsIgnoreCase(subName)) {
                                        PlayMethodBlock viewLayer2 = new PlayMethodBlock(getContext(), String.valueOf(getCityId2()));
                                        viewLayer2.jumpData = JumpMonitorHelper.JumpInfo.PoiList;
                                        PlayMethodPresenter playPresenter = new PlayMethodPresenter(getContext(), viewLayer2, this);
                                        playPresenter.pageTag = String.valueOf(getCityId2());
                                        subBlocks.add(new WeaverBlock(playPresenter, this.ripperPresenter));
                                        subViews.add(viewLayer2);
                                        continue;
                                    }
                                    if (ModuleRankData.ModuleType.NEAR_DEST_RECOMMEND_SINGLE.value.equalsIgnoreCase(subName)) {
                                        SurroundingView viewLayer3 = new SurroundingView(getContext(), ActivityType.TRIP_HOMEPAGE);
                                        viewLayer3.jumpMonitor = JumpMonitorHelper.JumpInfo.NearDest;
                                        SurroundingBlock surroundPresenter = new SurroundingBlock(getContext(), viewLayer3, this, ActivityType.TRIP_HOMEPAGE);
                                        subBlocks.add(new WeaverBlock(surroundPresenter, this.ripperPresenter));
                                        subViews.add(viewLayer3);
                                    }
                                }
                                String imgStr = moduleInfo.getImgStr();
                                block = new ListBlock(getContext(), this.ripperPresenter, subViews, subBlocks, imgStr);
                            }
                        } else if (ModuleRankData.ModuleType.GO_DISTANCE.value.equalsIgnoreCase(moduleName)) {
                            // GO_DISTANCE groups its own sub-modules in the same way through
                            // buildGoDistanceBlock.
                            block = buildGoDistanceBlock(moduleInfo);
                        } else if (ModuleRankData.ModuleType.POPULAR_RANK_93.value.equalsIgnoreCase(moduleName)) {
                            WeekHotBlock weekHotView = new WeekHotBlock(getContext(), moduleName);
                            weekHotView.jumpMonitor = JumpMonitorHelper.JumpInfo.PopularRank;
                            WeekHotPresenter weekHotPresenter = new WeekHotPresenter(getContext(), weekHotView, this);
                            weekHotPresenter.requestUrl = String.valueOf(getCityId2());
                            block = new WeaverBlock(weekHotPresenter, this.ripperPresenter);
                        } else if (ModuleRankData.ModuleType.POI_LIST_93.value.equalsIgnoreCase(moduleName)) {
                            PlayMethodBlock playView = new PlayMethodBlock(getContext(), String.valueOf(getCityId2()));
                            playView.jumpData = JumpMonitorHelper.JumpInfo.PoiList;
                            PlayMethodPresenter playMethodPresenter = new PlayMethodPresenter(getContext(), playView, this);
                            playMethodPresenter.pageTag = String.valueOf(getCityId2());
                            block = new WeaverBlock(playMethodPresenter, this.ripperPresenter);
                        } else if (ModuleRankData.ModuleType.NEAR_DEST_RECOMMEND_SINGLE.value.equalsIgnoreCase(moduleName)) {
                            SurroundingView surroundView = new SurroundingView(getContext(), ActivityType.TRIP_HOMEPAGE);
                            surroundView.jumpMonitor = JumpMonitorHelper.JumpInfo.NearDest;
                            SurroundingBlock nearDestPresenter = new SurroundingBlock(getContext(), surroundView, this, ActivityType.TRIP_HOMEPAGE);
                            block = new WeaverBlock(nearDestPresenter, this.ripperPresenter);
                        } else {
                            Context context = getContext();
                            RipperModel model = this.ripperPresenter;
                            String cityIdText = String.valueOf(getCityId2());
                            // The remaining types go through TravelHomepage's factory path. It
                            // yields null when the context or presenter is missing, and also for a
                            // name that none of the branches matches.
                            if (PatchProxy.isSupport(new Object[]{moduleName, context, model, cityIdText, this}, null, TravelHomepage.changeQuickRedirect, true, "2d834c1a0a06231606804dbe3448db18", 4611686018427387904L, new Class[]{String.class, Context.class, RipperModel.class, String.class, RipperBlock.class}, RipperBlock2.class)) {
                                block = (RipperBlock2) PatchProxy.accessDispatch(new Object[]{moduleName, context, model, cityIdText, this}, null, TravelHomepage.changeQuickRedirect, true, "2d834c1a0a06231606804dbe3448db18", new Class[]{String.class, Context.class, RipperModel.class, String.class, RipperBlock.class}, RipperBlock2.class);
                            } else if (context != null && model != null) {
                                WeaverBlock weaverBlock = null;
                                if (ModuleRankData.ModuleType.TOP_BANNER.value.equalsIgnoreCase(moduleName)) {
                                    TopBannerBlock topBannerView = new TopBannerBlock(context,
                                            PatchProxy.isSupport(new Object[0], null, TravelHomepage.changeQuickRedirect, true, "e5b2719ff4d470127f6ab6ddfa301266", 4611686018427387904L, new Class[0], TravelDestinationHomepageBaseFragment.BlockEventListener.class)
                                                    ? (TravelDestinationHomepageBaseFragment.BlockEventListener) PatchProxy.accessDispatch(new Object[0], null, TravelHomepage.changeQuickRedirect, true, "e5b2719ff4d470127f6ab6ddfa301266", new Class[0], TravelDestinationHomepageBaseFragment.BlockEventListener.class)
                                                    : new TravelHomepage.TopBannerEventListener());
                                    topBannerView.jumpMonitor = JumpMonitorHelper.JumpInfo.TopBanner;
                                    weaverBlock = new WeaverBlock(new TopBannerPresenter(context, topBannerView, ActivityType.TRIP_HOMEPAGE), model);
                                } else if (ModuleRankData.ModuleType.CATEGORY.value.equalsIgnoreCase(moduleName)) {
                                    CategoryBlock categoryView = new CategoryBlock(context);
                                    categoryView.jumpInfo = JumpMonitorHelper.JumpInfo.Category;
                                    weaverBlock = new WeaverBlock(new CategoryPresenter(context, categoryView), model);
                                } else if (ModuleRankData.ModuleType.YELLOW_BAR.value.equalsIgnoreCase(moduleName)) {
                                    weaverBlock = new WeaverBlock(new YellowBarPresenter(context, new YellowBarView(context), this), model);
                                } else if (ModuleRankData.ModuleType.MIDDLE_BANNER.value.equalsIgnoreCase(moduleName)) {
                                    MiddleBannerView middleBannerView = new MiddleBannerView(context);
                                    middleBannerView.jumpInfo = JumpMonitorHelper.JumpInfo.MiddleBanner;
                                    weaverBlock = new WeaverBlock(new MiddleBannerPresenter(context, middleBannerView, ActivityType.TRIP_HOMEPAGE), model);
                                } else if (ModuleRankData.ModuleType.POPULAR_RANK.value.equalsIgnoreCase(moduleName)) {
                                    WeekHotBlock popularView = new WeekHotBlock(context, moduleName);
                                    popularView.jumpMonitor = JumpMonitorHelper.JumpInfo.PopularRank;
                                    weaverBlock = new WeaverBlock(new WeekHotPresenter(context, popularView, this), model);
                                } else if (ModuleRankData.ModuleType.GUARANTEE.value.equalsIgnoreCase(moduleName)) {
                                    GuaranteeView guaranteeView = new GuaranteeView(context);
                                    guaranteeView.monitorListener = JumpMonitorHelper.JumpInfo.Guarantee;
                                    weaverBlock = new WeaverBlock(new GuaranteePresenter(context, guaranteeView, this), model);
                                } else if (ModuleRankData.ModuleType.BOTTOM_DIVIDER.value.equalsIgnoreCase(moduleName)) {
                                    // This builds the divider block that onModuleListLoaded
                                    // appends to the end of every order it receives.
                                    weaverBlock = new BottomDividerBlock(context, model);
                                } else if (ModuleRankData.ModuleType.HOT_CITY.value.equalsIgnoreCase(moduleName)) {
                                    TravelHotCityBlock hotCityBlock = new TravelHotCityBlock(context, model, ActivityType.TRIP_HOMEPAGE);
                                    weaverBlock = hotCityBlock;
                                    JumpMonitorHelper.JumpInfo hotCityInfo = JumpMonitorHelper.JumpInfo.HotCity;
                                    if (PatchProxy.isSupport(new Object[]{hotCityInfo}, weaverBlock, TravelHotCityBlock.changeQuickRedirect, false, "a8bfa0996005f97b7cdd3d8d5e2cfccc", 4611686018427387904L, new Class[]{JumpMonitorHelper.JumpInfo.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{hotCityInfo}, weaverBlock, TravelHotCityBlock.changeQuickRedirect, false, "a8bfa0996005f97b7cdd3d8d5e2cfccc", new Class[]{JumpMonitorHelper.JumpInfo.class}, Void.TYPE);
                                    } else {
                                        ((TravelHotCityViewLayer) hotCityBlock.currentView()).jumpMonitor = hotCityInfo;
                                    }
                                }
                                block = weaverBlock;
                            } else {
                                block = null;
                            }
                        }
                        if (block != null) {
                            this.blockMap2.put(key, block);
                        }
                    }
                    if (block != null) {
                        list.add(block);
                    }
                }
            }
            // Logs the built block list under this page's monitoring tags.
            LoganTracer.writeLog("\u5468\u8fb9\u6e38\u9996\u9875\u4e1a\u52a1\u76d1\u63a7", "buildRecycleViewBlockList", list.toString());
        }
        return list;
    }

    /**
     * Groups a GO_DISTANCE module's explosive-deal and destination-recommend sub-modules into one
     * ListBlock, in the server's sub order; other sub names are skipped. A null sub list returns
     * null, which createBlockList leaves out. An empty sub list gives an empty ListBlock. Unlike
     * the PLAY_AROUND path, the ListBlockView is constructed here and passed to ListBlock.
     */
    private RipperBlock2 buildGoDistanceBlock(ModuleRankData.ModuleInfo moduleInfo) {
        if (PatchProxy.isSupport(new Object[]{moduleInfo}, this, changeQuickRedirect48, false, "3e8ee0d725272548d2ae532115b62d84", 4611686018427387904L, new Class[]{ModuleRankData.ModuleInfo.class}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{moduleInfo}, this, changeQuickRedirect48, false, "3e8ee0d725272548d2ae532115b62d84", new Class[]{ModuleRankData.ModuleInfo.class}, RipperBlock2.class);
        }
        List<ModuleRankData.ModuleInfo> subList = moduleInfo.getModuleInfos();
        RipperBlock2 ripperBlock2;
        if (subList != null) {
            List<RipperBlock2> subBlocks = new ArrayList<>();
            List<BaseRipperView> subViews = new ArrayList<>();
            for (ModuleRankData.ModuleInfo module : subList) {
                String key = module.getModuleName();
                if (ModuleRankData.ModuleType.EXPLOSIVE_DEAL.value.equalsIgnoreCase(key)) {
                    ExplosiveDealBlock viewLayer = new ExplosiveDealBlock(getContext());
                    viewLayer.jumpMonitor = JumpMonitorHelper.JumpInfo.ExplosiveDeal;
                    BestSellBlockPresenter explosiveDealPresenter = new BestSellBlockPresenter(getContext(), viewLayer, this);
                    subBlocks.add(new WeaverBlock(explosiveDealPresenter, this.ripperPresenter));
                    subViews.add(viewLayer);
                    continue;
                }
                if (ModuleRankData.ModuleType.DEST_RECOMMEND.value.equalsIgnoreCase(key)) {
                    DestinationBlock viewLayer = new DestinationBlock(getContext());
                    viewLayer.jumpMonitor = JumpMonitorHelper.JumpInfo.DestRecommend;
                    DestinationPresenter destRecommendPresenter = new DestinationPresenter(getContext(), viewLayer, this);
                    subBlocks.add(new WeaverBlock(destRecommendPresenter, this.ripperPresenter));
                    subViews.add(viewLayer);
                }
            }
            String imgStr = moduleInfo.getImgStr();
            ripperBlock2 = new ListBlock(getContext(), this.ripperPresenter, new ListBlockView(getContext(), subViews, imgStr), subBlocks);
        } else {
            ripperBlock2 = null;
        }
        return ripperBlock2;
    }

    /**
     * Handles a pull gesture. When refreshHelper intercepts the current view, the pull is ended at
     * once and nothing loads. Otherwise the four ad and operation statuses go back to 0, so
     * reportDataErrors waits until all four are set again, and loadData(true) reloads everything
     * except the float ad config. The module order is not fetched again here; onRetry does that.
     */
    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<RecyclerView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect48, false, "b3647c219db2ab776932aa5acb1d2b19", 4611686018427387904L, new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect48, false, "b3647c219db2ab776932aa5acb1d2b19", new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, Void.TYPE);
            return;
        }
        super.onRefresh(refreshView);
        if (this.refreshHelper != null && this.refreshHelper.intercept(getView())) {
            this.pullToRefreshRecyclerView.onRefreshComplete();
        } else {
            refreshView.setRefreshing();
            this.bannerStatus = 0;
            this.popupStatus = 0;
            this.floatStatus = 0;
            this.operationStatus = 0;
            loadData(true);
        }
    }

    /**
     * A retry starts over from the module order; loadData runs only once onModuleListLoaded
     * receives the new order.
     */
    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "321cc6061900758ab41c7a6b7a24c74d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "321cc6061900758ab41c7a6b7a24c74d", new Class[0], Void.TYPE);
            return;
        }
        super.onRetry();
        r();
    }

    /**
     * Returns selectedCity when it is set; otherwise the cached city, which may itself be null.
     */
    private City resolveCity() {
        City cachedCity;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "d2ceae317fde6de317de51c070c4a9f7", 4611686018427387904L, new Class[0], City.class)) {
            return (City) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "d2ceae317fde6de317de51c070c4a9f7", new Class[0], City.class);
        }
        if (this.selectedCity == null) {
            cachedCity = CollectionUtils2.getCachedCity(getContext());
        } else {
            cachedCity = this.selectedCity;
        }
        return cachedCity;
    }

    /**
     * Example: a selectedCity with id 10 gives 10. With no selected city and a cached city of id
     * 7, the result is 7. When neither exists, the result is whatever getCachedCityId returns.
     */
    private long getCityId2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "c1c68335fb8184b57ad93ae94734f68f", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "c1c68335fb8184b57ad93ae94734f68f", new Class[0], Long.TYPE)).longValue();
        }
        long cityId;
        City city = resolveCity();
        if (city != null) {
            cityId = city.id.longValue();
        } else {
            cityId = CollectionUtils2.getCachedCityId(getContext());
        }
        return cityId;
    }

    /**
     * Uses the same fallback as getCityId2, applied to the city name.
     */
    private String getCityName() {
        String cityName;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "30c592b18ef724ae3653f7de7065da65", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "30c592b18ef724ae3653f7de7065da65", new Class[0], String.class);
        }
        City city = resolveCity();
        if (city != null) {
            cityName = city.name;
        } else {
            cityName = CollectionUtils2.getCachedCityName(getContext());
        }
        return cityName;
    }

    /**
     * When a splash animation was handed over earlier, its view model is bound to its view again
     * on every start, but only if both exist.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "7568ea80d9f7efa205bcff4829ea359b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "7568ea80d9f7efa205bcff4829ea359b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (this.emotionAnimation != null) {
            SplashViewHolder animation = this.emotionAnimation;
            if (PatchProxy.isSupport(new Object[0], animation, SplashViewHolder.changeQuickRedirect, false, "1477bea8e714fca6fda7274cd757b49d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], animation, SplashViewHolder.changeQuickRedirect, false, "1477bea8e714fca6fda7274cd757b49d", new Class[0], Void.TYPE);
            } else if (animation.viewModel != null && animation.view != null) {
                animation.view.setTravelSplashViewModel(animation.viewModel);
            }
        }
    }

    /**
     * A new hint is picked on every resume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "e98cd7cbe09d6fafcfeb20ab55bb8b10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "e98cd7cbe09d6fafcfeb20ab55bb8b10", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        updateSearchHint();
    }

    /**
     * Does nothing until the title bar exists. Each call takes the picker's next item, or the
     * default resource hint when the picker returns null, shows it, and reports that keyword to
     * HomepageEventTracker. Each hint that is displayed is therefore also reported.
     */
    private void updateSearchHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "1205bc0abe917c6bd0e14d25e01cb916", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "1205bc0abe917c6bd0e14d25e01cb916", new Class[0], Void.TYPE);
        } else if (this.titleBar != null) {
            RandomItemPicker.TextItem hintItem = this.searchHintHelper.pickNext();
            String keyword = hintItem != null ? hintItem.getText() : this.searchHint;
            this.titleBar.setSearchHintText(keyword);
            HomepageEventTracker.reportKeywordView(keyword);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "67871f63dd1037d6581fb8285e7bcd7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "67871f63dd1037d6581fb8285e7bcd7f", new Class[0], Void.TYPE);
            return;
        }
        // Emotion resources are released, and the model bean is cleared, before
        // super.onDestroy. The handle is released only when it is an EmotionThemeLoader, but it is
        // cleared in every case.
        if (this.homepageLayout != null) {
            this.homepageLayout.clearDividers();
        }
        if (this.emotionRefreshModel != null) {
            EmotionPresenter refreshModel = this.emotionRefreshModel;
            if (PatchProxy.isSupport(new Object[0], refreshModel, EmotionPresenter.changeQuickRedirect, false, "26480ba119c4f16ff97d3cd466bf82d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], refreshModel, EmotionPresenter.changeQuickRedirect, false, "26480ba119c4f16ff97d3cd466bf82d1", new Class[0], Void.TYPE);
            } else {
                if (refreshModel.emotionHandle != null) {
                    EmotionManager manager = EmotionManager.getInstance();
                    Object resource = refreshModel.emotionHandle;
                    if (PatchProxy.isSupport(new Object[]{resource}, manager, EmotionManager.changeQuickRedirect, false, "19457a03ade349b4f7a8041a5bf40163", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{resource}, manager, EmotionManager.changeQuickRedirect, false, "19457a03ade349b4f7a8041a5bf40163", new Class[]{Object.class}, Void.TYPE);
                    } else if (resource instanceof EmotionThemeLoader) {
                        ((EmotionThemeLoader) resource).scheduleRelease();
                    }
                    refreshModel.emotionHandle = null;
                }
                refreshModel.emotionBean = null;
            }
        }
        TravelScrollAnchorTabGroupView.registerKey("homepage");
        super.onDestroy();
    }

    /**
     * Maps a load result to a page state, but only while firstLoad is true. null or STATE_OK gives
     * 1, STATE_ERROR gives 3, and any other value gives 2. Example: RankCallback.onError with an
     * exception sends STATE_ERROR, so the page moves to state 3; with a null throwable it sends
     * STATE_EMPTY, and the page moves to 2.
     */
    @Override
    public final void onStateChanged(LoadStateData data) {
        int state = 1;
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect48, false, "e22eaabfd298d2ef3dc88a731c4f7165", 4611686018427387904L, new Class[]{LoadStateData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect48, false, "e22eaabfd298d2ef3dc88a731c4f7165", new Class[]{LoadStateData.class}, Void.TYPE);
        } else if (this.firstLoad) {
            if (data != null && data != LoadStateData.STATE_OK) {
                if (data == LoadStateData.STATE_ERROR) {
                    state = 3;
                } else {
                    state = 2;
                }
            }
            // The last code is kept because reportCoreModules and reportResponseModules both force
            // their status to 4 when it is 3.
            this.loadStateCode = state;
            setState(state);
        }
    }

    /**
     * Reports ad and operation data health once all four statuses are known. It returns without
     * reporting while the monitor is missing or any status is still 0. Each status of 2 adds a
     * name fragment, reports an incomplete-data message with its endpoint's monitoring rule, and
     * raises the count; the float and popup ads share the commonAds rule. Example: banner 2, float
     * 1, popup 2 and operation 1 give the error "bannerData_popupData_error" and a count of 2, so
     * ERROR_DATA_SUM_TWO is reported.
     */
    public final void reportDataErrors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "a345201d8fd7ed6ec93acbb84a51dea4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "a345201d8fd7ed6ec93acbb84a51dea4", new Class[0], Void.TYPE);
        } else if (this.monitor2 != null && this.bannerStatus != 0 && this.floatStatus != 0 && this.popupStatus != 0 && this.operationStatus != 0) {
            String error;
            int count;
            if (this.bannerStatus == 2) {
                error = "" + "bannerData_";
                TravelNetLogInterceptor.MonitorRule bannerRule = TravelNetLogInterceptor.findRule("v2/trip/home/banner");
                this.monitor2.reportAdShowMessage("Banner\u4fe1\u606f\u4e0d\u5b8c\u6574", bannerRule.build());
                count = 1;
            } else {
                error = "";
                count = 0;
            }
            if (this.floatStatus == 2) {
                count++;
                error = error + "floatData_";
                TravelNetLogInterceptor.MonitorRule floatRule = TravelNetLogInterceptor.findRule("v1/trip/commonAds");
                this.monitor2.reportAdShowMessage("\u60ac\u6d6e\u5e7f\u544a\u4fe1\u606f\u4e0d\u5b8c\u6574", floatRule.build());
            }
            if (this.popupStatus == 2) {
                count++;
                error = error + "popupData_";
                TravelNetLogInterceptor.MonitorRule popupRule = TravelNetLogInterceptor.findRule("v1/trip/commonAds");
                this.monitor2.reportAdShowMessage("\u5f39\u7a97\u5e7f\u544a\u4fe1\u606f\u4e0d\u5b8c\u6574", popupRule.build());
            }
            if (this.operationStatus == 2) {
                count++;
                error = error + "operationData_";
                TravelNetLogInterceptor.MonitorRule adRule = TravelNetLogInterceptor.findRule("v2/trip/home/topics");
                this.monitor2.reportAdShowMessage("\u8fd0\u8425\u5e7f\u544a\u4fe1\u606f\u4e0d\u5b8c\u6574", adRule.build());
            }
            if (!TextUtils.isEmpty(error)) {
                error = error + "error";
            }
            // count lies between 0 and 4, since each of the four checks adds at most one; 0 is
            // reported as success.
            switch (count) {
                case 0:
                    this.monitor2.reportAdShow(true, AdErrorType.Code.SUCCESS);
                    break;
                case 1:
                    this.monitor2.reportAdShow(false, AdErrorType.Code.ERROR_DATA_SUM_ONE);
                    break;
                case 2:
                    this.monitor2.reportAdShow(false, AdErrorType.Code.ERROR_DATA_SUM_TWO);
                    break;
                case 3:
                    this.monitor2.reportAdShow(false, AdErrorType.Code.ERROR_DATA_SUM_THREE);
                    break;
                case 4:
                    this.monitor2.reportAdShow(false, AdErrorType.Code.ERROR_DATA_SUM_FOUR);
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(error)) {
                // The log line is written only when at least one status was 2; it names the city
                // id and the two ad booth ids.
                LoganTracer.writeLog(error, "dataError", "cityId:" + getCityId2() + ";dynamicBoothIds:zby_index_popup,zby_index_buoy");
            }
        }
    }

    /**
     * A null block, or a block with any other presenter, gives false.
     */
    @Override
    public final boolean isExcluded(RipperBlock2 ripperBlock2) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect48, false, "bdf95121a8bcf83bfe04cdf838e75060", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect48, false, "bdf95121a8bcf83bfe04cdf838e75060", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (ripperBlock2 != null) {
            PresenterLayer presenterLayer = ripperBlock2.getPresenterLayer();
            // Category and guess-like blocks are answered true here. reportCoreModules reports those
            // two itself.
            if (presenterLayer instanceof CategoryPresenter || presenterLayer instanceof GuessLikePresenter) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Reports the category and guess-like modules, then any that are missing, and then adjusts the
     * status for the superclass. The first loop reports each such block in the given list through
     * its own monitor helper. The second loop scans every block from blockIterator to learn
     * whether any category or guess-like block exists at all, and each missing kind is reported
     * with the module-order rule captured in r().
     */
    @Override
    public final void reportCoreModules(TravelMonitor travelMonitor, int status, List<RipperBlock2> blocks) {
        if (PatchProxy.isSupport(new Object[]{travelMonitor, new Integer(status), blocks}, this, changeQuickRedirect48, false, "67e8496a02d813e0d2265ed7c769af11", 4611686018427387904L, new Class[]{TravelMonitor.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelMonitor, new Integer(status), blocks}, this, changeQuickRedirect48, false, "67e8496a02d813e0d2265ed7c769af11", new Class[]{TravelMonitor.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        for (RipperBlock2 orderedBlock : blocks) {
            if (orderedBlock.getPresenterLayer() instanceof CategoryPresenter) {
                MonitorEvent.reportCategory((CategoryPresenter) orderedBlock.getPresenterLayer(), travelMonitor);
                continue;
            }
            if (orderedBlock.getPresenterLayer() instanceof GuessLikePresenter) {
                GuessLikeMonitor.report((GuessLikePresenter) orderedBlock.getPresenterLayer(), travelMonitor);
            }
        }
        Iterator<RipperBlock2> iterator = blockIterator();
        boolean containsCategory = false;
        boolean containsLike = false;
        while (iterator.hasNext()) {
            RipperBlock2 block = iterator.next();
            if (block.getPresenterLayer() instanceof CategoryPresenter) {
                containsCategory = true;
                continue;
            }
            // Once a guess-like block has been seen, containsLike stays true for the rest of the
            // scan.
            containsLike = block.getPresenterLayer() instanceof GuessLikePresenter ? true : containsLike;
        }
        TravelNetLogInterceptor.MonitorRule rule = TravelNetLogInterceptor.findRule("api/v1/trip/home/modules");
        if (!containsCategory) {
            travelMonitor.reportCoreModules("\u54c1\u7c7b\u533a\u672a\u4e0b\u53d1", rule.build());
        }
        if (!containsLike) {
            travelMonitor.reportCoreModules("\u731c\u4f60\u559c\u6b22\u672a\u4e0b\u53d1", rule.build());
        }
        // Outside the error state, a title bar for which isWeatherAndMapVisible returns false adds
        // one to the status and is reported. Example: status 0, state 1 and a hidden weather area
        // pass 1 to the superclass.
        if (this.loadStateCode == 3) {
            status = 4;
        } else if (!this.titleBar.isWeatherAndMapVisible()) {
            status++;
            TitleBarMonitor.report(this.titleBar, travelMonitor);
        }
        super.reportCoreModules(travelMonitor, status, blocks);
    }

    /**
     * Adjusts the response status before the superclass reports it. Outside the error state, and
     * with a float view present, one is added when the float view's top is not visible while the
     * float ad config holds a non-empty "zby_index_buoy" list. Example: status 0, buoy ads
     * received and the top hidden give 1; with no config yet, or an empty list, the status stays
     * 0.
     */
    @Override
    public final void reportResponseModules(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect48, false, "12cb704ebded92427064cdde4cfe7100", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect48, false, "12cb704ebded92427064cdde4cfe7100", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.loadStateCode == 3) {
            status = 4;
        } else if (this.floatBlock != null) {
            SeenFloatView floatBlock = this.floatBlock;
            if ((PatchProxy.isSupport(new Object[0], floatBlock, SeenFloatView.changeQuickRedirect, false, "bd00d2157b9d956014acd5dec771ece8", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? !((Boolean) PatchProxy.accessDispatch(new Object[0], floatBlock, SeenFloatView.changeQuickRedirect, false, "bd00d2157b9d956014acd5dec771ece8", new Class[0], Boolean.TYPE)).booleanValue()
                    : !floatBlock.seenController.isTopVisible())
                    && this.floatAdConfig != null && this.floatAdConfig.data != null
                    && !CollectionUtils2.isEmptyCollection(this.floatAdConfig.data.get("zby_index_buoy"))) {
                status++;
            }
        }
        super.reportResponseModules(status);
    }

    /**
     * A yellow-bar block whose model value is non-empty is answered from the model alone: true
     * when isVisible is false and false when it is true, without consulting the superclass. A
     * yellow bar with an empty value, and every other block, uses the superclass rule. A null
     * block gives false.
     */
    @Override
    public final boolean isBlockShown(RipperBlock2 block2) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{block2}, this, changeQuickRedirect48, false, "c9b12bc926cd09119e4b696153e9f39a", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[]{block2}, this, changeQuickRedirect48, false, "c9b12bc926cd09119e4b696153e9f39a", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (block2 != null) {
            if (block2.getPresenterLayer() instanceof YellowBarPresenter) {
                // The casts rely on a yellow-bar presenter always being paired with a
                // YellowBarView, as createBlockList builds it.
                YellowBarModel yellowBarModel = (YellowBarModel) ((YellowBarView) block2.getViewLayer()).getModel();
                if (!CollectionUtils2.isEmptyCollection((Collection) yellowBarModel.getValue())) {
                    if (!yellowBarModel.isVisible()) {
                        z = true;
                    }
                    return z;
                }
            }
            z = super.isBlockShown(block2);
        }
        return z;
    }

    /**
     * A List target matches only a category block, and only when the list is non-empty and its
     * first element is a TripHomeCate. Other lists never match and do not reach the superclass.
     * Targets that are not lists, including null, use the superclass rule. Example: a list of
     * TripHomeCate gives true against a CategoryPresenter block and false against a guess-like
     * block.
     */
    @Override
    public final boolean matchesTarget(RipperBlock2 ripperBlock2, Object obj) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{ripperBlock2, obj}, this, changeQuickRedirect48, false, "1530a30bf3847bdc7e3fe7be2c904995", 4611686018427387904L, new Class[]{RipperBlock2.class, Object.class}, Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock2, obj}, this, changeQuickRedirect48, false, "1530a30bf3847bdc7e3fe7be2c904995", new Class[]{RipperBlock2.class, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (obj instanceof List) {
            List list = (List) obj;
            if (!CollectionUtils2.isEmptyCollection((Collection) list)
                    && ripperBlock2.getPresenterLayer() instanceof CategoryPresenter
                    && list.get(0) instanceof TripHomeCate) {
                z = true;
            }
        } else {
            z = super.matchesTarget(ripperBlock2, obj);
        }
        return z;
    }

    /**
     * Builds a new MonitorState on every call. The state names this page as its session and maps
     * numeric codes to filters: core-module codes through CoreModuleErrorType, response codes
     * through ResponseErrorType.
     */
    @Override
    public final PageMonitor.MonitorState getState() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect48, false, "d30aa7383196d677f798ca74f50fb790", 4611686018427387904L, new Class[0], PageMonitor.MonitorState.class)
                ? (PageMonitor.MonitorState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect48, false, "d30aa7383196d677f798ca74f50fb790", new Class[0], PageMonitor.MonitorState.class)
                : new PageMonitor.MonitorState() {
            // The anonymous class has its own PatchProxy field for its guarded methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final MonitorPage getSession() {
                return MonitorPage.TripHomepage;
            }

            @Override
            public final long getDuration() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc64a55883db42e6495f31b12db1b16c", 4611686018427387904L, new Class[0], Long.TYPE)) {
                    return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc64a55883db42e6495f31b12db1b16c", new Class[0], Long.TYPE)).longValue();
                }
                return TripHomepageFragment.getSelectedCity(TripHomepageFragment.this) != null ? TripHomepageFragment.getSelectedCity(TripHomepageFragment.this).id.longValue() : -1L;
            }

            @Override
            public final Filter2 getCoreFilter(int state) {
                return PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "f36febccff76d30d9a2ba15b615bef57", 4611686018427387904L, new Class[]{Integer.TYPE}, Filter2.class)
                        ? (Filter2) PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "f36febccff76d30d9a2ba15b615bef57", new Class[]{Integer.TYPE}, Filter2.class)
                        : CoreModuleErrorType.Mapper.fromCode(state);
            }

            @Override
            public final Filter2 getResponseFilter(int code) {
                return PatchProxy.isSupport(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, "2b60448dcd7f665adba9e91a49e0f942", 4611686018427387904L, new Class[]{Integer.TYPE}, Filter2.class)
                        ? (Filter2) PatchProxy.accessDispatch(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, "2b60448dcd7f665adba9e91a49e0f942", new Class[]{Integer.TYPE}, Filter2.class)
                        : ResponseErrorType.Mapper.fromCode(code);
            }
        };
    }

    /**
     * Receives the module-order result. The fragment is held through a WeakReference so that a
     * late response does not keep a destroyed fragment alive; when the reference has been cleared,
     * the fragment step is skipped. The monitor is held directly, and reportModuleListMissing is
     * called with it on both success and error, after any fragment handling.
     */
    private static final class RankCallback implements ModuleRankRepository.ModuleRankCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TripHomepageFragment> fragmentRef;
        private TravelMonitor monitor;

        public RankCallback(WeakReference<TripHomepageFragment> fragmentRef, TravelMonitor monitor) {
            if (PatchProxy.isSupport(new Object[]{fragmentRef, monitor}, this, changeQuickRedirect, false, "5e8b860fa5cb8dc3435fa7da28fb87f2", 6917529027641081856L, new Class[]{WeakReference.class, TravelMonitor.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fragmentRef, monitor}, this, changeQuickRedirect, false, "5e8b860fa5cb8dc3435fa7da28fb87f2", new Class[]{WeakReference.class, TravelMonitor.class}, Void.TYPE);
            } else {
                this.fragmentRef = fragmentRef;
                this.monitor = monitor;
            }
        }

        @Override
        public final void onSuccess(List<ModuleRankData.ModuleInfo> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "922689b6e83b264ce9ab1f9bfe6ed145", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "922689b6e83b264ce9ab1f9bfe6ed145", new Class[]{List.class}, Void.TYPE);
            } else {
                // onModuleListLoaded adds its own null and attachment checks on top of this one.
                if (this.fragmentRef != null && this.fragmentRef.get() != null) {
                    TripHomepageFragment.onModuleListLoaded(this.fragmentRef.get(), list);
                }
                HomeModuleMonitor.reportModuleListMissing(this.monitor);
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "2b992f6da3de819e8edf97139bcd9ec0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "2b992f6da3de819e8edf97139bcd9ec0", new Class[]{Throwable.class}, Void.TYPE);
            } else {
                if (this.fragmentRef != null && this.fragmentRef.get() != null) {
                    // An exception maps to STATE_ERROR and a null throwable to STATE_EMPTY. The
                    // state goes straight to onStateChanged and does not pass through the
                    // aggregator.
                    LoadStateData data = throwable != null ? LoadStateData.STATE_ERROR : LoadStateData.STATE_EMPTY;
                    this.fragmentRef.get().onStateChanged(data);
                }
                HomeModuleMonitor.reportModuleListMissing(this.monitor);
            }
        }
    }
}
