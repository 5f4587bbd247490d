/*
 * Adapts ContactsBlockPresenter to an Action1 so that values delivered under the "contactCache"
 * key go to ContactsBlockPresenter.linkContacts for that presenter.
 */
package com.meituan.android.travel.buy.ticket.block.contacts;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Raw Action1: call casts its argument to TravelContacts, so a value of any other type throws
 * ClassCastException. Null is passed on, and linkContacts then builds blank contacts.
 */
public final class ContactsCacheListener implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ContactsBlockPresenter presenter;

    public ContactsCacheListener(ContactsBlockPresenter contactsBlockPresenter) {
        this.presenter = contactsBlockPresenter;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bd5e5f167efd34ffb6959640b8150c5b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bd5e5f167efd34ffb6959640b8150c5b", new Class[]{Object.class}, Void.TYPE);
        } else {
            ContactsBlockPresenter.linkContacts(this.presenter, (TravelContacts) obj);
        }
    }

    /**
     * Factory used by setBlock; each call returns a new listener bound to the given presenter.
     */
    public static Action1 create(ContactsBlockPresenter contactsBlockPresenter) {
        if (PatchProxy.isSupport(new Object[]{contactsBlockPresenter}, null, changeQuickRedirect, true, "3f0a07e7e242d2c88dc5f2e7b92609fc", 4611686018427387904L, new Class[]{ContactsBlockPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{contactsBlockPresenter}, null, changeQuickRedirect, true, "3f0a07e7e242d2c88dc5f2e7b92609fc", new Class[]{ContactsBlockPresenter.class}, Action1.class);
        }
        return new ContactsCacheListener(contactsBlockPresenter);
    }
}
