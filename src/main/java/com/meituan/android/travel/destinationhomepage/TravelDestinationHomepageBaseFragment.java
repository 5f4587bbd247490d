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

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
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
import com.meituan.android.travel.destinationhomepage.block.shelf.ShelfBlock;
import com.meituan.android.travel.destinationhomepage.block.specialty.SpecialtyBlock;
import com.meituan.android.travel.destinationhomepage.block.specialty.SpecialtyBlock2;
import com.meituan.android.travel.destinationhomepage.block.strategy.DestinationStrategyBlock;
import com.meituan.android.travel.destinationhomepage.block.strategy.StrategyBlock;
import com.meituan.android.travel.destinationhomepage.block.traffic.TrafficBlock;
import com.meituan.android.travel.destinationhomepage.block.travels.TravelsBlock;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.destinationhomepage.event.DestinationHomepageStateEvent;
import com.meituan.android.travel.destinationhomepage.model.DestinationHomepageModel;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.homepage.RandomItemPicker;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.utils.TravelCeilingLayoutManager;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.android.travel.widgets.titlebar.TravelFlexSearchTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Destination homepage: a search title bar over a pull-to-refresh list of blocks. The module
 * list of the city decides which blocks show and in which order; DestinationHomepageModel loads
 * every module and pushes the collected results, and each block reads its module's result under
 * its own key.
 */
