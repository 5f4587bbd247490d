/*
 * Dialog item listener for the supplier phone list. It holds the builder and the same SupplierTel
 * array the dialog rows were built from, and passes the tapped row index to
 * BookNoteViewBuilder.dialSupplierTel, which dials that entry's phone. createListener only wraps
 * the constructor.
 */
package com.meituan.android.travel.mpplus.packageInfo;

import android.content.DialogInterface;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;

final class SupplierPhoneClickListener implements DialogInterface.OnClickListener {

    private final BookNoteViewBuilder bookNoteView;
    private final MpplusDeal.BookNoteItem.SupplierTel[] supplierTels;

    public SupplierPhoneClickListener(BookNoteViewBuilder bookNoteView, MpplusDeal.BookNoteItem.SupplierTel[] supplierTels) {
        this.bookNoteView = bookNoteView;
        this.supplierTels = supplierTels;
    }

    public static DialogInterface.OnClickListener createListener(BookNoteViewBuilder bookNote, MpplusDeal.BookNoteItem.SupplierTel[] supplierTels) {
        return new SupplierPhoneClickListener(bookNote, supplierTels);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BookNoteViewBuilder.dialSupplierTel(bookNoteView, supplierTels, dialog, which);
    }
}
