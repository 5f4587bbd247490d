/*
 * Static helpers for choosing visitors on an order form: which contact form snapshots still need
 * editing, which contact ids are ready, whether a contact has a name, which buy-limit record a
 * contact falls under, and opening the contact list dialog. needsEdit is the shared test:
 * getEditableIndexes collects positions where it holds and getContactIds collects ids where it
 * does not, so each non-null snapshot lands in exactly one of the two results.
 * findMatchingBuyLimit walks the limit records and returns the first one that matchesBuyLimit
 * accepts. showContactsDialog reuses a dialog fragment already registered under dialogTag, or
 * builds one through ContactsFormPresenter.
 */
package com.meituan.android.travel.buy.common.block.newvisitor.utils;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.dialog.CommonInfoListDialogCallback;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.retrofit.bean.VisitorContactsBuyLimitResponseData.BuyLimitInfo;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.decadent.ContactsFormPresenter;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class VisitorContactsHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment tag used both to look up an existing dialog and to register a newly shown one,
     * which keeps a second copy from being created.
     */
    public static final String dialogTag = "travel_contacts_dialog_fragment";

    public VisitorContactsHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c4a01f0866d55ef2f39ccca9dd28857", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c4a01f0866d55ef2f39ccca9dd28857", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null rather than an empty list for null or empty input; null entries are skipped but
     * still take up an index, so positions match the original list.
     */
    public static List<Integer> getEditableIndexes(List<TravelContactsFormSnapshot> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "5fe724644edaeed4d4495a219573e77f", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "5fe724644edaeed4d4495a219573e77f", new Class[]{List.class}, List.class);
        } else if (CollectionUtils2.isEmpty(list)) {
            return null;
        } else {
            List<Integer> indexList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                TravelContactsFormSnapshot snapshot = list.get(i);
                if (snapshot != null && needsEdit(snapshot)) {
                    indexList.add(Integer.valueOf(i));
                }
            }
            return indexList;
        }
    }

    /**
     * Yields true for a null snapshot or one without visitorEditState; otherwise true only when
     * the contact id is not positive and the state is 1, for example id 0 with state 1 gives true,
     * id 5 gives false, and id 0 with state 2 gives false.
     */
    public static boolean needsEdit(TravelContactsFormSnapshot snapshot) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{snapshot}, null, changeQuickRedirect, true, "132547beb270b2f00a91261d21594c81", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{snapshot}, null, changeQuickRedirect, true, "132547beb270b2f00a91261d21594c81", new Class[]{TravelContactsFormSnapshot.class}, Boolean.TYPE)).booleanValue();
        } else if (!(snapshot == null || snapshot.visitorEditState == null)) {
            if (snapshot.contacts.id > 0) {
                z = false;
            } else if (snapshot.visitorEditState.state != 1) {
                z = false;
            }
        }
        return z;
    }

    /**
     * Does nothing for a null activity; when no dialog exists and either keyID or contactsAttrs is
     * empty it returns without showing anything.
     */
    public static void showContactsDialog(FragmentActivity activity, int minVisitorCount, List<String> selectedVisitors, List<TravelContactsData.KeyRequiredData> keyID, List<TravelContactsData.TravelContactsAttr> contactsAttrs, CommonInfoListDialogCallback listener, boolean isKYS) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(1), selectedVisitors, keyID, contactsAttrs, listener, new Byte((byte) 1)}, null, changeQuickRedirect, true, "528450681eb535322f7dd17b832beb14", 4611686018427387904L, new Class[]{FragmentActivity.class, Integer.TYPE, List.class, List.class, List.class, CommonInfoListDialogCallback.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(1), selectedVisitors, keyID, contactsAttrs, listener, new Byte((byte) 1)}, null, changeQuickRedirect, true, "528450681eb535322f7dd17b832beb14", new Class[]{FragmentActivity.class, Integer.TYPE, List.class, List.class, List.class, CommonInfoListDialogCallback.class, Boolean.TYPE}, Void.TYPE);
        } else if (activity != null) {
            CommonInfoListDialog fragment = (CommonInfoListDialog) activity.getSupportFragmentManager().findFragmentByTag(dialogTag);
            if (fragment != null) {
                // An existing dialog is shown again as it is
            } else if (!CollectionUtils2.isEmpty(keyID) && !CollectionUtils2.isEmpty(contactsAttrs)) {
                // The lists are turned into maps keyed by field name, so removing a key below
                // drops that field from the form.
                Map<String, TravelContactsData.KeyRequiredData> keyRequiredDatas = TravelContactsData.convertKeyRequiredDataMap(keyID);
                Map<String, TravelContactsData.TravelContactsAttr> configMap = TravelContactsData.convertContactsAttrMap(contactsAttrs);
                // The visitor form leaves out the hotel address
                if (keyRequiredDatas != null && keyRequiredDatas.containsKey("hotelAddress")) {
                    keyRequiredDatas.remove("hotelAddress");
                }
                if (configMap != null && configMap.containsKey("hotelAddress")) {
                    configMap.remove("hotelAddress");
                }
                // The presenter gets its page title, a starting index of 1, the already selected
                // visitors and the callback before buildDialog creates the fragment from them.
                ContactsFormPresenter presenter = new ContactsFormPresenter(activity, keyRequiredDatas, configMap).setPageName(activity.getString(R.string.trip_travel__contacts_text_contacts));
                presenter.currentIndex = 1;
                presenter.contactList = selectedVisitors;
                presenter.listDialog = listener;
                fragment = presenter.buildDialog();
            } else {
                return;
            }
            // Skipping an already added fragment avoids adding it to the fragment manager a second
            // time.
            if (!fragment.isAdded()) {
                try {
                    fragment.show(activity.getSupportFragmentManager(), dialogTag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for null or empty input; otherwise the ids of every snapshot that needsEdit
     * rejects, in list order, for example ids 7, 0 (state 1) and 9 give [7, 9].
     */
    public static long[] getContactIds(LinkedList<TravelContactsFormSnapshot> linkedList) {
        if (PatchProxy.isSupport(new Object[]{linkedList}, null, changeQuickRedirect, true, "0a7753fbdaa6d59ad8521b4ac3069fd8", 4611686018427387904L, new Class[]{LinkedList.class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{linkedList}, null, changeQuickRedirect, true, "0a7753fbdaa6d59ad8521b4ac3069fd8", new Class[]{LinkedList.class}, long[].class);
        } else if (CollectionUtils2.isEmpty(linkedList)) {
            return null;
        } else {
            List<Long> contactIds = new ArrayList<>();
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                TravelContactsFormSnapshot item = (TravelContactsFormSnapshot) it.next();
                if (!needsEdit(item)) {
                    contactIds.add(Long.valueOf(item.contacts.id));
                }
            }
            // Unboxed into a primitive array sized to the kept ids.
            long[] ids = new long[contactIds.size()];
            for (int i = 0; i < contactIds.size(); i++) {
                ids[i] = contactIds.get(i).longValue();
            }
            return ids;
        }
    }

    /**
     * A contact counts as valid when it exists and has a non-empty name; no other field is
     * checked.
     */
    public static boolean isValidContact(TravelContacts contacts) {
        if (PatchProxy.isSupport(new Object[]{contacts}, null, changeQuickRedirect, true, "d485b3af160afa7073de92c5dcb0238b", 4611686018427387904L, new Class[]{TravelContacts.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{contacts}, null, changeQuickRedirect, true, "d485b3af160afa7073de92c5dcb0238b", new Class[]{TravelContacts.class}, Boolean.TYPE)).booleanValue();
        } else if (contacts == null || TextUtils.isEmpty(contacts.name)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns null when the snapshot, its contact or the list is missing or empty, and otherwise
     * the first record in list order that matches.
     */
    public static BuyLimitInfo findMatchingBuyLimit(TravelContactsFormSnapshot contactsSnapshot, List<BuyLimitInfo> buyLimitInfoList) {
        if (PatchProxy.isSupport(new Object[]{contactsSnapshot, buyLimitInfoList}, null, changeQuickRedirect, true, "e13390829485ec55c83561c9a91e733d", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, List.class}, BuyLimitInfo.class)) {
            return (BuyLimitInfo) PatchProxy.accessDispatch(new Object[]{contactsSnapshot, buyLimitInfoList}, null, changeQuickRedirect, true, "e13390829485ec55c83561c9a91e733d", new Class[]{TravelContactsFormSnapshot.class, List.class}, BuyLimitInfo.class);
        } else if (contactsSnapshot == null || contactsSnapshot.contacts == null || TravelCompatUtils.isCollectionEmpty(buyLimitInfoList)) {
            return null;
        } else {
            TravelContacts contacts = contactsSnapshot.contacts;
            for (BuyLimitInfo info : buyLimitInfoList) {
                if (matchesBuyLimit(contacts, info)) {
                    return info;
                }
            }
            return null;
        }
    }

    public static boolean matchesBuyLimit(TravelContacts contacts, BuyLimitInfo limitInfo) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{contacts, limitInfo}, null, changeQuickRedirect, true, "ff2482de71962c45af3c3759be193425", 4611686018427387904L, new Class[]{TravelContacts.class, BuyLimitInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{contacts, limitInfo}, null, changeQuickRedirect, true, "ff2482de71962c45af3c3759be193425", new Class[]{TravelContacts.class, BuyLimitInfo.class}, Boolean.TYPE)).booleanValue();
        } else if (limitInfo == null || contacts == null) {
            return false;
        } else {
            // An id equal to the record's limitPersonId matches at once, before any field
            // comparison.
            if (contacts.id == limitInfo.limitPersonId) {
                return true;
            }
            boolean credentialKeyConfig = contacts.keyConfig.isKeyRequired("credentials");
            boolean mobileKeyConfig = contacts.keyConfig.isKeyRequired("mobile");
            boolean credentialsMatch = false;
            // Credentials are compared only for the card type the contact selected, and only when
            // the record lists a value for that type; both values must be non-empty and equal.
            if (credentialKeyConfig && !TravelCompatUtils.isMapEmpty(limitInfo.limitCredentials)) {
                String selectedCardType = contacts.selectedCardType;
                if (limitInfo.limitCredentials.containsKey(selectedCardType)) {
                    String limitedValue = limitInfo.limitCredentials.get(selectedCardType);
                    String contactValue = contacts.cardValueMap.get(selectedCardType);
                    if (!TextUtils.isEmpty(limitedValue) && !TextUtils.isEmpty(contactValue) && limitedValue.equals(contactValue)) {
                        credentialsMatch = true;
                    }
                }
            }
            // The mobile number counts only when it is a required key and both numbers are
            // non-empty and equal.
            boolean mobileMatch = mobileKeyConfig && !TextUtils.isEmpty(limitInfo.limitMobile) && !TextUtils.isEmpty(contacts.mobile) && limitInfo.limitMobile.equals(contacts.mobile);
            // When both keys are required, both must match; when one is required, that one
            // decides; with neither required there is no match. For example, with both required, a
            // matching card and a different mobile give false.
            if (credentialKeyConfig && mobileKeyConfig) {
                if (credentialsMatch && mobileMatch) {
                    z = true;
                }
                return z;
            } else if (credentialKeyConfig) {
                return credentialsMatch;
            } else {
                if (mobileKeyConfig) {
                    return mobileMatch;
                }
                return false;
            }
        }
    }
}
