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

import java.util.List;

/**
 * A part of a page made of blocks in one container: the blocks createBlocks gives, laid out by
 * getLayout in getContainerView, sharing one store (getWhiteBoard), with the page's lifecycle
 * passed on to them.
 */
public abstract class BlockWeaver implements ModelListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The view given to onCreate, where the blocks go unless getContainerView says otherwise. */
    protected ViewGroup containerView;
    protected RipperLayout blockLayout;
    protected DividerProvider dividerProvider;
    protected final RipperModel whiteBoard = new RipperModel();
    protected final BlockManager blockManager = new BlockManager();

    public abstract ViewGroup getContainerView();

    public abstract List<RipperBlock2> createBlocks();

    /** The layout of the blocks: one under the other by default. */
    public RipperLayout getLayout() {
        if (blockLayout == null) {
            blockLayout = new LinearBlockLayout();
        }
        return blockLayout;
    }

    /** The dividers between the blocks; none by default. */
    public DividerProvider getDividerProvider() {
        return dividerProvider;
    }

    /** The store the blocks share. */
    public RipperModel getWhiteBoard() {
        return whiteBoard;
    }

    /** Builds the blocks into the container and creates them. */
    public void onCreate(View root, Bundle savedInstanceState) {
        if (root instanceof ViewGroup) {
            containerView = (ViewGroup) root;
        }
        whiteBoard.setListener(this);
        RipperLayout layout = getLayout();
        blockLayout = layout;
        DividerProvider dividers = getDividerProvider();
        if (layout instanceof LinearBlockLayout && dividers != null) {
            ((LinearBlockLayout) layout).setDividerProvider(dividers);
        }
        blockManager.setBlocks(createBlocks());
        if (layout != null) {
            layout.setContainer(getContainerView());
            layout.setBlockManager(blockManager);
        }
        whiteBoard.start();
        blockManager.onCreate(savedInstanceState);
    }

    public void onStart() {
        blockManager.onStart();
    }

    public void onResume() {
        blockManager.onResume();
    }

    public void onPause() {
        blockManager.onPause();
    }

    public void onStop() {
        blockManager.onStop();
    }

    public void onDestroy() {
        blockManager.onDestroy();
        whiteBoard.destroy();
    }

    /** The store asks the layout to bind again all blocks, or the given ones. */
    @Override
    public void onEvent(int eventId, Object[] data) {
        if (blockLayout == null) {
            return;
        }
        if (eventId == RipperModel.EVENT_REFRESH_BLOCKS && data != null && data.length > 0) {
            for (Object block : data) {
                if (block instanceof RipperBlock2) {
                    blockLayout.notifyBlockChanged((RipperBlock2) block);
                }
            }
        } else {
            blockLayout.notifyBlocksChanged();
        }
    }
}
