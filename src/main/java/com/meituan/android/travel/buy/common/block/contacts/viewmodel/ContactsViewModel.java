/*
 * Wraps a ContactsState as its value and adds a visible flag, true by default, that ContactsBlock2
 * also requires.
 */
package com.meituan.android.travel.buy.common.block.contacts.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class ContactsViewModel extends ValueHolder<ContactsState> {
    public boolean visible;

    public ContactsViewModel(ContactsState contactsState) {
        this.visible = true;
        setValue(contactsState);
    }
}
