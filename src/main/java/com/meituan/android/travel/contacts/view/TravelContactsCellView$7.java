package com.meituan.android.travel.contacts.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelContactsCellView$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;

    public TravelContactsCellView$7(TravelContactsCellView cellView) {
        this.cellView = cellView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bfef30f1cd251bb041b5ddc63d5491c2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bfef30f1cd251bb041b5ddc63d5491c2", new Class[]{View.class}, Void.TYPE);
        } else {
            // The cell does no selecting itself. It passes its key to the listener, which decides
            // what to open.
            TravelContactsCellView.getListener(this.cellView).onSelectClick(TravelContactsCellView.getDataSource(this.cellView).getKey());
        }
    }
}
