/*
 * Bridges the adapter's item-click interface to the fragment's static onVisitorItemClick, passing
 * along the clicked view and position unchanged. The instance keeps only the fragment. create and
 * onItemClick each let a PatchProxy redirect run instead of their body.
 */
package com.meituan.android.travel.contacts.activity;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Static redirect holder that the two PatchProxy checks in this class read.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment that receives every click this listener sees; set once in the constructor.
     */
    private final TravelContactsListFragment fragment;

    public ItemClickListener(TravelContactsListFragment travelContactsListFragment) {
        this.fragment = travelContactsListFragment;
    }

    public static BaseRecyclerViewAdapter.OnItemClickListener create(TravelContactsListFragment travelContactsListFragment) {
        // When no redirect applies, a new listener bound to the fragment is returned.
        return PatchProxy.isSupport(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "7d6dc18e8d1b9b4ec48dc3dd70a4e616", 4611686018427387904L, new Class[]{TravelContactsListFragment.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{travelContactsListFragment}, null, changeQuickRedirect, true, "7d6dc18e8d1b9b4ec48dc3dd70a4e616", new Class[]{TravelContactsListFragment.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new ItemClickListener(travelContactsListFragment);
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The int position is boxed into an Integer for PatchProxy's Object[] argument list, while
        // Integer.TYPE in the Class[] records that the real parameter is a primitive int.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "f4eb58eb8abec9a13cd476dc28e09447", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "f4eb58eb8abec9a13cd476dc28e09447", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The position is forwarded as given; no range check is made here.
            TravelContactsListFragment.onVisitorItemClick(this.fragment, view, position);
        }
    }
}
