/*
 * For each bound cell, the cell's JSON text and the config name go to DynamicLayoutManager, which
 * builds the view and hands it back through a callback. The cell's frame stays empty until that
 * view arrives. Holders are recycled, so each binding clears the frame and records its position,
 * letting late callbacks be dropped.
 */
package com.meituan.android.travel.widgets.picasso;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dianping.picasso.PicassoView;
import com.google.gson.JsonArray;
import com.meituan.android.dynamiclayout.DynamicLayoutManager;
import com.meituan.android.dynamiclayout.PicassoViewCallback;

/**
 * Shows route cells, each made by the dynamic (Picasso) layout engine from the layout script named
 * by config and the cell's JSON. With fullWidth the cells take the list's width.
 */
public class PicassoRouteAdapter extends RecyclerView.Adapter<PicassoRouteAdapter.CellHolder> {
    private final Context context;
    private final String config;
    private final boolean fullWidth;
    /**
     * Null means no cells; setData replaces the whole array and redraws every cell.
     */
    private JsonArray cells;

    public PicassoRouteAdapter(Context context, JsonArray cells, String config, boolean fullWidth) {
        this.context = context;
        this.cells = cells;
        this.config = config;
        this.fullWidth = fullWidth;
    }

    public void setData(JsonArray cells) {
        this.cells = cells;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cells == null ? 0 : cells.size();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // Width follows fullWidth, and height always wraps the cell's content.
        frame.setLayoutParams(new RecyclerView.LayoutParams(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellHolder(frame);
    }

    @Override
    public void onBindViewHolder(final CellHolder holder, int position) {
        final FrameLayout frame = (FrameLayout) holder.itemView;
        frame.removeAllViews();
        // Without an Activity context the cell stays empty.
        if (!(context instanceof Activity)) {
            return;
        }
        final int boundPosition = position;
        holder.position = position;
        DynamicLayoutManager.getInstance(context).createPicassoView((Activity) context, config, cells.get(position).toString(),
                new PicassoViewCallback() {
                    @Override
                    public void onPicassoViewCreated(PicassoView picassoView) {
                        // Drops a view built for an earlier binding: a holder bound to 3 and then
                        // rebound to 7 before 3's view arrives ignores that view, since 3 ≠ 7.
                        if (picassoView != null && holder.position == boundPosition) {
                            frame.addView(picassoView);
                        }
                    }
                });
    }

    static final class CellHolder extends RecyclerView.ViewHolder {
        /**
         * The position of the latest binding, which the callback compares against.
         */
        int position;

        CellHolder(FrameLayout frame) {
            super(frame);
        }
    }
}
