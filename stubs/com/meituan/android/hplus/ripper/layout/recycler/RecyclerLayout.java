// Stand-in for the hplus "ripper" block framework: lays the blocks of a BlockManager out as the
// items of a RecyclerView. A block whose view layer is a RecyclerItemProvider gives getItemCount()
// items; any other block gives one item, its view in a slot of its own. Blocks whose view layer is
// not cacheable give none. Decorations come per block from the RecyclerDecorationProvider.
package com.meituan.android.hplus.ripper.layout.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.view.ViewLayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RecyclerLayout extends RipperLayout {

    public RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RecyclerDecorationProvider decorationProvider;
    private final Adapter adapter = new Adapter();
    private final List<Item> items = new ArrayList<>();
    private final Map<String, Integer> typeIds = new HashMap<>();
    private final List<Object[]> types = new ArrayList<>();
    private final Map<RipperBlock2, List<RecyclerDecorationBase>> decorations = new IdentityHashMap<>();

    private static final class Item {
        RipperBlock2 block;
        int index;
        int type;
        int viewType;

        Bundle bundle() {
            Bundle bundle = new Bundle();
            bundle.putInt(RecyclerItemProvider.RECYCLE_COUNT, index);
            bundle.putInt(RecyclerItemProvider.RECYCLE_TYPE, type);
            return bundle;
        }
    }

    public void setLayoutCreator(RecyclerDecorationProvider provider) {
        this.decorationProvider = provider;
        decorations.clear();
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }

    public RecyclerDecorationProvider getLayoutCreator() {
        return decorationProvider;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (recyclerView != null) {
            applyLayoutManager();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.container = recyclerView;
        if (recyclerView == null) {
            return;
        }
        applyLayoutManager();
        recyclerView.addItemDecoration(new Decorations());
        recyclerView.setAdapter(adapter);
        notifyDataSetChanged();
    }

    private void applyLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(recyclerView.getContext());
        }
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < 0 || position >= items.size()) {
                        return grid.getSpanCount();
                    }
                    Item item = items.get(position);
                    ViewLayer layer = item.block.getViewLayer();
                    int span = layer instanceof RecyclerItemProvider ? ((RecyclerItemProvider) layer).getSpanSize(item.bundle()) : 0;
                    return span > 0 ? Math.min(span, grid.getSpanCount()) : grid.getSpanCount();
                }
            });
        }
        if (recyclerView.getLayoutManager() != layoutManager) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    private void rebuild() {
        items.clear();
        if (blockManager == null) {
            return;
        }
        for (RipperBlock2 block : blockManager.blocks.toArray(new RipperBlock2[0])) {
            ViewLayer layer = block.getViewLayer();
            if (layer == null || !layer.isCacheable()) {
                continue;
            }
            if (layer instanceof RecyclerItemProvider) {
                RecyclerItemProvider provider = (RecyclerItemProvider) layer;
                int count = provider.getItemCount();
                for (int i = 0; i < count; i++) {
                    Item item = new Item();
                    item.block = block;
                    item.index = i;
                    Bundle bundle = new Bundle();
                    bundle.putInt(RecyclerItemProvider.RECYCLE_COUNT, i);
                    item.type = provider.getItemViewType(bundle);
                    item.viewType = typeId(block, item.type);
                    items.add(item);
                }
            } else {
                Item item = new Item();
                item.block = block;
                item.viewType = typeId(block, 0);
                items.add(item);
            }
        }
    }

    private int typeId(RipperBlock2 block, int type) {
        String key = System.identityHashCode(block) + ":" + type;
        Integer id = typeIds.get(key);
        if (id == null) {
            id = types.size();
            typeIds.put(key, id);
            types.add(new Object[]{block, type});
        }
        return id;
    }

    /** The position of the block's first item, or -1. */
    public int getBlockPosition(RipperBlock2 block) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).block == block) {
                return i;
            }
        }
        return -1;
    }

    /** The block shown at the adapter position, or null. */
    public RipperBlock2 getBlockAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position).block : null;
    }

    @Override
    public void notifyDataSetChanged() {
        decorations.clear();
        rebuild();
        if (recyclerView != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyBlockChanged(RipperBlock2 block) {
        notifyDataSetChanged();
    }

    private static final class SlotHolder extends RecyclerView.ViewHolder {
        final FrameLayout slot;
        View view;

        SlotHolder(FrameLayout slot) {
            super(slot);
            this.slot = slot;
        }
    }

    private static final class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View view) {
            super(view);
        }
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RipperBlock2 block = (RipperBlock2) types.get(viewType)[0];
            int type = (Integer) types.get(viewType)[1];
            ViewLayer layer = block.getViewLayer();
            if (layer instanceof RecyclerItemProvider) {
                Bundle bundle = new Bundle();
                bundle.putInt(RecyclerItemProvider.RECYCLE_TYPE, type);
                RecyclerView.ViewHolder holder = ((RecyclerItemProvider) layer).createViewHolder(bundle, parent);
                if (holder != null) {
                    return holder;
                }
                return new EmptyHolder(new View(parent.getContext()));
            }
            FrameLayout slot = new FrameLayout(parent.getContext());
            slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            SlotHolder holder = new SlotHolder(slot);
            if (layer != null) {
                holder.view = layer.createView(null, slot);
                if (holder.view != null) {
                    if (holder.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) holder.view.getParent()).removeView(holder.view);
                    }
                    slot.addView(holder.view);
                }
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            ViewLayer layer = item.block.getViewLayer();
            if (layer instanceof RecyclerItemProvider) {
                if (!(holder instanceof EmptyHolder)) {
                    ((RecyclerItemProvider) layer).bindViewHolder(holder, item.bundle());
                }
            } else if (holder instanceof SlotHolder && layer != null && ((SlotHolder) holder).view != null) {
                SlotHolder slotHolder = (SlotHolder) holder;
                slotHolder.slot.setVisibility(View.VISIBLE);
                layer.onViewCreated(slotHolder.view, null, slotHolder.slot);
            }
        }
    }

    private List<RecyclerDecorationBase> decorationsOf(RipperBlock2 block, Bundle bundle) {
        if (decorationProvider == null || block == null) {
            return Collections.emptyList();
        }
        List<RecyclerDecorationBase> list = decorations.get(block);
        if (list == null) {
            list = decorationProvider.createDecorations(bundle, recyclerView, block);
            if (list == null) {
                list = Collections.emptyList();
            }
            decorations.put(block, list);
        }
        return list;
    }

    private final class Decorations extends RecyclerView.ItemDecoration {

        private Item itemOf(View view, RecyclerView parent) {
            int position = parent.getChildAdapterPosition(view);
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Item item = itemOf(view, parent);
            if (item != null) {
                Bundle bundle = item.bundle();
                for (RecyclerDecorationBase decoration : decorationsOf(item.block, bundle)) {
                    decoration.getItemOffsets(outRect, view, bundle, parent);
                }
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                Item item = itemOf(view, parent);
                if (item != null) {
                    Bundle bundle = item.bundle();
                    for (RecyclerDecorationBase decoration : decorationsOf(item.block, bundle)) {
                        decoration.onDraw(canvas, view, bundle, parent);
                    }
                }
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                Item item = itemOf(view, parent);
                if (item != null) {
                    Bundle bundle = item.bundle();
                    for (RecyclerDecorationBase decoration : decorationsOf(item.block, bundle)) {
                        decoration.onDrawOver(canvas, view, bundle, parent);
                    }
                }
            }
        }
    }
}
