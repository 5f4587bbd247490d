/*
 * Pairs a ContactsBlockPresenter with a RipperModel through the WeaverBlock constructor and adds
 * no behaviour of its own.
 */
package com.meituan.android.travel.buy.ticket.block.contacts;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class ContactsBlock extends WeaverBlock {
    public ContactsBlock(ContactsBlockPresenter contactsBlockPresenter, RipperModel ripperModel) {
        super(contactsBlockPresenter, ripperModel);
    }
}
