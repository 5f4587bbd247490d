/*
 * Horizontal row (LinearLayout's default orientation) of ImageViews, one per item of a
 * RecyclerView adapter, with optional Space gaps between them. rebuildIndicators recreates the
 * views and the indicatorViews array from the adapter's count, clamps currentItem and then calls
 * setCurrentItem. setCurrentItem shows selectedImageRes on the current indicator and
 * unselectedImageRes on all the others. The public observer rebuilds the row on onChanged, but
 * nothing in this class registers it with the adapter. setCurrentItem relies on the array built by
 * the last rebuild.
 */
package com.meituan.android.travel.widgets.gravitysnap;

import android.content.Context;
import android.support.annotation.Px;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Row of image indicators, one per adapter item, with the current item highlighted.
 * The indicators are rebuilt when the observer is notified.
 */
public class SnapIndicator extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SnapIndicator(Context context) {
        // Delegating to the two-argument constructor is what creates the observer.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f8fed9b8c9830916c6ff003321de3c49", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f8fed9b8c9830916c6ff003321de3c49", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Read only through getItemCount; assigning it neither registers the observer nor rebuilds the
     * indicators.
     */
    public RecyclerView.Adapter adapter;

    public int currentItem;

    /**
     * Indexed by item position, not child index, because Space views sit between the indicators.
     */
    private ImageView[] indicatorViews;

    /**
     * Read by setCurrentItem, so a change to either image resource shows only after the next
     * setCurrentItem or rebuild.
     */
    public int selectedImageRes;

    public int unselectedImageRes;

    /**
     * Gap width in pixels; a value of zero or less adds no Space views.
     */
    private int indicatorSpacing;

    /**
     * Left null when the constructor's patch branch runs.
     */
    public RecyclerView.AdapterDataObserver observer;

    public SnapIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ce3df85e2c5e6035bd3bba032662b021", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ce3df85e2c5e6035bd3bba032662b021", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // Only onChanged is overridden, and the item-range callbacks of AdapterDataObserver do
            // nothing by default, so only a full notifyDataSetChanged rebuilds the row.
            observer = new RecyclerView.AdapterDataObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33dc8b12f4b837eb80bddc9c4df8b90c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33dc8b12f4b837eb80bddc9c4df8b90c", new Class[0], Void.TYPE);
                    } else {
                        super.onChanged();
                        rebuildIndicators();
                    }
                }
            };
        }
    }

    public void setIndicatorSpacing(@Px int spacing) {
        // Takes effect only at the next rebuildIndicators.
        indicatorSpacing = spacing;
    }

    private int getItemCount() {
        // A null adapter counts as zero items, which gives an empty row.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2922d4a3c00ff5a861cfc55234c2c99a", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2922d4a3c00ff5a861cfc55234c2c99a", new Class[0], Integer.TYPE)).intValue() : adapter == null ? 0 : adapter.getItemCount();
    }

    public final void rebuildIndicators() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31919a3f675eafcbf8e47d541bbe0a24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31919a3f675eafcbf8e47d541bbe0a24", new Class[0], Void.TYPE);
            return;
        }
        removeAllViews();
        indicatorViews = null;

        int itemCount = getItemCount();
        indicatorViews = new ImageView[itemCount];

        for (int i = 0; i < itemCount; i++) {
            final ImageView imageView = new ImageView(getContext());
            addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicatorViews[i] = imageView;
            // space
            if (indicatorSpacing > 0 && i != itemCount - 1) {
                final Space space = new Space(getContext());
                addView(space, new ViewGroup.LayoutParams(indicatorSpacing, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Keeps the highlight in range when the list shrinks: currentItem 5 with 3 items becomes
        // 2. With zero items currentItem is left unchanged, and setCurrentItem's loop then does
        // nothing.
        if (itemCount > 0 && currentItem >= itemCount) {//data count changed
            currentItem = itemCount - 1;
        }
        setCurrentItem(currentItem);

        requestLayout();

    }

    /**
     * Any position outside 0 to count-1 leaves every indicator unselected. The loop runs up to the
     * adapter's current count and indexes indicatorViews, so rebuildIndicators must have run since
     * that count last changed.
     */
    public void setCurrentItem(int newPos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newPos)}, this, changeQuickRedirect, false, "1b5ddf812bb5c3464e97d1b1313130d4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newPos)}, this, changeQuickRedirect, false, "1b5ddf812bb5c3464e97d1b1313130d4", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        currentItem = newPos;
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            // This per-item patch check passes the index and whether that item is selected,
            // encoded as a byte. When the check reports support, the dispatch replaces setting
            // that indicator's image.
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Byte(i == newPos ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "17103156041b8dbcf64bf82e082596c0", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Byte(i == newPos ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "17103156041b8dbcf64bf82e082596c0", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            } else {
                indicatorViews[i].setImageResource(i == newPos ? selectedImageRes : unselectedImageRes);
            }
        }
    }
}
