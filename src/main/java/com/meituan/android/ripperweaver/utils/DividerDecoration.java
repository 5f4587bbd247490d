/*
 * Supplies a vertical list divider to blocks whose view layer reports layout id 0, adapting the
 * support library's DividerItemDecoration to the framework's RecyclerDecorationBase callbacks.
 * createDecorations builds a fresh DividerItemDecoration, stores it in the decoration field and
 * returns a one-element list holding an adapter that forwards offsets and drawing to it. The
 * adapter reads the field each time it runs, so it uses the decoration from the most recent
 * createDecorations call. shouldDecorate decides which blocks qualify and, not being final, can be
 * overridden.
 */
package com.meituan.android.ripperweaver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationProvider;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DividerDecoration implements RecyclerDecorationProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by createDecorations and read by every adapter it returned; because the field is
     * public, outside code reaches the same instance.
     */
    public DividerItemDecoration decoration;
    private Context context;
    /**
     * Optional custom drawable; when it is null, the DividerItemDecoration keeps its own default
     * divider.
     */
    private Drawable divider;

    public DividerDecoration(Context context, Drawable divider) {
        if (PatchProxy.isSupport(new Object[]{context, divider}, this, changeQuickRedirect, false, "65722b028ebe8c2c63cc3e8f478f6e31", 6917529027641081856L, new Class[]{Context.class, Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, divider}, this, changeQuickRedirect, false, "65722b028ebe8c2c63cc3e8f478f6e31", new Class[]{Context.class, Drawable.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.divider = divider;
    }

    public final List<RecyclerDecorationBase> createDecorations(Bundle state, RecyclerView recyclerView, RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{state, recyclerView, block}, this, changeQuickRedirect, false, "66d06438db12a695c7bcb44a760b5f19", 4611686018427387904L, new Class[]{Bundle.class, RecyclerView.class, RipperBlock2.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{state, recyclerView, block}, this, changeQuickRedirect, false, "66d06438db12a695c7bcb44a760b5f19", new Class[]{Bundle.class, RecyclerView.class, RipperBlock2.class}, List.class);
        }
        // Stays null, not an empty list, when the block is null or shouldDecorate rejects it, so
        // callers have to check for null.
        List<RecyclerDecorationBase> decorations = null;
        if (block != null && shouldDecorate(block)) {
            decorations = new ArrayList();
            // Orientation 1 is DividerItemDecoration.VERTICAL, which places the divider below each
            // item of a vertical list.
            this.decoration = new DividerItemDecoration(this.context, 1);
            if (this.divider != null) {
                this.decoration.setDrawable(this.divider);
            }
            decorations.add(new RecyclerDecorationBase() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void getItemOffsets(Rect outRect, View view, Bundle state, RecyclerView recyclerView) {
                    if (PatchProxy.isSupport(new Object[]{outRect, view, state, recyclerView}, this, changeQuickRedirect, false, "6b39063d79d246fee96ff861e4d41147", 4611686018427387904L, new Class[]{Rect.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{outRect, view, state, recyclerView}, this, changeQuickRedirect, false, "6b39063d79d246fee96ff861e4d41147", new Class[]{Rect.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE);
                        return;
                    }
                    // The Bundle state is not passed on; null fills the RecyclerView.State slot,
                    // and view is the child whose offsets are being set.
                    DividerDecoration.this.decoration.getItemOffsets(outRect, view, recyclerView, null);
                }

                public final void onDraw(Canvas canvas, View view, Bundle state, RecyclerView recyclerView) {
                    if (PatchProxy.isSupport(new Object[]{canvas, view, state, recyclerView}, this, changeQuickRedirect, false, "7720c46ba9c81c15fa2cb36e6c1ec0ba", 4611686018427387904L, new Class[]{Canvas.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, view, state, recyclerView}, this, changeQuickRedirect, false, "7720c46ba9c81c15fa2cb36e6c1ec0ba", new Class[]{Canvas.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE);
                    } else {
                        // The view argument goes unused here: the wrapped decoration draws
                        // dividers for the children of recyclerView in one pass, so each call
                        // covers the whole list.
                        DividerDecoration.this.decoration.onDraw(canvas, recyclerView, null);
                    }
                }

                public final void onDrawOver(Canvas canvas, View view, Bundle state, RecyclerView recyclerView) {
                    if (PatchProxy.isSupport(new Object[]{canvas, view, state, recyclerView}, this, changeQuickRedirect, false, "349eb457d1df1916671ad1af0d42d410", 4611686018427387904L, new Class[]{Canvas.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, view, state, recyclerView}, this, changeQuickRedirect, false, "349eb457d1df1916671ad1af0d42d410", new Class[]{Canvas.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE);
                    } else {
                        // Forwarded the same way as onDraw, with the view and the Bundle dropped.
                        DividerDecoration.this.decoration.onDrawOver(canvas, recyclerView, null);
                    }
                }
            });
        }
        return decorations;
    }

    public boolean shouldDecorate(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "b81986a3789f574d9263d80791d9ee24", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "b81986a3789f574d9263d80791d9ee24", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // Only a block whose presenter's view layer has layout id 0 gets a divider, and a null
        // block gets none. The call chain expects getPresenterLayer and getViewLayer to return
        // non-null values.
        if (block == null || block.getPresenterLayer().getViewLayer().getLayoutId() != 0) {
            return false;
        }
        return true;
    }
}
