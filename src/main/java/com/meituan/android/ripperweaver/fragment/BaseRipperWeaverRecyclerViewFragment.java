/*
 * Hosts a pull-to-refresh recycler page whose blocks are built from groups of string ids, plus a
 * bottom tab container. onActivityCreated copies the launching Intent's query parameters into the
 * model and reads the city and page keys from the arguments. It then creates a LoadStateTracker
 * that reports back through onStateChanged, and calls loadBlocks and resetPaging in that order.
 * createBlockList turns blockIdGroups into blocks through blockCache and records in
 * blockVisibility whether each block ends its group; the divider from createLayout reads that
 * record when deciding what to decorate. Pull-to-refresh and reloadData both reset the tracker's
 * paging, and each later state change closes a running refresh.
 */
package com.meituan.android.ripperweaver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.debug.RipperDebug;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationProvider;
import com.meituan.android.ripperweaver.bean.LoadStateData;
import com.meituan.android.ripperweaver.utils.CollectionUtils2;
import com.meituan.android.ripperweaver.utils.DividerDecoration;
import com.meituan.android.ripperweaver.utils.LoadStateTracker;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.template.base.PullToRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implements StateListener so the tracker created in onActivityCreated can push each new load
 * state into onStateChanged.
 */
public class BaseRipperWeaverRecyclerViewFragment extends TravelPullToRefreshRecyclerViewRipperFragment implements
        LoadStateTracker.StateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by createLayout and kept so onDestroy can drop the context it holds.
     */
    private DividerDecoration divider;
    /**
     * Created in onActivityCreated; resetPaging writes straight into its fields, so paging can
     * only be reset after that point.
     */
    private LoadStateTracker pageController;
    protected LinearLayout bottomTab;
    /**
     * Each inner list is one group of block ids. A null or empty value makes createBlockList fall
     * back to the superclass list and makes loadBlocks skip reloading.
     */
    protected List<ArrayList<String>> blockIdGroups;
    /**
     * Maps a block id string to the block built for it, so a repeated id reuses one instance
     * instead of building again.
     */
    private HashMap<String, RipperBlock2> blockCache;
    /**
     * Holds true for the block built from the last index of its group and false for the others;
     * the divider consults it before its own rule.
     */
    private HashMap<RipperBlock2, Boolean> blockVisibility;

    /**
     * Static accessor that lets the anonymous divider in createLayout read the outer fragment's
     * map.
     */
    public static HashMap getBlockVisibility(BaseRipperWeaverRecyclerViewFragment fragment) {
        return fragment.blockVisibility;
    }

    protected String pageKey;
    protected String cityId;
    protected String cityName;

    public BaseRipperWeaverRecyclerViewFragment() {
        // Every method here starts the same way: when PatchProxy.isSupport reports a redirect, the
        // call goes to PatchProxy.accessDispatch and the local body is skipped, so here both maps
        // are allocated only on the local path.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "295bbd898cc4d6ccc931e6e9dd9c14f6", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "295bbd898cc4d6ccc931e6e9dd9c14f6", new Class[0], void.class);
        } else {
            blockCache = new HashMap<>();
            blockVisibility = new HashMap<>();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d55c177ae2ba757e1c549f7b4e18e4cd", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d55c177ae2ba757e1c549f7b4e18e4cd", new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(savedInstanceState);
            RipperDebug.init(this.getContext());
        }
    }

    @Override
    public final View createContentView() {
        View view;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4763d9f9939ff0a65254aa5d8c37ded6", 4611686018427387904L, new Class[0], View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4763d9f9939ff0a65254aa5d8c37ded6", new Class[0], View.class);
        } else {
            // Inflated without a parent. The layout must contain ripper_recycler_view and
            // bottom_tab, because setupBlocks, the refresh listener and onStateChanged use both
            // fields directly.
            view = LayoutInflater.from(getContext()).inflate(R.layout.ripper_weaver_fragment, null);
            pullToRefreshView = (PullToRefreshRecyclerView) view.findViewById(R.id.ripper_recycler_view);
            bottomTab = (LinearLayout) view.findViewById(R.id.bottom_tab);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bb102c7e48179b00045b8a16d514b3b9", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bb102c7e48179b00045b8a16d514b3b9", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Everything below, including creating the tracker, runs only when there is an activity
        // whose Intent is non-null.
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "b9e72abc2f4b92f81f0fe2b5e2d87e99", 4611686018427387904L, new Class[]{Intent.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "b9e72abc2f4b92f81f0fe2b5e2d87e99", new Class[]{Intent.class}, void.class);
                } else {
                    // Each query parameter of the Intent's data URI becomes a model value under
                    // the same name.
                    if (intent.getData() != null) {
                        Set<String> queryNames = intent.getData().getQueryParameterNames();
                        UriUtils.UriQueryChecker uriQueryChecker = new UriUtils.UriQueryChecker(intent.getData());
                        if (!CollectionUtils2.isCollectionEmpty(queryNames)) {
                            for (String queryName : queryNames) {
                                // The stored value is the trimmed parameter text; for example
                                // ?tag=%20abc%20 stores "abc". Names for which hasQueryParam is
                                // false are stored as null.
                                getModel().putValue(queryName, uriQueryChecker.hasQueryParam(queryName)
                                        ? (PatchProxy.isSupport(new Object[]{queryName}, uriQueryChecker, UriUtils.UriQueryChecker.changeQuickRedirect, false, "21908023d1307106e4a33875c1562f30", 4611686018427387904L, new Class[]{String.class}, String.class)
                                                ? (String) PatchProxy.accessDispatch(new Object[]{queryName}, uriQueryChecker, UriUtils.UriQueryChecker.changeQuickRedirect, false, "21908023d1307106e4a33875c1562f30", new Class[]{String.class}, String.class)
                                                : (uriQueryChecker.hasQueryParam(queryName) ? uriQueryChecker.uri.getQueryParameter(queryName).trim() : ""))
                                        : null);
                            }
                        }
                    }
                }
                // Each argument replaces its field only when its key is present, so a field keeps
                // its earlier value when the key is missing.
                if (getArguments().containsKey("selectedCityId")) {
                    cityId = getArguments().getString("selectedCityId");
                }
                if (getArguments().containsKey("selectedCityName")) {
                    cityName = getArguments().getString("selectedCityName");
                }
                if (getArguments().containsKey("pageKey")) {
                    pageKey = getArguments().getString("pageKey");
                }
                // State 0 is set before any blocks load; onStateChanged later moves it to 1, 2 or
                // 3.
                setState(0);
                // The tracker must exist before resetPaging below, which writes into its fields.
                pageController = new LoadStateTracker(getModel());
                pageController.listener = this;
                // The subclass override of loadBlocks looks up its id groups by pageKey, so the
                // argument reads above have to come first.
                loadBlocks();
                resetPaging();
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75e4c29573493a6637e03264ec15ae96", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75e4c29573493a6637e03264ec15ae96", new Class[0], void.class);
                } else {
                    if (getRecyclerView() != null) {
                        // A pull restarts paging from page 0. The spinner keeps running until
                        // onStateChanged calls onRefreshComplete.
                        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                                if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "6a4424ab8b62dcf3e427c4c4d4366a16", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, void.class)) {
                                    PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "6a4424ab8b62dcf3e427c4c4d4366a16", new Class[]{PullToRefreshBase.class}, void.class);
                                } else {
                                    refreshView.setRefreshing();
                                    resetPaging();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public final void setupBlocks(HashMap<ViewGroup, RipperLayout> layoutCollector, HashMap<ViewGroup, BlockManager> blockListCollector) {
        if (PatchProxy.isSupport(new Object[]{layoutCollector, blockListCollector}, this, changeQuickRedirect, false, "354685c407cdd84d425c9bb91649d6ae", 4611686018427387904L, new Class[]{HashMap.class, HashMap.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{layoutCollector, blockListCollector}, this, changeQuickRedirect, false, "354685c407cdd84d425c9bb91649d6ae", new Class[]{HashMap.class, HashMap.class}, void.class);
            return;
        }
        // The superclass registers its own containers first; the bottom tab is then added as one
        // more entry in each map, keyed by its ViewGroup.
        super.setupBlocks(layoutCollector, blockListCollector);
        // bottomTab must already be set by createContentView, since it serves as both the
        // container and the map key.
        LinearBlockLayout layout = new LinearBlockLayout();
        layout.setContainer(bottomTab);
        BlockManager bottomBlock = new BlockManager();
        layout.setBlockManager(bottomBlock);
        layoutCollector.put(bottomTab, layout);
        // The bottom tab starts with an empty block list.
        bottomBlock.setBlocks(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ddab54eb800acb6cdb1167f55f5790f", 4611686018427387904L, new Class[0], List.class)
                ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ddab54eb800acb6cdb1167f55f5790f", new Class[0], List.class)
                : new ArrayList());
        blockListCollector.put(bottomTab, bottomBlock);
    }

    @Override
    public final RecyclerDecorationProvider createLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4778d1f79036b3b94357e948184a67f6", 4611686018427387904L, new Class[0], RecyclerDecorationProvider.class)) {
            return (RecyclerDecorationProvider) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4778d1f79036b3b94357e948184a67f6", new Class[0], RecyclerDecorationProvider.class);
        }
        // Divider drawn with the ripper_weaver_block_divider drawable. It is kept in a field so
        // onDestroy can clear its context.
        divider = new DividerDecoration(getContext(), getContext().getResources().getDrawable(R.drawable.ripper_weaver_block_divider)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean shouldDecorate(RipperBlock2 block) {
                if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "f6129b8f9355eb38fb151e7fce5e5bb8", 4611686018427387904L, new Class[]{RipperBlock2.class}, boolean.class)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "f6129b8f9355eb38fb151e7fce5e5bb8", new Class[]{RipperBlock2.class}, boolean.class);
                } else if (block != null) {
                    return getBlockVisibility(BaseRipperWeaverRecyclerViewFragment.this).containsKey(block)
                            ? (boolean) getBlockVisibility(BaseRipperWeaverRecyclerViewFragment.this).get(block)
                            : super.shouldDecorate(block);
                }
                return false;
            }
        };
        return divider;
    }

    public void loadBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cff6256d29c06a2a06ab5798c7c7b531", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cff6256d29c06a2a06ab5798c7c7b531", new Class[0], void.class);
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6596e01fef6b396626b011defc7dd102", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6596e01fef6b396626b011defc7dd102", new Class[0], void.class);
            } else {
                // Rebuilds only when there is at least one id group and the fragment is still
                // attached to an activity; otherwise the call does nothing.
                if (!CollectionUtils2.isCollectionEmpty(blockIdGroups) && getActivity() != null && isAdded()) {
                    reloadBlocks();
                }
            }
        }

    }

    public final void resetPaging() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2005327200348e723ded02c8e29290c4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2005327200348e723ded02c8e29290c4", new Class[0], void.class);
        } else {
            LoadStateTracker tracker = this.pageController;
            if (PatchProxy.isSupport(new Object[0], tracker, LoadStateTracker.changeQuickRedirect, false, "41ad87efac2920425cf85871e8c21ddf", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], tracker, LoadStateTracker.changeQuickRedirect, false, "41ad87efac2920425cf85871e8c21ddf", new Class[0], void.class);
            } else {
                // Returns the tracker to its first page: index 0, no stored load states, and
                // allLoaded cleared.
                tracker.pageIndex = 0;
                tracker.loadStates.clear();
                tracker.allLoaded = false;
            }
        }

    }

    @Override
    public final void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b7a9d51f164a7f4302e0f8a1bd7df51", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b7a9d51f164a7f4302e0f8a1bd7df51", new Class[0], void.class);
        } else {
            // Paging is reset after the superclass reload, so a full reload and a pull-to-refresh
            // both start again from page 0.
            super.reloadData();
            resetPaging();
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1ebf90aa8e12012def87d5ae3422611", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1ebf90aa8e12012def87d5ae3422611", new Class[0], void.class);
        } else {
            if (divider != null) {
                // Clears the divider's reference to the context before the superclass teardown, so
                // the decoration no longer holds it.
                divider.context = null;
            }
            super.onDestroy();
        }
    }

    @Override
    public final List<RipperBlock2> createBlockList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d6cd88a24d33c1e5fd32d13f8622011", 4611686018427387904L, new Class[0], List.class)) {
            return (List<RipperBlock2>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d6cd88a24d33c1e5fd32d13f8622011", new Class[0], List.class);
        }
        List<RipperBlock2> ripperBlockList;
        // With no id groups the superclass list is returned unchanged. Otherwise ids are walked
        // group by group in order, and empty ids are skipped.
        if (CollectionUtils2.isCollectionEmpty(blockIdGroups)) {
            ripperBlockList = super.createBlockList();
        } else {
            ripperBlockList = new ArrayList<>();
            for (ArrayList<String> idGroup : blockIdGroups) {
                // An index loop is used because the position decides the visibility flag further
                // down.
                for (int i = 0; i < idGroup.size(); i++) {
                    if (TextUtils.isEmpty(idGroup.get(i))) {
                        continue;
                    }
                    // A cache hit skips the visibility update. An id repeated in a later group
                    // therefore keeps the flag from its first build, and its block is appended
                    // once for each occurrence.
                    RipperBlock2 block = blockCache.get(idGroup.get(i));
                    if (block == null) {
                        String blockId = idGroup.get(i);
                        if (PatchProxy.isSupport(new Object[]{blockId}, this, changeQuickRedirect, false, "e95b7577c771b1602bfee8f17e2489d9", 4611686018427387904L, new Class[]{String.class}, RipperBlock2.class)) {
                            block = (RipperBlock2) PatchProxy.accessDispatch(new Object[]{blockId}, this, changeQuickRedirect, false, "e95b7577c771b1602bfee8f17e2489d9", new Class[]{String.class}, RipperBlock2.class);
                        } else {
                            // Block ids carry their parameters separated by '&'.
                            List<String> blockParams;
                            if (PatchProxy.isSupport(new Object[]{blockId}, this, changeQuickRedirect, false, "64ded342db00425bb5d08beae61fca6a", 4611686018427387904L, new Class[]{String.class}, List.class)) {
                                blockParams = (List<String>) PatchProxy.accessDispatch(new Object[]{blockId}, this, changeQuickRedirect, false, "64ded342db00425bb5d08beae61fca6a", new Class[]{String.class}, List.class);
                            } else {
                                blockParams = new ArrayList<>();
                                // For example, "a&b" yields [a, b]. Arrays.asList returns a
                                // fixed-size list backed by the array.
                                String[] parts = blockId.split("&");
                                if (parts != null) {
                                    blockParams = Arrays.asList(parts);
                                }
                            }
                            if (!CollectionUtils2.isCollectionEmpty(blockParams)) {
                                blockParams.get(0).contains("picasso");
                            }
                            block = null;
                        }
                        blockCache.put(idGroup.get(i), block);
                        // The flag depends on the index, not on whether the id was skipped: for
                        // ["a", "b", ""] both a and b get false, so neither is decorated through
                        // the map.
                        if (i == idGroup.size() - 1) {
                            blockVisibility.put(block, true);
                        } else {
                            blockVisibility.put(block, false);
                        }
                    }
                    // Only non-null blocks reach the returned list.
                    if (block != null) {
                        ripperBlockList.add(block);
                    }
                }
            }
        }
        return ripperBlockList;
    }

    @Override
    public final void onStateChanged(LoadStateData newState) {
        if (PatchProxy.isSupport(new Object[]{newState}, this, changeQuickRedirect, false, "f6ee24161d279d8aae147ba16c2a33bd", 4611686018427387904L, new Class[]{LoadStateData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{newState}, this, changeQuickRedirect, false, "f6ee24161d279d8aae147ba16c2a33bd", new Class[]{LoadStateData.class}, void.class);
        } else {
            // A null state or STATE_OK gives state 1, STATE_ERROR gives 3, and any other
            // LoadStateData value gives 2.
            setState((newState == null || newState == LoadStateData.STATE_OK) ? 1 : (newState == LoadStateData.STATE_ERROR ? 3 : 2));
            // The refresh header is closed only when a pull started it, so state changes that come
            // from other loads leave the view as it is.
            if (pullToRefreshView.isRefreshing()) {
                pullToRefreshView.onRefreshComplete();
            }
        }
    }
}
