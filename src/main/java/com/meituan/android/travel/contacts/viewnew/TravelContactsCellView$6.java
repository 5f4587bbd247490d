package com.meituan.android.travel.contacts.viewnew;

import android.view.View;
import android.widget.EditText;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A tap on the row moves input focus to the value field.
 */
public final class TravelContactsCellView$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;

    public TravelContactsCellView$6(TravelContactsCellView travelContactsCellView) {
        this.cellView = travelContactsCellView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5b361d707481af8c0624a9de6384ef89", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5b361d707481af8c0624a9de6384ef89", new Class[]{View.class}, Void.TYPE);
            return;
        }
        EditText editText = (EditText) this.cellView.findViewById(R.id.value);
        // Focus is requested only when the field lacks it, so a tap on an already focused field
        // does nothing.
        if (!editText.hasFocus()) {
            editText.requestFocus();
        }
    }
}
