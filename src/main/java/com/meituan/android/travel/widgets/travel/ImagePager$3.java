package com.meituan.android.travel.widgets.travel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.widgets.slide.ItemRenderer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Drives an image pager's dot indicator, where the child at index i of the indicator view marks
 * item i.
 */
public final class ImagePager$3 implements ItemRenderer.ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImagePager pager;
    public final Drawable selectedDrawable;
    public final Drawable unselectedDrawable;

    public ImagePager$3(ImagePager imagePager, Drawable drawable, Drawable drawable2) {
        this.pager = imagePager;
        this.selectedDrawable = drawable;
        this.unselectedDrawable = drawable2;
    }

    @Override // com.meituan.android.travel.widgets.slide.ItemRenderer.ItemBinder
    public final void bindItem(View view, int i, Object obj) {
        // Items are cast to String, so an item of any other type throws ClassCastException.
        String str = (String) obj;
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), str}, this, changeQuickRedirect, false, "844c0d6c529fd4d5eeb0341b72e2b369", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), str}, this, changeQuickRedirect, false, "844c0d6c529fd4d5eeb0341b72e2b369", new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // Every child is repainted, so the previous selection is cleared without being tracked. If
        // i is out of range, all dots show as unselected.
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            if (i2 == i) {
                viewGroup.getChildAt(i2).setBackgroundDrawable(this.selectedDrawable);
            } else {
                viewGroup.getChildAt(i2).setBackgroundDrawable(this.unselectedDrawable);
            }
        }
    }

    @Override // com.meituan.android.travel.widgets.slide.ItemRenderer.ItemBinder
    public final void bindItems(View view, List list) {
        if (PatchProxy.isSupport(new Object[]{view, list}, this, changeQuickRedirect, false, "0a373cbe223d858690a29b837c0e6a9f", 4611686018427387904L, new Class[]{View.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, list}, this, changeQuickRedirect, false, "0a373cbe223d858690a29b837c0e6a9f", new Class[]{View.class, List.class}, Void.TYPE);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        // With zero or one item no indicator is shown: the dots are removed and the view is set to
        // GONE (8).
        if (list.size() <= 1) {
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.GONE);
            return;
        }
        // With two or more items, the pager builds the dots for this list.
        ImagePager.createIndicatorDots(this.pager, linearLayout, list);
    }
}
