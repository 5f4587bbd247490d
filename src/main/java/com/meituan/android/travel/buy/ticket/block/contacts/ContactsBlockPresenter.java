/*
 * Keeps a contacts form's state in sync with data on a shared whiteboard and with actions raised
 * by the form view. setBlock subscribes to four inputs: the booking-requirement response, a
 * contacts-click string, cached contacts under "contactCache", and buy-limit responses. Each
 * handler changes the ContactsState held by the view's ContactsViewModel. onEvent handles select,
 * save, add and pick actions. Results go back out through two writes: publishContacts stores the
 * contacts under the ContactsFocusEvent key, and postRefreshEvent stores a new BundleEvent,
 * usually in that order after the state itself has been updated.
 */
package com.meituan.android.travel.buy.ticket.block.contacts;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.contacts.dialog.CommonInfoListDialogCallback;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsFocusEvent;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsState;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsViewModel;
import com.meituan.android.travel.buy.common.block.newcontacts.NewContactsBlock;
import com.meituan.android.travel.buy.common.block.newvisitor.utils.VisitorContactsHelper;
import com.meituan.android.travel.buy.common.event.BundleEvent;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData;
import com.meituan.android.travel.buy.ticket.buried.TravelEventLogger;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.contacts.action.ContactsAddAction;
import com.meituan.android.travel.contacts.action.ContactsPickAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsCellEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormEditState;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Every handler casts getView().getModel() to ContactsViewModel, so the view must return that
 * type, or the cast throws ClassCastException.
 */
