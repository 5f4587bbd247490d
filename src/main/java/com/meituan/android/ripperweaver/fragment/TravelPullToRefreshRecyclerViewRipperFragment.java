/*
 * Hosts a set of blocks inside a pull-to-refresh RecyclerView and drives them through the fragment
 * lifecycle. createContentView builds the pull-to-refresh view. onViewCreated then destroys any
 * block managers left from an earlier view, rebuilds the layout and block manager through
 * setupBlocks, attaches the model listener, starts the model and passes the saved state to each
 * manager. Two maps keyed by container view hold the RecyclerLayout and BlockManager, shared by
 * the model listener and by the lifecycle callbacks that forward start, resume, pause, stop and
 * destroy to every manager. Subclasses supply the decoration provider and the block list.
 */
package com.meituan.android.ripperweaver.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerLayout;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationProvider;
import com.meituan.android.hplus.ripper.model.ModelListener;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.helper.PositionHelper;
import com.meituan.hotel.android.compat.template.base.CeilingLayoutManager;
import com.meituan.hotel.android.compat.template.base.PullToRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Subclasses must implement createLayout and usually override createBlockList; the fragment
 * registers itself as the refresh listener of its own view.
 */
public abstract class TravelPullToRefreshRecyclerViewRipperFragment extends TravelBaseRxDetailFragment implements PullToRefreshBase.OnRefreshListener<RecyclerView>, RipperBlock {
    /**
     * Every method below first passes this field to PatchProxy.isSupport; when that returns true,
     * the call goes to PatchProxy.accessDispatch instead and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each container view to the layout that renders it; the model listener walks these
     * values to push refreshes. With the default setupBlocks it holds one entry, keyed by the
     * RecyclerView.
     */
    private HashMap<ViewGroup, RipperLayout> layoutsByContainer;
    /**
     * Stays null until setupBlocks runs, so reloadBlocks and the ceiling-position lookup both need
     * the view to have been created first.
     */
    protected BlockManager blockManager;
    /**
     * Set only in createContentView; getRecyclerView and setupBlocks dereference it, so they need
     * that method to have run.
     */
    protected PullToRefreshRecyclerView pullToRefreshView;
    protected RecyclerLayout recyclerLayout;
    /**
     * Maps each container view to its block manager; every lifecycle callback forwards to all
     * non-null values here. It uses the same RecyclerView key as layoutsByContainer.
     */
    private HashMap<ViewGroup, BlockManager> blocksByContainer;
    /**
     * Created in the constructor and started in onViewCreated; its events reach the listener set
     * in setupModelListener.
     */
    protected RipperModel model;

    /**
     * Empty by default, so a pull gesture reloads nothing unless a subclass overrides this.
     */
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * Called on each setupBlocks run; the result becomes the layout creator of the newly built
     * RecyclerLayout.
     */
    public abstract RecyclerDecorationProvider createLayout();

    public final RecyclerView getRecyclerView() {
        // Throws NullPointerException if called before createContentView has set
        // pullToRefreshView.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a8cf02d90c1ee994327a287636ee498", 4611686018427387904L, new Class[0], RecyclerView.class) ? (RecyclerView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a8cf02d90c1ee994327a287636ee498", new Class[0], RecyclerView.class) : this.pullToRefreshView.getRecyclerView();
    }

