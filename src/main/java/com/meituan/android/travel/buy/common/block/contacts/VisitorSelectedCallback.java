/*
 * Receives the visitor dialog's result for the ContactsPresenter that created it, loads the chosen
 * entry into that presenter's ContactsState, publishes the resulting contacts and notifies the
 * block; info-change notifications are ignored.
 */
package com.meituan.android.travel.buy.common.block.contacts;

import com.meituan.android.contacts.dialog.CommonInfoListDialogCallback;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsState;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsViewModel;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class VisitorSelectedCallback implements CommonInfoListDialogCallback<TravelContactsData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter whose view model and whiteboard the selection is written to.
     */
    public final ContactsPresenter presenter;

    public VisitorSelectedCallback(ContactsPresenter contactsPresenter) {
        this.presenter = contactsPresenter;
    }

    /**
     * Left empty, so changes reported for a single entry do not touch the form state.
     */
    @Override // com.meituan.android.contacts.dialog.CommonInfoListDialogCallback
    public final void onCommonInfoChanged(Object obj, int i) {
    }

    @Override // com.meituan.android.contacts.dialog.CommonInfoListDialogCallback
    public final void onSelectedInfo(List<TravelContactsData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f98dd303ce984b63f2699baccd0af001", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f98dd303ce984b63f2699baccd0af001", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Only the first selected entry is used, so the list must be non-empty or get(0) throws
        // IndexOutOfBoundsException.
        ContactsState state = ((ContactsViewModel) this.presenter.getView().getModel()).getValue();
        state.onDataLoaded(list.get(0));
        // formSnapshot.contacts is read after onDataLoaded, so whatever that call leaves in the
        // snapshot is what gets published.
        ContactsPresenter.pushContacts(this.presenter, state.formSnapshot.contacts);
        this.presenter.postEventWithBlock("", null);
    }
}