public class TravelDestinationHomepageBaseFragment extends TravelPullToRefreshRecyclerViewRipperFragment implements TravelCeilingLayoutManager.CeilingStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityId;
    protected RipperModel whiteBoard;
    /** Holds the guess-you-like tabs while they stick under the title bar; its tag is its top offset. */
    protected FrameLayout container;
    /** Blocks already built, by module key, so a reload keeps each module's block. */
    protected HashMap<String, RipperBlock2> blockMap;
    /** Container of the extra navigation layer under the list. */
    protected ViewGroup blockKey;
    protected boolean layersAdded;
    protected RandomItemPicker hotWordView;
    private DestinationHomepageModel model;
    private TravelFlexSearchTitleBar titleBar;
    private boolean titleTransparent;
    private boolean scrollEnabled;
    private boolean headerExpanded;
    private boolean refreshEnabled;
    private Handler mainHandler;
    private Runnable loadTask;
    private View.OnClickListener reloadClickListener;

    /**
     * Listener of a block's taps and exposures, for tracking. obj is the tapped or shown data and
     * i its position or kind.
     */
    public interface BlockEventListener {
        void onItemClick(Object obj, int i);

        void onItemExposed(Object obj, int i);
    }

    public TravelDestinationHomepageBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a7c1e5b9d2f4a6c8e0b2d4f6a8c0e2b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a7c1e5b9d2f4a6c8e0b2d4f6a8c0e2b", new Class[0], Void.TYPE);
            return;
        }
        this.blockMap = new HashMap<>();
        this.hotWordView = new RandomItemPicker();
        this.scrollEnabled = true;
        this.refreshEnabled = true;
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
        this.reloadClickListener = new TravelDestinationHomepageBaseFragment$17(this);
    }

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
        this.whiteBoard = getWhiteBoard();
        HomepageAnalytics.setCity(this.cityId);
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
        FrameLayout root = new FrameLayout(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(1);
        column.addView(super.createContentView(), new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.blockKey = new LinearLayout(getContext());
        ((LinearLayout) this.blockKey).setOrientation(1);
        column.addView(this.blockKey, new LinearLayout.LayoutParams(-1, -2));
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        this.titleBar = new TravelDestinationHomepageBaseFragment$8(this, getContext());
        this.titleBar.setOnSearchTitleBarClickListener(new TravelDestinationHomepageBaseFragment$19(this));
        this.container = new FrameLayout(getContext());
        this.container.setVisibility(View.GONE);
        int titleHeight = this.titleBar.getTitleHeight();
        this.container.setTag(Integer.valueOf(titleHeight));
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-1, -2);
        containerParams.topMargin = titleHeight;
        root.addView(this.container, containerParams);
        root.addView(this.titleBar, new FrameLayout.LayoutParams(-1, -2));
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
        this.titleBar.setBackgroundAlpha(1.0f);
        this.whiteBoard.putValue("travel_destination_city_id", Long.valueOf(TravelCompatUtils.getLong(this.cityId)));
        registerEvents();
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
        super.setupRipper(layoutMap, blockGroupMap);
        addLayers(layoutMap, blockGroupMap);
    }

    /** Adds layouts besides the list; subclasses add theirs here. */
    public void addLayers(HashMap<ViewGroup, RipperLayout> layoutMap, HashMap<ViewGroup, BlockManager> blockGroupMap) {
    }

    /** The list starts empty; blocks come with the module list. */
    @Override
    public List<RipperBlock2> createBlockList() {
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
        this.model.cityId = this.cityId;
        this.model.loadCityInfo();
    }

    public final void startLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e7a1c5f9b2d4e6a8c0e2a4c6e8a0c2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e7a1c5f9b2d4e6a8c0e2a4c6e8a0c2f", new Class[0], Void.TYPE);
        } else {
            setState(0);
        }
    }

    /** The error view's tap reloads the page. */
    @Override
    protected void onRetry() {
        this.reloadClickListener.onClick(null);
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<RecyclerView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "4f8b2d6a0c3e5f7b9d1f3b5d7f9b1d3a", 4611686018427387904L, new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "4f8b2d6a0c3e5f7b9d1f3b5d7f9b1d3a", new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, Void.TYPE);
        } else {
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
        completeRefresh();
        if (data == null || data.modulesData == null || data.modulesData.destModules == null) {
            // No module list means the list request failed.
            setState(3);
            return;
        }
        this.titleTransparent = data.hasHeaderData();
        getRecyclerView().setPadding(0, this.titleTransparent ? 0 : this.titleBar.getTitleHeight(), 0, 0);
        List<RipperBlock2> list = new ArrayList<>();
        for (TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData : data.modulesData.destModules) {
            String key = moduleInfoData.toString();
            RipperBlock2 block = createBlock(key, moduleInfoData);
            if (block == null) {
                continue;
            }
            Object result = data.getModuleResult(moduleInfoData);
            if (result != null) {
                this.whiteBoard.putValue(key, result);
            }
            if (result == null && canRemoveBlock(block)) {
                continue;
            }
            if (canAddBlock(block)) {
                list.add(block);
            }
        }
        this.blocks = list;
        updateBlocks();
        if (!list.isEmpty()) {
            setState(1);
        } else if (data.isLoadCountMatched()) {
            // Every module answered and none has anything to show.
            setState(data.isAllModulesLoaded() ? 2 : 3);
        }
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
        String moduleKey = moduleInfoData.toString();
        if (this.blockMap.containsKey(moduleKey)) {
            return this.blockMap.get(moduleKey);
        }
        String name = moduleInfoData.moduleName;
        RipperBlock2 block = null;
        if ("HeaderAndCategory".equalsIgnoreCase(name)) {
            DestHeaderBlock headerView = new DestHeaderBlock(getContext());
            headerView.expandListener = new TravelDestinationHomepageBaseFragment$10(this);
            block = new TravelDestHeaderBlock(new DestinationHeaderPresenter(getContext(), headerView, key), this.whiteBoard);
        } else if ("Header".equalsIgnoreCase(name)) {
            block = new BannerBlock(getContext(), this.whiteBoard, key, new TravelDestinationHomepageBaseFragment$5(this));
        } else if ("Category".equalsIgnoreCase(name)) {
            block = new CategoryBlock(getContext(), this.whiteBoard, key, new TravelDestinationHomepageBaseFragment$4(this));
        } else if ("TravelShelf".equalsIgnoreCase(name)) {
            block = new ShelfBlock(getContext(), this.whiteBoard, key);
        } else if ("SpecialityShelf".equalsIgnoreCase(name)) {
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
            block = new CollectionBlock(getContext(), this.whiteBoard, key, this.cityId);
        } else if ("TravelNote".equalsIgnoreCase(name)) {
            block = new TravelsBlock(getContext(), this.whiteBoard, key, new TravelDestinationHomepageBaseFragment$6(this));
        } else if ("MapSearch".equalsIgnoreCase(name)) {
            block = new TravelMapBlock(getContext(), this.whiteBoard, key, new TravelDestinationHomepageBaseFragment$7(this));
        } else if ("MiddleBooth".equalsIgnoreCase(name)) {
            block = new InOperationBlock(getContext(), this.whiteBoard, key, new TravelDestinationHomepageBaseFragment$9(this));
        } else if ("Quora".equalsIgnoreCase(name)) {
            block = new QaBlock(getContext(), this.whiteBoard, key);
        } else if ("RichButton".equalsIgnoreCase(name)) {
            block = new HotRecommendBlock(getContext(), this.whiteBoard, key, this.cityId);
        } else if ("CoreSceneRank".equalsIgnoreCase(name)) {
            block = new ScenicSpotsBlock(getContext(), this.whiteBoard, key, new TravelDestinationHomepageBaseFragment$2(this));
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
            this.blockMap.put(moduleKey, block);
        }
        return block;
    }

    /** Whether a block with a result joins the list. */
    public boolean canAddBlock(RipperBlock2 block) {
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
        return new TravelDestinationHomepageBaseFragment$9(this);
    }

    /** Shows the title bar data: the city, its weather and the map entry. */
    public final void refreshTitleBar(DestinationTitleBarData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7c1e5a9d3f6b8c0e2a4d6f8b0d2f4b6d", 4611686018427387904L, new Class[]{DestinationTitleBarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7c1e5a9d3f6b8c0e2a4d6f8b0d2f4b6d", new Class[]{DestinationTitleBarData.class}, Void.TYPE);
        } else if (this.titleBar != null) {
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
        this.mainHandler.removeCallbacks(this.loadTask);
    }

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
        fragment.pullToRefreshRecyclerView.setEnabled(enabled);
    }

    public static void setHeaderExpanded(TravelDestinationHomepageBaseFragment fragment, boolean expanded) {
        fragment.headerExpanded = expanded;
    }

    public static boolean isRefreshEnabled(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.refreshEnabled;
    }

    public static com.handmark.pulltorefresh.library.PullToRefreshBase getRefreshView(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.pullToRefreshRecyclerView;
    }

    public static com.handmark.pulltorefresh.library.PullToRefreshBase getRefreshLayout(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.pullToRefreshRecyclerView;
    }

    public static Handler getMainHandler(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.mainHandler;
    }

    public static Runnable getLoadTask(TravelDestinationHomepageBaseFragment fragment) {
        return fragment.loadTask;
    }
}
