/*
 * Drives the contact-person form of the combined-ticket order page. It keeps the ContactsState in
 * the block's ContactsViewModel in step with server data, user actions and cached contacts, and
 * puts each non-null result on the whiteboard under the ContactsFocusEvent key. The subscriptions
 * exist only after setBlock has run. They cover the primary response, click strings and the
 * contactCache entry. onEvent handles four action types: select and save change the state in
 * place, while add and pick open either the visitor dialog or the system contact picker with
 * request code 14.
 */
package com.meituan.android.travel.buy.ticketcombine.block.contacts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.contacts.dialog.CommonInfoListDialogCallback;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.block.contacts.ContactsBlock2;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsClickEvent;
import com.meituan.android.travel.buy.common.block.contacts.event.ContactsFocusEvent;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsState;
import com.meituan.android.travel.buy.common.block.contacts.viewmodel.ContactsViewModel;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.ticketcombine.buried.TicketCombineTracker;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCPrimaryZipResponseData;
import com.meituan.android.travel.contacts.action.ContactsAddAction;
import com.meituan.android.travel.contacts.action.ContactsPickAction;
import com.meituan.android.travel.contacts.action.ContactsSaveAction;
import com.meituan.android.travel.contacts.action.ContactsSelectAction;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsMapper;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactsPresenter extends BasePresenter<ContactsBlock2> {
	/**
	 * When PatchProxy.isSupport matches against this hook, a method forwards to accessDispatch and
	 * skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public ContactsPresenter(Context context, ContactsBlock2 contactsBlock2) {
		super(context, contactsBlock2);
		if (PatchProxy.isSupport(new Object[]{context, contactsBlock2}, this, changeQuickRedirect, false, "bf61ee94dc407f3e04e9154e2482ceee", 6917529027641081856L, new Class[]{Context.class, ContactsBlock2.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, contactsBlock2}, this, changeQuickRedirect, false, "bf61ee94dc407f3e04e9154e2482ceee", new Class[]{Context.class, ContactsBlock2.class}, Void.TYPE);
		}
	}

	@Override
	public final void setBlock(RipperBlock2 ripperBlock2) {
		if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "330c8656d7231426c1e3b63631e1ea9f", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "330c8656d7231426c1e3b63631e1ea9f", new Class[]{RipperBlock2.class}, Void.TYPE);
			return;
		}
		super.setBlock(ripperBlock2);
		subscribeKey(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class, new rx.functions.Action1<TCPrimaryZipResponseData>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public final void call(TCPrimaryZipResponseData tCPrimaryZipResponseData) {
				if (PatchProxy.isSupport(new Object[]{tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "5f1d7caee0dcb5b871b6ae704f37c187", 4611686018427387904L, new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "5f1d7caee0dcb5b871b6ae704f37c187", new Class[]{TCPrimaryZipResponseData.class}, Void.TYPE);
				} else if (tCPrimaryZipResponseData != null && tCPrimaryZipResponseData.bookRequireData != null && tCPrimaryZipResponseData.bookRequireData.isSuccess()) {
					List<TravelContactsData.KeyRequiredData> list = tCPrimaryZipResponseData.bookRequireData.data.contactPerson;
					List<TravelContactsData.TravelContactsAttr> list2 = tCPrimaryZipResponseData.bookRequireData.data.commonAttr;
					ContactsState contactsState = ((ContactsViewModel) ContactsPresenter.this.getView().getModel()).getValue();
					// The hasVisitors argument is true only when visitorData, its data and its
					// visitors list are all present and the list is non-empty. For example, an
					// empty visitors list passes false.
					contactsState.update(tCPrimaryZipResponseData.bookRequireData.data.dealInfo.getDealId().longValue(), tCPrimaryZipResponseData.bookRequireData.data.contactPersonRequired, (tCPrimaryZipResponseData.visitorData == null || tCPrimaryZipResponseData.visitorData.data == null || CollectionUtils2.isEmpty(tCPrimaryZipResponseData.visitorData.data.visitors)) ? false : true, tCPrimaryZipResponseData.bookRequireData.data.visitorRequired, list, list2);
					Map<String, String> map = tCPrimaryZipResponseData.bookRequireData.data.defaultContactPerson;
					// A non-empty defaultContactPerson map pre-fills the form. Otherwise the
					// contact is built empty, but it still follows the required keys and
					// attributes.
					TravelContacts buildContactsWithValues = !CollectionUtils2.isEmpty(map) ? TravelContactsBuilder.buildContactsWithValues(map, list, list2) : TravelContactsBuilder.buildContacts(list, list2);
					contactsState.onContactsChanged(buildContactsWithValues);
					// Sets the state before publishing, so listeners of the whiteboard value read
					// a state that already holds the same contacts.
					ContactsPresenter.this.postContacts(buildContactsWithValues);
				}
			}
		});
		// A non-empty click string becomes the value of the mobile field of the current form
		// snapshot, by way of the select branch of onEvent. Empty strings are dropped.
		subscribeKey(Event.getKey(ContactsClickEvent.class), String.class, new rx.functions.Action1<String>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public final void call(String str) {
				String str2 = str;
				if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "b0eeceab761364a08ede36e7d4104c18", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "b0eeceab761364a08ede36e7d4104c18", new Class[]{String.class}, Void.TYPE);
				} else if (!TextUtils.isEmpty(str2)) {
					TravelContactsFormSnapshot travelContactsFormSnapshot = ((ContactsViewModel) ContactsPresenter.this.getView().getModel()).getValue().formSnapshot;
					ContactsSelectAction.ContactsSelectParams contactsSelectParams = new ContactsSelectAction.ContactsSelectParams();
					contactsSelectParams.snapshot = travelContactsFormSnapshot;
					contactsSelectParams.title = "mobile";
					contactsSelectParams.message = str2;
					ContactsSelectAction contactsSelectAction = new ContactsSelectAction(contactsSelectParams);
					ContactsPresenter.this.onEvent(contactsSelectAction);
				}
			}
		});
		// Reapplies a cached contact through updateContacts each time the contactCache value
		// changes.
		subscribeKey("contactCache", TravelContacts.class, travelContacts -> updateContacts(this, travelContacts));
	}

	/**
	 * Static so the contactCache lambda can pass the presenter explicitly. It does nothing when
	 * the state is missing or not enabled.
	 */
	public static void updateContacts(ContactsPresenter contactsPresenter, TravelContacts travelContacts) {
		if (PatchProxy.isSupport(new Object[]{contactsPresenter, travelContacts}, null, changeQuickRedirect, true, "684f7d0ed219bf3d5cadf25a25f06c5d", 4611686018427387904L, new Class[]{ContactsPresenter.class, TravelContacts.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{contactsPresenter, travelContacts}, null, changeQuickRedirect, true, "684f7d0ed219bf3d5cadf25a25f06c5d", new Class[]{ContactsPresenter.class, TravelContacts.class}, Void.TYPE);
			return;
		}
		ContactsState contactsState = ((ContactsViewModel) contactsPresenter.getView().getModel()).getValue();
		if (contactsState != null && contactsState.enabled) {
			if (travelContacts == null) {
				// A null cache entry resets the form to an empty contact built from the stored
				// required keys and attributes.
				travelContacts = TravelContactsBuilder.buildContacts(contactsState.keyRequiredData, contactsState.contactsAttrs);
			} else {
				// A cached contact is given the current field configuration in place before it is
				// used, so the form reflects the present deal's rules.
				TravelContactsMapper.applyConfig(travelContacts, contactsState.keyRequiredData, contactsState.contactsAttrs);
			}
			contactsState.onContactsChanged(travelContacts);
			contactsPresenter.postContacts(travelContacts);
		}
	}

	@Override
	public final void onEvent(Object obj) {
		if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a7cc904527ebc28bd1650ef5983672a0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a7cc904527ebc28bd1650ef5983672a0", new Class[]{Object.class}, Void.TYPE);
		} else if (obj instanceof ContactsSelectAction) {
			ContactsSelectAction contactsSelectAction = (ContactsSelectAction) obj;
			if (PatchProxy.isSupport(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "d41943d41245c4a26f1cd21df95f3b9d", 4611686018427387904L, new Class[]{ContactsSelectAction.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{contactsSelectAction}, this, changeQuickRedirect, false, "d41943d41245c4a26f1cd21df95f3b9d", new Class[]{ContactsSelectAction.class}, Void.TYPE);
			} else if (contactsSelectAction != null) {
				ContactsSelectAction.ContactsSelectParams contactsSelectParams = contactsSelectAction.params;
				ContactsState contactsState2 = ((ContactsViewModel) getView().getModel()).getValue();
				// Works on a configured copy of the snapshot contact, so the snapshot itself stays
				// unchanged until saveContacts stores the edited copy.
				TravelContacts copyWithConfig = contactsSelectParams.snapshot.contacts.copyWithConfig();
				TravelContactsUtils.setContactValue(copyWithConfig, contactsSelectParams.title, contactsSelectParams.message);
				contactsState2.saveContacts(copyWithConfig);
				postContacts(copyWithConfig);
				// Fires postEventWithBlock with an empty key and a null value after the contact
				// changes; the save and dialog paths do the same.
				postEventWithBlock("", null);
			}
		} else if (obj instanceof ContactsSaveAction) {
			ContactsSaveAction contactsSaveAction = (ContactsSaveAction) obj;
			if (PatchProxy.isSupport(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "0c5838f26a98d79fb69074259f576094", 4611686018427387904L, new Class[]{ContactsSaveAction.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{contactsSaveAction}, this, changeQuickRedirect, false, "0c5838f26a98d79fb69074259f576094", new Class[]{ContactsSaveAction.class}, Void.TYPE);
			} else if (contactsSaveAction != null) {
				ContactsSaveAction.ContactsSaveParams contactsSaveParams = contactsSaveAction.params;
				ContactsState contactsState = ((ContactsViewModel) getView().getModel()).getValue();
				// Records which field lost or gained focus and whether its input was valid,
				// without building a new contact.
				contactsState.setFocus(contactsSaveParams.name, contactsSaveParams.valid);
				postEventWithBlock("", null);
				TicketCombineTracker.trackContactInput(contactsState.contactsId);
			}
		} else if (obj instanceof ContactsAddAction) {
			ContactsAddAction contactsAddAction = (ContactsAddAction) obj;
			if (PatchProxy.isSupport(new Object[]{contactsAddAction}, this, changeQuickRedirect, false, "31408b824d473b97e19d8d32127bda40", 4611686018427387904L, new Class[]{ContactsAddAction.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{contactsAddAction}, this, changeQuickRedirect, false, "31408b824d473b97e19d8d32127bda40", new Class[]{ContactsAddAction.class}, Void.TYPE);
			} else {
				// Reads the primary response back from the whiteboard, because the dialog needs
				// its contactPerson and commonAttr lists.
				TCPrimaryZipResponseData tCPrimaryZipResponseData = resolveWhiteBoard().getValue(Event.getKey(TCPrimaryZipResponseData.class), TCPrimaryZipResponseData.class);
				ContactsState contactsState3 = ((ContactsViewModel) getView().getModel()).getValue();
				// A required contact is chosen from saved entries in the visitor dialog. Otherwise
				// the system contact picker opens.
				if (contactsState3.required) {
					if (PatchProxy.isSupport(new Object[]{contactsState3, tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "77f85b6e237e8c6f8b451e9756ef4053", 4611686018427387904L, new Class[]{ContactsState.class, TCPrimaryZipResponseData.class}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{contactsState3, tCPrimaryZipResponseData}, this, changeQuickRedirect, false, "77f85b6e237e8c6f8b451e9756ef4053", new Class[]{ContactsState.class, TCPrimaryZipResponseData.class}, Void.TYPE);
					} else {
						TravelContacts travelContacts = contactsState3.formSnapshot.contacts;
						// Only a saved contact, one with an id above 0, is passed as preselected.
						// A new or missing contact passes an empty list.
						long j = travelContacts != null ? travelContacts.id : 0L;
						ArrayList arrayList = new ArrayList();
						if (j > 0) {
							arrayList.add(String.valueOf(j));
						}
						VisitorUtils.showVisitorDialog((FragmentActivity) getContext(), 1, arrayList, tCPrimaryZipResponseData.bookRequireData.data.contactPerson, tCPrimaryZipResponseData.bookRequireData.data.commonAttr, new CommonInfoListDialogCallback<TravelContactsData>() {
							public static ChangeQuickRedirect changeQuickRedirect;

							@Override
							public final void onCommonInfoChanged(Object obj2, int i) {
							}

							@Override
							public final void onSelectedInfo(List<TravelContactsData> list) {
								if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "872aad8d2db7a9f7416de050142a1af4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
									PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "872aad8d2db7a9f7416de050142a1af4", new Class[]{List.class}, Void.TYPE);
									return;
								}
								ContactsState contactsState4 = ((ContactsViewModel) ContactsPresenter.this.getView().getModel()).getValue();
								// Only the first selected entry is loaded into the state. The form
								// snapshot it produces is then published.
								contactsState4.onDataLoaded(list.get(0));
								ContactsPresenter.this.postContacts(contactsState4.formSnapshot.contacts);
								ContactsPresenter.this.postEventWithBlock("", null);
							}
						}, true);
					}
				} else {
					// 14 is the request code under which the picked contact is returned
					try {
						Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
						((FragmentActivity) getContext()).startActivityForResult(intent, 14);
					} catch (ActivityNotFoundException e) {
						// With no app able to handle the pick intent, the failure is only printed
						// and the form stays as it was.
						e.printStackTrace();
					}
				}
				// Tracks the add both when the dialog opens and when the picker opens, since this
				// line runs after either branch.
				TicketCombineTracker.trackContactAdd(contactsState3.contactsId);
			}
		} else if (obj instanceof ContactsPickAction) {
			ContactsPickAction contactsPickAction = (ContactsPickAction) obj;
			if (PatchProxy.isSupport(new Object[]{contactsPickAction}, this, changeQuickRedirect, false, "2cbf009b3ade232d01d8d523959a47f6", 4611686018427387904L, new Class[]{ContactsPickAction.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{contactsPickAction}, this, changeQuickRedirect, false, "2cbf009b3ade232d01d8d523959a47f6", new Class[]{ContactsPickAction.class}, Void.TYPE);
				return;
			}
			// Uses the same request code 14 as the add branch, so both ways of picking a contact
			// come back under one result code.
			TravelCompatUtils.pickContact((FragmentActivity) getContext(), 14);
		}
	}

	/**
	 * Puts the contact on the whiteboard under the ContactsFocusEvent key, replacing the earlier
	 * value. A null contact is skipped, so the last posted value stays.
	 */
	private void postContacts(TravelContacts travelContacts) {
		if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "116e6f6f4a9c9ee6b67b03f2f07f668b", 4611686018427387904L, new Class[]{TravelContacts.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "116e6f6f4a9c9ee6b67b03f2f07f668b", new Class[]{TravelContacts.class}, Void.TYPE);
		} else if (travelContacts != null) {
			resolveWhiteBoard().putValue(Event.getKey(ContactsFocusEvent.class), travelContacts);
		}
	}
}
