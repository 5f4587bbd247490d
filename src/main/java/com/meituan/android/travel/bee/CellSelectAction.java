/*
 * Forwards tag selections from the recommend block to the host activity. The fragment subscribes
 * this action to CellSelectEvent on its whiteboard, and each event that carries titles is handed
 * to the activity's onTagsSelected.
 */
package com.meituan.android.travel.bee;

import com.meituan.android.travel.bee.block.CellSelectEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CellSelectAction implements Action1<CellSelectEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelRecommendBeeFragment fragment;

    public CellSelectAction(TravelRecommendBeeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignores a null event and one whose selectedTitles CollectionUtils2 reports empty. Otherwise
     * it casts the fragment's activity, so that activity must implement
     * OnRecommendTagsSelectedListener or the cast throws ClassCastException.
     */
    public final void call(CellSelectEvent cellSelectEvent) {
        if (PatchProxy.isSupport(new Object[]{cellSelectEvent}, this, changeQuickRedirect, false, "6cec38dfdb4290fbc9ce1cf7445d58ce", 4611686018427387904L, new Class[]{CellSelectEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cellSelectEvent}, this, changeQuickRedirect, false, "6cec38dfdb4290fbc9ce1cf7445d58ce", new Class[]{CellSelectEvent.class}, Void.TYPE);
        } else if (cellSelectEvent != null && !CollectionUtils2.isEmpty(cellSelectEvent.selectedTitles)) {
            ((TravelRecommendBeeFragment.OnRecommendTagsSelectedListener) this.fragment.getActivity()).onTagsSelected(cellSelectEvent.selectedTitles);
        }
    }
}
