package com.meituan.android.travel.contacts.viewnew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler that opens the card type dialog for this cell. When no labels are configured, the
 * click does nothing.
 */
public final class TravelContactsCellView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;

    public TravelContactsCellView$1(TravelContactsCellView travelContactsCellView) {
        this.cellView = travelContactsCellView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "92b2a0c897e5714a10ff838d4ac5e398", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "92b2a0c897e5714a10ff838d4ac5e398", new Class[]{View.class}, Void.TYPE);
        } else {
            TravelContactsCellView.showCardTypeDialog(this.cellView);
        }
    }
}
