/*
 * Provides list adapter plumbing over a single List: subclasses fill it with setItems and render
 * rows by implementing getView. getCount and getItem both read that list and cope with it being
 * null or with positions out of range, so any position can be passed to getItem and the result
 * tested for null. getItemId returns 0 for every row, so rows cannot be told apart by id.
 */
package com.meituan.android.travel.base;

import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class TravelListAdapter<DATA> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setItems is first called, and getCount treats null as zero items.
     */
    private List<DATA> items;

    public TravelListAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d02d44436a03a26d440b2616281244b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d02d44436a03a26d440b2616281244b", new Class[0], Void.TYPE);
        }
    }

    public final void setItems(List<DATA> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "0e354b616d9521b37aa00045ae63c8fa", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "0e354b616d9521b37aa00045ae63c8fa", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The caller's list is kept by reference, not copied, so later changes to it show up on
        // the next refresh.
        this.items = items;
        // Tells attached views to query getCount and getItem again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dbb398d27b15919e2f0fcc218e84588", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dbb398d27b15919e2f0fcc218e84588", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public DATA getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2071251ae10e063f20142bea06b85b57", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
            return (DATA) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2071251ae10e063f20142bea06b85b57", new Class[]{Integer.TYPE}, Object.class);
        }
        // Position check, separately patchable.
        boolean validPosition = false;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d20aa7e2921d2769e1f3fbcdae1926b1", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            validPosition = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d20aa7e2921d2769e1f3fbcdae1926b1", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (position >= 0 && position < getCount()) {
            validPosition = true;
        }
        // The list is indexed only after the position check has passed.
        return validPosition ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Unlike the other members, this method has no patch check; every row reports id 0.
        return 0;
    }
}
