/*
 * Customizes the filter toolbar of a FilterPanel for this list. createFilterView builds a
 * DefaultFilterViewFactory whose primary items come from DotFilterViewFactory and secondary items
 * from ArrowFilterViewFactory. Both factories inflate their own layout, split the toolbar row by
 * equal weight and forward taps to the listener they are given. refreshToolbar lets the superclass
 * do its refresh first, then hides a dividing line found in the container's first child, and
 * createListView returns the superclass's result.
 */
package com.meituan.android.travel.trip.newdeallist.block.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.ui.OnItemClickListener;
import com.meituan.android.hplus.tendon.list.ui.ItemWrapper;
import com.meituan.android.hplus.tendon.list.ui.ListViewFactory;
import com.meituan.android.hplus.tendon.list.ui.FilterViewFactory;
import com.meituan.android.hplus.tendon.list.ui.ItemViewFactory;
import com.meituan.android.hplus.tendon.list.ui.DefaultFilterViewFactory;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.newlist.filter.FilterPanel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GtyFilterToolbarBlock extends FilterPanel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GtyFilterToolbarBlock(TendonListHub tendonListHub, Context context, ViewGroup viewGroup) {
        super(tendonListHub, context, viewGroup);
        // A redirect here still leaves super already run, since the superclass call must come
        // first in a Java constructor; nothing else follows it.
        if (PatchProxy.isSupport(new Object[]{tendonListHub, context, viewGroup}, this, changeQuickRedirect, false, "57a8b6b1686355bcef36a9a56f7d7e34", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tendonListHub, context, viewGroup}, this, changeQuickRedirect, false, "57a8b6b1686355bcef36a9a56f7d7e34", new Class[]{TendonListHub.class, Context.class, ViewGroup.class}, Void.TYPE);
        }
    }

    /**
     * Primary toolbar items get the dot layout and secondary items the arrow layout; which entries
     * count as primary or secondary is decided inside DefaultFilterViewFactory.
     */
    @Override
    public final FilterViewFactory createFilterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80891baa270a87c87e6910f6e18e3539", 4611686018427387904L, new Class[0], FilterViewFactory.class)) {
            return (FilterViewFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80891baa270a87c87e6910f6e18e3539", new Class[0], FilterViewFactory.class);
        }
        DefaultFilterViewFactory linearGroupView = new DefaultFilterViewFactory();
        DotFilterViewFactory dotFilterViewFactory = new DotFilterViewFactory();
        linearGroupView.setPrimaryItemFactory(dotFilterViewFactory);
        ArrowFilterViewFactory arrowFilterViewFactory = new ArrowFilterViewFactory();
        linearGroupView.setSecondaryItemFactory(arrowFilterViewFactory);
        return linearGroupView;
    }

    /**
     * Calls the superclass refresh first, then acts on whatever view that call leaves as the
     * container's first child.
     */
    @Override
    public final void refreshToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a99e15168827e269a18598332b9b78b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a99e15168827e269a18598332b9b78b", new Class[0], Void.TYPE);
            return;
        }
        super.refreshToolbar();
        // Both null checks let an empty container, or a child layout without the dividing-line id,
        // pass without an exception.
        View childAt = this.container.getChildAt(0);
        if (childAt != null) {
            View dividingLine = childAt.findViewById(R.id.trip_hplus_filter_toolbar_dividing_line);
            if (dividingLine != null) {
                // GONE rather than INVISIBLE, so the line takes no space in the toolbar.
                dividingLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Apart from the PatchProxy redirect, returns whatever list view factory the superclass
     * builds.
     */
    @Override
    public final ListViewFactory createListView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21320b44e8cbc7e583e20ef74609c5b1", 4611686018427387904L, new Class[0], ListViewFactory.class) ? (ListViewFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21320b44e8cbc7e583e20ef74609c5b1", new Class[0], ListViewFactory.class) : super.createListView();
    }

    /**
     * Creates the view for each secondary filter item from the arrow layout.
     */
    public static final class ArrowFilterViewFactory implements ItemViewFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ArrowFilterViewFactory() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f96af62dc4f798a26ad35987b92a85e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f96af62dc4f798a26ad35987b92a85e", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final View createView(ItemWrapper item, ViewGroup viewGroup, final OnItemClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{item, viewGroup, listener}, this, changeQuickRedirect, false, "9bdddd9729748c4eba7ec04948af6bd6", 4611686018427387904L, new Class[]{ItemWrapper.class, ViewGroup.class, OnItemClickListener.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{item, viewGroup, listener}, this, changeQuickRedirect, false, "9bdddd9729748c4eba7ec04948af6bd6", new Class[]{ItemWrapper.class, ViewGroup.class, OnItemClickListener.class}, View.class);
            }
            // Inflated against the parent with attachToRoot false, so the parent only supplies
            // context and params resolution and the caller adds the view.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__view_gty_list_filter_toolbar_with_arrow, viewGroup, false);
            // Width 0 with weight 1 makes weighted items share the row equally; four of them in a
            // 1080px LinearLayout row get 270px each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            view.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f5ff446d9eca952011be6b00b9b9e71e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f5ff446d9eca952011be6b00b9b9e71e", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Hands the listener captured from createView the tapped view, its id, a
                        // constant 1 and null.
                        listener.onItemClick(v, v.getId(), 1, null);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Same construction as ArrowFilterViewFactory but inflates the dot layout; used for primary
     * filter items.
     */
    public static final class DotFilterViewFactory implements ItemViewFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DotFilterViewFactory() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ef76ae17c8b8176e50d04ebe7d47b47", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ef76ae17c8b8176e50d04ebe7d47b47", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final View createView(ItemWrapper item, ViewGroup viewGroup, final OnItemClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{item, viewGroup, listener}, this, changeQuickRedirect, false, "ae1fc10d1327bdd1063f689b372dc8f9", 4611686018427387904L, new Class[]{ItemWrapper.class, ViewGroup.class, OnItemClickListener.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{item, viewGroup, listener}, this, changeQuickRedirect, false, "ae1fc10d1327bdd1063f689b372dc8f9", new Class[]{ItemWrapper.class, ViewGroup.class, OnItemClickListener.class}, View.class);
            }
            // Not attached here; the caller adds the returned view to its parent.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__view_gty_list_filter_toolbar_with_dot, viewGroup, false);
            // Same equal-weight split as the arrow items, so dot and arrow items share one row
            // evenly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            view.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "718b7d5eefdc1623daa83574a0a13be5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "718b7d5eefdc1623daa83574a0a13be5", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Reports a tap exactly as the arrow items do, so the listener cannot tell
                        // the two kinds apart by these arguments.
                        listener.onItemClick(v, v.getId(), 1, null);
                    }
                }
            });
            return view;
        }
    }
}
