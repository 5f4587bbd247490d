/*
 * Adapts a list of surrounding items to TravelDestinationSurroundingListItemView rows for a
 * ListView. getView reuses recycled rows, binds each item, and paints each row grey or white from
 * its highlight flag. Every row forwards taps to the adapter's itemClickListener field, which the
 * owner may set after rows exist. findFirstHighlightedPosition gives the owner the row to scroll
 * to.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.meituan.android.travel.base.TravelListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurroundingListAdapter extends TravelListAdapter<TravelDestinationSurroundingListItemView.Item> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each row's listener reads this field at tap time, so assigning it later still reaches rows
     * already created; while it is null, taps are dropped.
     */
    TravelDestinationSurroundingListItemView.OnItemClickListener itemClickListener;

    public SurroundingListAdapter() {
        // Each PatchProxy check lets a registered replacement run in place of the method body;
        // when it does, the body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "861e7ebabd0985d124dd7c7a28d190f8", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "861e7ebabd0985d124dd7c7a28d190f8", new Class[0], void.class);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "a0851a3ed6a6f3628892b152e2f6c381", 4611686018427387904L, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, "a0851a3ed6a6f3628892b152e2f6c381", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        }
        TravelDestinationSurroundingListItemView v;
        // Listener and layout params are attached only when a row is created. Recycled rows keep
        // them, so only the data and background are refreshed below.
        if (convertView == null) {
            v = new TravelDestinationSurroundingListItemView(parent.getContext());
            // Converts the row's own params, which carry its fixed 98dp height, into the
            // AbsListView params type that list children use.
            v.setLayoutParams(new AbsListView.LayoutParams(v.getLayoutParams()));
            v.setOnItemClickListener(new TravelDestinationSurroundingListItemView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(TravelDestinationSurroundingListItemView view, TravelDestinationSurroundingListItemView.Item item) {
                    if (PatchProxy.isSupport(new Object[]{view, item}, this, changeQuickRedirect, false, "498b9ccd7158b2e0cafebe2d4b1e6b83", 4611686018427387904L, new Class[]{TravelDestinationSurroundingListItemView.class, TravelDestinationSurroundingListItemView.Item.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{view, item}, this, changeQuickRedirect, false, "498b9ccd7158b2e0cafebe2d4b1e6b83", new Class[]{TravelDestinationSurroundingListItemView.class, TravelDestinationSurroundingListItemView.Item.class}, void.class);
                        return;
                    }
                    // The adapter field is looked up on every tap rather than captured, so a null
                    // listener simply ignores the tap.
                    if (itemClickListener != null) {
                        itemClickListener.onClick(view, item);
                    }
                }
            });
        } else {
            v = (TravelDestinationSurroundingListItemView) convertView;
        }
        final TravelDestinationSurroundingListItemView.Item item = getItem(position);
        v.setData(item);
        // Both branches must set a color because rows are recycled: a row that was highlighted
        // would otherwise keep its grey when rebound to a plain item. Either color replaces the
        // row's selector background.
        if (item.isHighlighted()) {
            v.setBackgroundColor(0xfff9f9f9);
        } else {
            v.setBackgroundColor(0xffffffff);
        }
        return v;
    }

    public final int findFirstHighlightedPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4decad51ec4208c424a636eb15a7f74b", 4611686018427387904L, new Class[0], int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4decad51ec4208c424a636eb15a7f74b", new Class[0], int.class);
        }
        // Linear scan from the top. With highlights at positions 2 and 5 it returns 2; for an
        // empty list, or when no item is highlighted, it returns -1, which callers test with >= 0.
        for (int i = 0, size = getCount(); i < size; i++) {
            if (getItem(i).isHighlighted()) {
                return i;
            }
        }
        return -1;
    }

}
