package com.meituan.android.travel.contacts.view;

import android.text.Editable;
import android.widget.TextView;

import com.meituan.android.travel.widgets.ContactsInputFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelContactsCellView$2 extends ContactsInputFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsCellView cellView;
    public final TravelContactsCellView.DataSource dataSource;

    public TravelContactsCellView$2(TravelContactsCellView cellView, TextView textView, InputType inputType, TravelContactsCellView.DataSource dataSource) {
        super(textView, inputType);
        this.cellView = cellView;
        this.dataSource = dataSource;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "850fe2b5e49017f8995b91193000ad37", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "850fe2b5e49017f8995b91193000ad37", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // The superclass runs first, so the check below sees the formatting state and text it
        // leaves behind.
        super.afterTextChanged(editable);
        // Nothing is reported while formatting is set or when there is no editable. Otherwise
        // the listener gets the key with the unformatted text.
        if (!this.formatting && editable != null) {
            TravelContactsCellView.getListener(this.cellView).onValueChanged(this.dataSource.getKey(), unformat(editable.toString()));
        }
    }
}
