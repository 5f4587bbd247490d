/*
 * Draws one divider drawable above each item of a RecyclerView. getItemOffsets reserves a gap at
 * the top of every item as tall as the divider's intrinsic height, and onDraw paints the divider
 * into that gap for the given view. setDivider has to be called before the list lays out, because
 * both callbacks read the divider without a null check. The bounds Rect is scratch space shared by
 * every draw.
 */
package com.meituan.android.travel.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecyclerDividerDecoration extends RecyclerDecorationBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Drawable divider;

    private Rect bounds;

    public RecyclerDividerDecoration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "769267ca5b251aa160fa7b59133ea064",6917529027641081856L,new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "769267ca5b251aa160fa7b59133ea064", new Class[0], Void.TYPE);
        } else {
            this.bounds = new Rect();
        }
    }

    public final void setDivider(@NonNull Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "39b4bde03466dc04368fc88dca0fe219",4611686018427387904L,new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "39b4bde03466dc04368fc88dca0fe219", new Class[]{Drawable.class}, Void.TYPE);
        } else if (drawable == null) {
            // Null is rejected at runtime as well as by the annotation, so this method never
            // stores a null divider.
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            this.divider = drawable;
        }
    }

    @Override // com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationBase
    public final void getItemOffsets(Rect outRect, View view, Bundle bundle, RecyclerView parent) {
        if (PatchProxy.isSupport(new Object[]{outRect, view, bundle, parent}, this, changeQuickRedirect, false, "8051748716e213b87a1b3dab2e880968",4611686018427387904L,new Class[]{Rect.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outRect, view, bundle, parent}, this, changeQuickRedirect, false, "8051748716e213b87a1b3dab2e880968", new Class[]{Rect.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE);
        } else {
            // Only the top edge is offset. With a divider of intrinsic height 2, each item is
            // pushed 2 px down, leaving the space that onDraw fills.
            outRect.set(0, this.divider.getIntrinsicHeight(), 0, 0);
        }
    }

    @Override // com.meituan.android.hplus.ripper.layout.recycler.RecyclerDecorationBase
    public final void onDraw(Canvas canvas, View view, Bundle bundle, RecyclerView parent) {
        if (PatchProxy.isSupport(new Object[]{canvas, view, bundle, parent}, this, changeQuickRedirect, false, "e69ec97c14051c171bda9383bfab974b",4611686018427387904L,new Class[]{Canvas.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, view, bundle, parent}, this, changeQuickRedirect, false, "e69ec97c14051c171bda9383bfab974b", new Class[]{Canvas.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE);
        } else if (parent.getLayoutManager() != null) {
            // Reached only when the list has a layout manager. A patch registered for this second
            // guard replaces just the drawing below.
            if (PatchProxy.isSupport(new Object[]{canvas, view, bundle, parent}, this, changeQuickRedirect, false, "6df28bde59e7e06e71568f7eb10402aa",4611686018427387904L,new Class[]{Canvas.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas, view, bundle, parent}, this, changeQuickRedirect, false, "6df28bde59e7e06e71568f7eb10402aa", new Class[]{Canvas.class, View.class, Bundle.class, RecyclerView.class}, Void.TYPE);
                return;
            }
            // save and restore bracket the clip set below, so the clip does not affect later
            // drawing on the same canvas.
            canvas.save();
            int left = 0;
            int right = 0;
            // With clipToPadding the divider spans only the padded content area and drawing is
            // clipped to it. For a width of 1080 and side padding of 24, it runs from 24 to 1056;
            // otherwise it spans the full width from 0.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                right = parent.getWidth();
            }
            // The decorated bounds include the top offset reserved in getItemOffsets, so
            // bounds.top is the top of the divider gap rather than of the item view.
            parent.getDecoratedBoundsWithMargins(view, this.bounds);
            // Adding the view's Y translation keeps the divider with the item while the item is
            // moved. Bounds top 300 and translation 12.4 give a top of 312.
            int top = this.bounds.top + Math.round(ViewCompat.getTranslationY(view));
            // The divider is exactly its intrinsic height tall, matching the reserved gap: top 312
            // and height 2 cover 312 to 314.
            this.divider.setBounds(left, top, right, this.divider.getIntrinsicHeight() + top);
            this.divider.draw(canvas);
            canvas.restore();
        }
    }
}
