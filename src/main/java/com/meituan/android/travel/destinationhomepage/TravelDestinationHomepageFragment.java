/*
 * Builds the destination homepage as a list of blocks, and hooks in the guess-like recommendation
 * list, the top banner, an optional navigation layer and a search hot-word strip. The base class
 * asks createBlock for each module, asks the can* checks whether a block may be added, removed or
 * restored, and calls addLayers, registerEvents and loadData. The guess-like block is wired back
 * to this fragment: its view gets the fragment container, follows list scrolling and reports
 * clicks and exposures for statistics. A tab event from that block goes to GuessLikeTabScroller,
 * which scrolls the RecyclerView and then posts GuessLikeScrollNotifier to refresh the block view.
 * Each method first checks whether a redirect is registered for it and, if one is, hands the call
 * there instead of running its own body.
 */
package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.travel.utils.TravelCompatUtils;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshRecyclerViewRipperFragment;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.GuessLikeBlock;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.GuessLikeBlockView;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event.GuessLikeTabEvent;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.homepage.TripHomepageActivity;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.block.banner.top.TopBannerBlock;
import com.meituan.android.travel.homepage.block.banner.top.TopBannerPresenter;
import com.meituan.android.travel.homepage.block.navigation.NavigationBlock;
import com.meituan.android.travel.homepage.block.navigation.NavigationPresenter;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.search.search.rx.SearchRequests;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.android.travel.utils.StateLossTransformer;
import com.meituan.android.travel.utils.StatisticsTracker;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Subclass that adds destination-specific blocks and rules on top of
 * TravelDestinationHomepageBaseFragment, and reads shared state from it such as cityId,
 * whiteBoard, container, blockMap and blockKey.
 */
