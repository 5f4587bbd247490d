/*
 * Binds a ContactsPresenter and a RipperModel by passing both to WeaverBlock, and adds no behavior
 * of its own.
 */
package com.meituan.android.travel.buy.ticketcombine.block.contacts;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class ContactsBlock extends WeaverBlock {
    public ContactsBlock(ContactsPresenter contactsPresenter, RipperModel ripperModel) {
        super(contactsPresenter, ripperModel);
    }
}
