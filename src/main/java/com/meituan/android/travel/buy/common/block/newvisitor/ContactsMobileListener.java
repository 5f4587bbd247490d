/*
 * Turns a mobile string into a contacts-select action. For a non-empty value it fills
 * ContactsSelectParams with the first contact form snapshot, the title "mobile" and the value as
 * the message. It then passes a ContactsSelectAction to the presenter's onEvent. Null or empty
 * strings, as judged by TextUtils.isEmpty, are ignored.
 */
package com.meituan.android.travel.buy.common.block.newvisitor;

import android.text.TextUtils;

import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.NewVisitorViewModel;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.VisitorAttachedModel;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ContactsMobileListener implements Action1<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewVisitorPresenter presenter;

    public ContactsMobileListener(NewVisitorPresenter visitorPresenter) {
        this.presenter = visitorPresenter;
    }

    @Override
    public final void call(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "bda5ac10c7f6f266f688bef8db3544b4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "bda5ac10c7f6f266f688bef8db3544b4", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            ContactsSelectAction.ContactsSelectParams contactsSelectParams = new ContactsSelectAction.ContactsSelectParams();
            NewVisitorViewModel value = ((VisitorAttachedModel) this.presenter.getView().getModel()).getValue();
            // Only the first contact form is attached; with no forms the snapshot stays unset.
            if (value.viewModelData.contactForms.size() > 0) {
                contactsSelectParams.snapshot = value.viewModelData.contactForms.get(0);
            }
            contactsSelectParams.title = "mobile";
            contactsSelectParams.message = str;
            // The action goes straight to the presenter; the view model itself is not changed
            // here.
            this.presenter.onEvent(new ContactsSelectAction(contactsSelectParams));
        }
    }
}
