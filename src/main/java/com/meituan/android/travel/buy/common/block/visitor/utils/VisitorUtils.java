/*
 * Static helpers that show a contacts-form dialog, turn activity results into values on a
 * RipperModel, and sort contact-form snapshots into editable and non-editable. showVisitorDialog
 * reuses a dialog already attached under one fragment tag, and builds a new one from key-required
 * and attribute lists only if none is found. handleActivityResult claims request codes 100 and 101
 * and stores a TravelContactsEvent or a VisitorSelectionEvent in the model, keyed by event class.
 * isEditable is the single rule that getEditableIndexes and getNonEditableIds both apply.
 * clampPageIndex bounds a count before getPageCount rounds it up to whole pages.
 */
package com.meituan.android.travel.buy.common.block.visitor.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.contacts.dialog.CommonInfoListDialog;
import com.meituan.android.contacts.dialog.CommonInfoListDialogCallback;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.visitor.event.VisitorSelectionEvent;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.decadent.ContactsFormPresenter;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.event.TravelContactsEvent;
import com.meituan.android.travel.utils.TravelCollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VisitorUtils {
    /**
     * Patch registry that PatchProxy checks at the start of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog is both looked up and shown under this tag, so a second call finds the first
     * dialog instead of adding another.
     */
    private static final String dialogTag = "travel_contacts_dialog_fragment";

    /**
     * All members are static; the constructor keeps no state and only offers the patch hook.
     */
    public VisitorUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88e44cd03aff0f6f9b4bc520905a45b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88e44cd03aff0f6f9b4bc520905a45b1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Nothing happens for a null activity. currentIndex, contactList and the callback are handed
     * to the form presenter before its dialog is built.
     */
    public static void showVisitorDialog(FragmentActivity fragmentActivity, int currentIndex, List<String> contactList, List<TravelContactsData.KeyRequiredData> keyRequiredDataList, List<TravelContactsData.TravelContactsAttr> contactsAttrList, CommonInfoListDialogCallback dateSelectListener, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{fragmentActivity, new Integer(1), contactList, keyRequiredDataList, contactsAttrList, dateSelectListener, new Byte((byte) 1)}, null, changeQuickRedirect, true, "21007a8aa19caa0b68f2b5a3632cf0af", 4611686018427387904L, new Class[]{FragmentActivity.class, Integer.TYPE, List.class, List.class, List.class, CommonInfoListDialogCallback.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentActivity, new Integer(1), contactList, keyRequiredDataList, contactsAttrList, dateSelectListener, new Byte((byte) 1)}, null, changeQuickRedirect, true, "21007a8aa19caa0b68f2b5a3632cf0af", new Class[]{FragmentActivity.class, Integer.TYPE, List.class, List.class, List.class, CommonInfoListDialogCallback.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (fragmentActivity != null) {
            // A dialog already attached under the tag is reused as it is, so the lists and index
            // passed to this call are not applied to it.
            CommonInfoListDialog commonInfoListDialog = (CommonInfoListDialog) fragmentActivity.getSupportFragmentManager().findFragmentByTag(dialogTag);
            if (commonInfoListDialog == null) {
                // Returning here means no dialog is shown at all, not even an empty one.
                if (TravelCollectionUtils.isEmpty(keyRequiredDataList) || TravelCollectionUtils.isEmpty(contactsAttrList)) {
                    return;
                }
                Map<String, TravelContactsData.KeyRequiredData> convertKeyRequiredDataMap = TravelContactsData.convertKeyRequiredDataMap(keyRequiredDataList);
                Map<String, TravelContactsData.TravelContactsAttr> convertContactsAttrMap = TravelContactsData.convertContactsAttrMap(contactsAttrList);
                // The hotelAddress key is dropped from both maps, so the presenter never receives
                // an entry for it.
                if (convertKeyRequiredDataMap != null && convertKeyRequiredDataMap.containsKey("hotelAddress")) {
                    convertKeyRequiredDataMap.remove("hotelAddress");
                }
                if (convertContactsAttrMap != null && convertContactsAttrMap.containsKey("hotelAddress")) {
                    convertContactsAttrMap.remove("hotelAddress");
                }
                // The page title comes from a string resource of the activity.
                ContactsFormPresenter builder = new ContactsFormPresenter(fragmentActivity, convertKeyRequiredDataMap, convertContactsAttrMap)
                        .setPageName(fragmentActivity.getString(R.string.trip_travel__contacts_text_contacts));
                builder.currentIndex = currentIndex;
                builder.contactList = contactList;
                builder.listDialog = dateSelectListener;
                commonInfoListDialog = builder.buildDialog();
            }
            // A dialog found by tag may already be added; calling show again would try to add the
            // same fragment twice, so it is left alone.
            if (commonInfoListDialog.isAdded()) {
                return;
            }
            // show commits a fragment transaction, which can throw, for example after the activity
            // state is saved; the exception is only printed, and the method returns normally.
            try {
                commonInfoListDialog.show(fragmentActivity.getSupportFragmentManager(), dialogTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true for request codes 100 and 101 whatever the result code or intent, and false for
     * any other code, so the caller can route unclaimed results elsewhere.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent intent, RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent, ripperModel}, null, changeQuickRedirect, true, "69875ff4500a3ce24a59336dfc696020", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, RipperModel.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent, ripperModel}, null, changeQuickRedirect, true, "69875ff4500a3ce24a59336dfc696020", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class, RipperModel.class}, Boolean.TYPE)).booleanValue();
        }
        switch (requestCode) {
            case 100:
                // Only result code 22 leads to a stored event; any other result for request 100 is
                // claimed but stores nothing.
                if (22 == resultCode) {
                    // A registered patch can take over this branch in place of the extras handling
                    // below.
                    if (PatchProxy.isSupport(new Object[]{new Integer(resultCode), intent, ripperModel}, null, changeQuickRedirect, true, "c0e68a5308439aae146eb7b29946b171", 4611686018427387904L, new Class[]{Integer.TYPE, Intent.class, RipperModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(resultCode), intent, ripperModel}, null, changeQuickRedirect, true, "c0e68a5308439aae146eb7b29946b171", new Class[]{Integer.TYPE, Intent.class, RipperModel.class}, Void.TYPE);
                    } else if (intent != null) {
                        Bundle extras = intent.getExtras();
                        // Without extras nothing is stored, though the result is still claimed.
                        if (extras != null) {
                            ArrayList arrayList = (ArrayList) extras.getSerializable("contact_list_key");
                            // Missing extras fall back to defaults: Bundle gives contact id 0, the
                            // edit type defaults to -1 here, and the list is null when its key is
                            // absent.
                            ripperModel.putValue(Event.getKey(TravelContactsEvent.class), new TravelContactsEvent(resultCode, extras.getLong("contact_id_key"), extras.getInt("contact_edit_type_key", -1), arrayList));
                        }
                    }
                }
                return true;
            case 101:
                // -1 is Activity.RESULT_OK; a cancelled or other result is claimed and ignored.
                if (-1 != resultCode) {
                    return true;
                }
                if (PatchProxy.isSupport(new Object[]{intent, ripperModel}, null, changeQuickRedirect, true, "29fd653476d8f95280e5b139bac66b27", 4611686018427387904L, new Class[]{Intent.class, RipperModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent, ripperModel}, null, changeQuickRedirect, true, "29fd653476d8f95280e5b139bac66b27", new Class[]{Intent.class, RipperModel.class}, Void.TYPE);
                    return true;
                } else if (intent != null) {
                    List list = (List) intent.getSerializableExtra("reuslt_list");
                    Set set = (Set) intent.getSerializableExtra("reuslt_selected");
                    VisitorSelectionEvent visitorSelectionEvent = new VisitorSelectionEvent();
                    // Null extras become empty collections, so readers of the event never see null
                    // fields; an intent with only reuslt_list set gives that list plus an empty id
                    // set.
                    visitorSelectionEvent.visitors = list == null ? Collections.emptyList() : list;
                    visitorSelectionEvent.selectedIds = set == null ? Collections.emptySet() : set;
                    ripperModel.putValue(Event.getKey(VisitorSelectionEvent.class), visitorSelectionEvent);
                    return true;
                } else {
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Indexes are positions in the input list, and null entries are skipped even though
     * isEditable(null) would return true. A null or empty input returns null rather than an empty
     * list, while a non-empty list with no editable entry yields an empty list. Example: [snapshot
     * with an edit state and contact id 5, new contact in state 1, null] gives [1].
     */
    public static List<Integer> getEditableIndexes(List<TravelContactsFormSnapshot> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "f6c51a2354c5646674892d142de8ebbe", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "f6c51a2354c5646674892d142de8ebbe", new Class[]{List.class}, List.class);
        } else if (TravelCollectionUtils.isEmpty(list)) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                TravelContactsFormSnapshot travelContactsFormSnapshot = list.get(i);
                if (travelContactsFormSnapshot != null && isEditable(travelContactsFormSnapshot)) {
                    arrayList.add(Integer.valueOf(i));
                }
            }
            return arrayList;
        }
    }

    /**
     * A null snapshot or a null visitorEditState counts as editable, and contacts is not read in
     * that case. Example: an edit state of 2 with contact id 0 gives false, and state 1 with id 0
     * gives true.
     */
    public static boolean isEditable(TravelContactsFormSnapshot travelContactsFormSnapshot) {
        if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot}, null, changeQuickRedirect, true, "e0b50ceb5c67c1054d11cabe2d900786", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot}, null, changeQuickRedirect, true, "e0b50ceb5c67c1054d11cabe2d900786", new Class[]{TravelContactsFormSnapshot.class}, Boolean.TYPE)).booleanValue();
        } else if (travelContactsFormSnapshot == null || travelContactsFormSnapshot.visitorEditState == null) {
            return true;
        } else {
            // A contact that already has an id is not editable; a new one only in edit state 1
            if (travelContactsFormSnapshot.contacts.id > 0) {
                return false;
            }
            return travelContactsFormSnapshot.visitorEditState.state == 1;
        }
    }

    /**
     * Collects, in iteration order, the contact ids of the snapshots isEditable rejects. A null
     * entry counts as editable, so next.contacts is never read for it. A null or empty input
     * returns null rather than an empty array.
     */
    public static long[] getNonEditableIds(LinkedList<TravelContactsFormSnapshot> linkedList) {
        if (PatchProxy.isSupport(new Object[]{linkedList}, null, changeQuickRedirect, true, "a074caac70205166fe3f6b57f0452e46", 4611686018427387904L, new Class[]{LinkedList.class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{linkedList}, null, changeQuickRedirect, true, "a074caac70205166fe3f6b57f0452e46", new Class[]{LinkedList.class}, long[].class);
        } else if (TravelCollectionUtils.isEmpty(linkedList)) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator<TravelContactsFormSnapshot> it = linkedList.iterator();
            while (it.hasNext()) {
                TravelContactsFormSnapshot next = it.next();
                if (!isEditable(next)) {
                    arrayList.add(Long.valueOf(next.contacts.id));
                }
            }
            // The boxed list is copied into a primitive array of exactly its size, so no rejected
            // entries gives a zero-length array.
            long[] ids = new long[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                ids[i] = ((Long) arrayList.get(i)).longValue();
            }
            return ids;
        }
    }

    /**
     * Raises count to at least 1, caps it at maxCount, then rounds up to whole pages of pageSize.
     * Example: count 25, maxCount 20 and pageSize 6 give min(25, 20) = 20, and 20 / 6 = 3
     * remainder 2, so 4 pages. Count 0 is raised to 1 and gives 1 page.
     */
    public static int clampPageIndex(int count, int maxCount, int pageSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), new Integer(maxCount), new Integer(pageSize)}, null, changeQuickRedirect, true, "df4499b1304ad03bd02d3535febab7e5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(count), new Integer(maxCount), new Integer(pageSize)}, null, changeQuickRedirect, true, "df4499b1304ad03bd02d3535febab7e5", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (pageSize == 0) {
            return 1;
        } else {
            // If maxCount is below 1, the min wins, so the bounded count can still be 0 or less;
            // maxCount 0 with pageSize 6 gives 0 pages.
            return getPageCount(Math.min(Math.max(1, count), maxCount), pageSize);
        }
    }

    public static boolean isValidContact(TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, null, changeQuickRedirect, true, "08e3270a907f25c2a8516d64039fc91a", 4611686018427387904L, new Class[]{TravelContacts.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{travelContacts}, null, changeQuickRedirect, true, "08e3270a907f25c2a8516d64039fc91a", new Class[]{TravelContacts.class}, Boolean.TYPE)).booleanValue();
        }
        // A contact is valid only when it exists and has a non-empty name; no other field is
        // checked.
        return (travelContacts == null || TextUtils.isEmpty(travelContacts.name)) ? false : true;
    }

    // Number of pages of pageSize needed for total items, rounded up
    public static int getPageCount(int total, int pageSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(total), new Integer(pageSize)}, null, changeQuickRedirect, true, "992bb7fdd64888793a1cbfc124753b4e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(total), new Integer(pageSize)}, null, changeQuickRedirect, true, "992bb7fdd64888793a1cbfc124753b4e", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (pageSize < 0) {
            return 0;
        } else {
            if (pageSize == 0) {
                return 1;
            }
            // Example: 7 items in pages of 3 give 7 / 3 = 2 remainder 1, so 3 pages; 6 items give
            // exactly 2, and a total of 0 gives 0.
            int pages = total / pageSize;
            return total % pageSize != 0 ? pages + 1 : pages;
        }
    }
}
