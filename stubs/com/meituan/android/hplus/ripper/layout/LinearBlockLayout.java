// Stand-in for the hplus "ripper" block framework: lays blocks out one under the other in a
// container. Each block gets its own slot (the ViewGroup its view layer is given), preceded by the
// divider the DividerProvider gives for it; a block whose view layer is not cacheable is hidden.
package com.meituan.android.hplus.ripper.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.view.ViewLayer;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class LinearBlockLayout extends RipperLayout {

    /** Where dividers go, as LinearLayout's SHOW_DIVIDER_* flags; a divider at the end is asked for a null block. */
    public static final int DIVIDER_BEGINNING = 1;
    public static final int DIVIDER_MIDDLE = 2;
    public static final int DIVIDER_END = 4;

    private DividerProvider dividerProvider;
    private int mode = DIVIDER_BEGINNING | DIVIDER_MIDDLE;
    private View endDivider;
    private final Map<RipperBlock2, Slot> slots = new IdentityHashMap<>();
    private final List<View> added = new ArrayList<>();

    private static final class Slot {
        FrameLayout frame;
        View view;
        View divider;
    }

    public void setDividerProvider(DividerProvider dividerProvider) {
        this.dividerProvider = dividerProvider;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    public DividerProvider getDividerProvider() {
        return dividerProvider;
    }

    @Override
    public void notifyDataSetChanged() {
        if (container == null || blockManager == null) {
            return;
        }
        for (View view : added) {
            container.removeView(view);
        }
        added.clear();
        Map<RipperBlock2, Slot> old = new IdentityHashMap<>(slots);
        slots.clear();
        boolean first = true;
        for (RipperBlock2 block : blockManager.blocks.toArray(new RipperBlock2[0])) {
            ViewLayer layer = block.getViewLayer();
            if (layer == null) {
                continue;
            }
            Slot slot = old.get(block);
            if (slot == null) {
                slot = new Slot();
                slot.frame = new FrameLayout(container.getContext());
                slot.view = layer.createView(null, slot.frame);
                if (slot.view != null) {
                    if (slot.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) slot.view.getParent()).removeView(slot.view);
                    }
                    ViewGroup.LayoutParams own = slot.view.getLayoutParams();
                    slot.frame.addView(slot.view, own != null ? own : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                if (dividerProvider != null) {
                    slot.divider = dividerProvider.getDividerView(null, container, block);
                }
            }
            if (slot.view == null) {
                continue;
            }
            slots.put(block, slot);
            if (slot.divider != null && (mode & (first ? DIVIDER_BEGINNING : DIVIDER_MIDDLE)) != 0) {
                addToContainer(slot.divider, slot.divider.getLayoutParams());
            }
            first = false;
            // The slot is as high as the block's view asks to be (its frame gave it wrap_content when it asked nothing).
            addToContainer(slot.frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, slot.view.getLayoutParams().height));
            bind(block, slot);
        }
        if ((mode & DIVIDER_END) != 0 && dividerProvider != null) {
            if (endDivider == null) {
                endDivider = dividerProvider.getDividerView(null, container, null);
            }
            if (endDivider != null) {
                addToContainer(endDivider, endDivider.getLayoutParams());
            }
        }
    }

    private void addToContainer(View view, ViewGroup.LayoutParams params) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (params == null) {
            params = container instanceof LinearLayout
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        container.addView(view, params);
        added.add(view);
    }

    private void bind(RipperBlock2 block, Slot slot) {
        ViewLayer layer = block.getViewLayer();
        boolean shown = layer != null && layer.isCacheable();
        slot.frame.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (slot.divider != null) {
            slot.divider.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if (shown) {
            layer.onViewCreated(slot.view, null, slot.frame);
        }
    }

    @Override
    public void notifyBlockChanged(RipperBlock2 block) {
        Slot slot = slots.get(block);
        if (slot == null) {
            notifyDataSetChanged();
        } else {
            bind(block, slot);
        }
    }

    /** The view the block's view layer made here, or null. */
    public View getBlockView(RipperBlock2 block) {
        Slot slot = slots.get(block);
        return slot == null ? null : slot.view;
    }
}
