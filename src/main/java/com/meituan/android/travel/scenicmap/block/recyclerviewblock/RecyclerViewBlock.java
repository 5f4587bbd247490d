/*
 * Abstract ripper view that hosts a horizontal RecyclerView and can scroll a chosen item to a set
 * pixel distance from its left edge. createView builds the RecyclerView, its LinearLayoutManager
 * and the scroll listener. onViewReady then asks the subclass for an adapter, attaches it and
 * calls setUpViews, so both recyclerView and adapter are ready by then. scrollToItem handles
 * targets before, inside and after the visible range. For targets past the end it records a
 * pending position, which the scroll listener completes once scrolling goes idle.
 */
package com.meituan.android.travel.scenicmap.block.recyclerviewblock;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class RecyclerViewBlock<VIEW_MODEL extends RecyclerViewModel, PRESENTER_LAYER extends BasePresenter> extends BaseRipperView<VIEW_MODEL, PRESENTER_LAYER> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every RecyclerViewBlock instance shares the last offset passed to scrollToItem;
     * it starts at 0.
     */
    private static int scrollOffset;
    public RecyclerView.Adapter adapter;
    /**
     * Set when scrollToItem scrolled toward an item past the last visible child. pendingPosition
     * holds that item until the listener retries.
     */
    private boolean pendingScroll;
    private int pendingPosition;
    public RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "60c6ca16e71b2d961226f81b5b7e1f81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "60c6ca16e71b2d961226f81b5b7e1f81", new Class[0], Void.TYPE);
        } else {
            scrollOffset = 0;
        }
    }

    public abstract void setUpViews();

    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter();

    public RecyclerViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "734354fb70bb498e21680afb6d88ac11", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "734354fb70bb498e21680afb6d88ac11", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The listener is built in the constructor so it exists before createView attaches it.
            // On a PatchProxy redirect it is not created here.
            this.scrollListener = new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "5c69f23bd9cf1675dbdc42ed6437c96e", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "5c69f23bd9cf1675dbdc42ed6437c96e", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                }

                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "2609c055fc5817d1dec1edd59d76996b", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "2609c055fc5817d1dec1edd59d76996b", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                    // once scrolling stops, finish a scroll to an item that was off-screen to the right
                    if (newState == 0 && RecyclerViewBlock.this.pendingScroll) {
                        // State 0 is SCROLL_STATE_IDLE. The flag is cleared before the retry, so
                        // the retry can set it again if the item is still past the last visible
                        // child. The retry uses the shared static offset, which another call may
                        // have changed since.
                        RecyclerViewBlock.this.pendingScroll = false;
                        RecyclerViewBlock.this.scrollToItem(RecyclerViewBlock.this.pendingPosition, scrollOffset);
                    }
                }
            };
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "2cc856a988f921b8b7de719b9a353553", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "2cc856a988f921b8b7de719b9a353553", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.recyclerView = new RecyclerView(getContext2());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext2());
        // Horizontal orientation matches scrollToItem, which measures items by getLeft and scrolls
        // only along x.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setOnScrollListener(this.scrollListener);
        return this.recyclerView;
    }

    @Override
    public void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f48664a2e1a511d81aad2437cca88204", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "f48664a2e1a511d81aad2437cca88204", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        this.adapter = createAdapter();
        this.recyclerView.setAdapter(this.adapter);
        setUpViews();
    }

    /**
     * Scrolls so that the item at the given position starts the given number of pixels from the left edge.
     */
    public final void scrollToItem(int position, int offset) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Integer.valueOf(offset)}, this, changeQuickRedirect, false, "e135d5d120f2711c4bfdeff86e146e36", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Integer.valueOf(offset)}, this, changeQuickRedirect, false, "e135d5d120f2711c4bfdeff86e146e36", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The offset is stored before the empty check, so even a call that scrolls nothing sets
        // the offset that a pending retry will use.
        scrollOffset = offset;
        // With no children laid out there is no visible range to compare against, so nothing
        // scrolls.
        if (this.recyclerView.getChildCount() == 0) {
            return;
        }
        // Layout positions of the first and last attached children mark the visible range that
        // picks one of three cases.
        int childLayoutPosition = this.recyclerView.getChildLayoutPosition(this.recyclerView.getChildAt(0));
        int childLayoutPosition2 = this.recyclerView.getChildLayoutPosition(this.recyclerView.getChildAt(this.recyclerView.getChildCount() - 1));
        // Target before the range: smooth-scroll to it, then shift a further scrollOffset pixels
        // toward the start.
        if (position < childLayoutPosition) {
            this.recyclerView.smoothScrollToPosition(position);
            this.recyclerView.smoothScrollBy(-scrollOffset, 0);
        } else if (position <= childLayoutPosition2) {
            // Target inside the range: find its child by counting from the first visible one and
            // scroll by its left edge minus the offset. For example, left = 300 and offset = 40
            // gives smoothScrollBy(260, 0), leaving the item's left edge 40px in. The bounds check
            // avoids a null from getChildAt if children don't map one to one onto positions.
            int index = position - childLayoutPosition;
            if (index >= 0 && index < this.recyclerView.getChildCount()) {
                this.recyclerView.smoothScrollBy(this.recyclerView.getChildAt(index).getLeft() - scrollOffset, 0);
            }
        } else {
            // Target past the range: its child isn't laid out, so its left edge can't be read yet.
            // Scroll toward it and let the listener align it once scrolling is idle.
            this.recyclerView.smoothScrollToPosition(position);
            this.pendingScroll = true;
            this.pendingPosition = position;
        }
    }
}
