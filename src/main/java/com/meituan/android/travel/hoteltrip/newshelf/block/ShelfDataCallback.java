/*
 * Adapts delivered shelf data into a call on ShelfPresenter. setBlock registers an instance made
 * by create for the TravelJJNewShelfData type, and each delivered object is cast and handed to the
 * static updateShelfData along with the held presenter.
 */
package com.meituan.android.travel.hoteltrip.newshelf.block;

import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

// Forwards loaded shelf data to the presenter.
public final class ShelfDataCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ShelfPresenter presenter;

    public ShelfDataCallback(ShelfPresenter shelfPresenter) {
        this.presenter = shelfPresenter;
    }

    public static Action1 create(ShelfPresenter shelfPresenter) {
        // This is the factory that ShelfPresenter.setBlock uses. When PatchProxy accepts the call,
        // the dispatched result is returned instead of a new ShelfDataCallback.
        return PatchProxy.isSupport(new Object[]{shelfPresenter}, null, changeQuickRedirect, true, "7894f024fb31eac40345861b3ab601e8", 4611686018427387904L, new Class[]{ShelfPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{shelfPresenter}, null, changeQuickRedirect, true, "7894f024fb31eac40345861b3ab601e8", new Class[]{ShelfPresenter.class}, Action1.class) : new ShelfDataCallback(shelfPresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f41cb79ed8beaf0b4faa43818a932f85", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f41cb79ed8beaf0b4faa43818a932f85", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on only TravelJJNewShelfData reaching this callback, which is the
            // type it is subscribed for.
            ShelfPresenter.updateShelfData(this.presenter, (TravelJJNewShelfData) obj);
        }
    }
}
