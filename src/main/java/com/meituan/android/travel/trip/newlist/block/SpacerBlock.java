/*
 * Renders blank gap rows in a RecyclerView list. createView makes a plain View that draws nothing
 * and registers it under "item". bindView looks that view up and gives it full parent width and a
 * height taken from an IntValue. The block holds no state, and its constructor only offers itself
 * to PatchProxy.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.travel.trip.newlist.data.IntValue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpacerBlock implements BlockRenderer{

    public static ChangeQuickRedirect changeQuickRedirect;

    public SpacerBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52e50201574646090ca438f7773a6072", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52e50201574646090ca438f7773a6072", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View createView(ViewGroup parent, ViewCache finder, ItemContext presenter) {
        if (PatchProxy.isSupport(new Object[]{parent, finder, presenter}, this, changeQuickRedirect, false, "e628da4d54e0667316ee0890dcfbf964", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent, finder, presenter}, this, changeQuickRedirect, false, "e628da4d54e0667316ee0890dcfbf964", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        // A bare View has no content, so only the size set in bindView gives the row any effect.
        View view = new View(parent.getContext());
        finder.putView(view, new String[]{"item"});
        return view;
    }

    @Override
    public void bindView(ViewCache finder, ItemContext presenter, Object item) {
        // The hook signature names IntValue as the item type, the type cast below.
        if (PatchProxy.isSupport(new Object[]{finder, presenter, item}, this, changeQuickRedirect, false, "4198464f437ccbb4131afb7faef4d463", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, IntValue.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, presenter, item}, this, changeQuickRedirect, false, "4198464f437ccbb4131afb7faef4d463", new Class[]{ViewCache.class, ItemContext.class, IntValue.class}, Void.TYPE);
        } else {
            final View spacerView = finder.getView(View.class, new String[]{"item"});
            final IntValue spacerData = (IntValue) item;
            // A null item leaves the view's layout params as they were, so the row keeps its
            // previous or default size.
            if (spacerData != null) {
                // The value is used as a raw height in pixels, for example 24 gives a 24 px gap;
                // -1 and -2 match the LayoutParams constants MATCH_PARENT and WRAP_CONTENT.
                final int height = spacerData.value;
                // Fresh RecyclerView.LayoutParams are set on each bind, so a recycled spacer picks
                // up the new height instead of the old one.
                spacerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height));
            }
        }
    }
}
