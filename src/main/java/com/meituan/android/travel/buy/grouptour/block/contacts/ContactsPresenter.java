/*
 * Drives the contacts form block of a group-tour order. It listens for events, keeps the form
 * state in the block's ContactsViewModel, and puts the current TravelContacts on a shared
 * whiteboard. An order result sets up the form's rules and fills in the contacts: it reuses the
 * contacts held in the contacts field, builds them from the order's default contact person, or
 * builds a blank form from the field definitions. A click event carrying a string becomes a select
 * action for the "mobile" field and is handled by onEvent, which also handles save and pick
 * actions. setBlock registers both subscriptions. Every method first asks PatchProxy whether a
 * patch is registered in changeQuickRedirect; if one is, the call goes to the patch and the
 * method's own body is skipped.
 */
package com.meituan.android.travel.buy.grouptour.block.contacts;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.block.contacts.ContactsBlock2;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsFocusEvent;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsState;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsViewModel;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.travel.buy.ticket.buried.TravelEventLogger;
import com.meituan.android.travel.contacts.action.ContactsPickAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public final class ContactsPresenter extends BasePresenter<ContactsBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Contacts kept across order results. They are set from the default contact person when
     * nothing is held yet, or by each select action other than a card-type change. Each new order
     * result reuses them, so earlier picks survive a refresh.
     */
    private TravelContacts contacts;

    public ContactsPresenter(Context context, ContactsBlock2 contactsBlock2) {
        super(context, contactsBlock2);
        if (PatchProxy.isSupport(new Object[]{context, contactsBlock2}, this, changeQuickRedirect, false, "b92a847c1a8a4436bee07ff350598f40", 6917529027641081856L, new Class[]{Context.class, ContactsBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, contactsBlock2}, this, changeQuickRedirect, false, "b92a847c1a8a4436bee07ff350598f40", new Class[]{Context.class, ContactsBlock2.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8265fde81cf84cbbf2231da35cc132a8", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8265fde81cf84cbbf2231da35cc132a8", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Each OrderResult2 posted under its event key sets up the form again and refills it.
        subscribeKey(Event.getKey(GroupTourOrderModel.OrderResult2.class), GroupTourOrderModel.OrderResult2.class, new Action1<GroupTourOrderModel.OrderResult2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GroupTourOrderModel.OrderResult2 orderResult2) {
                GroupTourOrderModel.OrderResult2 orderResult22 = orderResult2;
                if (PatchProxy.isSupport(new Object[]{orderResult22}, this, changeQuickRedirect, false, "adb46a051a77918e15d42df2f6317aec", 4611686018427387904L, new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderResult22}, this, changeQuickRedirect, false, "adb46a051a77918e15d42df2f6317aec", new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
                    return;
                }
                // Results without an order bean or a price stock are dropped before any state
                // changes.
                if (orderResult22 == null || orderResult22.orderBean == null || orderResult22.priceStock == null) {
                    return;
                }
                GroupTourOrderModelBean groupTourOrderModelBean = orderResult22.orderBean;
                // The deal id comes from the price stock, not from the order bean. It goes to the
                // state together with the order's contact field definitions.
                long dealId = orderResult22.priceStock.getDealId();
                List<TravelContactsData.KeyRequiredData> contactPerson = groupTourOrderModelBean.getContactPerson();
                List<TravelContactsData.TravelContactsAttr> commonAttr = groupTourOrderModelBean.getCommonAttr();
                // The block's model must be a ContactsViewModel, or this cast throws
                // ClassCastException.
                ContactsState value = ((ContactsViewModel) ContactsPresenter.this.getView().getModel()).getValue();
                // The third flag is true only when visitor, its data and a non-empty visitors list
                // are all present. For example, a result whose visitor data holds an empty list
                // passes false.
                value.update(dealId, groupTourOrderModelBean.isContactPersonRequired(), (orderResult22.visitor == null || orderResult22.visitor.data == null || CollectionUtils2.isEmpty(orderResult22.visitor.data.visitors)) ? false : true, groupTourOrderModelBean.isVisitorRequired(), contactPerson, commonAttr);
                // Trace: a first result with an empty defaultContactPerson builds blank contacts
                // that are shown but not stored, so the next result rebuilds them. A result with
                // defaults stores them, and every later result reuses what is stored.
                if (ContactsPresenter.this.contacts == null) {
                    Map<String, String> map = groupTourOrderModelBean.defaultContactPerson;
                    TravelContacts buildContactsWithValues;
                    // Only contacts prefilled from the default contact person are remembered
                    if (!CollectionUtils2.isEmpty(map)) {
                        buildContactsWithValues = TravelContactsBuilder.buildContactsWithValues(map, contactPerson, commonAttr);
                        ContactsPresenter.this.contacts = buildContactsWithValues;
                    } else {
                        buildContactsWithValues = TravelContactsBuilder.buildContacts(contactPerson, commonAttr);
                    }
                    // Both branches save to the state and publish to the whiteboard, so the form
                    // and whiteboard readers get the same contacts object.
                    value.saveContacts(buildContactsWithValues);
                    ContactsPresenter.this.dispatchContacts(buildContactsWithValues);
                } else {
                    // Reusing the held contacts keeps values the user already picked when the
                    // order result is refreshed.
                    value.saveContacts(ContactsPresenter.this.contacts);
                    ContactsPresenter.this.dispatchContacts(ContactsPresenter.this.contacts);
                }
            }
        });
        // Click events carry a plain string. Null or empty strings are ignored; any other string
        // becomes the new value of the "mobile" field.
        subscribeKey(Event.getKey(ContactsClickEvent.class), String.class, new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(String str) {
                String str2 = str;
                if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "3e39fc0803e0bcd363c6b3ecc0e9460a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "3e39fc0803e0bcd363c6b3ecc0e9460a", new Class[]{String.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(str2)) {
                } else {
                    ContactsSelectAction.ContactsSelectParams contactsSelectParams = new ContactsSelectAction.ContactsSelectParams();
                    // The snapshot is read from the current form state, so the select handler
                    // edits the contacts as they stand at click time.
                    contactsSelectParams.snapshot = ((ContactsViewModel) ContactsPresenter.this.getView().getModel()).getValue().formSnapshot;
                    contactsSelectParams.title = "mobile";
                    contactsSelectParams.message = str2;
                    // Going through onEvent reuses the select path, which saves, publishes and
                    // keeps the edited contacts.
                    ContactsPresenter.this.onEvent(new ContactsSelectAction(contactsSelectParams));
                }
            }
        });
    }

    /**
     * Picks the action type with instanceof checks; any other object is ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e4a785e486909df5e9071480dc1161bd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e4a785e486909df5e9071480dc1161bd", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ContactsSelectAction) {
            ContactsSelectAction contactsSelectAction = (ContactsSelectAction) obj;
            if (PatchProxy.isSupport(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "90682d21e76a183959c794b288e0e0c4", 4611686018427387904L, new Class[]{ContactsSelectAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "90682d21e76a183959c794b288e0e0c4", new Class[]{ContactsSelectAction.class}, Void.TYPE);
            } else if (contactsSelectAction == null) {
            } else {
                // params and its snapshot must be non-null, since they are dereferenced without
                // checks. For any title other than "credentialsType", snapshot.contacts must be
                // non-null too.
                ContactsSelectAction.ContactsSelectParams contactsSelectParams = contactsSelectAction.params;
                ContactsState value2 = ((ContactsViewModel) getView().getModel()).getValue();
                // A card-type change only updates the state from the snapshot. It neither
                // publishes to the whiteboard nor touches the held contacts.
                if ("credentialsType".equals(contactsSelectParams.title)) {
                    value2.setCardType(contactsSelectParams.snapshot, contactsSelectParams.message);
                } else {
                    // The result of copyWithConfig, not snapshot.contacts itself, is what gets
                    // edited, saved, published and kept. The title names the field and the message
                    // holds its new value.
                    TravelContacts copyWithConfig = contactsSelectParams.snapshot.contacts.copyWithConfig();
                    TravelContactsUtils.setContactValue(copyWithConfig, contactsSelectParams.title, contactsSelectParams.message);
                    value2.saveContacts(copyWithConfig);
                    dispatchContacts(copyWithConfig);
                    this.contacts = copyWithConfig;
                }
                // Both branches end with this post of an empty key and a null payload; the save
                // action below ends the same way.
                postEventWithBlock("", null);
            }
        } else if (obj instanceof ContactsSaveAction) {
            ContactsSaveAction contactsSaveAction = (ContactsSaveAction) obj;
            if (PatchProxy.isSupport(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "96fa486f713fc28b25c6eae3c14cbdb7", 4611686018427387904L, new Class[]{ContactsSaveAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "96fa486f713fc28b25c6eae3c14cbdb7", new Class[]{ContactsSaveAction.class}, Void.TYPE);
            } else if (contactsSaveAction == null) {
            } else {
                ContactsSaveAction.ContactsSaveParams contactsSaveParams = contactsSaveAction.params;
                ContactsState value3 = ((ContactsViewModel) getView().getModel()).getValue();
                // A save only records focus and validity for the named field. The contacts are not
                // rebuilt or published.
                value3.setFocus(contactsSaveParams.name, contactsSaveParams.valid);
                postEventWithBlock("", null);
                // Logging runs after the post and uses the state's contactsId.
                TravelEventLogger.trackContactInput(value3.contactsId);
            }
        } else if (obj instanceof ContactsPickAction) {
            ContactsPickAction contactsPickAction = (ContactsPickAction) obj;
            if (PatchProxy.isSupport(new Object[]{contactsPickAction}, this, changeQuickRedirect, false, "cf28dfcd3a57aaedadccca37d395f904", 4611686018427387904L, new Class[]{ContactsPickAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{contactsPickAction}, this, changeQuickRedirect, false, "cf28dfcd3a57aaedadccca37d395f904", new Class[]{ContactsPickAction.class}, Void.TYPE);
            } else {
                // The context is cast to FragmentActivity. The presenter must therefore be built
                // with such an activity, or a pick action throws ClassCastException.
                TravelCompatUtils.pickContact((FragmentActivity) getContext(), 14);
            }
        }
    }

    /**
     * Publishes the contacts on the whiteboard under the ContactsFocusEvent key; for null input
     * nothing is written.
     */
    private void dispatchContacts(TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "a872871247f7fd23435a066e55520a32", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "a872871247f7fd23435a066e55520a32", new Class[]{TravelContacts.class}, Void.TYPE);
        } else if (travelContacts == null) {
        } else {
            resolveWhiteBoard().putValue(Event.getKey(ContactsFocusEvent.class), travelContacts);
        }
    }
}
