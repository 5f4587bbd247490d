package com.meituan.android.ripperweaver.base;

import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.hplus.ripper.layout.RipperLayout;

import java.util.Collections;
import java.util.List;

/**
 * What a page made of blocks shows: its containers, the blocks of each, and how each container
 * lays them out. By default the page's root is the only container and blocks go one under the
 * other.
 */
public abstract class RipperConfig {
    private ViewGroup rootView;

    void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    /** The page's root view, known once the page is created. */
    public ViewGroup getRootView() {
        return rootView;
    }

    public List<ViewGroup> getContainers() {
        return rootView == null ? Collections.<ViewGroup>emptyList() : Collections.singletonList(rootView);
    }

    public abstract List<? extends RipperBlock> getBlocks(ViewGroup container);

    public RipperLayout getLayout(ViewGroup container) {
        return new LinearBlockLayout();
    }
}
