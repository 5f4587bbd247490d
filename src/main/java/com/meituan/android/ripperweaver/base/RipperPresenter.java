/*
 * Adapts a RipperConfig to BaseRipper: the containers, blocks and layouts BaseRipper asks for come
 * from the config, and the root view is handed to the config before BaseRipper's onCreate asks for
 * containers.
 */
package com.meituan.android.ripperweaver.base;

import android.os.Bundle;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.RipperLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A page made of blocks as its RipperConfig describes it.
 */
public class RipperPresenter extends BaseRipper {
    private final RipperConfig config;

    public RipperPresenter(RipperConfig config) {
        this.config = config;
    }

    @Override
    public void onCreate(ViewGroup root, Bundle savedInstanceState) {
        // Must come first: the config's default getContainers gives an empty list while its root
        // is null, which would leave the page without blocks.
        config.setRootView(root);
        super.onCreate(root, savedInstanceState);
    }

    @Override
    public List<ViewGroup> getViewGroups() {
        return config.getContainers();
    }

    @Override
    public List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
        List<? extends RipperBlock> blocks = config.getBlocks(viewGroup);
        // A null list stays null for the block manager rather than becoming empty.
        if (blocks == null) {
            return null;
        }
        List<RipperBlock2> result = new ArrayList<>();
        for (RipperBlock block : blocks) {
            // Blocks that are not RipperBlock2 are left out of the page.
            if (block instanceof RipperBlock2) {
                result.add((RipperBlock2) block);
            }
        }
        return result;
    }

    @Override
    public RipperLayout getLayout(ViewGroup viewGroup) {
        RipperLayout layout = config.getLayout(viewGroup);
        // A null layout from the config falls back to the linear layout with this presenter's
        // dividers.
        return layout != null ? layout : super.getLayout(viewGroup);
    }
}
