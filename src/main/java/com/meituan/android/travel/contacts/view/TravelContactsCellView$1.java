package com.meituan.android.travel.contacts.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelContactsCellView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;

    public TravelContactsCellView$1(TravelContactsCellView cellView) {
        this.cellView = cellView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1deec3402d0bf2c921401e7e9915cbd4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1deec3402d0bf2c921401e7e9915cbd4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Shows the card-type picker for this cell. Nothing appears when the style has no card
        // types.
        TravelContactsCellView.showCardTypeDialog(this.cellView);
    }
}
