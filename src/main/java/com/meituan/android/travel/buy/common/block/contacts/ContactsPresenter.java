/*
 * Keeps a ContactsState in step with the order's contact-person data and publishes the current
 * contacts for other blocks. setBlock subscribes to two whiteboard keys: a PrimaryZipResponseData
 * arrival configures the state and builds the first contacts, and a ContactsClickEvent string
 * becomes a ContactsSelectAction for the mobile field. onEvent branches on the action type to set
 * a card type or field value, record focus, open a visitor dialog or open a contact picker.
 * Contacts reach the whiteboard under the ContactsFocusEvent key through updateContacts, which
 * pushContacts exposes to the anonymous subscribers and to VisitorSelectedCallback.
 */
package com.meituan.android.travel.buy.common.block.contacts;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsFocusEvent;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsState;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsViewModel;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.ticket.buried.TravelEventLogger;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.contacts.action.ContactsAddAction;
import com.meituan.android.travel.contacts.action.ContactsPickAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class ContactsPresenter extends BasePresenter<ContactsBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ContactsPresenter(Context context, ContactsBlock2 contactsBlock2) {
        super(context, contactsBlock2);
        if (PatchProxy.isSupport(new Object[]{context, contactsBlock2}, this, changeQuickRedirect, false, "d82488303f6b8a5dd707e99bd3f98038", 6917529027641081856L, new Class[]{Context.class, ContactsBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, contactsBlock2}, this, changeQuickRedirect, false, "d82488303f6b8a5dd707e99bd3f98038", new Class[]{Context.class, ContactsBlock2.class}, Void.TYPE);
        }
    }

    /**
     * Sets the block through the superclass, then registers the two whiteboard subscriptions that
     * drive this presenter.
     */
    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "65b602d5f3c00301e23b05e729fe88ad", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "65b602d5f3c00301e23b05e729fe88ad", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Runs whenever a PrimaryZipResponseData value is delivered under its class key,
        // configuring the state and building the starting contacts.
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(PrimaryZipResponseData primaryZipResponseData) {
                PrimaryZipResponseData primaryZipResponseData2 = primaryZipResponseData;
                if (PatchProxy.isSupport(new Object[]{primaryZipResponseData2}, this, changeQuickRedirect, false, "202327a0bf330a599ce71cd2b0bdbbec", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{primaryZipResponseData2}, this, changeQuickRedirect, false, "202327a0bf330a599ce71cd2b0bdbbec", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                } else if (primaryZipResponseData2 != null && primaryZipResponseData2.bookRequireData != null && primaryZipResponseData2.bookRequireData.isSuccess() && LoginUtils.isLoggedIn(ContactsPresenter.this.getContext())) {
                    // contactPerson (KeyRequiredData items) and commonAttr (attribute items) are
                    // passed unchanged to both state.update and the contacts builder below.
                    List<TravelContactsData.KeyRequiredData> list2 = primaryZipResponseData2.bookRequireData.data.contactPerson;
                    List<TravelContactsData.TravelContactsAttr> list3 = primaryZipResponseData2.bookRequireData.data.commonAttr;
                    ContactsViewModel viewModel = (ContactsViewModel) ContactsPresenter.this.getView().getModel();
                    ContactsState state = viewModel.getValue();
                    // Visibility of the block follows tokenValid from the response, not whether
                    // contacts are required.
                    viewModel.visible = primaryZipResponseData2.bookRequireData.data.tokenValid;
                    // hasVisitors is true only when visitorData, its data and a non-empty visitors
                    // list are all present; a null anywhere along that chain yields false instead
                    // of throwing.
                    boolean hasVisitors = primaryZipResponseData2.visitorData != null && primaryZipResponseData2.visitorData.data != null && !CollectionUtils2.isEmpty(primaryZipResponseData2.visitorData.data.visitors);
                    boolean visitorRequired = primaryZipResponseData2.bookRequireData.data.visitorRequired;
                    // update runs before onContactsChanged, so the state already holds the deal
                    // id, both required flags and the field lists when the new contacts arrive.
                    state.update(primaryZipResponseData2.bookRequireData.data.dealInfo.getDealId(), primaryZipResponseData2.bookRequireData.data.contactPersonRequired, hasVisitors, visitorRequired, list2, list3);
                    // A non-empty defaultContactPerson pre-fills values through
                    // buildContactsWithValues; otherwise buildContacts is used with the same two
                    // field lists.
                    TravelContacts buildContacts = !CollectionUtils2.isEmpty(primaryZipResponseData2.bookRequireData.data.defaultContactPerson) ? TravelContactsBuilder.buildContactsWithValues(primaryZipResponseData2.bookRequireData.data.defaultContactPerson, list2, list3) : TravelContactsBuilder.buildContacts(list2, list3);
                    state.onContactsChanged(buildContacts);
                    // The same contacts object handed to the state is then published on the
                    // whiteboard under the ContactsFocusEvent key.
                    ContactsPresenter.pushContacts(ContactsPresenter.this, buildContacts);
                }
            }
        });
        // Handles the String carried by a ContactsClickEvent and turns it into an edit of the
        // mobile field.
        subscribeKey(Event.getKey(ContactsClickEvent.class), String.class, new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(String str) {
                String str2 = str;
                if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "31985f315947883d27855d15fb3000ea", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "31985f315947883d27855d15fb3000ea", new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(str2)) {
                    TravelContactsFormSnapshot travelContactsFormSnapshot = ((ContactsViewModel) ContactsPresenter.this.getView().getModel()).getValue().formSnapshot;
                    ContactsSelectAction.ContactsSelectParams contactsSelectParams = new ContactsSelectAction.ContactsSelectParams();
                    contactsSelectParams.snapshot = travelContactsFormSnapshot;
                    // The title names the field to change; since it is not credentialsType,
                    // onEvent takes the field-value branch. Example: message "123" becomes the
                    // mobile value on the contacts returned by copyWithConfig.
                    contactsSelectParams.title = "mobile";
                    contactsSelectParams.message = str2;
                    ContactsSelectAction contactsSelectAction = new ContactsSelectAction(contactsSelectParams);
                    // Calls onEvent directly instead of posting, so the edit is applied
                    // synchronously within this callback.
                    ContactsPresenter.this.onEvent(contactsSelectAction);
                }
            }
        });
    }

    /**
     * Static bridge to the private updateContacts, used by the anonymous subscribers in setBlock
     * and by VisitorSelectedCallback.
     */
    public static void pushContacts(ContactsPresenter contactsPresenter, TravelContacts travelContacts) {
        contactsPresenter.updateContacts(travelContacts);
    }

    /**
     * Dispatches on the runtime type of the action: ContactsSelectAction, ContactsSaveAction,
     * ContactsAddAction and ContactsPickAction each have a branch, and any other object is
     * ignored. Each branch checks for its own Robust patch, so one branch can be replaced without
     * touching the others.
     */
    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "92f932ca8283713cc1856b6f4b85f82c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "92f932ca8283713cc1856b6f4b85f82c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (obj instanceof ContactsSelectAction) {
            ContactsSelectAction contactsSelectAction = (ContactsSelectAction) obj;
            if (PatchProxy.isSupport(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "af1e767ad24139de49033892aab7f292", 4611686018427387904L, new Class[]{ContactsSelectAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "af1e767ad24139de49033892aab7f292", new Class[]{ContactsSelectAction.class}, Void.TYPE);
            } else if (contactsSelectAction != null) {
                ContactsSelectAction.ContactsSelectParams contactsSelectParams = contactsSelectAction.params;
                ContactsState state = ((ContactsViewModel) getView().getModel()).getValue();
                // credentialsType is applied through setCardType on the snapshot; any other title
                // is treated as a field name whose value is replaced.
                if ("credentialsType".equals(contactsSelectParams.title)) {
                    state.setCardType(contactsSelectParams.snapshot, contactsSelectParams.message);
                } else {
                    // The value is written into the object returned by copyWithConfig rather than
                    // into snapshot.contacts, then saved to the state and published.
                    TravelContacts copyWithConfig = contactsSelectParams.snapshot.contacts.copyWithConfig();
                    TravelContactsUtils.setContactValue(copyWithConfig, contactsSelectParams.title, contactsSelectParams.message);
                    state.saveContacts(copyWithConfig);
                    updateContacts(copyWithConfig);
                }
                // Runs after the state change in either path, so whatever reacts to this post sees
                // the updated state.
                postEventWithBlock("", null);
            }
        } else if (obj instanceof ContactsSaveAction) {
            ContactsSaveAction contactsSaveAction = (ContactsSaveAction) obj;
            if (PatchProxy.isSupport(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "7447502f13eb92fa17ec1e45d43cf5f2", 4611686018427387904L, new Class[]{ContactsSaveAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "7447502f13eb92fa17ec1e45d43cf5f2", new Class[]{ContactsSaveAction.class}, Void.TYPE);
            } else if (contactsSaveAction != null) {
                ContactsSaveAction.ContactsSaveParams contactsSaveParams = contactsSaveAction.params;
                ContactsState state2 = ((ContactsViewModel) getView().getModel()).getValue();
                // The save params' name and valid flag go to setFocus, the block is notified, and
                // the input is logged against the current contactsId.
                state2.setFocus(contactsSaveParams.name, contactsSaveParams.valid);
                postEventWithBlock("", null);
                TravelEventLogger.trackContactInput(state2.contactsId);
            }
        } else if (obj instanceof ContactsAddAction) {
            ContactsAddAction contactsAddAction = (ContactsAddAction) obj;
            if (PatchProxy.isSupport(new Object[]{contactsAddAction}, this, changeQuickRedirect, false, "718f5a50d6420195d5911d47585dea5d", 4611686018427387904L, new Class[]{ContactsAddAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsAddAction}, this, changeQuickRedirect, false, "718f5a50d6420195d5911d47585dea5d", new Class[]{ContactsAddAction.class}, Void.TYPE);
            } else {
                // The first-screen response is read back from the whiteboard; when state.required
                // is true it must be present, because its bookRequireData.data is dereferenced for
                // the dialog.
                PrimaryZipResponseData primaryZipResponseData = resolveWhiteBoard().getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
                ContactsState state3 = ((ContactsViewModel) getView().getModel()).getValue();
                // Required contacts are chosen from a visitor dialog; otherwise a contact picker
                // is launched directly.
                if (state3.required) {
                    if (PatchProxy.isSupport(new Object[]{state3, primaryZipResponseData}, this, changeQuickRedirect, false, "812170073e5d4f79c4f22a10550a443d", 4611686018427387904L, new Class[]{ContactsState.class, PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{state3, primaryZipResponseData}, this, changeQuickRedirect, false, "812170073e5d4f79c4f22a10550a443d", new Class[]{ContactsState.class, PrimaryZipResponseData.class}, Void.TYPE);
                    } else {
                        TravelContacts contacts = state3.formSnapshot.contacts;
                        // A form without contacts contributes id 0. Example: contacts with id 42
                        // give the preselected list ["42"]; null contacts give ["0"].
                        long j = contacts != null ? contacts.id : 0L;
                        List<String> arrayList = new ArrayList<>();
                        arrayList.add(String.valueOf(j));
                        // The callback receives the dialog's selection and writes it back into
                        // this presenter's state.
                        VisitorSelectedCallback callback = new VisitorSelectedCallback(this);
                        // getContext() must be a FragmentActivity here, or the cast throws
                        // ClassCastException.
                        VisitorUtils.showVisitorDialog((FragmentActivity) getContext(), 1, arrayList, primaryZipResponseData.bookRequireData.data.contactPerson, primaryZipResponseData.bookRequireData.data.commonAttr, callback, true);
                    }
                } else {
                    TravelCompatUtils.pickContact((FragmentActivity) getContext(), 14);
                }
                // The add is logged in both branches, after the dialog or picker call has been
                // made.
                TravelEventLogger.trackContactAdd(state3.contactsId);
            }
        } else if (obj instanceof ContactsPickAction) {
            ContactsPickAction contactsPickAction = (ContactsPickAction) obj;
            if (PatchProxy.isSupport(new Object[]{contactsPickAction}, this, changeQuickRedirect, false, "dc831b7164836e2191bb3d457da7e521", 4611686018427387904L, new Class[]{ContactsPickAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsPickAction}, this, changeQuickRedirect, false, "dc831b7164836e2191bb3d457da7e521", new Class[]{ContactsPickAction.class}, Void.TYPE);
                return;
            }
            // A pick action skips the required check and goes straight to the contact picker with
            // the same argument 14 as the add branch.
            TravelCompatUtils.pickContact((FragmentActivity) getContext(), 14);
        }
    }

    private void updateContacts(TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "46dc8a4fce7fd8e94f26c3fab6f856bd", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "46dc8a4fce7fd8e94f26c3fab6f856bd", new Class[]{TravelContacts.class}, Void.TYPE);
        } else if (travelContacts != null) {
            resolveWhiteBoard().putValue(Event.getKey(ContactsFocusEvent.class), travelContacts);
        }
    }
}
