/*
 * Feeds booking notes to the view: setBlock subscribes a BookNotesAction to WeakDealV2 values, the
 * action calls onDealLoaded, and onDealLoaded places the deal's notes, marked dirty, into the
 * view's model for BookNotesView.onViewReady to draw.
 */
package com.meituan.android.travel.dealdetail.weak.block.booknotesv2;

import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookNotesPresenter extends BasePresenter<BookNotesView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BookNotesPresenter(Context context, BookNotesView bookNotesView) {
        super(context, bookNotesView);
        if (PatchProxy.isSupport(new Object[]{context, bookNotesView}, this, changeQuickRedirect, false, "209a2c31e4edc972efdbd677f10271d0", 6917529027641081856L, new Class[]{Context.class, BookNotesView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bookNotesView}, this, changeQuickRedirect, false, "209a2c31e4edc972efdbd677f10271d0", new Class[]{Context.class, BookNotesView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "f1000533dca5998841eef45fac7ac024", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "f1000533dca5998841eef45fac7ac024", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Values published under the key derived from the WeakDealV2 class are delivered to the
        // action made here, which passes them to onDealLoaded with this presenter.
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class, BookNotesAction.create(this));
    }

    /**
     * A null deal is ignored and leaves the current model value untouched. Otherwise a fresh
     * BookNotesData is built each time, holding the deal's own notes list rather than a copy, and
     * even a null bookNotes yields dirty data, which clears the layout when drawn.
     */
    public static void onDealLoaded(BookNotesPresenter bookNotesPresenter, WeakDealV2 weakDealV2) {
        if (PatchProxy.isSupport(new Object[]{bookNotesPresenter, weakDealV2}, null, changeQuickRedirect, true, "8b11f82bb895312b6058c3788a69b8a5", 4611686018427387904L, new Class[]{BookNotesPresenter.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bookNotesPresenter, weakDealV2}, null, changeQuickRedirect, true, "8b11f82bb895312b6058c3788a69b8a5", new Class[]{BookNotesPresenter.class, WeakDealV2.class}, Void.TYPE);
        } else if (weakDealV2 != null) {
            BookNotesData bookNotesData = new BookNotesData();
            bookNotesData.notes = weakDealV2.bookNotes;
            bookNotesData.dirty = true;
            bookNotesPresenter.getView().getModel().setValue(bookNotesData);
        }
    }

    @Override
    public final void onEvent(Object obj) {
    }
}
