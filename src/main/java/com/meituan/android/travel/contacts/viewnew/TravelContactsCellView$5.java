package com.meituan.android.travel.contacts.viewnew;

import android.view.View;
import android.widget.EditText;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Clear button that empties the value field. The change passes through the field's text watchers
 * like a user edit. The lookup assumes R.id.value is an EditText inside this cell.
 */
public final class TravelContactsCellView$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;

    public TravelContactsCellView$5(TravelContactsCellView travelContactsCellView) {
        this.cellView = travelContactsCellView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0bd424bf062b3654c6110aa893efd300", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0bd424bf062b3654c6110aa893efd300", new Class[]{View.class}, Void.TYPE);
        } else {
            ((EditText) this.cellView.findViewById(R.id.value)).setText("");
        }
    }
}
