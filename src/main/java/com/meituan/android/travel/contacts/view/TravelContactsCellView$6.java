package com.meituan.android.travel.contacts.view;

import android.view.View;
import android.widget.EditText;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelContactsCellView$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;

    public TravelContactsCellView$6(TravelContactsCellView cellView) {
        this.cellView = cellView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "86c109439d88f4b8430ea506b6500692", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "86c109439d88f4b8430ea506b6500692", new Class[]{View.class}, Void.TYPE);
            return;
        }
        EditText editText = (EditText) this.cellView.findViewById(R.id.value);
        // Only requests focus when the field lacks it. Tapping an already focused field triggers
        // no extra focus request.
        if (!editText.hasFocus()) {
            editText.requestFocus();
        }
    }
}
