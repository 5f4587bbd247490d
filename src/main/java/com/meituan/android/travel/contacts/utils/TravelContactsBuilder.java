/*
 * Builds a new TravelContacts from the server's field configuration, optionally pre-filled with
 * saved values, and looks up a phone contact's number. buildContacts works in three steps. It
 * walks the required-key list to mark required keys and card types on the contact's keyConfig, and
 * to pick up the card-type dictionary and default. It then copies label, placeholder and default
 * from each attribute into the matching display style, and finally selects the default card type.
 * buildContactsWithValues runs buildContacts and then writes each saved value through
 * TravelContactsUtils.setContactValue, while fillCardValues replaces a contact's cardValueMap with
 * a given map.
 */
package com.meituan.android.travel.contacts.utils;

import android.content.ContentResolver;
import android.text.TextUtils;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ContactUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 出游人组装
 */
public final class TravelContactsBuilder {
    /**
     * Handed to each PatchProxy.isSupport and PatchProxy.accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelContactsBuilder() {
        // When PatchProxy.isSupport reports true, the call is handed to PatchProxy.accessDispatch;
        // otherwise the constructor does nothing, as every other member is static.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ac9ce3f3bd13e2cd978e0751aad6859", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ac9ce3f3bd13e2cd978e0751aad6859", new Class[0], Void.TYPE);
        }
    }

    /**
     * 根据必填项和字段属性构造联系人
     */
    public static TravelContacts buildContacts(List<TravelContactsData.KeyRequiredData> list, List<TravelContactsData.TravelContactsAttr> list2) {
        // Same dispatch pattern as the constructor: a true isSupport returns accessDispatch's
        // result and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{list, list2}, null, changeQuickRedirect, true, "09b6ef71d51f4aa71d3d1ed695463400", 4611686018427387904L, new Class[]{List.class, List.class}, TravelContacts.class)) {
            return (TravelContacts) PatchProxy.accessDispatch(new Object[]{list, list2}, null, changeQuickRedirect, true, "09b6ef71d51f4aa71d3d1ed695463400", new Class[]{List.class, List.class}, TravelContacts.class);
        } else if (CollectionUtils2.isEmpty(list) || CollectionUtils2.isEmpty(list2)) {
            return null;
        } else {
            TravelContacts travelContacts = new TravelContacts();
            // keyConfig and style are read straight from the new contact, so marks made through
            // these locals land on the returned object.
            TravelContactsKeyConfig travelContactsKeyConfig = travelContacts.keyConfig;
            // str2 keeps the default card type and linkedHashMap2 the card-type dictionary; both
            // stay null unless some entry has key credentialsType.
            String str2 = null;
            LinkedHashMap<String, String> linkedHashMap2 = null;
            for (TravelContactsData.KeyRequiredData keyRequiredData : list) {
                if (keyRequiredData != null) {
                    if (keyRequiredData.required) {
                        travelContactsKeyConfig.markKeyRequired(keyRequiredData.key);
                    }
                    // Only the credentialsType entry carries the card-type dictionary, and each of
                    // its keys is marked as a required card type whatever that entry's required
                    // flag says.
                    if (keyRequiredData.key.equals("credentialsType")) {
                        for (Map.Entry<String, String> next2 : keyRequiredData.dictionary.entrySet()) {
                            if (next2 != null) {
                                travelContactsKeyConfig.markCardTypeRequired(next2.getKey());
                            }
                        }
                        // A later credentialsType entry replaces the dictionary, but replaces the
                        // default only when its own default is non-empty.
                        linkedHashMap2 = keyRequiredData.dictionary;
                        if (!TextUtils.isEmpty(keyRequiredData.defaultValue)) {
                            str2 = keyRequiredData.defaultValue;
                        }
                    }
                }
            }
            TravelContactsStyle travelContactsStyle = travelContacts.style;
            // Called even when no credentialsType entry was found, in which case null is passed.
            travelContactsStyle.setCardRequiredMap(linkedHashMap2);
            Iterator<TravelContactsData.TravelContactsAttr> it2 = list2.iterator();
            while (it2.hasNext()) {
                TravelContactsData.TravelContactsAttr next3 = it2.next();
                if (next3 != null) {
                    // Attributes whose key has no display style are skipped, so unknown keys
                    // change nothing.
                    TravelContactsStyle.DisplayStyleData displayStyleData = travelContactsStyle.getDisplayStyleData(next3.key);
                    if (displayStyleData != null) {
                        displayStyleData.label = next3.label;
                        displayStyleData.placeholder = next3.placeholder;
                        displayStyleData.defaultValue = next3.defaultValue;
                    }
                }
            }
            // No previously chosen card type is passed (null first); the default found above,
            // possibly null, goes second.
            travelContacts.selectCardType(null, str2);
            return travelContacts;
        }
    }

    /**
     * Replaces the contact's cardValueMap with the usable entries of the given map and returns the
     * same contact; an empty map returns null and leaves the contact untouched.
     */
    public static TravelContacts fillCardValues(HashMap<String, String> hashMap, TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{hashMap, travelContacts}, null, changeQuickRedirect, true, "a4461a3104a3856517b5303e309105c7", 4611686018427387904L, new Class[]{HashMap.class, TravelContacts.class}, TravelContacts.class)) {
            return (TravelContacts) PatchProxy.accessDispatch(new Object[]{hashMap, travelContacts}, null, changeQuickRedirect, true, "a4461a3104a3856517b5303e309105c7", new Class[]{HashMap.class, TravelContacts.class}, TravelContacts.class);
        } else if (CollectionUtils2.isEmpty(hashMap)) {
            return null;
        } else {
            Set<Map.Entry<String, String>> entrySet = hashMap.entrySet();
            // Old values are cleared only when there are entries, so a map whose entries are all
            // filtered out below still leaves cardValueMap empty.
            if (entrySet.size() > 0) {
                travelContacts.cardValueMap.clear();
            }
            for (Map.Entry<String, String> entry : entrySet) {
                // Entries with an empty key or a null value are dropped, while an empty-string
                // value is kept; e.g. {"A":"1", "":"x", "B":null} leaves only A→1.
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    travelContacts.cardValueMap.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            return travelContacts;
        }
    }

    /**
     * 根据必填项和字段属性构造联系人，并填入已有的值
     */
    public static TravelContacts buildContactsWithValues(Map<String, String> map, List<TravelContactsData.KeyRequiredData> list, List<TravelContactsData.TravelContactsAttr> list2) {
        // Same PatchProxy dispatch as above.
        if (PatchProxy.isSupport(new Object[]{map, list, list2}, null, changeQuickRedirect, true, "dfad6a3b3f941180a277cdf3b22ff995", 4611686018427387904L, new Class[]{Map.class, List.class, List.class}, TravelContacts.class)) {
            return (TravelContacts) PatchProxy.accessDispatch(new Object[]{map, list, list2}, null, changeQuickRedirect, true, "dfad6a3b3f941180a277cdf3b22ff995", new Class[]{Map.class, List.class, List.class}, TravelContacts.class);
        }
        // Configuration is applied first; an empty config list or an empty value map both give
        // null, so a built contact is dropped when there are no values to fill.
        TravelContacts buildContacts = buildContacts(list, list2);
        if (buildContacts == null || CollectionUtils2.isEmpty(map)) {
            return null;
        }
        // selectedCardType is set directly here, and the loop below also passes this key to
        // setContactValue along with every other entry.
        if (map.containsKey("selectedCardType")) {
            buildContacts.selectedCardType = map.get("selectedCardType");
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            TravelContactsUtils.setContactValue(buildContacts, entry.getKey(), entry.getValue());
        }
        return buildContacts;
    }

    /**
     * Returns null when either argument is null; otherwise asks ContactUtils.getContactPhone for
     * the phone using only the contact's contactId.
     */
    public static String queryValue(ContentResolver contentResolver, ContactUtils.ContactInfo contactInfo) {
        return PatchProxy.isSupport(new Object[]{contentResolver, contactInfo}, null, changeQuickRedirect, true, "a9095f8a875c1b96f009df2e0816dd8b", 4611686018427387904L, new Class[]{ContentResolver.class, ContactUtils.ContactInfo.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{contentResolver, contactInfo}, null, changeQuickRedirect, true, "a9095f8a875c1b96f009df2e0816dd8b", new Class[]{ContentResolver.class, ContactUtils.ContactInfo.class}, String.class) : (contentResolver == null || contactInfo == null) ? null : ContactUtils.getContactPhone(contentResolver, contactInfo.contactId);
    }
}
