/*
 * RecyclerView holder for a loading row backed by an AnchorListLoadingView, with a public dataItem
 * slot for the bound AnchorListItemData. The constructor keeps the context and casts the view. It
 * then gives the row full width and a fixed height taken from a dimension resource.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorListItemData;
import com.meituan.widget.anchorlistview.widgets.AnchorListLoadingView;

public class GuessLikeLoadingViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AnchorListLoadingView anchorListView;
    public AnchorListItemData dataItem;
    private Context context;

    public GuessLikeLoadingViewHolder(Context context2, View view) {
        super(view);
        Object[] objArr = {context2, view};
        // If the patch hook takes the constructor, context and anchorListView stay null and no
        // layout params are applied.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a42e63a3dc961ee0a172104de71c6bb1", 6917529027641081856L, new Class[]{Context.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context2, view}, this, changeQuickRedirect, false, "a42e63a3dc961ee0a172104de71c6bb1", new Class[]{Context.class, View.class}, Void.TYPE);
            return;
        }
        this.context = context2;
        // Throws ClassCastException if the view is not an AnchorListLoadingView.
        this.anchorListView = (AnchorListLoadingView) view;
        // A second hook guards only the sizing step; when it fires, the two fields above are
        // already set but the layout params are not.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "272862d554477f5725252962f2c097da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "272862d554477f5725252962f2c097da", new Class[0], Void.TYPE);
            return;
        }
        // The height comes from a dimension resource, so the loading row
        // has a fixed size whatever it contains.
        this.anchorListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelOffset(R.dimen.trip_hplus_anchorlistview_loading_item_height)));
    }
}
