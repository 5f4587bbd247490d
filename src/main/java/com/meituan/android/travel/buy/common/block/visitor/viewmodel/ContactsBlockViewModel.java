/*
 * Holds the state of a visitor-contacts block on a travel booking page. setBookingParams stores
 * the deal's booking rules, decides whether contacts are enabled and derives totalCount.
 * buildContacts then maps raw contact data into contactsList using the key and attribute lists
 * stored earlier, so it should run after setBookingParams. The fields are public and are read
 * directly by whatever renders the block.
 */
package com.meituan.android.travel.buy.common.block.visitor.viewmodel;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactsBlockViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TravelContactsData.TravelContactsAttr> contactsAttrs;
    public boolean contactsEnabled;
    public ArrayList<TravelContacts> contactsList;
    public int count;
    public long dealId;
    public List<TravelContactsData.KeyRequiredData> keyRequiredData;
    private boolean needAllFields;
    public int maxCount;
    public int totalCount;
    public int type;
    /** 1 lays the visitors out as editable forms; any other value as info rows. */
    public int layoutMode;

    public ContactsBlockViewModel() {
        // When PatchProxy reports support, the call is dispatched through it and the normal body
        // is skipped; every method here starts with this guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad32f854a74f420a8c627ec48cc3a563", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad32f854a74f420a8c627ec48cc3a563", new Class[0], Void.TYPE);
            return;
        }
        // Defaults describe a single visitor with contacts disabled; contactsList stays null until
        // buildContacts runs.
        this.count = 1;
        this.maxCount = 1;
        this.contactsEnabled = false;
        this.contactsList = null;
        this.type = 0;
        this.totalCount = 1;
    }

    public final void setBookingParams(long dealId, boolean needAllFields, boolean contactsEnabled, int type, int primaryFactor, int secondaryFactor, List<TravelContactsData.KeyRequiredData> keyRequiredData, List<TravelContactsData.TravelContactsAttr> contactsAttrs, int count, int maxCount) {
        Object[] objArr = {new Long(dealId), new Byte(needAllFields ? (byte) 1 : (byte) 0), new Byte(contactsEnabled ? (byte) 1 : (byte) 0), new Integer(type), new Integer(primaryFactor), new Integer(secondaryFactor), keyRequiredData, contactsAttrs, new Integer(count), new Integer(maxCount)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4b39e9328f1c60e9cb6cfbb1b8c7f4a7", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4b39e9328f1c60e9cb6cfbb1b8c7f4a7", new Class[]{Long.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dealId = dealId;
        this.needAllFields = needAllFields;
        this.keyRequiredData = keyRequiredData;
        this.contactsAttrs = contactsAttrs;
        this.contactsEnabled = contactsEnabled;
        // Contacts are switched off whenever either rule list is null or empty, even if the caller
        // passed true, because mapping needs both lists.
        if (CollectionUtils.isEmpty(this.keyRequiredData) || CollectionUtils.isEmpty(this.contactsAttrs)) {
            this.contactsEnabled = false;
        }
        this.type = type;
        this.count = count;
        // A count of zero still yields a totalCount of 1. Otherwise count is multiplied by the
        // helper's result: for example, a helper result of 2 and a count of 3 give a totalCount of
        // 6.
        if (count == 0) {
            this.totalCount = 1;
        } else {
            this.totalCount = com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils.clampPageIndex(primaryFactor, secondaryFactor, type) * count;
        }
        this.maxCount = maxCount;
    }

    public final void buildContacts(List<TravelContactsData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ba93c986da3eb87ad6f44c2f2f71edd5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ba93c986da3eb87ad6f44c2f2f71edd5", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The previous list is emptied in place before being replaced, so any holder of the old
        // reference also sees it become empty.
        if (this.contactsList != null) {
            this.contactsList.clear();
        }
        this.contactsList = new ArrayList<>();
        // A null or empty input leaves contactsList as an empty list rather than null.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        Iterator<TravelContactsData> it = list.iterator();
        while (it.hasNext()) {
            // Each entry is mapped with the rule lists saved by setBookingParams; entries that map
            // to null or fail validation are dropped, so the output can be shorter than the input.
            TravelContacts contacts = com.meituan.android.travel.contacts.utils.TravelContactsMapper.buildFromVisitor(it.next(), this.keyRequiredData, this.contactsAttrs);
            if (contacts != null && com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils.isValidContact(contacts)) {
                this.contactsList.add(contacts);
            }
        }
    }
}
