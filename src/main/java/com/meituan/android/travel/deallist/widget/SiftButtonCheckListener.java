/*
 * Passes one sift button's check event on to the sift listener of its parent quick query view,
 * adding the index the button was registered with. The parent's listener is looked up on every
 * event, so a listener set after this adapter was built is still reached, and events are dropped
 * while it is null.
 */
package com.meituan.android.travel.deallist.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SiftButtonCheckListener implements TravelDealQuerySiftButton.OnCheckChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index handed to onSiftClick as layoutPosition; fixed at construction.
     */
    public final int position;
    public final TravelDealQuickQueryView view;

    public SiftButtonCheckListener(TravelDealQuickQueryView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override // com.meituan.android.travel.deallist.widget.TravelDealQuerySiftButton.OnCheckChangedListener
    public final void onCheckChanged(String siftId, String name, boolean checked) {
        // When a patch is registered for this method, it runs instead of the forwarding below.
        if (PatchProxy.isSupport(new Object[]{siftId, name, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bb32722634af418b1ab9bf03a7fd029f", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{siftId, name, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bb32722634af418b1ab9bf03a7fd029f", new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (TravelDealQuickQueryView.accessSiftButtonClickListener(this.view) != null) {
            TravelDealQuickQueryView.accessSiftButtonClickListener(this.view).onSiftClick(siftId, name, checked, this.position);
        }
    }
}
