/*
 * Backs a grid of recommended visitors: each snapshot's style picks one of two cell kinds, a
 * checkable cell showing the contact name (style 0) or a fixed "more" cell (style 1). getSnapshot
 * is the one bounds-checked accessor behind getItem, getItemId, getItemViewType and getView, so a
 * missing or out-of-range position comes back as null. A static flag shared by every instance
 * makes the model-view event fire on the first style-0 cell bound after the newest constructor
 * call. Most methods first ask PatchProxy.isSupport and, when it agrees, return whatever
 * PatchProxy.accessDispatch yields instead of running their own body.
 */
package com.meituan.android.travel.buy.common.block.newvisitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.ticket.buried.OrderEventTracker;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.CheckableRelativeLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class VisitorRecommendAdapter extends BaseAdapter {
    /**
     * Read by every PatchProxy.isSupport check in this class; while it is null those checks take
     * the normal path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one value covers all adapters: the static block and each constructor set it to
     * false, and the first style-0 bind sets it to true.
     */
    private static boolean buriedSent;
    /**
     * Passed to OrderEventTracker.trackModelView; if it is still unset when the first style-0 cell
     * is bound, null is what gets tracked.
     */
    public String buriedTag;
    /**
     * Held weakly so the adapter does not keep the context alive; only style-0 inflation reads it,
     * while style-1 cells inflate from the parent's context.
     */
    private WeakReference<Context> contextRef;
    /**
     * Width and height are applied as AbsListView.LayoutParams to newly inflated style-0 cells
     * only; recycled cells keep the size they were given then.
     */
    private int itemHeight;
    private int itemWidth;
    /**
     * Kept by reference, not copied, and may be null, in which case getCount reports 0.
     */
    private ArrayList<TravelVisitorRecommendSnapshot> snapshots;

    /**
     * Caches the title view on a style-0 cell's tag so a recycled cell skips findViewById.
     */
    private static final class ViewHolder {
        public TextView titleView;

        private ViewHolder() {
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "954194265c0fa663bcfafbec47ef2929", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "954194265c0fa663bcfafbec47ef2929", new Class[0], Void.TYPE);
        } else {
            buriedSent = false;
        }
    }

    /**
     * Stores the sizes and list as given and resets the shared tracking flag, so the first style-0
     * cell this adapter binds is tracked again.
     */
    public VisitorRecommendAdapter(Context context, int itemWidth, int itemHeight, ArrayList<TravelVisitorRecommendSnapshot> snapshots) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(itemWidth), new Integer(itemHeight), snapshots}, this, changeQuickRedirect, false, "2ccecf19292add37bd2f1a6bec2f179f", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(itemWidth), new Integer(itemHeight), snapshots}, this, changeQuickRedirect, false, "2ccecf19292add37bd2f1a6bec2f179f", new Class[]{Context.class, Integer.TYPE, Integer.TYPE, ArrayList.class}, Void.TYPE);
            return;
        }
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.snapshots = snapshots;
        this.contextRef = new WeakReference<>(context);
        buriedSent = false;
    }

    /**
     * Only swaps the reference; the grid shows the new list after the caller runs
     * notifyDataSetChanged.
     */
    public synchronized void setSnapshots(ArrayList<TravelVisitorRecommendSnapshot> snapshots) {
        this.snapshots = snapshots;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f2d3d777f8b313e4f542c14eade60e9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f2d3d777f8b313e4f542c14eade60e9", new Class[0], Integer.TYPE)).intValue();
        } else if (this.snapshots != null) {
            return this.snapshots.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for a null or empty list and for a position at or past the end; with three
     * snapshots, position 2 gives the last one and position 3 gives null.
     */
    public TravelVisitorRecommendSnapshot getSnapshot(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0d1c3ca600752a3f8a8b12e0a225295e", 4611686018427387904L, new Class[]{Integer.TYPE}, TravelVisitorRecommendSnapshot.class)) {
            return (TravelVisitorRecommendSnapshot) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0d1c3ca600752a3f8a8b12e0a225295e", new Class[]{Integer.TYPE}, TravelVisitorRecommendSnapshot.class);
        } else if (CollectionUtils2.isEmpty(this.snapshots)) {
            return null;
        } else {
            if (position < this.snapshots.size()) {
                return this.snapshots.get(position);
            }
            return null;
        }
    }

    @Override
    public Object getItem(int position) {
        return getSnapshot(position);
    }

    @Override
    public long getItemId(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5e3839da4583750c2180a7007246c6d9", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5e3839da4583750c2180a7007246c6d9", new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        }
        TravelVisitorRecommendSnapshot snapshot = getSnapshot(position);
        if (snapshot == null) {
            return -1;
        }
        // Style 0 uses the contact's own id, style 1 the fixed -2, and any other style or missing
        // snapshot -1.
        switch (snapshot.style) {
            case 0:
                return snapshot.contactsInfo.id;
            case 1:
                // -2 marks the "more" item
                return -2;
            default:
                return -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "36cd8ef504ce8c0ee50d1ef852a3d924", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "36cd8ef504ce8c0ee50d1ef852a3d924", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // The style doubles as the view type, so it has to stay 0 or 1 to fit the count of two
        // that getViewTypeCount reports; a missing snapshot falls back to type 0.
        TravelVisitorRecommendSnapshot snapshot = getSnapshot(position);
        if (snapshot != null) {
            return snapshot.style;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One type per supported style: 0 for a contact cell, 1 for the "more" cell.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "dc8ca0ecd422cece3f30b0174d61e397", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "dc8ca0ecd422cece3f30b0174d61e397", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        TravelVisitorRecommendSnapshot snapshot = getSnapshot(position);
        if (snapshot == null) {
            // A null snapshot here means the position is outside the list.
            return null;
        }
        switch (snapshot.style) {
            case 0:
                if (PatchProxy.isSupport(new Object[]{convertView, snapshot, parent}, this, changeQuickRedirect, false, "4755d63d5a81bd6f9b727948f60b8c1c", 4611686018427387904L, new Class[]{View.class, TravelVisitorRecommendSnapshot.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{convertView, snapshot, parent}, this, changeQuickRedirect, false, "4755d63d5a81bd6f9b727948f60b8c1c", new Class[]{View.class, TravelVisitorRecommendSnapshot.class, ViewGroup.class}, View.class);
                }
                Context context = this.contextRef.get();
                ViewHolder holder;
                // A new cell is inflated without attaching it to the parent, gets its holder as
                // tag and its fixed size; only these fresh cells receive the layout params.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = (CheckableRelativeLayout) LayoutInflater.from(context).inflate(R.layout.trip_travel__item_ticket_buy_order_recommend_visitor_grid_item_new, parent, false);
                    holder.titleView = (TextView) convertView.findViewById(R.id.grid_item_tv);
                    convertView.setTag(holder);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth, this.itemHeight));
                } else {
                    // The recycler hands back a view of the same type, and type equals style, so a
                    // reused style-0 cell always carries a ViewHolder tag.
                    holder = (ViewHolder) convertView.getTag();
                }
                if (snapshot != null) {
                    if (snapshot.contactsInfo != null) {
                        holder.titleView.setText(snapshot.contactsInfo.name);
                    }
                    // Both branches set the checked state, so a recycled cell never keeps the
                    // check from the contact it showed before.
                    if (snapshot.highLight) {
                        ((CheckableRelativeLayout) convertView).setChecked(true);
                    } else {
                        ((CheckableRelativeLayout) convertView).setChecked(false);
                    }
                }
                // Tracked only once until a new adapter is created
                if (!buriedSent) {
                    OrderEventTracker.trackModelView(this.buriedTag);
                    buriedSent = true;
                }
                return convertView;
            case 1:
                if (PatchProxy.isSupport(new Object[]{convertView, snapshot, parent}, this, changeQuickRedirect, false, "f13c94b48c796d8803b69956aeeade21", 4611686018427387904L, new Class[]{View.class, TravelVisitorRecommendSnapshot.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{convertView, snapshot, parent}, this, changeQuickRedirect, false, "f13c94b48c796d8803b69956aeeade21", new Class[]{View.class, TravelVisitorRecommendSnapshot.class, ViewGroup.class}, View.class);
                }
                // The "more" cell has no per-item data, so it is inflated once and a recycled one
                // is returned unchanged.
                if (convertView == null) {
                    return LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__item_ticket_buy_order_recommend_visitor_more_item_new, parent, false);
                }
                return convertView;
            // Styles other than 0 and 1 produce no view.
            default:
                return null;
        }
    }
}