public class TravelDestinationHomepageFragment extends TravelDestinationHomepageBaseFragment {
    /**
     * Redirect handle checked by PatchProxy.isSupport at the start of each method; while it holds
     * no redirect for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDestinationHomepageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57582b93f3a87f373616896a6d49c538", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57582b93f3a87f373616896a6d49c538", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0e30a5903cae29a0a3402cb692a3f7dd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0e30a5903cae29a0a3402cb692a3f7dd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base setup runs first, then a monitoring rule is registered for requests to the
        // recommendation path, with a label and two flags passed through as given.
        super.onCreate(bundle);
        TravelNetLogInterceptor.registerRule("v3/trip/home/recommend", new TravelNetLogInterceptor.MonitorRule("目的地页猜你喜欢模块", false, true));
    }

    /**
     * Maps a module description to a block. An existing block is reused when blockMap already
     * holds the same key, a module named IndividuationRecommend (matched without regard to case)
     * gets a GuessLikeBlock, a Banner module gets a top banner, and any other name falls through
     * to the base class.
     */
    @Override
    public final RipperBlock2 createBlock(String key, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        if (PatchProxy.isSupport(new Object[]{key, moduleInfoData}, this, changeQuickRedirect, false, "20ac790fbe19085e95d45cf4e716a2f9", 4611686018427387904L, new Class[]{String.class, TravelDestinationHomepageModulesData.ModuleInfoData.class}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{key, moduleInfoData}, this, changeQuickRedirect, false, "20ac790fbe19085e95d45cf4e716a2f9", new Class[]{String.class, TravelDestinationHomepageModulesData.ModuleInfoData.class}, RipperBlock2.class);
        }
        // The cache key is the module's toString() result, so two modules share a block only if
        // they print the same.
        String moduleKey = moduleInfoData.toString();
        if (this.blockMap.containsKey(moduleKey)) {
            return this.blockMap.get(moduleKey);
        }
        if ("IndividuationRecommend".equalsIgnoreCase(moduleInfoData.moduleName)) {
            // The listener passed in here turns item clicks and exposures from the guess-like
            // block into statistics reports, each tagged with the current cityId as
            // destination_city.
            GuessLikeBlock guessLikeBlock = new GuessLikeBlock(getContext(), this.whiteBoard, key, new TravelDestinationHomepageBaseFragment.BlockEventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(Object obj, int i) {
                    // The click is told apart by the runtime type of obj: an anchor tab title, a
                    // poi cell, a deal cell or the tail "more" cell. Any other type, or null,
                    // reports nothing, and the position i is not used.
                    if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "cf274cf9f725c3f8b17e7d97fc44be11", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "cf274cf9f725c3f8b17e7d97fc44be11", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                    } else if (obj != null && (obj instanceof TravelScrollAnchorTabGroupView.AnchorTitle)) {
                        // Tab click: only the tapped tab's title is recorded.
                        TravelScrollAnchorTabGroupView.AnchorTitle anchorTitle = (TravelScrollAnchorTabGroupView.AnchorTitle) obj;
                        StatisticsTracker tracker = new StatisticsTracker();
                        tracker.bid = "b_uQHPc";
                        tracker.moduleName = "guess_list";
                        tracker.action = "click";
                        tracker.elementId = "guess_list";
                        tracker.addLab("tab_title", anchorTitle.title).addExtra("destination_city", TravelDestinationHomepageFragment.this.cityId).report();
                    } else if (obj != null && (obj instanceof GuessLikeData.TabRealDataPoi)) {
                        GuessLikeData.TabRealDataPoi tabRealDataPoi = (GuessLikeData.TabRealDataPoi) obj;
                        // When the cell has no poi, shopId stays null and is still passed as the
                        // shopid label.
                        String shopId = tabRealDataPoi.poi != null ? String.valueOf(tabRealDataPoi.poi.getId()) : null;
                        StatisticsTracker tracker = new StatisticsTracker();
                        tracker.bid = "b_c8bex";
                        tracker.moduleName = "guess_list";
                        tracker.action = "click";
                        tracker.elementId = "guess_cell";
                        tracker.addLab("tab_title", tabRealDataPoi.tabTitle).addLab("data_type", "poi").addLab("shopid", shopId).addExtra("destination_city", TravelDestinationHomepageFragment.this.cityId).report();
                    } else if (obj != null && (obj instanceof GuessLikeData.TabRealDataDeal)) {
                        // Deal cell click: reports under the same bid and element id as a poi
                        // cell, but with data_type "deal" and the cell's cateId under dealid.
                        GuessLikeData.TabRealDataDeal tabRealDataDeal = (GuessLikeData.TabRealDataDeal) obj;
                        StatisticsTracker tracker = new StatisticsTracker();
                        tracker.bid = "b_c8bex";
                        tracker.moduleName = "guess_list";
                        tracker.action = "click";
                        tracker.elementId = "guess_cell";
                        tracker.addLab("tab_title", tabRealDataDeal.tabTitle).addLab("data_type", "deal").addLab("dealid", tabRealDataDeal.cateId).addExtra("destination_city", TravelDestinationHomepageFragment.this.cityId).report();
                    } else if (obj != null && (obj instanceof GuessLikeData.TabRealDataTail)) {
                        // Tail cell click: reports the tab title under its own bid and the
                        // guess_more element id.
                        GuessLikeData.TabRealDataTail tabRealDataTail = (GuessLikeData.TabRealDataTail) obj;
                        StatisticsTracker tracker = new StatisticsTracker();
                        tracker.bid = "b_wVvId";
                        tracker.moduleName = "guess_list";
                        tracker.action = "click";
                        tracker.elementId = "guess_more";
                        tracker.addLab("tab_title", tabRealDataTail.tabTitle).addExtra("destination_city", TravelDestinationHomepageFragment.this.cityId).report();
                    }
                }

                // Exposure of the list: one view event with only the city, whatever obj and i
                // hold.
                @Override
                public final void onItemExposed(Object obj, int i) {
                    if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "90412442817d1c0169aa6cf6f9808e86", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "90412442817d1c0169aa6cf6f9808e86", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    StatisticsTracker tracker = new StatisticsTracker();
                    tracker.bid = "b_SSkdz";
                    tracker.moduleName = "guess_list";
                    tracker.action = "view";
                    tracker.elementId = "guess_list";
                    tracker.addExtra("destination_city", TravelDestinationHomepageFragment.this.cityId).report();
                }
            });
            ((GuessLikeBlockView) guessLikeBlock.currentView()).ceilingListener = this;
            // The view was made to call back this fragment as its ceiling listener. Here it also
            // gets the fragment's container as ceilingContainer, unless GuessLikeBlock's own patch
            // point takes over this step.
            FrameLayout frameLayout = this.container;
            if (PatchProxy.isSupport(new Object[]{frameLayout}, guessLikeBlock, GuessLikeBlock.changeQuickRedirect, false, "6ffdd34f10541c83ba30bbc07dc1f26b", 4611686018427387904L, new Class[]{FrameLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{frameLayout}, guessLikeBlock, GuessLikeBlock.changeQuickRedirect, false, "6ffdd34f10541c83ba30bbc07dc1f26b", new Class[]{FrameLayout.class}, Void.TYPE);
            } else {
                ((GuessLikeBlockView) guessLikeBlock.currentView()).ceilingContainer = frameLayout;
            }
            // The view layer must implement OnRecyclerScrollListener or this cast fails. Registering it lets
            // the block follow list scrolling.
            addOnRecyclerScrollListener((OnRecyclerScrollListener) guessLikeBlock.getViewLayer());
            return guessLikeBlock;
        } else if ("Banner".equalsIgnoreCase(moduleInfoData.moduleName)) {
            // The banner block is a WeaverBlock around a TopBannerPresenter that is given the top
            // banner parameters and the destination-homepage activity type, and it shares the
            // fragment's whiteBoard.
            return new WeaverBlock(new TopBannerPresenter(getContext(), new TopBannerBlock(getContext(), getTopBannerParams()), key, ActivityType.DESTINATION_HOMEPAGE), this.whiteBoard);
        } else {
            // No cache entry is written in this method, so for modules handled here, later calls
            // rely on whatever the base class puts in blockMap.
            return super.createBlock(key, moduleInfoData);
        }
    }

    /**
     * Adds the base layers, then, only when either homepage activity's static homeCategory flag is
     * set, one more linear layer keyed by blockKey that holds just the navigation block.
     */
    @Override
    public final void addLayers(HashMap<ViewGroup, RipperLayout> layoutMap, HashMap<ViewGroup, BlockManager> blockGroupMap) {
        if (PatchProxy.isSupport(new Object[]{layoutMap, blockGroupMap}, this, changeQuickRedirect, false, "3d29ffcbde20142fa25b7fb28a274198", 4611686018427387904L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutMap, blockGroupMap}, this, changeQuickRedirect, false, "3d29ffcbde20142fa25b7fb28a274198", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
            return;
        }
        super.addLayers(layoutMap, blockGroupMap);
        if (TravelDestinationHomepageActivity.homeCategory || TripHomepageActivity.homeCategory) {
            LinearBlockLayout layout = new LinearBlockLayout();
            // The same blockKey is used for the layout's container and as the key in both maps,
            // which ties the layout and its BlockManager together.
            layout.setContainer(this.blockKey);
            BlockManager blockGroup = new BlockManager();
            layout.setBlockManager(blockGroup);
            ((HashMap) layoutMap).put(this.blockKey, layout);
            List blockList;
            // The block list and the navigation block each have their own redirect point; without
            // redirects the list holds exactly one WeaverBlock around a NavigationPresenter.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f524eef315ca2856e9285499cb4a558d", 4611686018427387904L, new Class[0], List.class)) {
                blockList = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f524eef315ca2856e9285499cb4a558d", new Class[0], List.class);
            } else {
                ArrayList arrayList = new ArrayList();
                RipperBlock2 navigationBlock;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e16a1bd69c6cb3991d2ad2a11a6037d", 4611686018427387904L, new Class[0], RipperBlock2.class)) {
                    navigationBlock = (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e16a1bd69c6cb3991d2ad2a11a6037d", new Class[0], RipperBlock2.class);
                } else {
                    // The presenter gets this fragment as its third argument, so the navigation
                    // block can call back into the page.
                    NavigationPresenter navigationPresenter = new NavigationPresenter(getContext(), new NavigationBlock(getContext()), this);
                    navigationBlock = new WeaverBlock(navigationPresenter, this.whiteBoard);
                }
                arrayList.add(navigationBlock);
                blockList = arrayList;
            }
            blockGroup.setBlocks(blockList);
            blockGroupMap.put(this.blockKey, blockGroup);
            // Set only after both maps are filled, so layersAdded stays false when homeCategory is
            // off in both activities.
            this.layersAdded = true;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2512f1269460ebca083d0a8cb8707ccc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2512f1269460ebca083d0a8cb8707ccc", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // After the base teardown, the anchor tab group view is registered again under the key
        // "dest".
        TravelScrollAnchorTabGroupView.registerKey("dest");
    }

    /**
     * A GuessLikeBlock may be added only when its view has more than one item; for example an item
     * count of 1 returns false at once, while 3 defers to the base class. Every other block type
     * defers to the base class.
     */
    @Override
    public final boolean canAddBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "c5c797ae0a387631249f8ab480007886", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "c5c797ae0a387631249f8ab480007886", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (!(block instanceof GuessLikeBlock) || ((GuessLikeBlockView) block.getViewLayer()).getItemCount() > 1) {
            return super.canAddBlock(block);
        } else {
            return false;
        }
    }

    /**
     * A GuessLikeBlock may always be removed, whatever the base class says; other blocks follow
     * the base rule.
     */
    @Override
    public final boolean canRemoveBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "eda5a85d74e1f0a3ec3d4a290b823cfa", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "eda5a85d74e1f0a3ec3d4a290b823cfa", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (super.canRemoveBlock(block) || (block instanceof GuessLikeBlock)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void registerEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64717928099ab8e518fc768328f05d87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64717928099ab8e518fc768328f05d87", new Class[0], Void.TYPE);
            return;
        }
        super.registerEvents();
        // Base events are registered first, then tab events from the guess-like block are routed
        // to GuessLikeTabScroller, and registerExtraEvents runs last.
        subscribe(Event.getKey(GuessLikeTabEvent.class), GuessLikeTabEvent.class, new GuessLikeTabScroller(this));
        registerExtraEvents();
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "020157eeada3a10835162b188ad94df4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "020157eeada3a10835162b188ad94df4", new Class[0], Void.TYPE);
            return;
        }
        super.loadData();
        // Publishes the city id, converted to a long, on the whiteBoard under the load-event key,
        // so blocks watching that key start their own loading.
        this.whiteBoard.putValue(Event.getKey(TripHomeLoadEvent.class), new CommonParamsData(TravelCompatUtils.getLong(this.cityId)));
        // The hot-word request goes through StateLossTransformer, set by avoidStateLoss(), before
        // its results reach the view.
        SearchRequests.requestHotWord(this.cityId).compose(new StateLossTransformer(avoidStateLoss())).subscribe(new Action1<TravelSearchHotWordResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelSearchHotWordResponseData obj) {
                List list;
                TravelSearchHotWordResponseData travelSearchHotWordResponseData = obj;
                if (PatchProxy.isSupport(new Object[]{travelSearchHotWordResponseData}, this, changeQuickRedirect, false, "a8a4ba1958baa9835b85b85bab910051", 4611686018427387904L, new Class[]{TravelSearchHotWordResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelSearchHotWordResponseData}, this, changeQuickRedirect, false, "a8a4ba1958baa9835b85b85bab910051", new Class[]{TravelSearchHotWordResponseData.class}, Void.TYPE);
                    return;
                }
                // A null response is treated like an empty word list.
                if (travelSearchHotWordResponseData != null) {
                    list = travelSearchHotWordResponseData.hotWorlds;
                } else {
                    list = null;
                }
                // An empty or missing list clears the view by passing null; otherwise the view
                // gets a new ArrayList copied from the response list.
                if (TravelCompatUtils.isCollectionEmpty((Collection) list)) {
                    TravelDestinationHomepageFragment.this.hotWordView.setItems(null);
                } else {
                    TravelDestinationHomepageFragment.this.hotWordView.setItems(new ArrayList(list));
                }
                // Called on success whether or not there were words, so the page always updates
                // after a response.
                TravelDestinationHomepageFragment.this.onHotWordsUpdated();
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable obj) {
                Throwable th = obj;
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "4e2a3b216c9d89a508b94999f186a674", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "4e2a3b216c9d89a508b94999f186a674", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // On failure the words are cleared and the same update hook runs, so a failed
                // request looks like an empty result.
                TravelDestinationHomepageFragment.this.hotWordView.setItems(null);
                TravelDestinationHomepageFragment.this.onHotWordsUpdated();
            }
        });
    }

    /**
     * A saved GuessLikeBlock is restored only when the bundle's recycle_count equals its current
     * item count minus one; for example 5 items need a recycle_count of 4. A missing key reads as
     * 0 through Bundle.getInt, which matches only a view with a single item. Other blocks follow
     * the base rule.
     */
    @Override
    public final boolean canRestoreBlock(Bundle bundle, RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{bundle, block}, this, changeQuickRedirect, false, "a4cd88e9b7aa2ab091d78ce96741c5c3", 4611686018427387904L, new Class[]{Bundle.class, RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, block}, this, changeQuickRedirect, false, "a4cd88e9b7aa2ab091d78ce96741c5c3", new Class[]{Bundle.class, RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (!(block instanceof GuessLikeBlock) || bundle.getInt("recycle_count") == ((GuessLikeBlockView) ((GuessLikeBlock) block).currentView()).getItemCount() - 1) {
            return super.canRestoreBlock(bundle, block);
        } else {
            return false;
        }
    }

    /**
     * Handles a guess-like tab event by scrolling the fragment's list so the chosen tab's content
     * lines up below the container's offset.
     */
    public static final class GuessLikeTabScroller implements Action1<GuessLikeTabEvent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The fragment whose RecyclerView and container are used; GuessLikeScrollNotifier also
         * reads its blocks through this field.
         */
        public final TravelDestinationHomepageFragment fragment;

        public GuessLikeTabScroller(TravelDestinationHomepageFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Does nothing when the event, its anchorView or that view's parent is null, so an anchor
         * that is not attached to a parent never causes a scroll.
         */
        public final void call(GuessLikeTabEvent event) {
            boolean isIntegerTag = false;
            GuessLikeTabEvent guessLikeTabEvent = event;
            if (PatchProxy.isSupport(new Object[]{guessLikeTabEvent}, this, changeQuickRedirect, false, "e4cabb094e618fc9bbf04e52f58e46ce", 4611686018427387904L, new Class[]{GuessLikeTabEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{guessLikeTabEvent}, this, changeQuickRedirect, false, "e4cabb094e618fc9bbf04e52f58e46ce", new Class[]{GuessLikeTabEvent.class}, Void.TYPE);
            } else if (guessLikeTabEvent != null && guessLikeTabEvent.anchorView != null && guessLikeTabEvent.anchorView.getParent() != null) {
                // The cast below assumes the list uses a LinearLayoutManager; any other manager
                // throws here.
                RecyclerView recyclerView = this.fragment.getRecyclerView();
                // Target adapter position: for example startIndex 3 with an anchor tab offset of 2
                // scrolls to position 5.
                int position = guessLikeTabEvent.startIndex + guessLikeTabEvent.anchorTab.offset;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The container's tag, when it is an Integer, supplies the pixel offset from the
                // top; any other tag, or none, counts as 0.
                Object tag = this.fragment.container.getTag();
                if (tag instanceof Integer) {
                    isIntegerTag = true;
                }
                // The item is placed that many pixels below the top of the list, plus endIndex;
                // for example a tag of 120 with endIndex 0 gives 120 pixels.
                linearLayoutManager.scrollToPositionWithOffset(position, (isIntegerTag ? ((Integer) tag).intValue() : 0) + guessLikeTabEvent.endIndex);
                // The notifier runs 100 ms later, after the jump has been laid out, so the block
                // view sees the final position.
                recyclerView.postDelayed(new GuessLikeScrollNotifier(this, recyclerView), 100L);
            }
        }
    }

    /**
     * Delayed step after a tab scroll: finds the guess-like view among the fragment's blocks and
     * replays a scroll callback on it.
     */
    public static final class GuessLikeScrollNotifier implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The scroller that posted this task; its fragment field supplies the list of blocks.
         */
        public final GuessLikeTabScroller parent;
        public final RecyclerView recyclerView;

        public GuessLikeScrollNotifier(GuessLikeTabScroller parent, RecyclerView recyclerView) {
            this.parent = parent;
            this.recyclerView = recyclerView;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54bdc9e96eb867ac0da620d6cc01523f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54bdc9e96eb867ac0da620d6cc01523f", new Class[0], Void.TYPE);
                return;
            }
            // The fragment's blocks are read through the base class
            // TravelPullToRefreshRecyclerViewRipperFragment, which holds the blocks field.
            Iterator<RipperBlock2> it = ((TravelPullToRefreshRecyclerViewRipperFragment) this.parent.fragment).blocks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                RipperBlock2 block = it.next();
                // Only the first block whose view layer is cacheable and is a GuessLikeBlockView
                // is notified, with a zero dx and dy, so the view re-checks its state at the new
                // scroll position without any extra movement. The loop stops after it, and nothing
                // happens if no block matches.
                if (block != null && block.getViewLayer() != null && block.getViewLayer().isCacheable() && (block.getViewLayer() instanceof GuessLikeBlockView)) {
                    ((GuessLikeBlockView) block.getViewLayer()).onScrolled(this.recyclerView, 0, 0);
                    return;
                }
            }
        }
    }
}
