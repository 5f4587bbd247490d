/*
 * Dot indicator binder for a LinearLayout. bindItems builds one dot per item through
 * ImageSlider.buildIndicators, or clears and hides the row when there is at most one item.
 * bindItem then gives selectedDrawable to the dot at the given position and normalDrawable to
 * every other dot.
 */
package com.meituan.android.travel.widgets.slide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class IndicatorBinder implements ItemRenderer.ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageSlider slider;
    public final Drawable selectedDrawable;
    public final Drawable normalDrawable;

    public IndicatorBinder(ImageSlider slider, Drawable selectedDrawable, Drawable normalDrawable) {
        this.slider = slider;
        this.selectedDrawable = selectedDrawable;
        this.normalDrawable = normalDrawable;
    }

    @Override
    public final void bindItems(View container, List list) {
        if (PatchProxy.isSupport(new Object[]{container, list}, this, changeQuickRedirect, false, "fd11eb2c06432a6963751f68ecd2fecc", 4611686018427387904L, new Class[]{View.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, list}, this, changeQuickRedirect, false, "fd11eb2c06432a6963751f68ecd2fecc", new Class[]{View.class, List.class}, Void.TYPE);
            return;
        }
        // The container must be a LinearLayout; any other view makes this cast throw
        // ClassCastException.
        LinearLayout indicators = (LinearLayout) container;
        // An empty or single-item list shows no dots at all.
        if (list.size() <= 1) {
            indicators.removeAllViews();
            indicators.setVisibility(View.GONE);

        } else {
            ImageSlider.buildIndicators(slider, indicators, list);
        }
    }

    @Override
    public final void bindItem(View container, int position, Object item) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), item}, this, changeQuickRedirect, false, "cc74a1667e4720b99f07d8580c2735d9", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), item}, this, changeQuickRedirect, false, "cc74a1667e4720b99f07d8580c2735d9", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        ViewGroup mContainer = (ViewGroup) container;
        // With 3 dots and position 1, only dot 1 gets selectedDrawable; a position outside 0 to
        // count - 1 leaves all dots normal. The same two Drawable instances are shared by every
        // dot.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).
                    setBackground(i == position ? selectedDrawable : normalDrawable);
        }
    }

}