    public View createContentView() {
        boolean isSupport = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b474c357855885a1de41847567728b64", 4611686018427387904L, new Class[0], View.class);
        View view;
        if (isSupport) {
            view = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b474c357855885a1de41847567728b64", new Class[0], View.class);
        } else {
            this.pullToRefreshView = new PullToRefreshRecyclerView(getContext());
            // Registers this fragment as the refresh listener, so pull gestures arrive in
            // onRefresh.
            this.pullToRefreshView.setOnRefreshListener(this);
            view = this.pullToRefreshView;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "775d9c7dfa7fc716c0f4353f227d5377", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "775d9c7dfa7fc716c0f4353f227d5377", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Once the maps are cleared below, managers built for a previous view would no longer be
        // reachable, so they get onDestroy here first.
        for (BlockManager oldBlock : this.blocksByContainer.values()) {
            if (oldBlock != null) {
                oldBlock.onDestroy();
            }
        }
        // Clearing both maps before setupBlocks leaves one entry per container rather than keys
        // from the old view.
        this.layoutsByContainer.clear();
        this.blocksByContainer.clear();
        setupBlocks(this.layoutsByContainer, this.blocksByContainer);
        // The listener is attached before model.start so that any event the model sends once
        // started finds it; block managers get onCreate only after both steps.
        setupModelListener();
        this.model.start();
        processBlocks(savedInstanceState);
    }

    /**
     * The parameters shadow the fields, and onViewCreated passes the fields themselves, so the
     * puts land in the fragment's own maps. Each call replaces recyclerLayout and blockManager
     * with new objects.
     */
    public void setupBlocks(HashMap<ViewGroup, RipperLayout> layoutsByContainer, HashMap<ViewGroup, BlockManager> blocksByContainer) {
        if (PatchProxy.isSupport(new Object[]{layoutsByContainer, blocksByContainer}, this, changeQuickRedirect, false, "a757a4e1f7795a860ce5830267775c9c", 4611686018427387904L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutsByContainer, blocksByContainer}, this, changeQuickRedirect, false, "a757a4e1f7795a860ce5830267775c9c", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
            return;
        }
        this.recyclerLayout = new RecyclerLayout();
        RecyclerDecorationProvider recyclerLayoutCreator = createLayout();
        this.recyclerLayout.setLayoutCreator(recyclerLayoutCreator);
        // The layout manager reads blockManager only when asked for ceiling positions, so building
        // it before blockManager is assigned on the next line is fine.
        this.recyclerLayout.layoutManager = createLayoutManager();
        this.blockManager = new BlockManager();
        this.recyclerLayout.setBlockManager(this.blockManager);
        // The same RecyclerView instance keys both maps, which ties this layout and manager
        // together for the listener and lifecycle loops.
        RecyclerView recyclerView = this.pullToRefreshView.getRecyclerView();
        this.recyclerLayout.setRecyclerView(recyclerView);
        layoutsByContainer.put(recyclerView, this.recyclerLayout);
        // With the default createBlockList the manager receives an empty list.
        List<RipperBlock2> blocksList = createBlockList();
        this.blockManager.setBlocks(blocksList);
        blocksByContainer.put(recyclerView, this.blockManager);
    }

    // Layout manager that takes its ceiling positions from the current blocks.
    private RecyclerView.LayoutManager createLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f9c88623c21601c24c9d97eb5a1724a", 4611686018427387904L, new Class[0], RecyclerView.LayoutManager.class)) {
            return (RecyclerView.LayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f9c88623c21601c24c9d97eb5a1724a", new Class[0], RecyclerView.LayoutManager.class);
        }
        // Each getCeilingPositions call reads blockManager.blocks through the enclosing fragment
        // at that moment, so it follows whichever manager setupBlocks last assigned rather than
        // one fixed here.
        return new CeilingLayoutManager() {
            public final Set<Integer> getCeilingPositions() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b135bf5c2b4665c023d1214d021702b", 4611686018427387904L, new Class[0], Set.class) ? (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b135bf5c2b4665c023d1214d021702b", new Class[0], Set.class) : PositionHelper.collectPositions(TravelPullToRefreshRecyclerViewRipperFragment.this.blockManager.blocks);
            }
        };
    }

    /**
     * Keeps the existing manager and hands it a freshly built list, unlike setupBlocks, which
     * creates a new manager; calling this before onViewCreated throws because blockManager is
     * still null.
     */
    public final void reloadBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "053b9b088a6a6369c825c3cac13f1049", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "053b9b088a6a6369c825c3cac13f1049", new Class[0], Void.TYPE);
        } else {
            List<RipperBlock2> list = createBlockList();
            this.blockManager.updateBlocks(list);
        }
    }

    /**
     * Passes the saved state to every non-null manager; it runs last in onViewCreated, after the
     * model has started.
     */
    private void processBlocks(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b53e6b36f7023fa17726eed89ea96708", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b53e6b36f7023fa17726eed89ea96708", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        Iterator<BlockManager> list = this.blocksByContainer.values().iterator();
        while (list.hasNext()) {
            BlockManager block = list.next();
            if (block != null) {
                block.onCreate(savedInstanceState);
            }
        }
    }

    private void setupModelListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "198f7f38f545c9302a36ad61be39926f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "198f7f38f545c9302a36ad61be39926f", new Class[0], Void.TYPE);
        } else {
            // Event 1 refreshes every layout; event 2 refreshes the given block, or all blocks when none is given.
            this.model.setListener(new ModelListener() {
                public void onEvent(int eventId, Object[] data) {
                    Iterator it;
                    if (PatchProxy.isSupport(new Object[]{new Integer(eventId), data}, this, changeQuickRedirect, false, "39b91dad9bae9fec86249e4422b460e6", 4611686018427387904L, new Class[]{Integer.TYPE, Object[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(eventId), data}, this, changeQuickRedirect, false, "39b91dad9bae9fec86249e4422b460e6", new Class[]{Integer.TYPE, Object[].class}, Void.TYPE);
                    } else if (eventId == 1) {
                        // The map is read when each event arrives, not when the listener is set,
                        // so it reflects whatever setupBlocks last stored.
                        it = layoutsByContainer.values().iterator();
                        while (it.hasNext()) {
                            RipperLayout layout = (RipperLayout) it.next();
                            if (layout != null) {
                                layout.notifyDataSetChanged();
                            }
                        }
                    } else if (eventId == 2) {
                        // Every non-null layout gets the same call, so with one container a
                        // single-block event refreshes that block once.
                        it = layoutsByContainer.values().iterator();
                        while (it.hasNext()) {
                            RipperLayout layout = (RipperLayout) it.next();
                            if (layout != null) {
                                // data must not be null here. A single element must be a RipperBlock2
                                // or the cast throws; any other length, including zero, refreshes
                                // all blocks. Event ids other than 1 and 2 are ignored.
                                if (data.length == 1) {
                                    layout.notifyBlockChanged((RipperBlock2) data[0]);
                                } else {
                                    layout.notifyBlocksChanged();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns a new empty ArrayList on each call by default; subclasses override it to supply
     * blocks, and both setupBlocks and reloadBlocks build their lists here.
     */
    public List<RipperBlock2> createBlockList() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d11a7c58e84d680db9e17511f6ec53c", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d11a7c58e84d680db9e17511f6ec53c", new Class[0], List.class) : new ArrayList();
    }

    public final RipperModel getModel() {
        // Returns the instance made in the constructor; it is never replaced, so callers may hold
        // on to it.
        return this.model;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f4d1bb11aa498067748f9a57a129127", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f4d1bb11aa498067748f9a57a129127", new Class[0], Void.TYPE);
            return;
        }
        // onStart and onResume call super before the managers, while onPause, onStop and onDestroy
        // call the managers before super, so blocks start after the fragment and stop before it.
        super.onStart();
        Iterator it = this.blocksByContainer.values().iterator();
        while (it.hasNext()) {
            BlockManager block = (BlockManager) it.next();
            if (block != null) {
                block.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d0d90d8bb2bed772c2991eba511ea1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d0d90d8bb2bed772c2991eba511ea1f", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Same forwarding as onStart; null values in the map are skipped.
        Iterator it = this.blocksByContainer.values().iterator();
        while (it.hasNext()) {
            BlockManager block = (BlockManager) it.next();
            if (block != null) {
                block.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4cad9f463378306bd0141b970e06d49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4cad9f463378306bd0141b970e06d49", new Class[0], Void.TYPE);
            return;
        }
        // Managers pause before super.onPause, mirroring the order used in onResume.
        Iterator it = this.blocksByContainer.values().iterator();
        while (it.hasNext()) {
            BlockManager block = (BlockManager) it.next();
            if (block != null) {
                block.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "827cb87e9c602a94677b6deb2abab845", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "827cb87e9c602a94677b6deb2abab845", new Class[0], Void.TYPE);
            return;
        }
        // Managers stop before super.onStop, mirroring onStart.
        Iterator it = this.blocksByContainer.values().iterator();
        while (it.hasNext()) {
            BlockManager block = (BlockManager) it.next();
            if (block != null) {
                block.onStop();
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "910543617cdfc51be38bbbdf91fa9300", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "910543617cdfc51be38bbbdf91fa9300", new Class[0], Void.TYPE);
            return;
        }
        // Destroys the managers still in the map; onViewCreated does the same for managers from an
        // earlier view before rebuilding.
        Iterator it = this.blocksByContainer.values().iterator();
        while (it.hasNext()) {
            BlockManager block = (BlockManager) it.next();
            if (block != null) {
                block.onDestroy();
            }
        }
        super.onDestroy();
    }

    public TravelPullToRefreshRecyclerViewRipperFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f5540cc5712caaf716784835c54f735", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f5540cc5712caaf716784835c54f735", new Class[0], Void.TYPE);
        } else {
            // Both maps and the model are created here so they exist before any lifecycle call,
            // since onViewCreated and the listener use them without null checks.
            this.layoutsByContainer = new HashMap();
            this.blocksByContainer = new HashMap();
            this.model = new RipperModel();
            // The id is set before the listener is attached or the model is started.
            this.model.setId(100);
        }
    }
}
