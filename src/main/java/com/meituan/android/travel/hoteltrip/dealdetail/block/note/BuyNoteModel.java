/*
 * Holds the buy-notes state for the note block as its ValueHolder value, plus a notesChanged flag.
 * The presenter sets the flag when new deal detail data arrives, and the view clears it after
 * passing the list to its widget, so the widget is rebound once per update.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.note;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuyNoteModel extends ValueHolder<BuyNoteState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True means the list in the value has not yet been handed to the widget.
     */
    public boolean notesChanged;

    public BuyNoteModel(BuyNoteState buyNoteState) {
        if (PatchProxy.isSupport(new Object[]{buyNoteState}, this, changeQuickRedirect, false,
                "ff39b8e4e52fae7e1b7aa7b17d277359", 6917529027641081856L, new Class[]{
                BuyNoteState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buyNoteState}, this, changeQuickRedirect, false,
                    "ff39b8e4e52fae7e1b7aa7b17d277359", new Class[]{BuyNoteState.class}, Void.TYPE);
            // A redirected construction returns before the flag and value are set, so getValue
            // then yields whatever the base class holds by default.
            return;
        }
        this.notesChanged = false;
        setValue(buyNoteState);
    }
}
