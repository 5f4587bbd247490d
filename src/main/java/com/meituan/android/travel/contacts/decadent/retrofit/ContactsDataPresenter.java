/*
 * Keeps one contact record with flat lists of its key-required data and attributes, and holds the
 * caller's context only weakly. The constructor stores the context and clears both request
 * strings. fillContactsData then sets the record and rebuilds each list from the values of its
 * map, so each list reflects the last non-empty map passed in.
 */
package com.meituan.android.travel.contacts.decadent.retrofit;

import android.content.Context;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContactsDataPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String requestSource;
    public String requestTag;
    /**
     * Weak, so this object does not keep the context alive; get() returns null once the context is
     * collected.
     */
    public WeakReference<Context> contextRef;
    public List<TravelContactsData.TravelContactsAttr> attrList;
    public List<TravelContactsData.KeyRequiredData> requiredDataList;
    public TravelContactsData contactsData;

    public ContactsDataPresenter(String selectedCardType, Context context) {
        // When PatchProxy.isSupport reports a patch for this constructor, accessDispatch runs it
        // instead and none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{selectedCardType, context}, this, changeQuickRedirect, false, "0636acc2e97f8772b3b89a59c945ef04", 6917529027641081856L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedCardType, context}, this, changeQuickRedirect, false, "0636acc2e97f8772b3b89a59c945ef04", new Class[]{String.class, Context.class}, Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.requestSource = null;
        this.requestTag = null;
    }

    // Keeps the contact and copies the values of non-empty maps into lists
    public final void fillContactsData(TravelContactsData tempContacts, Map<String, TravelContactsData.KeyRequiredData> keyRequiredDataMap, Map<String, TravelContactsData.TravelContactsAttr> attrMap) {
        if (PatchProxy.isSupport(new Object[]{tempContacts, keyRequiredDataMap, attrMap}, this, changeQuickRedirect, false, "d1d6fa87e69166c4e06605df932a267b", 4611686018427387904L, new Class[]{TravelContactsData.class, Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tempContacts, keyRequiredDataMap, attrMap}, this, changeQuickRedirect, false, "d1d6fa87e69166c4e06605df932a267b", new Class[]{TravelContactsData.class, Map.class, Map.class}, Void.TYPE);
            return;
        }
        // Replaced on every call that gets this far, even when tempContacts is null.
        this.contactsData = tempContacts;
        // If CollectionUtils2.isEmpty reports the map empty, requiredDataList is left as it was, so
        // a list from an earlier call survives.
        if (!CollectionUtils2.isEmpty(keyRequiredDataMap)) {
            // A fresh list rather than a cleared one, so a reference to the old list keeps its old
            // contents.
            this.requiredDataList = new ArrayList<>();
            for (Map.Entry<String, TravelContactsData.KeyRequiredData> entry : keyRequiredDataMap.entrySet()) {
                // Values follow the map's iteration order, and equal values under different keys
                // are all kept: {a=X, b=X} yields [X, X].
                this.requiredDataList.add(entry.getValue());
            }
        }
        if (!CollectionUtils2.isEmpty(attrMap)) {
            this.attrList = new ArrayList<>();
            for (Map.Entry<String, TravelContactsData.TravelContactsAttr> entry2 : attrMap.entrySet()) {
                this.attrList.add(entry2.getValue());
            }
        }
    }
}
