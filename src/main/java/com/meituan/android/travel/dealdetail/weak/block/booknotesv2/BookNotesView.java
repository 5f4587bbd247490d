/*
 * Ripper view for the booking-notes block: createModel gives an empty ValueHolder that the
 * presenter fills, createView builds the BookNotesLayout and keeps it, and onViewReady draws the
 * held data into that layout. The dirty flag in BookNotesData links the two sides: the presenter
 * sets it on each new deal and this view clears it when it draws.
 */
package com.meituan.android.travel.dealdetail.weak.block.booknotesv2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookNotesView extends BaseRipperView<ValueHolder<BookNotesData>, BookNotesPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in createView; onViewReady uses it, so createView must run first.
     */
    private BookNotesLayout layout;

    public BookNotesView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7574e87985ace526ad398b33140e23c1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7574e87985ace526ad398b33140e23c1", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<BookNotesData> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4093d5408c3135ef050406d61fa0baa", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4093d5408c3135ef050406d61fa0baa", new Class[0], ValueHolder.class);
        }
        return new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "cc5ae83f58d23b350998961af5eea364", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "cc5ae83f58d23b350998961af5eea364", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Built with the parent's context, so the layout's inflater and resources follow that
        // parent.
        this.layout = new BookNotesLayout(viewGroup.getContext());
        return this.layout;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "7fd250be8b7ca646a163490639746613", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "7fd250be8b7ca646a163490639746613", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        BookNotesData bookNotesData = getModel().getValue();
        // Only rebind when new data has arrived since the last bind
        if (bookNotesData != null && bookNotesData.dirty) {
            // Clearing the flag before setData means a later onViewReady with the same value skips
            // the rebuild; a holder with no value draws nothing.
            bookNotesData.dirty = false;
            this.layout.setData(bookNotesData.notes);
        }
    }
}
