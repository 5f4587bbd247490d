package com.meituan.android.travel.contacts.view;

import android.view.View;
import android.widget.EditText;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelContactsCellView$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;

    public TravelContactsCellView$5(TravelContactsCellView cellView) {
        this.cellView = cellView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3ba21c95559a572af8a0da84e88224c2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3ba21c95559a572af8a0da84e88224c2", new Class[]{View.class}, Void.TYPE);
            return;
        }
        ((EditText) this.cellView.findViewById(R.id.value)).setText("");
    }
}