public class ContactsBlockPresenter extends BasePresenter<NewContactsBlock> {
    /**
     * Hook passed to PatchProxy.isSupport at the start of each method; when isSupport returns
     * true, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ContactsBlockPresenter(Context context, NewContactsBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "d2c7c26694f5bf687e39ddf649e15324", 6917529027641081856L, new Class[]{Context.class, NewContactsBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "d2c7c26694f5bf687e39ddf649e15324", new Class[]{Context.class, NewContactsBlock.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "4de2bb63b2c09b5b63e41d8eac94c506", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "4de2bb63b2c09b5b63e41d8eac94c506", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base class gets the block first, and only then are the subscriptions registered;
        // none of the listeners below exist before setBlock runs.
        super.setBlock(block);
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class, new Action1<PrimaryZipResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PrimaryZipResponseData primaryZipResponseData) {
                if (PatchProxy.isSupport(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "9f2c83faacc732c9d009c17077f158eb", 4611686018427387904L, new Class[]{PrimaryZipResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{primaryZipResponseData}, this, changeQuickRedirect, false, "9f2c83faacc732c9d009c17077f158eb", new Class[]{PrimaryZipResponseData.class}, Void.TYPE);
                } else if (primaryZipResponseData != null && primaryZipResponseData.bookRequireData != null && primaryZipResponseData.bookRequireData.isSuccess() && LoginUtils.isLoggedIn(ContactsBlockPresenter.this.getContext())) {
                    // Reached only when the response, its bookRequireData and a successful result
                    // are all present and the user is logged in; otherwise the form state is left
                    // unchanged.
                    List<TravelContactsData.KeyRequiredData> contacts = primaryZipResponseData.bookRequireData.data.contactPerson;
                    List<TravelContactsData.TravelContactsAttr> attrs = primaryZipResponseData.bookRequireData.data.commonAttr;
                    ContactsViewModel viewModel = (ContactsViewModel) ContactsBlockPresenter.this.getView().getModel();
                    ContactsState contactsState = viewModel.getValue();
                    // Visibility of the block follows whether the booking token is valid, not
                    // whether contacts are required.
                    viewModel.visible = primaryZipResponseData.bookRequireData.data.tokenValid;
                    // True only when the visitor payload exists and holds at least one visitor; a
                    // null payload, null data or empty list all give false.
                    boolean z = primaryZipResponseData.visitorData != null && primaryZipResponseData.visitorData.data != null && !CollectionUtils2.isEmpty(primaryZipResponseData.visitorData.data.visitors);
                    // Arguments in order: deal id, whether a contact person is required, whether
                    // visitors are present, whether visitors are required, and the field and
                    // attribute configs that later builds reuse.
                    contactsState.update(primaryZipResponseData.bookRequireData.data.dealInfo.getDealId(), primaryZipResponseData.bookRequireData.data.contactPersonRequired, z, primaryZipResponseData.bookRequireData.data.visitorRequired, contacts, attrs);
                    Map<String, String> defaultContacts = primaryZipResponseData.bookRequireData.data.defaultContactPerson;
                    // A non-empty defaultContactPerson map prefills field values on top of the
                    // configs; a null or empty map gives a form built from the configs alone.
                    TravelContacts contactsData = !CollectionUtils2.isEmpty(defaultContacts) ? TravelContactsBuilder.buildContactsWithValues(defaultContacts, contacts, attrs) : TravelContactsBuilder.buildContacts(contacts, attrs);
                    // State is updated before publishing, so anything that reacts to the published
                    // contacts or the refresh reads the new snapshot.
                    contactsState.onContactsChanged(contactsData);
                    ContactsBlockPresenter.applyContacts(ContactsBlockPresenter.this, contactsData);
                    ContactsBlockPresenter.this.postRefreshEvent();
                }
            }
        });
        // A non-empty click string is treated as a new mobile value: it becomes a select action
        // titled "mobile" and goes through onEvent, the same path as a user choice. Null or empty
        // strings are ignored.
        subscribeKey(Event.getKey(ContactsClickEvent.class), String.class, new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "09eb6ad389809881292ac4fb67b9bc5a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "09eb6ad389809881292ac4fb67b9bc5a", new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(str)) {
                    TravelContactsFormSnapshot snapshot = ((ContactsViewModel) ContactsBlockPresenter.this.getView().getModel()).getValue().formSnapshot;
                    ContactsSelectAction.ContactsSelectParams params = new ContactsSelectAction.ContactsSelectParams();
                    params.snapshot = snapshot;
                    params.title = "mobile";
                    params.message = str;
                    ContactsBlockPresenter.this.onEvent(new ContactsSelectAction(params));
                }
            }
        });
        // Contacts written under "contactCache" reach linkContacts through ContactsCacheListener.
        subscribeKey("contactCache", TravelContacts.class, ContactsCacheListener.create(this));
        subscribeType(VisitorContactsBuyLimitResponseData.class, new Action1<VisitorContactsBuyLimitResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(VisitorContactsBuyLimitResponseData visitorContactsBuyLimitResponseData) {
                if (PatchProxy.isSupport(new Object[]{visitorContactsBuyLimitResponseData}, this, changeQuickRedirect, false, "84d6b9ec33dcedb39d3910baf1a08df1", 4611686018427387904L, new Class[]{VisitorContactsBuyLimitResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{visitorContactsBuyLimitResponseData}, this, changeQuickRedirect, false, "84d6b9ec33dcedb39d3910baf1a08df1", new Class[]{VisitorContactsBuyLimitResponseData.class}, Void.TYPE);
                    return;
                }
                // A null response is treated like a response without limit info, which clears the
                // limit messages below.
                VisitorContactsBuyLimitResponseData.BuyLimitInfo buyLimitInfo = visitorContactsBuyLimitResponseData != null ? visitorContactsBuyLimitResponseData.contactLimitContent : null;
                ContactsState contactsState = ((ContactsViewModel) ContactsBlockPresenter.this.getView().getModel()).getValue();
                // Same dispatch check as elsewhere, here against ContactsState's own hook; when it
                // takes over, none of the steps below run.
                if (PatchProxy.isSupport(new Object[]{buyLimitInfo}, contactsState, ContactsState.changeQuickRedirect, false, "4db0097e72f5ca6a0dc49ae6a9c740b1", 4611686018427387904L, new Class[]{VisitorContactsBuyLimitResponseData.BuyLimitInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buyLimitInfo}, contactsState, ContactsState.changeQuickRedirect, false, "4db0097e72f5ca6a0dc49ae6a9c740b1", new Class[]{VisitorContactsBuyLimitResponseData.BuyLimitInfo.class}, Void.TYPE);
                    return;
                }
                // The limit info is stored even when there is no form snapshot, so it is kept for
                // later use.
                contactsState.buyLimitInfo = buyLimitInfo;
                // Without a snapshot and a visitor edit state there are no cell messages to set or
                // clear.
                if (contactsState.formSnapshot != null && contactsState.formSnapshot.visitorEditState != null) {
                    if (buyLimitInfo == null) {
                        contactsState.formSnapshot.visitorEditState.clearVerifyMsg();
                        return;
                    }
                    TravelContacts editContacts = contactsState.formSnapshot.contacts;
                    // Messages are set only when the contacts being edited match the limit; if
                    // they don't match, the messages already on the cells are left as they are.
                    if (VisitorContactsHelper.matchesBuyLimit(editContacts, buyLimitInfo)) {
                        TravelContactsFormEditState visitorEditState = contactsState.formSnapshot.visitorEditState;
                        // A cell that the visitor edit state doesn't contain comes back null and
                        // is skipped, so a missing mobile or credentials cell doesn't stop the
                        // other one from getting its message.
                        TravelContactsCellEditState mobileEditState = visitorEditState.getCellEditState("mobile");
                        TravelContactsCellEditState credentialEditState = visitorEditState.getCellEditState("credentials");
                        if (mobileEditState != null) {
                            mobileEditState.cellLimitVerifyMsg = buyLimitInfo.mobileLimitMsg;
                        }
                        if (credentialEditState != null) {
                            credentialEditState.cellLimitVerifyMsg = buyLimitInfo.credentialLimitMsg;
                        }
                    }
                }
            }
        });
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "37f53b5f69566c8f58e1a2f0b5e40c3b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "37f53b5f69566c8f58e1a2f0b5e40c3b", new Class[]{Object.class}, Void.TYPE);
        } else if (event instanceof ContactsSelectAction) {
            ContactsSelectAction action = (ContactsSelectAction) event;
            if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "64ef59d5e7c4021a67add0459a389ec5", 4611686018427387904L, new Class[]{ContactsSelectAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "64ef59d5e7c4021a67add0459a389ec5", new Class[]{ContactsSelectAction.class}, Void.TYPE);
            } else if (action != null) {
                ContactsSelectAction.ContactsSelectParams params = action.params;
                ContactsState state = ((ContactsViewModel) getView().getModel()).getValue();
                boolean issue = false;
                // A card-type choice goes through setCardType on the snapshot instead of writing a
                // field value. It always counts as an edit that clears a limit message.
                if ("credentialsType".equals(params.title)) {
                    state.setCardType(params.snapshot, params.message);
                    issue = true;
                } else {
                    // Works on a copy made by copyWithConfig, so the snapshot's own contacts
                    // object is not written to. The copy is set, saved to state and then
                    // published.
                    TravelContacts contacts = params.snapshot.contacts.copyWithConfig();
                    TravelContactsUtils.setContactValue(contacts, params.title, params.message);
                    state.saveContacts(contacts);
                    publishContacts(contacts);
                    // Only edits to mobile or credentials can clear a limit message; the title is
                    // compared ignoring case, so "Mobile" also matches.
                    if (params.title.equalsIgnoreCase("mobile") || params.title.equalsIgnoreCase("credentials")) {
                        issue = true;
                    }
                }
                // Example: title "mobile" clears the mobile cell's limit message and posts a
                // refresh. Title "credentialsType" clears the credentials cell's message instead.
                // Title "name" skips this block entirely.
                if (issue) {
                    String key = params.title;
                    // Same dispatch check against ContactsState's hook; when it takes over, the
                    // message below is left in place, but the refresh still follows.
                    if (PatchProxy.isSupport(new Object[]{key}, state, ContactsState.changeQuickRedirect, false, "b3c2f863902af97de95f6af64c64523a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{key}, state, ContactsState.changeQuickRedirect, false, "b3c2f863902af97de95f6af64c64523a", new Class[]{String.class}, Void.TYPE);
                    } else if (!TextUtils.isEmpty(key) && state.formSnapshot != null && state.formSnapshot.visitorEditState != null) {
                        // A card type change clears the message of the credentials cell
                        String cellKey = key.equalsIgnoreCase("credentialsType") ? "credentials" : key;
                        TravelContactsCellEditState cellEditState = state.formSnapshot.visitorEditState.getCellEditState(cellKey);
                        if (cellEditState != null) {
                            cellEditState.cellLimitVerifyMsg = null;
                        }
                    }
                    postRefreshEvent();
                }
                // Posted after every select, whether or not a limit message was cleared.
                postEventWithBlock("", null);
            }
        } else if (event instanceof ContactsSaveAction) {
            ContactsSaveAction action2 = (ContactsSaveAction) event;
            if (PatchProxy.isSupport(new Object[]{action2}, this, changeQuickRedirect, false, "b543bf2a47e11493f87296c63e1c88d2", 4611686018427387904L, new Class[]{ContactsSaveAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{action2}, this, changeQuickRedirect, false, "b543bf2a47e11493f87296c63e1c88d2", new Class[]{ContactsSaveAction.class}, Void.TYPE);
            } else if (action2 != null) {
                ContactsSaveAction.ContactsSaveParams params2 = action2.params;
                ContactsState contactsState = ((ContactsViewModel) getView().getModel()).getValue();
                // Records the focus and valid flag for the named field, posts the block event,
                // then logs the input under the state's contactsId.
                contactsState.setFocus(params2.name, params2.valid);
                postEventWithBlock("", null);
                TravelEventLogger.trackContactInput(contactsState.contactsId);
            }
        } else if (event instanceof ContactsAddAction) {
            ContactsAddAction action3 = (ContactsAddAction) event;
            if (PatchProxy.isSupport(new Object[]{action3}, this, changeQuickRedirect, false, "88f73446c4201c8f73e5cc3beb8d4ff1", 4611686018427387904L, new Class[]{ContactsAddAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{action3}, this, changeQuickRedirect, false, "88f73446c4201c8f73e5cc3beb8d4ff1", new Class[]{ContactsAddAction.class}, Void.TYPE);
            } else {
                // Reads the booking response that the subscription in setBlock stored under the
                // same key, for the dialog's field configs.
                PrimaryZipResponseData oldData = resolveWhiteBoard().getValue(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class);
                ContactsState contactsState2 = ((ContactsViewModel) getView().getModel()).getValue();
                // If contacts are required, the dialog of saved contacts opens; otherwise the
                // system contact picker opens with request code 14, the same as a pick action.
                if (contactsState2.required) {
                    if (PatchProxy.isSupport(new Object[]{contactsState2, oldData}, this, changeQuickRedirect, false, "74232cc85647daf115211c3da4877372", 4611686018427387904L, new Class[]{ContactsState.class, PrimaryZipResponseData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{contactsState2, oldData}, this, changeQuickRedirect, false, "74232cc85647daf115211c3da4877372", new Class[]{ContactsState.class, PrimaryZipResponseData.class}, Void.TYPE);
                    } else {
                        TravelContacts contacts2 = contactsState2.formSnapshot.contacts;
                        // With no current contacts the preselected id is 0. Example: contacts with
                        // id 123 give the list ["123"].
                        long selectedId = contacts2 != null ? contacts2.id : 0;
                        List<String> idList = new ArrayList<>();
                        idList.add(String.valueOf(selectedId));
                        CommonInfoListDialogCallback<TravelContactsData> dialogCallback = new CommonInfoListDialogCallback<TravelContactsData>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onCommonInfoChanged(Object o, int i) {
                            }

                            @Override
                            public final void onSelectedInfo(List<TravelContactsData> list) {
                                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9b5766aaffb8e81d74076e38953e57d2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9b5766aaffb8e81d74076e38953e57d2", new Class[]{List.class}, Void.TYPE);
                                    return;
                                }
                                ContactsState contactsState3 = ((ContactsViewModel) ContactsBlockPresenter.this.getView().getModel()).getValue();
                                contactsState3.onDataLoaded(list.get(0));
                                ContactsBlockPresenter.applyContacts(ContactsBlockPresenter.this, contactsState3.formSnapshot.contacts);
                                ContactsBlockPresenter.this.postEventWithBlock("", null);
                                ContactsBlockPresenter.this.postRefreshEvent();
                            }
                        };
                        // The context must be a FragmentActivity, and the stored response must
                        // hold bookRequireData with its data, since its contact and attribute
                        // configs are passed to the dialog.
                        VisitorContactsHelper.showContactsDialog((FragmentActivity) getContext(), 1, idList, oldData.bookRequireData.data.contactPerson, oldData.bookRequireData.data.commonAttr, dialogCallback, true);
                    }
                } else {
                    TravelCompatUtils.pickContact((FragmentActivity) getContext(), 14);
                }
                // The add is logged in both branches, after the dialog or picker has been started.
                TravelEventLogger.trackContactAdd(contactsState2.contactsId);
            }
        } else if (event instanceof ContactsPickAction) {
            ContactsPickAction action4 = (ContactsPickAction) event;
            if (PatchProxy.isSupport(new Object[]{action4}, this, changeQuickRedirect, false, "fc5e8d92a95aa0083a4be869e8e5a85e", 4611686018427387904L, new Class[]{ContactsPickAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{action4}, this, changeQuickRedirect, false, "fc5e8d92a95aa0083a4be869e8e5a85e", new Class[]{ContactsPickAction.class}, Void.TYPE);
            } else {
                // Same picker call and request code as a non-required add, so both results arrive
                // through one result path.
                TravelCompatUtils.pickContact((FragmentActivity) getContext(), 14);
            }
        }
    }

    /**
     * Writes a new BundleEvent with a null payload under the BundleEvent key, which subscribers to
     * that key use as the signal to refresh. Each call stores a new instance.
     */
    public final void postRefreshEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6030e2517c87f6bbfd7cbd0dec7ad0d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6030e2517c87f6bbfd7cbd0dec7ad0d3", new Class[0], Void.TYPE);
        } else {
            resolveWhiteBoard().putValue(Event.getKey(BundleEvent.class), new BundleEvent(null));
        }
    }

    /**
     * Publishes the contacts object itself, not an event object, under the ContactsFocusEvent key;
     * null is ignored, so nothing is overwritten with null.
     */
    private void publishContacts(TravelContacts contacts) {
        if (PatchProxy.isSupport(new Object[]{contacts}, this, changeQuickRedirect, false, "a088bcc4f3d1e07d8fdb8ed29bed149f", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contacts}, this, changeQuickRedirect, false, "a088bcc4f3d1e07d8fdb8ed29bed149f", new Class[]{TravelContacts.class}, Void.TYPE);
        } else if (contacts != null) {
            resolveWhiteBoard().putValue(Event.getKey(ContactsFocusEvent.class), contacts);
        }
    }

    /**
     * Static bridge that lets the anonymous listeners publish through the private publishContacts;
     * it adds no checks of its own.
     */
    public static void applyContacts(ContactsBlockPresenter contactsBlockPresenter, TravelContacts contacts) {
        contactsBlockPresenter.publishContacts(contacts);
    }

    /**
     * Called for cached contacts. It does nothing if the state is null or not enabled. A null
     * argument builds a blank form from the stored configs. A non-null one has those configs
     * applied to it in place, so the caller's object is changed.
     */
    public static void linkContacts(ContactsBlockPresenter contactsBlockPresenter, TravelContacts contacts) {
        if (PatchProxy.isSupport(new Object[]{contactsBlockPresenter, contacts}, null, changeQuickRedirect, true, "10d4815c31dff0873ec130ea229d9f44", 4611686018427387904L, new Class[]{ContactsBlockPresenter.class, TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactsBlockPresenter, contacts}, null, changeQuickRedirect, true, "10d4815c31dff0873ec130ea229d9f44", new Class[]{ContactsBlockPresenter.class, TravelContacts.class}, Void.TYPE);
            return;
        }
        ContactsState contactsState = ((ContactsViewModel) contactsBlockPresenter.getView().getModel()).getValue();
        if (contactsState != null && contactsState.enabled) {
            if (contacts == null) {
                contacts = TravelContactsBuilder.buildContacts(contactsState.keyRequiredData, contactsState.contactsAttrs);
            } else {
                TravelContactsMapper.applyConfig(contacts, contactsState.keyRequiredData, contactsState.contactsAttrs);
            }
            // Same order as the initial load: update state, publish, then refresh.
            contactsState.onContactsChanged(contacts);
            contactsBlockPresenter.publishContacts(contacts);
            contactsBlockPresenter.postRefreshEvent();
        }
    }
}
