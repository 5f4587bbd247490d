package com.meituan.android.ripperweaver.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.DividerProvider;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.ModelListener;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A page made of blocks: for each of its container views (getViewGroups) it lays out the blocks
 * getBlocks gives for that container, all sharing one store (getBlockHelper), and passes the
 * page's lifecycle on to them. When the store asks, the layouts bind their blocks again.
 */
public abstract class BaseRipper implements DividerProvider, ModelListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The root view given to onCreate, where subclasses find their containers. */
    protected ViewGroup rootView;
    /** The store of the page; made on first use by getBlockHelper. */
    protected RipperModel blockHelper;
    /** The blocks of each container. */
    protected HashMap<ViewGroup, BlockManager> blockMap = new LinkedHashMap<>();
    private final Map<ViewGroup, RipperLayout> layoutMap = new HashMap<>();

    /** The container views of the page, under the root view. */
    public abstract List<ViewGroup> getViewGroups();

    /** The blocks of a container. */
    public abstract List<RipperBlock2> getBlocks(ViewGroup viewGroup);

    /** The store the blocks share. */
    public RipperModel getBlockHelper() {
        if (blockHelper == null) {
            blockHelper = new RipperModel();
        }
        return blockHelper;
    }

    /** The layout of a container: blocks one under the other, with this ripper's dividers. */
    public RipperLayout getLayout(ViewGroup viewGroup) {
        LinearBlockLayout layout = new LinearBlockLayout();
        layout.setDividerProvider(this);
        return layout;
    }

    /** The divider shown before a block; none by default. */
    @Override
    public View getDividerView(Bundle savedInstanceState, ViewGroup parent, RipperBlock2 block) {
        return null;
    }

    /** Builds the blocks of every container under the root and creates them. */
    public void onCreate(ViewGroup root, Bundle savedInstanceState) {
        this.rootView = root;
        RipperModel model = getBlockHelper();
        model.setListener(this);
        List<ViewGroup> viewGroups = getViewGroups();
        if (viewGroups != null) {
            for (ViewGroup viewGroup : viewGroups) {
                if (viewGroup == null) {
                    continue;
                }
                BlockManager manager = new BlockManager();
                manager.setBlocks(getBlocks(viewGroup));
                RipperLayout layout = getLayout(viewGroup);
                if (layout != null) {
                    layout.setContainer(viewGroup);
                    layout.setBlockManager(manager);
                    layoutMap.put(viewGroup, layout);
                }
                blockMap.put(viewGroup, manager);
            }
        }
        model.start();
        for (BlockManager manager : managers()) {
            manager.onCreate(savedInstanceState);
        }
    }

    private List<BlockManager> managers() {
        return new ArrayList<>(blockMap.values());
    }

    public void onStart() {
        for (BlockManager manager : managers()) {
            manager.onStart();
        }
    }

    public void onResume() {
        for (BlockManager manager : managers()) {
            manager.onResume();
        }
    }

    public void onPause() {
        for (BlockManager manager : managers()) {
            manager.onPause();
        }
    }

    public void onStop() {
        for (BlockManager manager : managers()) {
            manager.onStop();
        }
    }

    public void onDestroy() {
        for (BlockManager manager : managers()) {
            manager.onDestroy();
        }
        if (blockHelper != null) {
            blockHelper.destroy();
        }
    }

    /** Asks getBlocks again for every container and puts the blocks it gives in place of the old ones. */
    public void refreshBlocks() {
        for (Map.Entry<ViewGroup, BlockManager> entry : new ArrayList<>(blockMap.entrySet())) {
            entry.getValue().updateBlocks(getBlocks(entry.getKey()));
        }
    }

    /** Every block of the page, container by container. */
    public Iterator<RipperBlock2> blockIterator() {
        List<RipperBlock2> blocks = new ArrayList<>();
        for (BlockManager manager : managers()) {
            if (manager.getBlocks() != null) {
                blocks.addAll(manager.getBlocks());
            }
        }
        return Collections.unmodifiableList(blocks).iterator();
    }

    /** The store asks the layouts to bind again all blocks, or the given ones. */
    @Override
    public void onEvent(int eventId, Object[] data) {
        for (Map.Entry<ViewGroup, RipperLayout> entry : layoutMap.entrySet()) {
            RipperLayout layout = entry.getValue();
            if (eventId == RipperModel.EVENT_REFRESH_BLOCKS && data != null && data.length > 0) {
                BlockManager manager = blockMap.get(entry.getKey());
                for (Object block : data) {
                    if (block instanceof RipperBlock2 && manager != null && manager.getBlocks().contains(block)) {
                        layout.notifyBlockChanged((RipperBlock2) block);
                    }
                }
            } else {
                layout.notifyBlocksChanged();
            }
        }
    }
}
