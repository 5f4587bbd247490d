/*
 * Runs the destination homepage and decides which blocks it shows. onCreate hands the city id to a
 * DestinationHomepageModel stored on the white board. onViewCreated subscribes under the
 * HomepageModulesData event key and then starts the first load through loadData. Each result
 * pushed under that key goes to showModules, which asks createBlock for one block per module,
 * publishes the module's result under the module's toString key, swaps in the new block list and
 * sets the page state. The nested static listeners reach the fragment's private fields only
 * through the static accessors, and HeaderFullScreenListener uses those to lock and unlock the
 * page around a full-screen header.
 */
package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.travel.utils.TravelCompatUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.common.statistics.entity.EventName;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshRecyclerViewRipperFragment;
import com.meituan.android.travel.block.hotcity.TravelHotCityBlock;
import com.meituan.android.travel.destinationhomepage.block.banner.BannerBlock;
import com.meituan.android.travel.destinationhomepage.block.category.CategoryBlock;
import com.meituan.android.travel.destinationhomepage.block.collection.CollectionBlock;
import com.meituan.android.travel.destinationhomepage.block.food.FoodBlock;
import com.meituan.android.travel.destinationhomepage.block.food.FoodBlock2;
import com.meituan.android.travel.destinationhomepage.block.header.DestHeaderBlock;
import com.meituan.android.travel.destinationhomepage.block.header.DestinationHeaderPresenter;
import com.meituan.android.travel.destinationhomepage.block.header.TravelDestHeaderBlock;
import com.meituan.android.travel.destinationhomepage.block.highlight.HighLightBlock;
import com.meituan.android.travel.destinationhomepage.block.hotel.DestinationHotelBlock;
import com.meituan.android.travel.destinationhomepage.block.hotel.HotelBlock;
import com.meituan.android.travel.destinationhomepage.block.hotrecommendblock.HotRecommendBlock;
import com.meituan.android.travel.destinationhomepage.block.inoperation.InOperationBlock;
import com.meituan.android.travel.destinationhomepage.block.journey.JourneyBlock;
import com.meituan.android.travel.destinationhomepage.block.map.TravelMapBlock;
import com.meituan.android.travel.destinationhomepage.block.popularrank.PopularRankBlock;
import com.meituan.android.travel.destinationhomepage.block.promise.PromisePresenter;
import com.meituan.android.travel.destinationhomepage.block.promise.PromiseView;
import com.meituan.android.travel.destinationhomepage.block.qa.QaBlock;
import com.meituan.android.travel.destinationhomepage.block.scenicspotsblock.ScenicSpotsBlock;
import com.meituan.android.travel.destinationhomepage.block.scenicspotsblock.ScenicSpotsData;
import com.meituan.android.travel.destinationhomepage.block.shelf.ShelfBlock;
import com.meituan.android.travel.destinationhomepage.block.specialty.SpecialtyBlock;
import com.meituan.android.travel.destinationhomepage.block.specialty.SpecialtyBlock2;
import com.meituan.android.travel.destinationhomepage.block.strategy.DestinationStrategyBlock;
import com.meituan.android.travel.destinationhomepage.block.strategy.StrategyBlock;
import com.meituan.android.travel.destinationhomepage.block.traffic.TrafficBlock;
import com.meituan.android.travel.destinationhomepage.block.travels.TravelsBlock;
import com.meituan.android.travel.destinationhomepage.data.DestinationPoiData;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.destinationhomepage.event.DestinationHomepageStateEvent;
import com.meituan.android.travel.destinationhomepage.model.DestinationHomepageModel;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.homepage.RandomItemPicker;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.utils.ChannelTagger;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.StatisticsTracker;
import com.meituan.android.travel.utils.TravelCeilingLayoutManager;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.android.travel.widgets.titlebar.TravelFlexSearchTitleBar;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Destination homepage: a search title bar over a pull-to-refresh list of blocks. The module
 * list of the city decides which blocks show and in which order; DestinationHomepageModel loads
 * every module and pushes the collected results, and each block reads its module's result under
 * its own key.
 */
