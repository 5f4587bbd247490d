/*
 * RecyclerView holder for an IconTitleArrowView tab row whose height depends on the isFullScreen
 * flag. The constructor casts the item view, keeps the Context for a dimension lookup, and sets
 * full-width layout params on the row.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeTabHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    public IconTitleArrowView arrowView;

    public GuessLikeTabHolder(Context context, View view, boolean isFullScreen) {
        super(view);
        // When a redirect exists for this constructor, accessDispatch receives the arguments, with
        // isFullScreen boxed as a Byte of 1 or 0, and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context, view, new Byte(isFullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7171f263038a59d50323cfca08be2368", 6917529027641081856L, new Class[]{Context.class, View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Byte(isFullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7171f263038a59d50323cfca08be2368", new Class[]{Context.class, View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        this.arrowView = (IconTitleArrowView) view;
        // A separate redirect check guards only the layout step, so a redirect here leaves context
        // and arrowView assigned but sets no layout params.
        if (PatchProxy.isSupport(new Object[]{new Byte(isFullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f4e0a973023df5b31cb5e974a5ce3fe6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f4e0a973023df5b31cb5e974a5ce3fe6", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. With isFullScreen true the row takes its
            // content's height; with false it takes the fixed pixel height of the dimension
            // resource. The width matches the parent in both cases.
            this.arrowView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, isFullScreen ? -2 : this.context.getResources().getDimensionPixelOffset(R.dimen.trip_travel__guesslike_tab_height)));
        }
    }
}
