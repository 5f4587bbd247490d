package com.meituan.android.travel.widgets.bouncy;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps the adapter of a bouncy list: its items, then a footer the list can be dragged into past
 * its end. How far the footer shows is the scroll distance; subclasses react to it while the
 * list is dragged (checkFooterState) and when it is let go (checkJump).
 */
public abstract class BouncyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    protected final Context context;
    protected final RecyclerView recyclerView;
    protected final RecyclerView.Adapter innerAdapter;
    protected final BouncyCallback config;
    protected View footerView;

    public BouncyRecyclerAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter, BouncyCallback config) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.innerAdapter = adapter;
        this.config = config != null ? config : new BouncyCallback();
    }

    /** The view shown past the end of the list. */
    public abstract View createFooterView(Context context, RecyclerView recyclerView);

    /** Called when the list is let go. */
    public void checkJump() {
    }

    /** Called as the scroll distance changes while dragging. */
    public void checkFooterState() {
    }

    /** Called when a drag past the end starts. */
    public void onScrollStart() {
    }

    public boolean isHorizontal() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    /** dp to pixels. */
    public double toPixels(double dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
    }

    /** How far (px) the footer shows inside the list; 0 when it is not shown. */
    public int getScrollDistance() {
        if (footerView == null || footerView.getParent() != recyclerView) {
            return 0;
        }
        int distance = isHorizontal() ? recyclerView.getWidth() - recyclerView.getPaddingRight() - footerView.getLeft()
                : recyclerView.getHeight() - recyclerView.getPaddingBottom() - footerView.getTop();
        return Math.max(0, distance);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == innerAdapter.getItemCount() ? TYPE_FOOTER : innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            footerView = createFooterView(parent.getContext(), recyclerView);
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
