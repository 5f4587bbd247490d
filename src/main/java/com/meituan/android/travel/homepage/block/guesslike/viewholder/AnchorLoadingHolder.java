/*
 * RecyclerView holder that sizes an AnchorLoadingView item to full width and to a height read from
 * a dimension resource. The constructor casts the item view, keeps the Context for the resource
 * lookup, and then applies the layout params.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.widgets.AnchorLoadingView;

public final class AnchorLoadingHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    public AnchorLoadingView anchorView;

    public AnchorLoadingHolder(Context context, View itemView) {
        super(itemView);
        // If PatchProxy reports a redirect for this constructor, accessDispatch receives the
        // arguments and none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{context, itemView}, this, changeQuickRedirect, false, "63f9e106dd50af2374b7ee6ee1c81b83", 6917529027641081856L, new Class[]{Context.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, itemView}, this, changeQuickRedirect, false, "63f9e106dd50af2374b7ee6ee1c81b83", new Class[]{Context.class, View.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.anchorView = (AnchorLoadingView) itemView;
        // This second redirect check covers only the layout step; when it fires, the fields are
        // already set but the layout params are not applied.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42b77a6666b7a8cb235bc62b88aa9cb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42b77a6666b7a8cb235bc62b88aa9cb3", new Class[0], Void.TYPE);
        } else {
            // getDimensionPixelOffset turns the dimension into whole pixels, so the item's height
            // is fixed rather than taken from its content.
            this.anchorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelOffset(R.dimen.trip_hplus_anchorlistview_loading_item_height)));
        }
    }
}
