/*
 * findSnapView picks the item to snap to, calculateDistanceToFinalSnap measures how far to scroll
 * so that item meets the chosen edge, and the LinearSnapHelper base runs the fling and the smooth
 * scroll. START, LEFT and TOP count as start gravity and every other value as end, and that one
 * choice drives the view choice, the distance and the reported position. A scroll listener feeds
 * the snap listener by watching for a settling phase followed by idle.
 */
package com.meituan.android.travel.widgets.gravitysnap;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snaps a horizontal or vertical list so that an item lines up with its start (Gravity.START or
 * TOP) or end (END or BOTTOM) edge; the snap listener is told the position snapped to. With
 * snapLastItem off, the last item does not snap to the start edge when the list ends.
 */
public class GravitySnapHelper extends LinearSnapHelper {
    /** Told the adapter position of the item the list snapped to. */
    public interface SnapListener {
        void onSnap(int position);
    }

    private final int gravity;
    private final boolean snapLastItem;
    private final SnapListener listener;
    /**
     * Each helper is created on first use from the manager passed in, then reused.
     */
    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;
    /**
     * True from the start of a settling phase until the next idle; it changes only when a listener
     * is set.
     */
    private boolean snapping;

    public GravitySnapHelper(int gravity, boolean snapLastItem) {
        this(gravity, snapLastItem, null);
    }

    public GravitySnapHelper(int gravity, boolean snapLastItem, SnapListener listener) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // The scroll listener is added only when there is a snap listener to tell.
        if (recyclerView != null && listener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        snapping = true;
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && snapping) {
                        snapping = false;
                        int position = snapPosition(rv.getLayoutManager());
                        // NO_POSITION is not reported; this happens, for example, when no item is
                        // completely visible because one is wider than the list.
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onSnap(position);
                        }
                    }
                }
            });
        }
        super.attachToRecyclerView(recyclerView);
    }

    private boolean snapsToStart() {
        return gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    private int snapPosition(RecyclerView.LayoutManager manager) {
        if (!(manager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        // Start gravity reports the first completely visible item, and end gravity reports the
        // last one.
        return snapsToStart() ? linear.findFirstCompletelyVisibleItemPosition() : linear.findLastCompletelyVisibleItemPosition();
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager manager, @NonNull View targetView) {
        int[] out = new int[2];
        // An axis the manager can't scroll keeps 0.
        if (manager.canScrollHorizontally()) {
            out[0] = distance(targetView, horizontal(manager));
        }
        if (manager.canScrollVertically()) {
            out[1] = distance(targetView, vertical(manager));
        }
        return out;
    }

    private int distance(View targetView, OrientationHelper helper) {
        // For start gravity, an item starting at 40 with a start padding of 16 gives 24, a forward
        // scroll of 24 px. For end gravity, an item ending at 300 with the end edge at 340 gives
        // -40, so the list scrolls back until the item ends at the edge.
        return snapsToStart() ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager manager) {
        if (!(manager instanceof LinearLayoutManager)) {
            // Other layout managers get the base class's centre snapping.
            return super.findSnapView(manager);
        }
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        OrientationHelper helper = manager.canScrollHorizontally() ? horizontal(manager) : vertical(manager);
        if (snapsToStart()) {
            int first = linear.findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                return null;
            }
            boolean atEnd = linear.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1;
            if (atEnd && !snapLastItem) {
                return null;
            }
            // For the half test below: a 200 px item ending at 120 still shows 120, which is at
            // least 100, so it snaps; ending at 80, the next item is taken. An end at or before 0
            // never counts.
            View child = manager.findViewByPosition(first);
            if (child == null) {
                return null;
            }
            // The first item snaps when at least half of it shows, else the next one does.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                return child;
            }
            // At the list's end, a mostly hidden first item gives no snap view, so the list stays
            // where it stopped.
            return atEnd ? null : manager.findViewByPosition(first + 1);
        }
        int last = linear.findLastVisibleItemPosition();
        if (last == RecyclerView.NO_POSITION) {
            return null;
        }
        View child = manager.findViewByPosition(last);
        if (child == null) {
            return null;
        }
        // With 360 px of space, a 200 px item starting at 260 gives 100, which is at least 100, so
        // it snaps. Starting at 280 gives 80, so the item before it is taken.
        if (helper.getTotalSpace() - helper.getDecoratedStart(child) >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        // If only position 0 is visible and less than half of it shows, there is nothing to snap
        // to.
        return last > 0 ? manager.findViewByPosition(last - 1) : null;
    }

    private OrientationHelper horizontal(RecyclerView.LayoutManager manager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(manager);
        }
        return horizontalHelper;
    }

    private OrientationHelper vertical(RecyclerView.LayoutManager manager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(manager);
        }
        return verticalHelper;
    }
}
