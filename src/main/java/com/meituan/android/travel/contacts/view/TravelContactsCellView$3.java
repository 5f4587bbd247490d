package com.meituan.android.travel.contacts.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelContactsCellView$3 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;
    public final TravelContactsCellView.DataSource dataSource;

    public TravelContactsCellView$3(TravelContactsCellView cellView, TravelContactsCellView.DataSource dataSource) {
        this.cellView = cellView;
        this.dataSource = dataSource;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (PatchProxy.isSupport(new Object[]{view, (byte) (z ? 1 : 0)}, this, changeQuickRedirect, false, "cf8ad034ef0f37ca36a497d0f863f535", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, (byte) (z ? 1 : 0)}, this, changeQuickRedirect, false, "cf8ad034ef0f37ca36a497d0f863f535", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Forwards every focus gain and loss, tagged with this cell's key. The listener must
            // be set, since it is not null-checked.
            TravelContactsCellView.getListener(this.cellView).onFocusChanged(this.dataSource.getKey(), view, z);
        }
    }
}
