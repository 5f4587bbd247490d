// Stand-in for the hplus "ripper" block framework: the ordered blocks of one container of a page.
// It passes the page's lifecycle on to its blocks (a block added later is brought up to the current
// state) and tells its layouts when the block list changes.
package com.meituan.android.hplus.ripper.block;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.layout.RipperLayout;

import java.util.ArrayList;
import java.util.List;

public class BlockManager {

    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;
    private static final int DESTROYED = -1;

    public List<RipperBlock2> blocks = new ArrayList<>();
    private final List<RipperLayout> layouts = new ArrayList<>();
    private int state;
    private Bundle savedState;

    public List<RipperBlock2> getBlocks() {
        return blocks;
    }

    /** Sets the blocks, in order; null entries are left out. */
    public void setBlocks(List<? extends RipperBlock2> newBlocks) {
        List<RipperBlock2> list = new ArrayList<>();
        if (newBlocks != null) {
            for (RipperBlock2 block : newBlocks) {
                if (block != null) {
                    list.add(block);
                }
            }
        }
        List<RipperBlock2> old = blocks;
        blocks = list;
        // The layouts make the new blocks' views first, so a block brought up to the current state
        // already has its view.
        for (RipperLayout layout : new ArrayList<>(layouts)) {
            layout.notifyDataSetChanged();
        }
        for (RipperBlock2 block : list) {
            if (!old.contains(block)) {
                catchUp(block);
            }
        }
        for (RipperBlock2 block : old) {
            if (!list.contains(block) && state > 0) {
                block.onDestroy();
            }
        }
    }

    /** Replaces the blocks and refreshes the layouts. */
    public void updateBlocks(List<? extends RipperBlock2> newBlocks) {
        setBlocks(newBlocks);
    }

    public void addLayout(RipperLayout layout) {
        if (!layouts.contains(layout)) {
            layouts.add(layout);
        }
    }

    public void removeLayout(RipperLayout layout) {
        layouts.remove(layout);
    }

    private void catchUp(RipperBlock2 block) {
        if (state >= CREATED) {
            block.onCreate(savedState);
        }
        if (state >= STARTED) {
            block.onStart();
        }
        if (state >= RESUMED) {
            block.onResume();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        state = CREATED;
        for (RipperBlock2 block : new ArrayList<>(blocks)) {
            block.onCreate(savedInstanceState);
        }
    }

    public void onStart() {
        state = STARTED;
        for (RipperBlock2 block : new ArrayList<>(blocks)) {
            block.onStart();
        }
    }

    public void onResume() {
        state = RESUMED;
        for (RipperBlock2 block : new ArrayList<>(blocks)) {
            block.onResume();
        }
    }

    public void onPause() {
        state = STARTED;
        for (RipperBlock2 block : new ArrayList<>(blocks)) {
            block.onPause();
        }
    }

    public void onStop() {
        state = CREATED;
        for (RipperBlock2 block : new ArrayList<>(blocks)) {
            block.onStop();
        }
    }

    public void onDestroy() {
        state = DESTROYED;
        for (RipperBlock2 block : new ArrayList<>(blocks)) {
            block.onDestroy();
        }
    }
}
