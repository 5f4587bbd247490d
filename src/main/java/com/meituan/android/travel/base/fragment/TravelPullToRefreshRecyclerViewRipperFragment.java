/*
 * Builds a fragment whose content is a pull-to-refresh RecyclerView filled by blocks, fed from a
 * TravelWhiteBoard model that subclasses read and write through putData, addModelItem, subscribe
 * and post. onViewCreated wires it up in a fixed order: setupRipper fills layoutMap and blockMap
 * with the one RecyclerLayout and its BlockManager, the white board gets LayoutRefreshListener and
 * is started, the block managers get onCreate, scroll events are relayed, and a first refresh
 * runs. White board layout events reach the layouts through LayoutRefreshListener, and its
 * readiness reports reach a DefaultBlockMonitor. Lifecycle callbacks are passed on to every
 * BlockManager in blockMap.
 */
package com.meituan.android.travel.base.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationProvider;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.ModelListener;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.base.ripper.TravelWhiteBoard;
import com.meituan.android.travel.homepage.TravelPullToRefreshRecyclerView;
import com.meituan.android.travel.monitor.BlockMonitor;
import com.meituan.android.travel.monitor.DefaultBlockMonitor;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.utils.TravelCeilingLayoutManager;
import com.meituan.hotel.android.compat.util.CompatRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TravelPullToRefreshRecyclerViewRipperFragment extends TravelBaseRxDetailFragment implements PullToRefreshBase.OnRefreshListener<RecyclerView>, RipperBlock, TravelWhiteBoard.ReadyListener, BlockMonitor {
    /**
     * Each method below first asks PatchProxy.isSupport with this field; when it answers true, the
     * method returns what PatchProxy.accessDispatch gives and skips its own body, so none of the
     * work described in the other comments happens on that path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Made in setupRipper; it binds the inner RecyclerView to mainBlock, the layout manager and
     * the decoration provider, and is the only value the base setupRipper puts in layoutMap.
     */
    protected RecyclerLayout recyclerLayout;
    public List<RipperBlock2> blocks; //all blocks
    /**
     * Holds the current block list; createLayoutManager hands it to TravelCeilingLayoutManager,
     * and updateBlocks swaps its blocks in place.
     */
    protected BlockManager mainBlock;
    /**
     * Keyed by the RecyclerView each layout draws into; LayoutRefreshListener reaches it through
     * getLayoutMap to push white board events to every layout.
     */
    private HashMap<ViewGroup, RipperLayout> layoutMap;
    /**
     * Every lifecycle callback of this fragment loops over this map's values, skipping null
     * entries, so a BlockManager only receives onCreate, onStart and the rest once setupRipper has
     * put it here.
     */
    private HashMap<ViewGroup, BlockManager> blockMap;
    /**
     * Made in the constructor, so it exists before any lifecycle call; every data method below
     * (putData, addModelItem, subscribe, post) and every refresh goes through it.
     */
    protected TravelWhiteBoard ripperPresenter;
    /**
     * Assigned only in createContentView; onViewCreated, setupRipper, completeRefresh and
     * getRecyclerView all dereference it, so the view must be created before any of them runs.
     */
    protected TravelPullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Stays null until the first addOnRecyclerScrollListener call, which is why the scroll relay
     * checks for null before looping.
     */
    private List<OnRecyclerScrollListener> scrollListeners;
    /**
     * Assigned as the last step of onViewCreated; every BlockMonitor method here forwards to it,
     * so they need onViewCreated to have run first.
     */
    private BlockMonitor monitor;
    /**
     * Null until setRefreshRequest is called; onRetry treats null as no guard.
     */
    private CompatRequest retryRequest;

    public TravelPullToRefreshRecyclerViewRipperFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bdc4f62297f78ea5f66b7a888589f91", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bdc4f62297f78ea5f66b7a888589f91", new Class[0], Void.TYPE);
            return;
        }
        // Creating both maps here, before any lifecycle call, keeps the lifecycle loops from ever
        // seeing null; before setupRipper fills them they are empty and the loops do nothing.
        this.layoutMap = new HashMap<>();
        this.blockMap = new HashMap<>();
        TravelWhiteBoard whiteBoard = new TravelWhiteBoard();
        // The white board reports readiness back to this fragment, which forwards it through
        // onAllReady and onValuesReady to the monitor.
        whiteBoard.readyListener = this;
        this.ripperPresenter = whiteBoard;
        this.ripperPresenter.setId(100);
    }

    /**
     * Creates the pull-to-refresh list and returns it as the whole content view; the same instance
     * is kept so setupRipper can take its inner RecyclerView.
     */
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "201b29352f7268436f7be7d75e1db39d", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "201b29352f7268436f7be7d75e1db39d", new Class[0], View.class);
        }
        this.pullToRefreshRecyclerView = new TravelPullToRefreshRecyclerView(getContext());
        return this.pullToRefreshRecyclerView;
    }

    /**
     * Programmatic refresh: unlike onRefresh, it also runs the base class refresh before asking
     * the white board to refresh with true.
     */
    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4d437f3125cc162ef0b2b2d2079d769", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4d437f3125cc162ef0b2b2d2079d769", new Class[0], Void.TYPE);
            return;
        }
        // The log interceptor is warmed up before the white board refresh, here as in onRefresh
        // and onViewCreated.
        TravelNetLogInterceptor.warmUp();
        super.refresh();
        this.ripperPresenter.refresh(true);
    }

    /**
     * Called by the pull-to-refresh view when the user pulls, because onViewCreated registers this
     * fragment as its listener; it skips the base class refresh that refresh() runs.
     */
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "6b3a29282f73bdddc64c8af9223f4f3d", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "6b3a29282f73bdddc64c8af9223f4f3d", new Class[]{PullToRefreshBase.class}, Void.TYPE);
            return;
        }
        TravelNetLogInterceptor.warmUp();
        this.ripperPresenter.refresh(true);
    }

    /**
     * Ends the pulling state of the list view; no method in this class calls it, so subclasses
     * decide when a refresh counts as finished.
     */
    public final void completeRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bddf89c29961b7032cbb6890d73e00a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bddf89c29961b7032cbb6890d73e00a", new Class[0], Void.TYPE);
        } else {
            this.pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * Wires the whole page after the view exists; each later step depends on the earlier ones, as
     * the comments below trace.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6c165904189daaf056b0eb740856fede", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6c165904189daaf056b0eb740856fede", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        TravelNetLogInterceptor.warmUp();
        // Routes the pull gesture of the list view to onRefresh in this class.
        this.pullToRefreshRecyclerView.setOnRefreshListener(this);
        // Must come before ripperPresenter.start and the onCreate loop, because those rely on
        // layoutMap and blockMap being filled here.
        setupRipper(this.layoutMap, this.blockMap);
        // A second patch check that covers only the listener registration, so a patch can replace
        // that one step while the rest of onViewCreated still runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b94ec3a23c03b8448f0ba0ef34147673", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b94ec3a23c03b8448f0ba0ef34147673", new Class[0], Void.TYPE);
        } else {
            // Layout events of the white board (refresh all, refresh blocks) reach the layouts.
            this.ripperPresenter.setListener(new LayoutRefreshListener(this));
        }
        this.ripperPresenter.start();
        // Another separately patchable step; without a patch, each BlockManager in blockMap
        // receives onCreate with the same saved-state bundle this method got.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "58293b4d20122647e5176423f398f178", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "58293b4d20122647e5176423f398f178", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            for (BlockManager ripperBlockManager : this.blockMap.values()) {
                if (ripperBlockManager != null) {
                    ripperBlockManager.onCreate(bundle);
                }
            }
        }
        // One RecyclerView listener fans every scroll event out to the OnRecyclerScrollListener
        // list, in the order the listeners were added.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "02ef60e52d694e4f2c77fefa4be487ef", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "02ef60e52d694e4f2c77fefa4be487ef", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, i);
                // scrollListeners is created lazily, so with no listener added the events are
                // simply dropped.
                if (TravelPullToRefreshRecyclerViewRipperFragment.this.scrollListeners != null) {
                    for (OnRecyclerScrollListener onScrollStateChanged : TravelPullToRefreshRecyclerViewRipperFragment.this.scrollListeners) {
                        onScrollStateChanged.onScrollStateChanged(recyclerView, i);
                    }
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "6689a75d05d56129e0b2a724032ee31e", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "6689a75d05d56129e0b2a724032ee31e", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, i, i2);
                if (TravelPullToRefreshRecyclerViewRipperFragment.this.scrollListeners != null) {
                    for (OnRecyclerScrollListener onScrolled : TravelPullToRefreshRecyclerViewRipperFragment.this.scrollListeners) {
                        onScrolled.onScrolled(recyclerView, i, i2);
                    }
                }
            }
        });
        // The first data load runs only after the white board is started and the block managers
        // have had onCreate, so blocks are ready for what it produces.
        this.ripperPresenter.refresh(true);
        // The monitor is built last, taking this fragment as its BlockMonitor view of the blocks.
        this.monitor = new DefaultBlockMonitor(getContext(), this);
    }

    /**
     * Fills the two maps passed in, which onViewCreated passes as layoutMap and blockMap;
     * afterwards each map holds one entry keyed by the inner RecyclerView.
     */
    public void setupRipper(HashMap<ViewGroup, RipperLayout> hashMap, HashMap<ViewGroup, BlockManager> hashMap2) {
        if (PatchProxy.isSupport(new Object[]{hashMap, hashMap2}, this, changeQuickRedirect, false, "23a833b66ad6ef9fbaebf779f61017c4", 4611686018427387904L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap, hashMap2}, this, changeQuickRedirect, false, "23a833b66ad6ef9fbaebf779f61017c4", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
            return;
        }
        this.recyclerLayout = new RecyclerLayout();
        // createRecyclerLayout runs before mainBlock is created, so an override of it cannot use
        // mainBlock; the base version returns null.
        this.recyclerLayout.setLayoutCreator(createRecyclerLayout());
        // mainBlock must exist before the next line, because the default createLayoutManager
        // passes it to TravelCeilingLayoutManager.
        this.mainBlock = new BlockManager();
        this.recyclerLayout.setLayoutManager(createLayoutManager());
        this.recyclerLayout.setBlockManager(this.mainBlock);
        // The inner RecyclerView of the pull-to-refresh view is both the target of the layout and
        // the key in both maps.
        RecyclerView recyclerView = this.pullToRefreshRecyclerView.getRecyclerView();
        this.recyclerLayout.setRecyclerView(recyclerView);
        hashMap.put(recyclerView, this.recyclerLayout);
        // The block list is built last, after the layout is wired, and the same list object is
        // both kept in blocks and handed to mainBlock.
        this.blocks = createBlockList();
        this.mainBlock.setBlocks(this.blocks);
        hashMap2.put(recyclerView, this.mainBlock);
    }

    /**
     * The guard a retry from the error view passes first: while it intercepts (no network), the
     * retry is not run.
     */
    public final void setRefreshRequest(CompatRequest request) {
        this.retryRequest = request;
    }

    /**
     * Example: with no request set, or one whose intercept returns false for the current view, the
     * base retry runs; when intercept returns true, nothing more happens here.
     */
    @Override
    protected void onRetry() {
        if (this.retryRequest == null || !this.retryRequest.intercept(getView())) {
            super.onRetry();
        }
    }

    /**
     * Only sets the debugEnabled flag on the white board; what it changes is up to
     * TravelWhiteBoard.
     */
    public final void setDebug(boolean debug) {
        if (PatchProxy.isSupport(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ae87272511a55d5b8ae3c2ff38e18426", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ae87272511a55d5b8ae3c2ff38e18426", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.ripperPresenter.debugEnabled = debug;
        }
    }

    /**
     * Calls createBlockList again and hands the new list to mainBlock.updateBlocks; needs
     * setupRipper to have run, since mainBlock is made there. blockIterator reads the field on
     * every call, so it sees the new list.
     */
    public final void updateBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac8e1ffd8ee010d1ac073eaa29a2371b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac8e1ffd8ee010d1ac073eaa29a2371b", new Class[0], Void.TYPE);
            return;
        }
        this.blocks = createBlockList();
        this.mainBlock.updateBlocks(this.blocks);
    }

    /**
     * Default layout manager, built from mainBlock; overrides run during setupRipper, after
     * mainBlock exists.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b702069ce9152bfe67261a2c7e761d82", 4611686018427387904L, new Class[0], RecyclerView.LayoutManager.class) ? (RecyclerView.LayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b702069ce9152bfe67261a2c7e761d82", new Class[0], RecyclerView.LayoutManager.class) : new TravelCeilingLayoutManager(this.mainBlock);
    }

    /**
     * Default of no decoration provider; subclasses return one to decorate the list.
     */
    public RecyclerDecorationProvider createRecyclerLayout() {
        return null;
    }

    /**
     * Base class onStart runs first, then each non-null BlockManager; onResume keeps the same
     * order.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "240ddc78d301bd47ba317831c4259e33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "240ddc78d301bd47ba317831c4259e33", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        for (BlockManager ripperBlockManager : this.blockMap.values()) {
            if (ripperBlockManager != null) {
                ripperBlockManager.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22c6d1fa36b53a220bd3b7b7a83b2ecf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22c6d1fa36b53a220bd3b7b7a83b2ecf", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Blocks resume after the fragment itself has resumed, mirroring onPause, where they pause
        // before it.
        for (BlockManager ripperBlockManager : this.blockMap.values()) {
            if (ripperBlockManager != null) {
                ripperBlockManager.onResume();
            }
        }
    }

    /**
     * Teardown runs in the opposite order to onStart and onResume: every BlockManager first, then
     * the base class; onStop and onDestroy do the same.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79460b4c9f6d03b1131d603bfa8ea9c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79460b4c9f6d03b1131d603bfa8ea9c0", new Class[0], Void.TYPE);
            return;
        }
        for (BlockManager ripperBlockManager : this.blockMap.values()) {
            if (ripperBlockManager != null) {
                ripperBlockManager.onPause();
            }
        }
        super.onPause();
    }

    /**
     * Block managers stop before the base class onStop runs.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aabc1baa892f1a605ad3457f87fcc670", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aabc1baa892f1a605ad3457f87fcc670", new Class[0], Void.TYPE);
            return;
        }
        for (BlockManager ripperBlockManager : this.blockMap.values()) {
            if (ripperBlockManager != null) {
                ripperBlockManager.onStop();
            }
        }
        super.onStop();
    }

    /**
     * Block managers get onDestroy before the base class is destroyed; the maps are not cleared
     * here.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b9f4027914b4bd979058cc8d9d9113f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b9f4027914b4bd979058cc8d9d9113f", new Class[0], Void.TYPE);
            return;
        }
        for (BlockManager ripperBlockManager : this.blockMap.values()) {
            if (ripperBlockManager != null) {
                ripperBlockManager.onDestroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Default block list is a new empty ArrayList on each call, so a fragment that does not
     * override this shows no blocks.
     */
    public List<RipperBlock2> createBlockList() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa3e319a9954658575b5a08c6048f8f0", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa3e319a9954658575b5a08c6048f8f0", new Class[0], List.class) : new ArrayList();
    }

    /**
     * Gives callers the white board as a RipperModel, the same object all data methods here use.
     */
    public final RipperModel getWhiteBoard() {
        return this.ripperPresenter;
    }

    /**
     * Lets the static nested LayoutRefreshListener read the private layoutMap of the fragment it
     * was built with.
     */
    static HashMap<ViewGroup, RipperLayout> getLayoutMap(TravelPullToRefreshRecyclerViewRipperFragment fragment) {
        return fragment.layoutMap;
    }

    /**
     * Reads the inner list view anew on each call; pullToRefreshRecyclerView must already be set
     * by createContentView.
     */
    public final RecyclerView getRecyclerView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd1b56836e7692bb22b43ada6d57f108", 4611686018427387904L, new Class[0], RecyclerView.class) ? (RecyclerView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd1b56836e7692bb22b43ada6d57f108", new Class[0], RecyclerView.class) : this.pullToRefreshRecyclerView.getRecyclerView();
    }

    /**
     * Stores a model object in the white board through putModel.
     */
    public final void addModelItem(BaseModel item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "7a6a3f93918d323caeaa4ae2e475406e", 4611686018427387904L, new Class[]{BaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "7a6a3f93918d323caeaa4ae2e475406e", new Class[]{BaseModel.class}, Void.TYPE);
        } else {
            this.ripperPresenter.putModel(item);
        }
    }

    /**
     * Subscribes the action to the white board observable for the key str, typed by cls.
     */
    public final <T> void subscribe(String str, Class<T> cls, rx.functions.Action1<T> action) {
        if (PatchProxy.isSupport(new Object[]{str, cls, action}, this, changeQuickRedirect, false, "d0644212fe641a770014b1caee7904fc", 4611686018427387904L, new Class[]{String.class, Class.class, rx.functions.Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, cls, action}, this, changeQuickRedirect, false, "d0644212fe641a770014b1caee7904fc", new Class[]{String.class, Class.class, rx.functions.Action1.class}, Void.TYPE);
        } else {
            this.ripperPresenter.getObservable(str, cls).subscribe(action);
        }
    }

    /**
     * Stores a value under a key in the white board through putValue.
     */
    public final void putData(String str, Object obj) {
        if (PatchProxy.isSupport(new Object[]{str, obj}, this, changeQuickRedirect, false, "356efe50781636c778a1e6a503ce5566", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, obj}, this, changeQuickRedirect, false, "356efe50781636c778a1e6a503ce5566", new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            this.ripperPresenter.putValue(str, obj);
        }
    }

    /**
     * Duplicates are not filtered: adding the same listener twice makes it receive each scroll
     * event twice.
     */
    public final void addOnRecyclerScrollListener(OnRecyclerScrollListener onRecyclerScrollListener) {
        if (PatchProxy.isSupport(new Object[]{onRecyclerScrollListener}, this, changeQuickRedirect, false, "28203dd7b6ac56c3286d4295a3a48919", 4611686018427387904L, new Class[]{OnRecyclerScrollListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onRecyclerScrollListener}, this, changeQuickRedirect, false, "28203dd7b6ac56c3286d4295a3a48919", new Class[]{OnRecyclerScrollListener.class}, Void.TYPE);
            return;
        }
        if (this.scrollListeners == null) {
            this.scrollListeners = new ArrayList();
        }
        this.scrollListeners.add(onRecyclerScrollListener);
    }

    /**
     * Shorthand for postWithArgs with a null bundle.
     */
    public final void post(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8eff394f88c5df74e6ab7f846148e87f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8eff394f88c5df74e6ab7f846148e87f", new Class[]{String.class}, Void.TYPE);
        } else {
            postWithArgs(str, null);
        }
    }

    /**
     * Asks the white board for the data named by str through requestData, passing the bundle along
     * as it is.
     */
    public final void postWithArgs(String str, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{str, bundle}, this, changeQuickRedirect, false, "76219f866ea9d1a3110d08c9aa7d99d1", 4611686018427387904L, new Class[]{String.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, bundle}, this, changeQuickRedirect, false, "76219f866ea9d1a3110d08c9aa7d99d1", new Class[]{String.class, Bundle.class}, Void.TYPE);
        } else {
            this.ripperPresenter.requestData(str, bundle);
        }
    }

    /**
     * Called by the white board, since the constructor sets this fragment as its readyListener; it
     * hands the value map to the monitor through monitorBlocks.
     */
    @Override
    public final void onAllReady(Map<String, TravelWhiteBoard.ValueHolder> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "4bf868e23f16baac1cad86b52636541e", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "4bf868e23f16baac1cad86b52636541e", new Class[]{Map.class}, Void.TYPE);
        } else {
            monitorBlocks(map);
        }
    }

    /**
     * Forwards to the DefaultBlockMonitor; like every monitor method here, it needs the monitor
     * made at the end of onViewCreated.
     */
    @Override
    public final void monitorBlocks(Map<String, TravelWhiteBoard.ValueHolder> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "d49f4e0458e221776e59bb5b951afec9", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "d49f4e0458e221776e59bb5b951afec9", new Class[]{Map.class}, Void.TYPE);
        } else {
            this.monitor.monitorBlocks(map);
        }
    }

    /**
     * Passes the event, count and block list through to the monitor unchanged.
     */
    @Override
    public void reportCoreModules(TravelMonitor event, int i, List<RipperBlock2> list) {
        if (PatchProxy.isSupport(new Object[]{event, new Integer(i), list}, this, changeQuickRedirect, false, "d60d39d00679736cb40646721ae0c9f5", 4611686018427387904L, new Class[]{TravelMonitor.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, new Integer(i), list}, this, changeQuickRedirect, false, "d60d39d00679736cb40646721ae0c9f5", new Class[]{TravelMonitor.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        this.monitor.reportCoreModules(event, i, list);
    }

    /**
     * Passes the response count through to the monitor unchanged.
     */
    @Override
    public void reportResponseModules(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "1ea514a83127007c8507bfe2d7c4f1c4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "1ea514a83127007c8507bfe2d7c4f1c4", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.monitor.reportResponseModules(i);
        }
    }

    /**
     * Iterates the blocks field from the outer fragment rather than a copy, so blocks must be set,
     * which happens in setupRipper.
     */
    @Override
    public final Iterator<RipperBlock2> blockIterator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2bd70ec572db885f20583fe12cb69cc", 4611686018427387904L, new Class[0], Iterator.class)) {
            return (Iterator) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2bd70ec572db885f20583fe12cb69cc", new Class[0], Iterator.class);
        }
        return new Iterator() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Position of the next block to return; it starts at 0 and only grows.
            private int index;

            {
                this.index = 0;
            }

            @Override
            public final boolean hasNext() {
                // hasNext compares index with the current size each time. Example: with 3 blocks,
                // next returns blocks 0, 1 and 2, and then hasNext is false because index equals
                // 3.
                boolean z = true;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48d2ee86d0ade58ba9fa8c069981e393", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48d2ee86d0ade58ba9fa8c069981e393", new Class[0], Boolean.TYPE)).booleanValue();
                } else if (this.index >= TravelPullToRefreshRecyclerViewRipperFragment.this.blocks.size()) {
                    z = false;
                }
                return z;
            }

            @Override
            public final Object next() {
                // next does not check hasNext; calling it once index reaches the size makes
                // List.get throw IndexOutOfBoundsException.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1854c8d3652da38821ed1b25978a55f", 4611686018427387904L, new Class[0], RipperBlock2.class) ? (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1854c8d3652da38821ed1b25978a55f", new Class[0], RipperBlock2.class) : TravelPullToRefreshRecyclerViewRipperFragment.this.blocks.get(this.index++);
            }
        };
    }

    /**
     * Reports whether the monitor considers its state ready.
     */
    @Override
    public final boolean isStateReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e424b997b1f480e2b2b6172fc120fce", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e424b997b1f480e2b2b6172fc120fce", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.monitor.isStateReady();
    }

    /**
     * Asks the monitor whether the given block is shown.
     */
    @Override
    public boolean isBlockShown(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "69aee8922d353b1e6ef3496e638cdb8b", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "69aee8922d353b1e6ef3496e638cdb8b", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        return this.monitor.isBlockShown(block);
    }

    /**
     * Asks the monitor whether the given block is excluded.
     */
    @Override
    public boolean isExcluded(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "ef0369e8aa6bccbb045df3fa95a0719c", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "ef0369e8aa6bccbb045df3fa95a0719c", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        return this.monitor.isExcluded(block);
    }

    /**
     * Delegates to the monitor whether the block matches any entry of the value map.
     */
    @Override
    public final boolean matchesAnyEntry(RipperBlock2 block, Map<String, TravelWhiteBoard.ValueHolder> map) {
        if (PatchProxy.isSupport(new Object[]{block, map}, this, changeQuickRedirect, false, "de301f9f5a37a23d05f4d90f379aa1f4", 4611686018427387904L, new Class[]{RipperBlock2.class, Map.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block, map}, this, changeQuickRedirect, false, "de301f9f5a37a23d05f4d90f379aa1f4", new Class[]{RipperBlock2.class, Map.class}, Boolean.TYPE)).booleanValue();
        }
        return this.monitor.matchesAnyEntry(block, map);
    }

    /**
     * Delegates to the monitor whether the block matches the given target object.
     */
    @Override
    public boolean matchesTarget(RipperBlock2 block, Object obj) {
        if (PatchProxy.isSupport(new Object[]{block, obj}, this, changeQuickRedirect, false, "426f8acf067306fb09f9d852fc51680b", 4611686018427387904L, new Class[]{RipperBlock2.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block, obj}, this, changeQuickRedirect, false, "426f8acf067306fb09f9d852fc51680b", new Class[]{RipperBlock2.class, Object.class}, Boolean.TYPE)).booleanValue();
        }
        return this.monitor.matchesTarget(block, obj);
    }

    @Override
    public MonitorState getState() {
        return null;
    }

    /**
     * Receives layout events from the white board, registered in onViewCreated, and applies them
     * to every RipperLayout in the fragment's layoutMap.
     */
    public static final class LayoutRefreshListener
            implements ModelListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The fragment whose layoutMap the events go to, fixed when the listener is built.
         */
        public final TravelPullToRefreshRecyclerViewRipperFragment this$0;

        public LayoutRefreshListener(TravelPullToRefreshRecyclerViewRipperFragment fragment) {
            this$0 = fragment;
        }

        /**
         * Only types 1 and 2 cause work; any other type returns without touching a layout.
         */
        public final void onEvent(int type, Object[] args) {
            if (PatchProxy.isSupport(new Object[]{new Integer(type), args}, this, changeQuickRedirect, false, "6555ff2a0ac1503a4cd49582593bada3", 4611686018427387904L, new Class[]{Integer.TYPE, Object[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(type), args}, this, changeQuickRedirect, false, "6555ff2a0ac1503a4cd49582593bada3", new Class[]{Integer.TYPE, Object[].class}, Void.TYPE);
                return;
            }
            // Type 1 tells every non-null layout that its whole data set changed.
            if (type == 1) {
                Iterator iterator = TravelPullToRefreshRecyclerViewRipperFragment.getLayoutMap(this$0).values().iterator();
                while (iterator.hasNext()) {
                    RipperLayout layout = (RipperLayout) iterator.next();
                    if (layout != null) {
                        layout.notifyDataSetChanged();
                    }
                }
            }
            // Every type other than 2 returns here, including type 1 after the loop above has run.
            while (type != 2) {
                return;
            }
            // Type 2 walks the layouts again, this time updating blocks rather than the whole data
            // set.
            Iterator iterator = TravelPullToRefreshRecyclerViewRipperFragment.getLayoutMap(this$0).values().iterator();
            while (iterator.hasNext()) {
                RipperLayout layout = (RipperLayout) iterator.next();
                if (layout != null) {
                    // Type 2 needs a non-null args array. Exactly one element is cast to the RipperBlock2
                    // to update; any other count, zero included, updates every block.
                    if (args.length == 1) {
                        layout.notifyBlockChanged((RipperBlock2) args[0]);
                    } else {
                        layout.notifyBlocksChanged();
                    }
                }
            }
        }
    }
}