public class TravelDestinationHomepageBaseFragment extends TravelPullToRefreshRecyclerViewRipperFragment implements TravelCeilingLayoutManager.CeilingStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a string. Tracking events send it unchanged; it becomes a long only when
     * onViewCreated converts it with TravelCompatUtils.getLong for the white board.
     */
    public String cityId;
    /**
     * Set in onCreate from getWhiteBoard and shared by the model and by every block built in
     * createBlock. showModules writes module results into it, and handleBackPressed publishes its
     * state event through it.
     */
    protected RipperModel whiteBoard;
    /** Holds the guess-you-like tabs while they stick under the title bar; its tag is its top offset. */
    protected FrameLayout container;
    /** Blocks already built, by module key, so a reload keeps each module's block. */
    protected HashMap<String, RipperBlock2> blockMap;
    /** Container of the extra navigation layer under the list. */
    protected ViewGroup blockKey;
    protected boolean layersAdded;
    /**
     * Supplies search hints one at a time through pickNext in onHotWordsUpdated.
     */
    protected RandomItemPicker hotWordView;
    /**
     * Created in onCreate. loadData copies cityId into it before every load, so the model always
     * asks for the fragment's current city.
     */
    private DestinationHomepageModel model;
    /**
     * Built in createContentView and null before then. refreshTitleBar, onHotWordsUpdated and
     * onCeilingStateChanged check for null before using it.
     */
    private TravelFlexSearchTitleBar titleBar;
    /**
     * True when the latest module data has header data. It sets both the list's top padding in
     * showModules and whether the scroll listener fades the bar.
     */
    private boolean titleTransparent;
    private boolean scrollEnabled;
    /**
     * While true, the scroll listener leaves the bar's alpha alone, so the fixed state set by
     * onExpand holds while the header is full screen.
     */
    private boolean headerExpanded;
    /**
     * Checked by onRestore before pull-to-refresh is turned back on after a full-screen header.
     */
    private boolean refreshEnabled;
    private Handler mainHandler;
    /**
     * Posted with a delay by ReloadClickListener and removed in onDestroy.
     */
    private Runnable loadTask;
    /**
     * Used by the error view through onRetry. Its view argument is only handed to PatchProxy, so a
     * null view is accepted.
     */
    private View.OnClickListener reloadClickListener;

    /**
     * Listener of a block's taps and exposures, for tracking. obj is the tapped or shown data and
     * i its position or kind.
     */
    public interface BlockEventListener {
        void onItemClick(Object obj, int i);

        void onItemExposed(Object obj, int i);
    }

    /**
     * Only sets up per-instance helpers. The white board, model, title bar and container stay
     * unset until onCreate and createContentView run.
     */
    public TravelDestinationHomepageBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a7c1e5b9d2f4a6c8e0b2d4f6a8c0e2b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a7c1e5b9d2f4a6c8e0b2d4f6a8c0e2b", new Class[0], Void.TYPE);
            return;
        }
        // Lives as long as the fragment, so a block built for a module survives every later reload
        // and refresh of the page.
        this.blockMap = new HashMap<>();
        this.hotWordView = new RandomItemPicker();
        this.scrollEnabled = true;
        this.refreshEnabled = true;
        // Bound to the main looper, so loadTask runs on the UI thread whichever thread posts it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.loadTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b8d2f6c0e3a5b7d9f1c3e5a7b9d1f3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b8d2f6c0e3a5b7d9f1c3e5a7b9d1f3c", new Class[0], Void.TYPE);
                } else if (TravelDestinationHomepageBaseFragment.this.isAdded()) {
                    TravelDestinationHomepageBaseFragment.this.loadData();
                }
            }
        };
        this.reloadClickListener = new ReloadClickListener(this);
    }

    /**
     * Must be called before onCreate, which passes cityId to HomepageAnalytics and to the model. A
     * later change reaches the model at the next loadData, but HomepageAnalytics is not told
     * again.
     */
    public final void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5c9e3a7d1f4b6c8e0a2d4f6b8d0f2a4d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5c9e3a7d1f4b6c8e0a2d4f6b8d0f2a4d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Fetched before the model is built, because the model goes onto this same board and the
        // blocks made later read from it.
        this.whiteBoard = getWhiteBoard();
        HomepageAnalytics.setCity(this.cityId);
        // The event key passed to the model is the same key that registerEvents subscribes to and
        // that showModules results arrive under.
        this.model = new DestinationHomepageModel(getContext(), Event.getKey(HomepageModulesData.class), this);
        this.model.cityId = this.cityId;
        this.whiteBoard.putModel(this.model);
    }

    /**
     * The list fills the page above the navigation layer; the title bar and the sticky tabs float
     * over its top.
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d0f4b8e2a5c7d9f1b3e5a7c9e1b3e5e", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d0f4b8e2a5c7d9f1b3e5a7c9e1b3e5e", new Class[0], View.class);
        }
        // The FrameLayout stacks three layers: the column holding the list and navigation layer at
        // the back, then the sticky-tab container, then the title bar, since later children draw
        // over earlier ones.
        FrameLayout root = new FrameLayout(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 lets the list take whatever height blockKey leaves below it.
        column.addView(super.createContentView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        this.blockKey = new LinearLayout(getContext());
        ((LinearLayout) this.blockKey).setOrientation(LinearLayout.VERTICAL);
        column.addView(this.blockKey, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.titleBar = new DestinationHomepageTitleBar(this, getContext());
        this.titleBar.setOnSearchTitleBarClickListener(new TitleBarButtonListener(this));
        this.container = new FrameLayout(getContext());
        // Hidden until the guess-you-like tabs need to stick under the title bar.
        this.container.setVisibility(View.GONE);
        int titleHeight = this.titleBar.getTitleHeight();
        // The tag and the top margin hold the same title height, so anything placed from the tag
        // lines up right under the bar.
        this.container.setTag(Integer.valueOf(titleHeight));
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.topMargin = titleHeight;
        root.addView(this.container, containerParams);
        root.addView(this.titleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "7e1a5c9f3b6d8e0a2c4f6b8d0a2c4f6f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "7e1a5c9f3b6d8e0a2c4f6b8d0a2c4f6f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "8f2b6d0a4c7e9f1b3d5a7c9e1b3d5a7a", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "8f2b6d0a4c7e9f1b3d5a7c9e1b3d5a7a", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (!TravelDestinationHomepageBaseFragment.this.headerExpanded) {
                    // Over a header picture the bar turns opaque as the first row scrolls away.
                    TravelDestinationHomepageBaseFragment.this.titleBar.setBackgroundAlpha(TravelDestinationHomepageBaseFragment.this.titleTransparent ? TravelSearchTitleBar.getScrollRatio(recyclerView, 0) : 1.0f);
                }
            }
        });
        // Opaque until showModules learns whether a header sits under the bar.
        this.titleBar.setBackgroundAlpha(1.0f);
        // Published as a Long under its own key, converted from the string cityId by
        // TravelCompatUtils.getLong.
        this.whiteBoard.putValue("travel_destination_city_id", Long.valueOf(TravelCompatUtils.getLong(this.cityId)));
        // registerEvents runs before loadData, so the subscription to module results exists before
        // the first request starts.
        registerEvents();
        // Puts the page into the loading state (0) before the first load.
        startLoading();
        loadData();
    }

    /** Puts the navigation layer under the list, after the list's own layout. */
    @Override
    public void setupRipper(HashMap<ViewGroup, RipperLayout> layoutMap, HashMap<ViewGroup, BlockManager> blockGroupMap) {
        if (PatchProxy.isSupport(new Object[]{layoutMap, blockGroupMap}, this, changeQuickRedirect, false, "9a3c7e1b5d8f0a2c4e6b8d0f2a4c6e8b", 4611686018427387904L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutMap, blockGroupMap}, this, changeQuickRedirect, false, "9a3c7e1b5d8f0a2c4e6b8d0f2a4c6e8b", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
            return;
        }
        // super runs first so the list's own layout is in place before addLayers adds anything.
        // The base addLayers adds nothing.
        super.setupRipper(layoutMap, blockGroupMap);
        addLayers(layoutMap, blockGroupMap);
    }

    /** Adds layouts besides the list; subclasses add theirs here. */
    public void addLayers(HashMap<ViewGroup, RipperLayout> layoutMap, HashMap<ViewGroup, BlockManager> blockGroupMap) {
    }

    /** The list starts empty; blocks come with the module list. */
    @Override
    public List<RipperBlock2> createBlockList() {
        // blocks stays null until showModules assigns a list, so the first build gets an empty
        // list rather than null.
        return this.blocks != null ? this.blocks : new ArrayList<RipperBlock2>();
    }

    /** Subscribes to the collected module results; subclasses add their events after this. */
    public void registerEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b4d8f2c6e9a1b3d5f7c9e1a3d5f7c9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b4d8f2c6e9a1b3d5f7c9e1a3d5f7c9c", new Class[0], Void.TYPE);
            return;
        }
        subscribe(Event.getKey(HomepageModulesData.class), HomepageModulesData.class, new Action1<HomepageModulesData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(HomepageModulesData homepageModulesData) {
                if (PatchProxy.isSupport(new Object[]{homepageModulesData}, this, changeQuickRedirect, false, "1c5e9a3d7f0b2c4e6a8d0f2b4e6a8d0d", 4611686018427387904L, new Class[]{HomepageModulesData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{homepageModulesData}, this, changeQuickRedirect, false, "1c5e9a3d7f0b2c4e6a8d0f2b4e6a8d0d", new Class[]{HomepageModulesData.class}, Void.TYPE);
                } else {
                    // Every push rebuilds the whole block list. Blocks are reused from blockMap,
                    // so a repeated push rebuilds the list but no block.
                    TravelDestinationHomepageBaseFragment.this.showModules(homepageModulesData);
                }
            }
        });
    }

    /** Hook for events added after the subclass's own. */
    public void registerExtraEvents() {
    }

    /** Loads the page for the city: the module list first, then every module. */
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d6f0b4e8a1c3d5f7b9d1f3b5d7f9b1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d6f0b4e8a1c3d5f7b9d1f3b5d7f9b1e", new Class[0], Void.TYPE);
            return;
        }
        // Copied on every load, so a cityId set after onCreate takes effect at the next load.
        this.model.cityId = this.cityId;
        this.model.loadCityInfo();
    }

    public final void startLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e7a1c5f9b2d4e6a8c0e2a4c6e8a0c2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e7a1c5f9b2d4e6a8c0e2a4c6e8a0c2f", new Class[0], Void.TYPE);
        } else {
            // State 0 is set while loading. showModules later moves the page to 1, 2 or 3.
            setState(0);
        }
    }

    /** The error view's tap reloads the page. */
    @Override
    protected void onRetry() {
        // The error view reloads the same way a reload click does: loading state first, then the
        // delayed loadTask.
        this.reloadClickListener.onClick(null);
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<RecyclerView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "4f8b2d6a0c3e5f7b9d1f3b5d7f9b1d3a", 4611686018427387904L, new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "4f8b2d6a0c3e5f7b9d1f3b5d7f9b1d3a", new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, Void.TYPE);
        } else {
            // Unlike the reload listener, a pull calls loadData at once, with no loading state and
            // no 100 ms delay.
            loadData();
        }
    }

    /**
     * Builds or reuses a block for every module in list order and publishes each module's result
     * under its key. Modules without a result are left out, as are modules no block shows.
     */
    public final void showModules(HomepageModulesData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5a9c3e7b1d4f6a8c0e2b4d6f8a0c2e4b", 4611686018427387904L, new Class[]{HomepageModulesData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5a9c3e7b1d4f6a8c0e2b4d6f8a0c2e4b", new Class[]{HomepageModulesData.class}, Void.TYPE);
            return;
        }
        // Called before any check, so the pull indicator stops on every path, the failure return
        // included.
        completeRefresh();
        if (data == null || data.modulesData == null || data.modulesData.destModules == null) {
            // No module list means the list request failed.
            setState(3);
            return;
        }
        // Example: with header data, titleTransparent is true and the top padding is 0, so the
        // header runs under the bar. Without it, the padding equals the title height and the first
        // block starts below the bar.
        this.titleTransparent = data.hasHeaderData();
        getRecyclerView().setPadding(0, this.titleTransparent ? 0 : this.titleBar.getTitleHeight(), 0, 0);
        List<RipperBlock2> list = new ArrayList<>();
        for (TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData : data.modulesData.destModules) {
            // The module info's toString is the key for three things at once: the block cache in
            // createBlock, the white-board slot for the result, and the key handed to the block to
            // read from. Two modules with equal toString share one block and one slot.
            String key = moduleInfoData.toString();
            RipperBlock2 block = createBlock(key, moduleInfoData);
            // A module with no block on this page is skipped before its result is read, so that
            // result is never published.
            if (block == null) {
                continue;
            }
            Object result = data.getModuleResult(moduleInfoData);
            // Only non-null results are written. A null result does not overwrite whatever the key
            // already held.
            if (result != null) {
                this.whiteBoard.putValue(key, result);
            }
            // With the default canRemoveBlock, a block without a result is dropped. A subclass
            // that returns false keeps it in the list.
            if (result == null && canRemoveBlock(block)) {
                continue;
            }
            if (canAddBlock(block)) {
                list.add(block);
            }
        }
        // The new list replaces the old one entirely, so a block left out of this push disappears
        // from the page.
        this.blocks = list;
        updateBlocks();
        // If any block is shown, the state becomes 1. With no blocks, the state changes only once
        // isLoadCountMatched is true: 2 when isAllModulesLoaded, 3 otherwise. Until then the
        // current state is left as it is.
        if (!list.isEmpty()) {
            setState(1);
        } else if (data.isLoadCountMatched()) {
            // Every module answered and none has anything to show.
            setState(data.isAllModulesLoaded() ? 2 : 3);
        }
        // With a transparent bar the alpha is left to the scroll listener, which reads
        // titleTransparent on the next scroll.
        if (!this.titleTransparent) {
            this.titleBar.setBackgroundAlpha(1.0f);
        }
    }

    /**
     * The block for one module, by its name; null for a module this page does not show. A module
     * keeps its block across reloads.
     */
    public RipperBlock2 createBlock(String key, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        if (PatchProxy.isSupport(new Object[]{key, moduleInfoData}, this, changeQuickRedirect, false, "6b0d4f8c2e5a7b9d1f3c5e7a9c1e3a5c", 4611686018427387904L, new Class[]{String.class, TravelDestinationHomepageModulesData.ModuleInfoData.class}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{key, moduleInfoData}, this, changeQuickRedirect, false, "6b0d4f8c2e5a7b9d1f3c5e7a9c1e3a5c", new Class[]{String.class, TravelDestinationHomepageModulesData.ModuleInfoData.class}, RipperBlock2.class);
        }
        // This is the same string showModules used as key, so a module seen in an earlier push
        // gets its cached block back without anything being built.
        String moduleKey = moduleInfoData.toString();
        if (this.blockMap.containsKey(moduleKey)) {
            return this.blockMap.get(moduleKey);
        }
        // Names match without regard to case. A name no branch matches gives null, which is not
        // cached, so it is checked again on every push.
        String name = moduleInfoData.moduleName;
        RipperBlock2 block = null;
        if ("HeaderAndCategory".equalsIgnoreCase(name)) {
            // The header view gets HeaderFullScreenListener, which pins the list and turns off
            // scrolling and refresh while the header is expanded.
            DestHeaderBlock headerView = new DestHeaderBlock(getContext());
            headerView.expandListener = new HeaderFullScreenListener(this);
            block = new TravelDestHeaderBlock(new DestinationHeaderPresenter(getContext(), headerView, key), this.whiteBoard);
        } else if ("Header".equalsIgnoreCase(name)) {
            // Blocks that report taps and exposures get their own BlockEventListener, each holding
            // this fragment so events can carry cityId.
            block = new BannerBlock(getContext(), this.whiteBoard, key, new BannerEventListener(this));
        } else if ("Category".equalsIgnoreCase(name)) {
            block = new CategoryBlock(getContext(), this.whiteBoard, key, new DestinationCategoryEventListener(this));
        } else if ("TravelShelf".equalsIgnoreCase(name)) {
            block = new ShelfBlock(getContext(), this.whiteBoard, key);
        } else if ("SpecialityShelf".equalsIgnoreCase(name)) {
            // The specialty, hotel, food, strategy and promise modules wrap a presenter and its
            // view in a WeaverBlock bound to the white board.
            block = new WeaverBlock(new SpecialtyBlock(getContext(), new SpecialtyBlock2(getContext()), key), this.whiteBoard);
        } else if ("HotelShelf".equalsIgnoreCase(name)) {
            block = new WeaverBlock(new HotelBlock(getContext(), new DestinationHotelBlock(getContext()), key), this.whiteBoard);
        } else if ("FoodShelf".equalsIgnoreCase(name)) {
            block = new WeaverBlock(new FoodBlock(getContext(), new FoodBlock2(getContext()), key), this.whiteBoard);
        } else if ("OfficialStrategy".equalsIgnoreCase(name)) {
            block = new WeaverBlock(new StrategyBlock(getContext(), new DestinationStrategyBlock(getContext()), key), this.whiteBoard);
        } else if ("OfficialPromiseFooter".equalsIgnoreCase(name)) {
            block = new WeaverBlock(new PromisePresenter(getContext(), new PromiseView(getContext()), key), this.whiteBoard);
        } else if ("OrdinaryStrategy".equalsIgnoreCase(name)) {
            // This block gets cityId as it was at creation. Because blocks are cached in blockMap,
            // a later city change does not reach it.
            block = new CollectionBlock(getContext(), this.whiteBoard, key, this.cityId);
        } else if ("TravelNote".equalsIgnoreCase(name)) {
            block = new TravelsBlock(getContext(), this.whiteBoard, key, new TravelsEventListener(this));
        } else if ("MapSearch".equalsIgnoreCase(name)) {
            block = new TravelMapBlock(getContext(), this.whiteBoard, key, new MapEventListener(this));
        } else if ("MiddleBooth".equalsIgnoreCase(name)) {
            block = new InOperationBlock(getContext(), this.whiteBoard, key, new MidBannerEventListener(this));
        } else if ("Quora".equalsIgnoreCase(name)) {
            block = new QaBlock(getContext(), this.whiteBoard, key);
        } else if ("RichButton".equalsIgnoreCase(name)) {
            block = new HotRecommendBlock(getContext(), this.whiteBoard, key, this.cityId);
        } else if ("CoreSceneRank".equalsIgnoreCase(name)) {
            block = new ScenicSpotsBlock(getContext(), this.whiteBoard, key, new ScenicSpotsEventListener(this));
        } else if ("PopularRank".equalsIgnoreCase(name)) {
            block = new PopularRankBlock(getContext(), this.whiteBoard, key);
        } else if ("HotDest".equalsIgnoreCase(name)) {
            block = new TravelHotCityBlock(getContext(), key, this.whiteBoard, ActivityType.DESTINATION_HOMEPAGE);
        } else if ("HighLight".equalsIgnoreCase(name)) {
            block = new HighLightBlock(getContext(), this.whiteBoard, key);
        } else if ("TravelSchedule".equalsIgnoreCase(name)) {
            block = new JourneyBlock(getContext(), this.whiteBoard, key);
        } else if ("Traffic".equalsIgnoreCase(name)) {
            block = new TrafficBlock(getContext(), this.whiteBoard, key);
        }
        if (block != null) {
            // Only real blocks are cached, so a module this page does not show never takes a slot
            // in blockMap.
            this.blockMap.put(moduleKey, block);
        }
        return block;
    }

    /** Whether a block with a result joins the list. */
    public boolean canAddBlock(RipperBlock2 block) {
        // The default accepts any non-null block, which every block reaching this call is.
        // Subclasses can narrow it.
        return block != null;
    }

    /** Whether a block without a result leaves the list. */
    public boolean canRemoveBlock(RipperBlock2 block) {
        return true;
    }

    /** Whether a block keeps the state saved for it when the list is built again. */
    public boolean canRestoreBlock(Bundle bundle, RipperBlock2 block) {
        return true;
    }

    /** The listener of the top banner's taps and exposures. */
    public BlockEventListener getTopBannerParams() {
        // A new listener is made on each call. It sends the same mid-banner bids as the
        // MiddleBooth block's listener.
        return new MidBannerEventListener(this);
    }

    /** Shows the title bar data: the city, its weather and the map entry. */
    public final void refreshTitleBar(DestinationTitleBarData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7c1e5a9d3f6b8c0e2a4d6f8b0d2f4b6d", 4611686018427387904L, new Class[]{DestinationTitleBarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7c1e5a9d3f6b8c0e2a4d6f8b0d2f4b6d", new Class[]{DestinationTitleBarData.class}, Void.TYPE);
        } else if (this.titleBar != null) {
            // The data is set even when hasData is false; only the visibility depends on it.
            this.titleBar.setWeatherAndMapData(data);
            this.titleBar.setWeatherAndMapVisibility(TravelSearchTitleBar.hasData(data));
        }
    }

    /** Shows the next hot word as the search hint; with none, the bar keeps its own hint. */
    public final void onHotWordsUpdated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d2f6b0e4a7c9d1f3b5e7a9c1e3b5e7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d2f6b0e4a7c9d1f3b5e7a9c1e3b5e7e", new Class[0], Void.TYPE);
            return;
        }
        RandomItemPicker.TextItem item = this.hotWordView.pickNext();
        if (this.titleBar != null && item != null && !TextUtils.isEmpty(item.getText())) {
            this.titleBar.setSearchHintText(item.getText());
        }
    }

    /** The sticky tabs show while the guess-you-like tabs are scrolled under the title bar. */
    @Override
    public void onCeilingStateChanged(View view, boolean ceiling) {
        // Only entering the ceiling state changes the bar. Leaving it sets nothing here, and the
        // scroll listener sets the alpha again on the next scroll.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(ceiling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9e3a7c1f5b8d0e2a4c6f8b0d2f4a6c8f", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(ceiling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9e3a7c1f5b8d0e2a4c6f8b0d2f4a6c8f", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (this.titleBar != null && ceiling) {
            this.titleBar.setBackgroundAlpha(1.0f);
        }
    }

    /**
     * Back first goes to the header: a header that takes the back (its video) returns true, and
     * the activity then stays.
     */
    public final boolean handleBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f4b8d2a6c9e1f3a5d7b9f1a3c5e7a9a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f4b8d2a6c9e1f3a5d7b9f1a3c5e7a9a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The event starts with enabled set to false and is published under its class key. The
        // method returns the flag as it stands once putValue returns.
        DestinationHomepageStateEvent event = new DestinationHomepageStateEvent(false);
        this.whiteBoard.putValue(Event.getKey(DestinationHomepageStateEvent.class), event);
        return event.enabled;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a5c9e3b7d0f2a4c6e8b0d2f4c6e8a0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a5c9e3b7d0f2a4c6e8b0d2f4c6e8a0b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Removes a pending delayed reload, so loadTask cannot fire after the fragment is
        // destroyed.
        this.mainHandler.removeCallbacks(this.loadTask);
    }

    /**
     * These static accessors let the nested static classes reach private fields. getFlexTitleBar
     * and getSearchTitleBar return the same object under two types.
     */
    public static TravelFlexSearchTitleBar getFlexTitleBar(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.titleBar;
    }

    public static TravelSearchTitleBar getSearchTitleBar(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.titleBar;
    }

    public static boolean isTitleTransparent(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.titleTransparent;
    }

    /** With scrolling off the list cannot be pulled to refresh either. */
    public static void setScrollEnabled(TravelDestinationHomepageBaseFragment fragment, boolean enabled) {
        fragment.scrollEnabled = enabled;
        // Disabling pullToRefreshRecyclerView is what stops pulls while the header is expanded.
        fragment.pullToRefreshRecyclerView.setEnabled(enabled);
    }

    public static void setHeaderExpanded(TravelDestinationHomepageBaseFragment fragment, boolean expanded) {
        // Read by the scroll listener, which stops changing the bar's alpha while this is true.
        fragment.headerExpanded = expanded;
    }

    public static boolean isRefreshEnabled(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.refreshEnabled;
    }

    public static com.handmark.pulltorefresh.library.PullToRefreshBase getRefreshView(TravelDestinationHomepageBaseFragment fragment) {
        // getRefreshView and getRefreshLayout return the same pullToRefreshRecyclerView. onExpand
        // uses one and onRestore the other.
        return fragment.pullToRefreshRecyclerView;
    }

    public static com.handmark.pulltorefresh.library.PullToRefreshBase getRefreshLayout(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.pullToRefreshRecyclerView;
    }

    public static Handler getMainHandler(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.mainHandler;
    }

    public static Runnable getLoadTask(TravelDestinationHomepageBaseFragment fragment) {
        // Handed to ReloadClickListener together with getMainHandler, so clicks post the same
        // runnable that onDestroy removes.
        return fragment.loadTask;
    }

    /**
     * Reacts to the header block entering and leaving full screen. onExpand locks the page on the
     * header and onRestore undoes those steps, so changes to one usually need matching changes in the
     * other.
     */
    public static final class HeaderFullScreenListener implements DestHeaderBlock.FullScreenListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDestinationHomepageBaseFragment fragment;

        public HeaderFullScreenListener(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
            this.fragment = travelDestinationHomepageBaseFragment;
        }

        @Override
        public void onExpand(View view) {
            // If a Robust patch is registered for this method, PatchProxy runs it and the local body
            // is skipped.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dfc60cb465cf26b8c5190c50c52f9d4c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dfc60cb465cf26b8c5190c50c52f9d4c", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Fetched once because it is both scrolled and frozen below.
            RecyclerView recyclerView = this.fragment.getRecyclerView();
            // A transparent title bar is put at progress 0 and an opaque one at 1, so the bar shows
            // one fixed state while the header fills the screen.
            TravelDestinationHomepageBaseFragment.getFlexTitleBar(this.fragment).setBackgroundAlpha(TravelDestinationHomepageBaseFragment.isTitleTransparent(this.fragment) ? 0.0f : 1.0f);
            // The scroll to the top has to happen before the layout is frozen, because a frozen
            // RecyclerView ignores scroll requests.
            recyclerView.scrollToPosition(0);
            recyclerView.setLayoutFrozen(true);
            // Page scrolling and the expanded flag are set after the list is pinned, so nothing can
            // scroll the header away while expanded.
            TravelDestinationHomepageBaseFragment.setScrollEnabled(this.fragment, false);
            TravelDestinationHomepageBaseFragment.setHeaderExpanded(this.fragment, true);
            // The refresh view is switched to Mode.a while the header is expanded. onRestore puts
            // back Mode.b, but only when refresh is enabled.
            TravelDestinationHomepageBaseFragment.getRefreshView(this.fragment).setMode(PullToRefreshBase.Mode.a);
        }

        @Override
        public void onRestore(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7a879b5f957af5b8e38703261c3c3a01", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7a879b5f957af5b8e38703261c3c3a01", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The order reverses onExpand: the layout is unfrozen before scrolling is enabled again.
            this.fragment.getRecyclerView().setLayoutFrozen(false);
            // setScrollEnabled(true) also turns the pull view back on. The refresh mode itself is
            // restored separately below.
            TravelDestinationHomepageBaseFragment.setScrollEnabled(this.fragment, true);
            TravelDestinationHomepageBaseFragment.setHeaderExpanded(this.fragment, false);
            // Pull-to-refresh comes back only when the page allows refreshing, so a page with refresh
            // turned off stays without it after restore.
            if (TravelDestinationHomepageBaseFragment.isRefreshEnabled(this.fragment)) {
                TravelDestinationHomepageBaseFragment.getRefreshLayout(this.fragment).setMode(PullToRefreshBase.Mode.b);
            }
        }
    }

    /**
     * Click handler that starts a reload of the page.
     */
    public static final class ReloadClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDestinationHomepageBaseFragment fragment;

        public ReloadClickListener(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
            this.fragment = travelDestinationHomepageBaseFragment;
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "26dd26e5c8c75df1a80dbd202ac21734", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "26dd26e5c8c75df1a80dbd202ac21734", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The loading state is set right away. The load task runs on the main handler 100 ms
            // later, and each click posts it again.
            this.fragment.startLoading();
            // Each click posts the same runnable, so several quick clicks leave several pending
            // loads, each checked by isAdded when it runs.
            TravelDestinationHomepageBaseFragment.getMainHandler(this.fragment).postDelayed(TravelDestinationHomepageBaseFragment.getLoadTask(this.fragment), 100L);
        }
    }

    /**
     * Handles the buttons on the search title bar. Map and city clicks do nothing on this page.
     */
    public static final class TitleBarButtonListener implements TravelSearchTitleBar.SearchTitleBarClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDestinationHomepageBaseFragment fragment;

        public TitleBarButtonListener(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
            this.fragment = travelDestinationHomepageBaseFragment;
        }

        @Override
        public void onMapClick(View view, DestinationTitleBarData.TitleBarCell titleBarCell) {
        }

        @Override
        public void onBackClick(View view) {
            // When a patch handles the call, the activity is not asked to go back.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "51906ed0ff743cf5720cc7ba817536da", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "51906ed0ff743cf5720cc7ba817536da", new Class[]{View.class}, Void.TYPE);
            } else {
                // Back on the title bar goes straight to the activity's onBackPressed.
                this.fragment.getActivity().onBackPressed();
            }
        }

        @Override
        public void onCityClick(View view, DestinationTitleBarData.CityInfoData cityInfoData) {
        }

        @Override
        public void onSearchClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b28ff2b2919a2129362b0390b16a704e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b28ff2b2919a2129362b0390b16a704e", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Two separate tracking calls are made, and both happen before navigating to search.
            IcebergTracker.clickEvent(view).bid("b_40zrb3jz");
            MgeEventBuilder event = new MgeEventBuilder();
            event.valBid = "b_qRhTY";
            event.elementId = "search";
            event.eventType = "click";
            event.valAct = "search";
            // cityId is read when the click happens, so the event carries the page's city at that
            // moment.
            event.addCustom("destination_city", this.fragment.cityId).send();
            // The hint currently shown in the search bar is passed along with the city id.
            TravelHelper.startSearch(this.fragment.getContext(), this.fragment.cityId, TravelDestinationHomepageBaseFragment.getSearchTitleBar(this.fragment).getSearchHintText());
        }
    }

    /**
     * Reports tracking events for the scenic spots block. It never navigates; it only sends events.
     */
    public static final class ScenicSpotsEventListener implements TravelDestinationHomepageBaseFragment.BlockEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDestinationHomepageBaseFragment fragment;

        public ScenicSpotsEventListener(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
            this.fragment = travelDestinationHomepageBaseFragment;
        }

        @Override
        public void onItemExposed(Object obj, int i) {
            // A patch registered for this method replaces the body below.
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "68308374f27c8f23b557d0dd1722c6a5", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "68308374f27c8f23b557d0dd1722c6a5", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The exposure event ignores both the item and its position: one event carries only the
            // city.
            MgeEventBuilder event = new MgeEventBuilder();
            event.valBid = "b_S5eg2";
            event.elementId = "hotpoi";
            event.valAct = "hotpoi";
            event.eventType = "view";
            event.addCustom("destination_city", this.fragment.cityId).send();
        }

        @Override
        public void onItemClick(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "695057674692239938b1e6d9e9df950d", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "695057674692239938b1e6d9e9df950d", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else if (obj instanceof ScenicSpotsData.ScenicSpotItem) {
                // Only scenic spot cells and the arrow row send click events. Any other object
                // sends nothing.
                ScenicSpotsData.ScenicSpotItem scenicSpotItem = (ScenicSpotsData.ScenicSpotItem) obj;
                MgeEventBuilder event = new MgeEventBuilder();
                event.valBid = "b_jWNio";
                event.elementId = "hotpoi";
                event.valAct = "hotpoi_cell";
                event.eventType = "click";
                // cellId is sent as a string label, and the city id goes in as a custom field.
                event.addLabel("poi_id", String.valueOf(scenicSpotItem.cellId)).addCustom("destination_city", this.fragment.cityId).send();
            } else if (obj instanceof IconTitleArrowView.ArrowViewData) {
                // The arrow row's click names no item, only the city.
                MgeEventBuilder event = new MgeEventBuilder();
                event.valBid = "b_NcX22";
                event.elementId = "hotpoi";
                event.valAct = "hotpoi_detail";
                event.eventType = "click";
                event.addCustom("destination_city", this.fragment.cityId).send();
            }
        }
    }

    /**
     * Reports tracking for the banner and city-change parts of the destination header.
     */
    public static final class BannerEventListener implements TravelDestinationHomepageBaseFragment.BlockEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDestinationHomepageBaseFragment fragment;

        public BannerEventListener(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
            this.fragment = travelDestinationHomepageBaseFragment;
        }

        @Override
        public void onItemExposed(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "25f2e90a889c42813757f3475d3ae1b6", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "25f2e90a889c42813757f3475d3ae1b6", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Every exposure sends the same event, whatever the item or position.
                MgeEventBuilder event = new MgeEventBuilder();
                event.valBid = "b_COC7P";
                event.elementId = "dynamicinfo";
                event.eventType = "view";
                event.valAct = "dynamicinfo";
                event.addCustom("destination_city", this.fragment.cityId).send();
            }
        }

        @Override
        public void onItemClick(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "a0503db3c6072c1311fb85f1bc69803a", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "a0503db3c6072c1311fb85f1bc69803a", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else if (obj instanceof TravelBannerData.PhotoInfoData) {
                // For photos, i picks the event. 1 and 2 map to different bids, and any other value
                // sends nothing.
                if (i == 1) {
                    // Index 1 is the photo tap, sent with element, action and the city as a custom
                    // field.
                    MgeEventBuilder event = new MgeEventBuilder();
                    event.valBid = "b_HwQbE";
                    event.elementId = "photo";
                    event.eventType = "click";
                    event.valAct = "photo";
                    event.addCustom("destination_city", this.fragment.cityId).send();
                } else if (i == 2) {
                    // Index 2 uses valCid and eventName instead of the element and action fields,
                    // and sends no city.
                    MgeEventBuilder event = new MgeEventBuilder();
                    event.valCid = "channelhomepage_travel_mdd";
                    event.valBid = "b_k5nwg7ra";
                    event.eventName = EventName.CLICK;
                    event.send();
                }
            } else if (obj instanceof String) {
                // A String object means the city-change entry. The city is tagged on the channel
                // first, then a click carrying the city id as a label is sent.
                Map hashMap = new HashMap();
                hashMap.put("city_id", this.fragment.cityId);
                hashMap.put("module", "channelhomepage_travel_all_mdd_changecity");
                new ChannelTagger().putTag("channelhomepage_travel_mdd", hashMap);
                MgeEventBuilder event = new MgeEventBuilder();
                event.valCid = "channelhomepage_travel_mdd";
                event.valBid = "b_24r14n4j";
                event.eventName = EventName.CLICK;
                event.addLabel("city_id", this.fragment.cityId).send();
            }
        }
    }

    /**
     * Reports tracking for the travel notes block.
     */
    public static final class TravelsEventListener implements TravelDestinationHomepageBaseFragment.BlockEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDestinationHomepageBaseFragment fragment;

        public TravelsEventListener(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
            this.fragment = travelDestinationHomepageBaseFragment;
        }

        @Override
        public void onItemClick(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "8947817e59973e8ec6225e067dde932f", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "8947817e59973e8ec6225e067dde932f", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else if (obj instanceof DestinationPoiData) {
                // Note cells report their title as a label. The arrow row reports only the city.
                MgeEventBuilder event = new MgeEventBuilder();
                event.valBid = "b_vxJTY";
                event.elementId = "travel_notes";
                event.eventType = "click";
                event.valAct = "notes_cell";
                event.addLabel("title", ((DestinationPoiData) obj).getTitle()).addCustom("destination_city", this.fragment.cityId).send();
            } else if (obj instanceof IconTitleArrowView.ArrowViewData) {
                MgeEventBuilder event = new MgeEventBuilder();
                event.valBid = "b_52eUk";
                event.elementId = "travel_notes";
                event.eventType = "click";
                event.valAct = "notes";
                event.addCustom("destination_city", this.fragment.cityId).send();
            }
        }

        @Override
        public void onItemExposed(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "c2f757865576a3f2d476cc961e8cf737", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "c2f757865576a3f2d476cc961e8cf737", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The exposure event is the same for every item and position, tagged only with the city.
            MgeEventBuilder event = new MgeEventBuilder();
            event.valBid = "b_stjUg";
            event.elementId = "travel_notes";
            event.eventType = "view";
            event.valAct = "travel_notes";
            event.addCustom("destination_city", this.fragment.cityId).send();
        }
    }

    /**
     * Reports tracking for the map block. Neither method checks the item type.
     */
    public static final class MapEventListener implements TravelDestinationHomepageBaseFragment.BlockEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDestinationHomepageBaseFragment fragment;

        public MapEventListener(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
            this.fragment = travelDestinationHomepageBaseFragment;
        }

        @Override
        public void onItemClick(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "094e70ccc2d4811b62171f91d5445007", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "094e70ccc2d4811b62171f91d5445007", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Every click sends an event, whatever obj is, and the position i goes in as the index
                // label.
                MgeEventBuilder event = new MgeEventBuilder();
                // Unlike most listeners here, the map sends the city as a label rather than a
                // custom field.
                event.eventName = EventName.CLICK;
                event.valBid = "c_T4Bsg_1120h";
                event.elementId = "map";
                event.valAct = "map";
                event.addLabel("destination_city", this.fragment.cityId).addLabel("index", Integer.valueOf(i)).send();
            }
        }

        @Override
        public void onItemExposed(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "3500e560326498a48948165eed26d33b", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "3500e560326498a48948165eed26d33b", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else {
                // The exposure event carries only the city, and the position is not reported.
                MgeEventBuilder event = new MgeEventBuilder();
                event.eventName = EventName.MODEL_VIEW;
                event.valBid = "c_T4Bsg_1120g";
                event.elementId = "map";
                event.valAct = "map";
                event.addLabel("destination_city", this.fragment.cityId).send();
            }
        }
    }

    /**
     * Analytics listener for the mid banner. It reports clicks and views of a FloatAdConfig, tagged
     * with the fragment's city.
     */
    public static final class MidBannerEventListener implements TravelDestinationHomepageBaseFragment.BlockEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDestinationHomepageBaseFragment fragment;

        public MidBannerEventListener(TravelDestinationHomepageBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onItemClick(Object o, int index) {
            // When PatchProxy reports a replacement for this method, the replacement runs instead of
            // the body below.
            if (PatchProxy.isSupport(new Object[]{o, new Integer(index)}, this, changeQuickRedirect, false, "70a1c17e1605059164d4ef705960e596", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o, new Integer(index)}, this, changeQuickRedirect, false, "70a1c17e1605059164d4ef705960e596", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else if (o != null && (o instanceof FloatAdConfig)) {
                // Null and objects of any other type are ignored. The index argument is never
                // reported.
                FloatAdConfig floatAdConfig = (FloatAdConfig) o;
                // The mid banner uses StatisticsTracker rather than MgeEventBuilder, with addExtra
                // for the city and addLab for the booth resource id.
                StatisticsTracker tracker = new StatisticsTracker();
                tracker.bid = "b_u22xo";
                tracker.moduleName = "mid_banner";
                tracker.action = "click";
                tracker.elementId = "mid_banner";
                // cityId is read when the click happens, so it reflects the fragment's city at that
                // moment.
                tracker.addExtra("destination_city", this.fragment.cityId).addLab("id", floatAdConfig.getBoothResourceId()).report();
            }
        }

        @Override
        public final void onItemExposed(Object o, int i) {
            if (PatchProxy.isSupport(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, "30aec5b260130e1acb9318fd729b2249", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, "30aec5b260130e1acb9318fd729b2249", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else if (o != null && (o instanceof FloatAdConfig)) {
                FloatAdConfig floatAdConfig = (FloatAdConfig) o;
                StatisticsTracker tracker = new StatisticsTracker();
                // Views use a different bid from clicks, which keeps the two events apart in reports.
                tracker.bid = "b_sY3Pl";
                tracker.moduleName = "mid_banner";
                tracker.action = "view";
                tracker.elementId = "mid_banner";
                // Same fields as the click, apart from bid and action. Only the order of the
                // addLab and addExtra calls differs.
                tracker.addLab("id", floatAdConfig.getBoothResourceId()).addExtra("destination_city", this.fragment.cityId).report();
            }
        }
    }
}
