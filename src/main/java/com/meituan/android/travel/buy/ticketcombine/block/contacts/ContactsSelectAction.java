/*
 * Adapts an incoming contacts value to the contacts presenter: create wraps a presenter in a new
 * action, and each call casts its argument to TravelContacts and passes it, with the stored
 * presenter, to ContactsPresenter.updateContacts.
 */
package com.meituan.android.travel.buy.ticketcombine.block.contacts;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 将收到的联系人数据转交给 presenter 处理
 */
public final class ContactsSelectAction implements Action1 {

    /**
     * PatchProxy checks this in create and call; when it reports a redirect, the dispatched
     * version runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once at construction; every call forwards to this presenter.
     */
    private final ContactsPresenter block;

    public ContactsSelectAction(ContactsPresenter block) {
        this.block = block;
    }

    public static Action1 create(ContactsPresenter block) {
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "118b6be8b678bcd6fba253bf8e33ad41", 4611686018427387904L, new Class[]{ContactsPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "118b6be8b678bcd6fba253bf8e33ad41", new Class[]{ContactsPresenter.class}, Action1.class);
        }
        return new ContactsSelectAction(block);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "5ef3c0e3669f66d294b552269b674a94", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "5ef3c0e3669f66d294b552269b674a94", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a TravelContacts fails here with ClassCastException, while null
            // passes the cast unchanged.
            ContactsPresenter.updateContacts(block, (TravelContacts) o);
        }
    }
}
