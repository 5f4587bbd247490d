/*
 * Holds a titled group of package-deal entries keyed by long id, plus a second map from the same
 * kind of id to the View built for each entry. Both maps are LinkedHashMaps, so iteration follows
 * insertion order. getItem and getView return null when their map is empty or has no entry for the
 * id, and getKeys reports only the ids in the entries map. Each method first asks PatchProxy
 * whether a replacement is registered and, if so, returns that result instead of running its own
 * body.
 */
package com.meituan.android.travel.buy.ticket.block.packagedeal.viewmodel;

import android.text.SpannableString;
import android.view.View;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PackageDealViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;

    String subtitle;

    /**
     * Entries keyed by id; getKeys returns this map's key set, so an id present only in views is
     * not reported.
     */
    public LinkedHashMap<Long, PackageDealItem> items;

    /**
     * Views keyed by the same kind of id as items; nothing in this class keeps the two maps in
     * step, so adding an item does not add a view.
     */
    public LinkedHashMap<Long, View> views;

    public PackageDealViewModel() {
        // A registered patch replaces the whole constructor body, including the creation of both
        // maps below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64d9d6e329be2cc2b070635c54689791", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64d9d6e329be2cc2b070635c54689791", new Class[0], Void.TYPE);
            return;
        }
        this.items = new LinkedHashMap<>();
        this.views = new LinkedHashMap<>();
    }

    public final PackageDealItem getItem(long id) {
        Object[] args = {new Long(id)};
        // Returns null both when items is empty and when the id has no entry; the id is boxed to
        // Long for the lookup, so a caller cannot tell a missing entry from a stored null.
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f0f0ebd6af84576f10d13d41d8664cda", 4611686018427387904L, new Class[]{Long.TYPE}, PackageDealItem.class) ? (PackageDealItem) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "f0f0ebd6af84576f10d13d41d8664cda", new Class[]{Long.TYPE}, PackageDealItem.class) : CollectionUtils2.isMapEmpty((Map) this.items) ? null : this.items.get(Long.valueOf(id));
    }

    public final View getView(long id) {
        Object[] args = {new Long(id)};
        return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1d0cec83f5adbd63c72ed9cbd3ec379c", 4611686018427387904L, new Class[]{Long.TYPE}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "1d0cec83f5adbd63c72ed9cbd3ec379c", new Class[]{Long.TYPE}, View.class) : CollectionUtils2.isMapEmpty((Map) this.views) ? null : this.views.get(Long.valueOf(id));
    }

    public final Set<Long> getKeys() {
        // keySet() is a live view of items: it reflects later puts in insertion order, and
        // removing an id through it removes that entry from the map.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8ac696168c42e127102e9982390310c", 4611686018427387904L, new Class[0], Set.class) ? (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8ac696168c42e127102e9982390310c", new Class[0], Set.class) : this.items.keySet();
    }

    /**
     * Plain mutable holder whose constructor assigns nothing, so the ints start at 0, the booleans
     * at false and the references at null until a caller sets them.
     */
    public static class PackageDealItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String label;

        public String text;

        public SpannableString spannableText;

        public int startIndex;

        public int endIndex;

        public int count;

        public boolean visible;

        public boolean expanded;

        String tag;

        public PackageDealItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbed098f48a7aad34eb38cc43fd85b92", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbed098f48a7aad34eb38cc43fd85b92", new Class[0], Void.TYPE);
            }
        }
    }
}
