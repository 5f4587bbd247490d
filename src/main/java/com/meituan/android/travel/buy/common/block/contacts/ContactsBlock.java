/*
 * Binds a ContactsPresenter to a RipperModel through WeaverBlock's constructor and adds no
 * behavior of its own.
 */
package com.meituan.android.travel.buy.common.block.contacts;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class ContactsBlock extends WeaverBlock {
    public ContactsBlock(ContactsPresenter contactsPresenter, RipperModel ripperModel) {
        super(contactsPresenter, ripperModel);
    }
}
