/*
 * Binds a TravelAreaBlock and a list to a click handler, so that a click on a view calls
 * TravelAreaBlock.onAreaClicked with the block, the list and the clicked view. createListener is
 * the factory that builds it. Each method first asks PatchProxy whether a replacement is
 * installed; if one is, the call goes to it and the method's own body is skipped.
 */
package com.meituan.android.travel.city.block;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AreaClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelAreaBlock area;
    /**
     * Raw list kept exactly as given and passed unchanged on every click, so the same instance is
     * reused across clicks.
     */
    private final List areas;

    public AreaClickListener(TravelAreaBlock travelAreaBlock, List list) {
        this.area = travelAreaBlock;
        this.areas = list;
    }

    public static View.OnClickListener createListener(TravelAreaBlock travelAreaBlock, List list) {
        Object[] objArr = {travelAreaBlock, list};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0d23f9b7bfc468e24c05616521c21fff", 4611686018427387904L, new Class[]{TravelAreaBlock.class, List.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0d23f9b7bfc468e24c05616521c21fff", new Class[]{TravelAreaBlock.class, List.class}, View.OnClickListener.class);
        }
        return new AreaClickListener(travelAreaBlock, list);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00cd91f5ac3a80f0583ebe63481d89c4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00cd91f5ac3a80f0583ebe63481d89c4", new Class[]{View.class}, Void.TYPE);
        } else {
            // Runs only when PatchProxy did not take the call.
            TravelAreaBlock.onAreaClicked(this.area, this.areas, view);
        }
    }
}
