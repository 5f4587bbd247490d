/*
 * Feeds a grid of recommended visitors from a list of TravelVisitorRecommendSnapshot items, each
 * either a contact cell (style 0) or a "more" cell (style 1). getItem, getItemId, getItemViewType
 * and getView all look items up through getSnapshot, which turns out-of-range positions into null.
 * Each caller maps that null to a fallback: id -1, type 0, or no view. The style field drives the
 * item id, the view type and which layout getView inflates. Most methods first ask PatchProxy
 * whether a patch handles them and, if so, return the patched result instead of running the body.
 */
package com.meituan.android.travel.buy.common.block.visitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class VisitorRecommendAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list is held by reference, not copied, so the caller's later changes to it show up in
     * the next getCount or getView.
     */
    private ArrayList<TravelVisitorRecommendSnapshot> snapshots;
    /**
     * The context is held weakly so the adapter does not keep it alive; only contact cells read
     * it, while the "more" cell inflates with the parent's context.
     */
    private WeakReference<Context> contextRef;

    public VisitorRecommendAdapter(Context context, ArrayList<TravelVisitorRecommendSnapshot> arrayList) {
        if (PatchProxy.isSupport(new Object[]{context, arrayList}, this, changeQuickRedirect, false, "e18bc4be5db3ac9a449cac27b25e95ad", 6917529027641081856L, new Class[]{Context.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, arrayList}, this, changeQuickRedirect, false, "e18bc4be5db3ac9a449cac27b25e95ad", new Class[]{Context.class, ArrayList.class}, Void.TYPE);
            return;
        }
        this.snapshots = arrayList;
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Swaps in a new list without notifying observers, so a list view already showing this adapter
     * only reflects the change once notifyDataSetChanged is called.
     */
    public final synchronized void setSnapshots(ArrayList<TravelVisitorRecommendSnapshot> arrayList) {
        this.snapshots = arrayList;
    }

    @Override
    public final int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48a6c50d9e3cdb096ead457e6efc73b7", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48a6c50d9e3cdb096ead457e6efc73b7", new Class[0], Integer.TYPE)).intValue();
        }
        // A null list counts as zero items, so the grid shows nothing rather than failing.
        return this.snapshots != null ? this.snapshots.size() : 0;
    }

    public final TravelVisitorRecommendSnapshot getSnapshot(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "43e66f241c8810b795fe71e8fee2c249", 4611686018427387904L, new Class[]{Integer.TYPE}, TravelVisitorRecommendSnapshot.class)) {
            return (TravelVisitorRecommendSnapshot) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "43e66f241c8810b795fe71e8fee2c249", new Class[]{Integer.TYPE}, TravelVisitorRecommendSnapshot.class);
        } else if (CollectionUtils2.isEmpty(this.snapshots) || i >= this.snapshots.size()) {
            return null;
        } else {
            return this.snapshots.get(i);
        }
    }

    @Override
    public final Object getItem(int i) {
        return getSnapshot(i);
    }

    @Override
    public final long getItemId(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8a0bce92f849ebbbb365cbdaf7ba52d9", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8a0bce92f849ebbbb365cbdaf7ba52d9", new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        }
        TravelVisitorRecommendSnapshot snapshot = getSnapshot(i);
        if (snapshot == null) {
            return -1;
        }
        // Contact cells use the contact's own id as the item id; the "more" cell gets -2 so it
        // differs from the -1 used for missing or unknown items.
        switch (snapshot.style) {
            case 0:
                return snapshot.contactsInfo.id;
            case 1:
                return -2;
            default:
                return -1;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "cca37139734145275c584748bbf4f867", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "cca37139734145275c584748bbf4f867", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        TravelVisitorRecommendSnapshot snapshot = getSnapshot(i);
        if (snapshot == null) {
            return 0;
        }
        // The style value is returned directly as the view type, so it must be 0 or 1 to stay
        // within the two types declared by getViewTypeCount.
        return snapshot.style;
    }

    @Override
    public final int getViewTypeCount() {
        // Two types, one per style, so contact cells and the "more" cell are recycled separately
        // and never handed to each other's branch.
        return 2;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "1d587ad521ea4280f66311eb5bf13406", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "1d587ad521ea4280f66311eb5bf13406", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        TravelVisitorRecommendSnapshot snapshot = getSnapshot(i);
        if (snapshot == null) {
            return null;
        }
        switch (snapshot.style) {
            case 0:
                if (PatchProxy.isSupport(new Object[]{view, snapshot, viewGroup}, this, changeQuickRedirect, false, "8b0287d40e4c888569ffb8c28c7d96be", 4611686018427387904L, new Class[]{View.class, TravelVisitorRecommendSnapshot.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{view, snapshot, viewGroup}, this, changeQuickRedirect, false, "8b0287d40e4c888569ffb8c28c7d96be", new Class[]{View.class, TravelVisitorRecommendSnapshot.class, ViewGroup.class}, View.class);
                }
                Context context = this.contextRef.get();
                ViewHolder viewHolder;
                // A new cell is inflated and its label and icon looked up once, then cached in the
                // tag; a recycled cell reuses that holder. The cast is valid because recycled
                // views arrive only for the same view type, so a contact cell never receives the
                // "more" layout.
                if (view == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(context).inflate(R.layout.trip_travel__item_ticket_buy_order_recommend_visitor_grid_item, viewGroup, false);
                    viewHolder.label = (TextView) view.findViewById(R.id.grid_item_tv);
                    viewHolder.selectedIcon = (ImageView) view.findViewById(R.id.grid_item_selected_iv);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                if (snapshot == null) {
                    return view;
                }
                if (snapshot.contactsInfo != null) {
                    viewHolder.label.setText(snapshot.contactsInfo.name);
                }
                // Both branches set the background and icon visibility, so a recycled cell never
                // keeps the other state. INVISIBLE keeps the icon's
                // space so the layout does not shift.
                if (snapshot.highLight) {
                    viewHolder.label.setBackgroundResource(R.drawable.trip_travel__bg_buy_order_recommend_visitor_selected);
                    viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    return view;
                }
                viewHolder.label.setBackgroundResource(R.drawable.trip_travel__bg_buy_order_recommend_visitor_unselected);
                viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
                return view;
            case 1:
                if (PatchProxy.isSupport(new Object[]{view, snapshot, viewGroup}, this, changeQuickRedirect, false, "f73acb39c6c8003a282020c553f7da90", 4611686018427387904L, new Class[]{View.class, TravelVisitorRecommendSnapshot.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{view, snapshot, viewGroup}, this, changeQuickRedirect, false, "f73acb39c6c8003a282020c553f7da90", new Class[]{View.class, TravelVisitorRecommendSnapshot.class, ViewGroup.class}, View.class);
                } else if (view != null) {
                    return view;
                } else {
                    return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__item_ticket_buy_order_recommend_visitor_more_item, viewGroup, false);
                }
            // Any style other than 0 or 1 yields no view.
            default:
                return null;
        }
    }

    /**
     * Caches the label and selection icon of a contact cell so findViewById runs once per inflated
     * cell, not on each bind.
     */
    private static final class ViewHolder {
        public TextView label;
        public ImageView selectedIcon;
    }
}
