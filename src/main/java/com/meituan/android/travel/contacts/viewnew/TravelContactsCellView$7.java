package com.meituan.android.travel.contacts.viewnew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reports a tap on the row to the listener by field key. Data and listener are read at click time,
 * so both must be set by then.
 */
public final class TravelContactsCellView$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;

    public TravelContactsCellView$7(TravelContactsCellView travelContactsCellView) {
        this.cellView = travelContactsCellView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "52ccbaf6a85b1c48a48c11e0fe5324e4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "52ccbaf6a85b1c48a48c11e0fe5324e4", new Class[]{View.class}, Void.TYPE);
        } else {
            TravelContactsCellView.getListener(this.cellView).onFieldSelected(TravelContactsCellView.getDataSource(this.cellView).getFieldKey());
        }
    }
}
