// Stand-in for the hplus "ripper" block framework: lays the blocks of a BlockManager out in a
// container view and binds each block's view again when the block changes.
package com.meituan.android.hplus.ripper.layout;

import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock2;

public abstract class RipperLayout {

    protected ViewGroup container;
    protected BlockManager blockManager;

    public void setContainer(ViewGroup container) {
        this.container = container;
        notifyDataSetChanged();
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setBlockManager(BlockManager blockManager) {
        if (this.blockManager != null) {
            this.blockManager.removeLayout(this);
        }
        this.blockManager = blockManager;
        if (blockManager != null) {
            blockManager.addLayout(this);
        }
        notifyDataSetChanged();
    }

    public BlockManager getBlockManager() {
        return blockManager;
    }

    /** Lays every block out again. */
    public abstract void notifyDataSetChanged();

    /** Binds the block's view again (and shows or hides it). */
    public abstract void notifyBlockChanged(RipperBlock2 block);

    /** Binds every block's view again. */
    public void notifyBlocksChanged() {
        if (blockManager != null) {
            for (RipperBlock2 block : blockManager.blocks.toArray(new RipperBlock2[0])) {
                notifyBlockChanged(block);
            }
        }
    }
}
