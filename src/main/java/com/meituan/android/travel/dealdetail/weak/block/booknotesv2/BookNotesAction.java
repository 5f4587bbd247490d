/*
 * Bridges the deal stream to the presenter: the presenter registers an instance made by create as
 * its subscriber for WeakDealV2 values, and each value passed to call is cast to WeakDealV2 and
 * handed to BookNotesPresenter.onDealLoaded together with the stored presenter.
 */
package com.meituan.android.travel.dealdetail.weak.block.booknotesv2;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BookNotesAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BookNotesPresenter presenter;

    public BookNotesAction(BookNotesPresenter bookNotesPresenter) {
        this.presenter = bookNotesPresenter;
    }

    public static Action1 create(BookNotesPresenter bookNotesPresenter) {
        // When a patch is registered for this method, PatchProxy runs it in place of the body and
        // its result is returned; the same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{bookNotesPresenter}, null, changeQuickRedirect, true, "189c9390aeeba93f2ea735a022adb03f", 4611686018427387904L, new Class[]{BookNotesPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{bookNotesPresenter}, null, changeQuickRedirect, true, "189c9390aeeba93f2ea735a022adb03f", new Class[]{BookNotesPresenter.class}, Action1.class);
        }
        return new BookNotesAction(bookNotesPresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3cf85a1e4e35ec4966142f2eee4c4383", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3cf85a1e4e35ec4966142f2eee4c4383", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        BookNotesPresenter.onDealLoaded(this.presenter, (WeakDealV2) obj);
    }
}
