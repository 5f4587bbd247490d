/*
 * Keeps a contact form's state in step with whiteboard data and user actions. After setBlock, one
 * subscription builds the initial contact from the combined hotel bean, and another turns a
 * clicked string into a ContactsSelectAction that is fed back through onEvent. onEvent chooses its
 * work by action type: it writes a field into a copy of the form contact, records field focus,
 * opens a visitor dialog or a contact picker, or opens the picker directly. Each contact change is
 * stored in the view's ContactsState and then published on the whiteboard by notifyContactChanged.
 * Every path casts the view's model to ContactsViewModel, so the block must supply that model.
 */
package com.meituan.android.travel.buy.hotelx.block.contactor;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.block.contacts.ContactsBlock2;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsState;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsViewModel;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.contacts.action.ContactsAddAction;
import com.meituan.android.travel.contacts.action.ContactsPickAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public final class ContactorPresenter extends BasePresenter<ContactsBlock2> {
    /**
     * Read by every PatchProxy.isSupport guard in this class; when a guard returns true, the call
     * is handed to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static route to the private notifyContactChanged, used from the anonymous callbacks below; a
     * null contact is dropped there.
     */
    public static void updateContacts(ContactorPresenter presenter, TravelContacts contacts) {
        presenter.notifyContactChanged(contacts);
    }

    public ContactorPresenter(final Context context, final ContactsBlock2 block) {
        super(context, block);
        // When the guard dispatches, the constructor returns at once; super(context, block) has
        // already run, so the presenter stays usable either way.
        if (PatchProxy.isSupport(new Object[]{context, block}, this, changeQuickRedirect, false, "7b23e164243ac2c6532602a24b8a67b6", 6917529027641081856L, new Class[]{Context.class, ContactsBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block}, this, changeQuickRedirect, false, "7b23e164243ac2c6532602a24b8a67b6", new Class[]{Context.class, ContactsBlock2.class}, Void.TYPE);
            return;
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(final RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "e2fb1df22d3b94c8705c2d855868bee4", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "e2fb1df22d3b94c8705c2d855868bee4", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }

        // super.setBlock runs before the subscriptions, so getView() inside the callbacks refers
        // to the block just set.
        super.setBlock(block);

        // Fires when a TravelHotelXCombineBean is posted under its class key, and sets up the form
        // from its buy-form data.
        subscribeKey(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class, new Action1<TravelHotelXCombineBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final TravelHotelXCombineBean travelHotelXCombineBean) {
                if (PatchProxy.isSupport(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "c89eb6e6ebee5d61143c7c67518e84ef", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "c89eb6e6ebee5d61143c7c67518e84ef", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                    return;
                }
                // A null bean or missing buy-form data leaves the state untouched and publishes
                // nothing.
                if (travelHotelXCombineBean != null && travelHotelXCombineBean.getBuyFormData() != null) {

                    final HotelXPrimaryResponse.BuyFormData buyFormData = travelHotelXCombineBean.getBuyFormData();
                    final List<TravelContactsData.KeyRequiredData> contactPerson = buyFormData.contactPerson;
                    final List<TravelContactsData.TravelContactsAttr> commonAttr = buyFormData.commonAttr;
                    // The state object is shared with onEvent and the dialog callback; all of them
                    // reach it through the same view model.
                    final ContactsState state = ((ContactsViewModel) ContactorPresenter.this.getView().getModel()).getState();
                    // Whether visitors exist is reduced to a flag. For example, a bean whose
                    // getVisitors() returns any list, even an empty one, gives true.
                    final boolean hasSecondaryResponse = travelHotelXCombineBean.getVisitors() != null;
                    // Configures the state before any contact is built, so the required flags and
                    // attribute lists are in place when onContactsChanged runs.
                    state.update(buyFormData.packageId, buyFormData.contactPersonRequired, hasSecondaryResponse, buyFormData.visitorRequired, contactPerson, commonAttr);

                    final Map<String, String> defaultContactPerson = buyFormData.defaultContactPerson;
                    TravelContacts buildContacts;
                    // A non-empty default map pre-fills the new contact's fields; a null or empty
                    // map gives a contact built only from the field definitions.
                    if (!CollectionUtils2.isMapEmpty(defaultContactPerson)) {
                        buildContacts = TravelContactsBuilder.buildContactsWithValues(defaultContactPerson, contactPerson, commonAttr);
                    } else {

                        buildContacts = TravelContactsBuilder.buildContacts(contactPerson, commonAttr);
                    }
                    // The state is updated first and the whiteboard second, so readers of
                    // "contact_changed_event" see a contact the state already holds.
                    state.onContactsChanged(buildContacts);

                    updateContacts(ContactorPresenter.this, buildContacts);
                }
            }
        });

        // Sets the "mobile" field of the current contact to the received value.
        subscribeKey(Event.getKey(ContactsClickEvent.class), String.class, new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "7cb0fa0b52d8ca8f79a0b7280b41e74e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "7cb0fa0b52d8ca8f79a0b7280b41e74e", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    final ContactsSelectAction.ContactsSelectParams params = new ContactsSelectAction.ContactsSelectParams();
                    // The snapshot is taken when the click arrives; onEvent copies its contact
                    // instead of editing the snapshot in place.
                    params.snapshot = ((ContactsViewModel) ContactorPresenter.this.getView().getModel()).getState().formSnapshot;
                    params.title = "mobile";
                    params.message = s;
                    // Goes through this presenter's own onEvent, so a click follows the same
                    // select path as any other ContactsSelectAction.
                    ContactorPresenter.this.onEvent(new ContactsSelectAction(params));
                }
            }
        });
    }

    /**
     * Handles at most one branch per call; an object of any other type does nothing.
     */
    @Override
    public final void onEvent(final Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "9eddde54d316f0946cfd909734333a4f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "9eddde54d316f0946cfd909734333a4f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Each action branch has its own PatchProxy guard and returns once handled.
        if (o instanceof ContactsSelectAction) {
            final ContactsSelectAction contactsSelectAction = (ContactsSelectAction) o;
            if (PatchProxy.isSupport(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "97c5dd93e4bc2d84d45ab1e99f425609", 4611686018427387904L, new Class[]{ContactsSelectAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "97c5dd93e4bc2d84d45ab1e99f425609", new Class[]{ContactsSelectAction.class}, Void.TYPE);
                return;
            }
            if (contactsSelectAction != null) {
                final ContactsSelectAction.ContactsSelectParams params = contactsSelectAction.params;
                final ContactsState state = ((ContactsViewModel) this.getView().getModel()).getState();
                // The snapshot's contact is copied with its configuration, and the value is
                // written into the copy only.
                final TravelContacts copyWithConfig = params.snapshot.contacts.copyWithConfig();
                // params.title names the field and params.message is its value. From the click
                // handler this is "mobile" plus the clicked string.
                TravelContactsUtils.setContactValue(copyWithConfig, params.title, params.message);
                // The copy is saved into the state before it is published, matching the order used
                // in setBlock.
                state.saveContacts(copyWithConfig);
                this.notifyContactChanged(copyWithConfig);
                // Posted after each state change in this class, always with an empty key and a
                // null value.
                this.postEventWithBlock("", null);
            }
            return;
        }
        // The save branch changes no contact values; it passes the field name and its validity to
        // the state's focus tracking.
        if (o instanceof ContactsSaveAction) {
            final ContactsSaveAction contactsSaveAction = (ContactsSaveAction) o;
            if (PatchProxy.isSupport(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "b233d022cc9028d93976dfbe7d114d49", 4611686018427387904L, new Class[]{ContactsSaveAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "b233d022cc9028d93976dfbe7d114d49", new Class[]{ContactsSaveAction.class}, Void.TYPE);
                return;
            }
            if (contactsSaveAction != null) {
                final ContactsSaveAction.ContactsSaveParams params2 = contactsSaveAction.params;
                ((ContactsViewModel) this.getView().getModel()).getState().setFocus(params2.name, params2.valid);
                this.postEventWithBlock("", null);
            }
            return;
        }
        // The add branch behaves in two ways: if the state is marked required it opens the visitor
        // dialog, otherwise it opens the contact picker.
        if (o instanceof ContactsAddAction) {
            final ContactsAddAction contactsChooseAction = (ContactsAddAction) o;
            if (PatchProxy.isSupport(new Object[]{contactsChooseAction}, this, changeQuickRedirect, false, "48ab7ac3306f3e494e24420622e658b0", 4611686018427387904L, new Class[]{ContactsAddAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsChooseAction}, this, changeQuickRedirect, false, "48ab7ac3306f3e494e24420622e658b0", new Class[]{ContactsAddAction.class}, Void.TYPE);
                return;
            }
            // Reads the latest combined bean from the whiteboard; it can be null if none has been
            // posted yet.
            final TravelHotelXCombineBean travelHotelXCombineBean = this.resolveWhiteBoard().getValue(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class);
            final ContactsState contactsState = ((ContactsViewModel) this.getView().getModel()).getState();
            if (contactsState.required) {
                if (PatchProxy.isSupport(new Object[]{contactsState, travelHotelXCombineBean}, this, changeQuickRedirect, false, "7e75d47e7a0346904b4d257b1279e4e7", 4611686018427387904L, new Class[]{ContactsState.class, TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{contactsState, travelHotelXCombineBean}, this, changeQuickRedirect, false, "7e75d47e7a0346904b4d257b1279e4e7", new Class[]{ContactsState.class, TravelHotelXCombineBean.class}, Void.TYPE);
                    return;
                }
                // Without a bean or its buy-form data, the dialog is not shown and the required
                // branch ends without effect.
                if (travelHotelXCombineBean != null && travelHotelXCombineBean.getBuyFormData() != null) {
                    final TravelContacts contacts = contactsState.formSnapshot.contacts;
                    long id;
                    // A form with no contact yet gets id 0, so nothing is preselected.
                    if (contacts != null) {
                        id = contacts.id;
                    } else {
                        id = 0L;
                    }
                    final ArrayList<String> selectedIds = new ArrayList<String>();
                    // Only a positive id is preselected. For example, a contact with id 42 gives
                    // ["42"], while id 0 gives an empty list.
                    if (id > 0L) {
                        selectedIds.add(String.valueOf(id));
                    }
                    // The dialog gets the same field definitions (contactPerson, commonAttr) that
                    // setBlock used to build the form.
                    VisitorUtils.showVisitorDialog((FragmentActivity) this.getContext(), 1, selectedIds, travelHotelXCombineBean.getBuyFormData().contactPerson, travelHotelXCombineBean.getBuyFormData().commonAttr, new com.meituan.android.contacts.dialog.CommonInfoListDialogCallback<TravelContactsData>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Edits made inside the dialog are ignored here; only the final selection
                        // changes the form.
                        @Override
                        public final void onCommonInfoChanged(final Object info, final int type) {
                        }

                        @Override
                        public final void onSelectedInfo(final List<TravelContactsData> list) {
                            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b5f9179e2d7a5bd29b8e0c639c920397", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b5f9179e2d7a5bd29b8e0c639c920397", new Class[]{List.class}, Void.TYPE);
                                return;
                            }
                            final ContactsState state = ((ContactsViewModel) ContactorPresenter.this.getView().getModel()).getState();
                            // Only the first selected entry is used; the state loads it and
                            // rebuilds its form snapshot.
                            state.onDataLoaded(list.get(0));
                            // Publishes the contact from the refreshed snapshot, not the dialog
                            // entry itself.
                            ContactorPresenter.updateContacts(ContactorPresenter.this, state.formSnapshot.contacts);
                            ContactorPresenter.this.postEventWithBlock("", null);
                        }
                    }, true);
                }
                return;
            }
            // When the form is not required, the contact picker opens instead of the dialog, with
            // the same request value 15 used by the pick branch.
            TravelNavigator.pickContact((FragmentActivity) this.getContext(), 15);
            return;
        }
        if (o instanceof ContactsPickAction) {
            final ContactsPickAction contactsPickAction = (ContactsPickAction) o;
            if (PatchProxy.isSupport(new Object[]{contactsPickAction}, this, changeQuickRedirect, false, "e8ca26cace7c523446101ba43c4e07a0", 4611686018427387904L, new Class[]{ContactsPickAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsPickAction}, this, changeQuickRedirect, false, "e8ca26cace7c523446101ba43c4e07a0", new Class[]{ContactsPickAction.class}, Void.TYPE);
                return;
            }
            // Uses TravelCompatUtils.pickContact, while the non-required add branch uses
            // TravelNavigator.pickContact.
            TravelCompatUtils.pickContact((FragmentActivity) this.getContext(), 15);
        }
    }

    /**
     * Publishes a changed contact for other listeners without touching ContactsState; callers must
     * update the state themselves beforehand.
     */
    private void notifyContactChanged(final TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "aebc1bcc0260b282ececa08254b0254f", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "aebc1bcc0260b282ececa08254b0254f", new Class[]{TravelContacts.class}, Void.TYPE);
            return;
        }
        // A null contact is skipped, so the whiteboard keeps the last non-null contact under this
        // key.
        if (travelContacts != null) {
            this.resolveWhiteBoard().putValue("contact_changed_event", travelContacts);
        }
    }
}
