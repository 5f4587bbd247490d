/*
 * Accumulates travel POIs across pages behind the PagedData interface. The list starts empty, init
 * empties it for a fresh load, and append merges another page's POIs onto the end of this one.
 * size reports how many POIs are held so far. Every method works on the same pois list, which
 * callers can also reach directly as a public field.
 */
package com.meituan.android.travel.nearby.response;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelPoiList implements PagedData<TravelPoi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TravelPoi> pois;

    public TravelPoiList() {
        // When PatchProxy reports a redirect for this constructor, it dispatches there and returns
        // before pois is assigned here; size checks for null, so a list that was never created
        // reads as zero.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30f15d65a640c4e85a2a8a864d1ce0e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30f15d65a640c4e85a2a8a864d1ce0e5", new Class[0], Void.TYPE);
            return;
        }
        this.pois = new ArrayList<>();
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a3afc25c95265b629693a2f77fcbf09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a3afc25c95265b629693a2f77fcbf09", new Class[0], Void.TYPE);
        } else {
            // Clears in place, so any other holder of this same list object sees it emptied too.
            this.pois.clear();
        }
    }

    @Override
    public int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "569f18068388b83c4a2f04affb413c21", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "569f18068388b83c4a2f04affb413c21", new Class[0], Integer.TYPE)).intValue();
        }
        // A null pois counts as an empty page of size 0.
        if (this.pois != null) {
            return this.pois.size();
        }
        return 0;
    }

    public PagedData append(PagedData<TravelPoi> pagedData) {
        if (PatchProxy.isSupport(new Object[]{pagedData}, this, changeQuickRedirect, false, "9675472a808875b4f6cf4407f72efeb6", 4611686018427387904L, new Class[]{PagedData.class}, PagedData.class)) {
            return (PagedData) PatchProxy.accessDispatch(new Object[]{pagedData}, this, changeQuickRedirect, false, "9675472a808875b4f6cf4407f72efeb6", new Class[]{PagedData.class}, PagedData.class);
        }
        // Only another TravelPoiList contributes. Any other PagedData, or null (instanceof is
        // false for null), leaves this list unchanged. Example: 3 POIs here plus a page of 2 gives
        // size 5, with the new ones after the old.
        if (pagedData instanceof TravelPoiList) {
            List<TravelPoi> list = ((TravelPoiList) pagedData).pois;
            if (list != null) {
                this.pois.addAll(list);
            }
        }
        // Returns the receiver itself, mutated, rather than a new object.
        return this;
    }
}
