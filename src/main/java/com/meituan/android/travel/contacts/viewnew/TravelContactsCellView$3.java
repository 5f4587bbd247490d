package com.meituan.android.travel.contacts.viewnew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards focus changes to the listener together with this cell's field key, so the listener can
 * tell the cells apart. The data is captured at construction, so if the cell's data is swapped
 * later, this still reports the old key.
 */
public final class TravelContactsCellView$3 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;
    public final TravelContactsCellView.ContactCellData data;

    public TravelContactsCellView$3(TravelContactsCellView travelContactsCellView, TravelContactsCellView.ContactCellData contactCellData) {
        this.cellView = travelContactsCellView;
        this.data = contactCellData;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5dc1d63246c0ac21a48304c6c31a0507", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5dc1d63246c0ac21a48304c6c31a0507", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else {
            TravelContactsCellView.getListener(this.cellView).onFieldFocusChanged(this.data.getFieldKey(), view, z);
        }
    }
}
