/*
 * Converts between TravelContacts and server data. buildFromVisitor turns a saved visitor's
 * key/value attributes into a contact, and applyConfig re-applies field configuration to an
 * existing contact. toMap and toMapList flatten contacts into key-to-value maps that hold only the
 * keys the contact's keyConfig marks required. The configuration step, resolveDefaultValue, marks
 * required keys and card types on keyConfig, stores the card-type dictionary and display texts on
 * style, and returns the config's default card type. buildFromVisitor and applyConfig both feed
 * that default into selectCardType alongside a card type already known for the contact.
 */
package com.meituan.android.travel.contacts.utils;

import android.text.TextUtils;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsKeyConfig;
import com.meituan.android.travel.contacts.bean.TravelContactsStyle;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple mapping methods for TravelContacts
 */
public final class TravelContactsMapper {
    /**
     * Handed to each PatchProxy.isSupport and PatchProxy.accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelContactsMapper() {
        // When PatchProxy.isSupport reports true, the call goes to PatchProxy.accessDispatch;
        // otherwise the constructor does nothing, as the other members are static.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20ea538fc769a4d51c216e11f5fb4d82", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20ea538fc769a4d51c216e11f5fb4d82", new Class[0], Void.TYPE);
        }
    }

    /**
     * 将访客的信息转换为联系人
     */
    public static TravelContacts buildFromVisitor(TravelContactsData travelContactsData, List<TravelContactsData.KeyRequiredData> list, List<TravelContactsData.TravelContactsAttr> list2) {
        // Same dispatch pattern: a true isSupport returns accessDispatch's result and skips the
        // body.
        if (PatchProxy.isSupport(new Object[]{travelContactsData, list, list2}, null, changeQuickRedirect, true, "39ac912c13457c861386a4fd7b8b417b", 4611686018427387904L, new Class[]{TravelContactsData.class, List.class, List.class}, TravelContacts.class)) {
            return (TravelContacts) PatchProxy.accessDispatch(new Object[]{travelContactsData, list, list2}, null, changeQuickRedirect, true, "39ac912c13457c861386a4fd7b8b417b", new Class[]{TravelContactsData.class, List.class, List.class}, TravelContacts.class);
        } else if (travelContactsData == null || CollectionUtils2.isEmpty(travelContactsData.visitorAttr) || CollectionUtils2.isEmpty(list) || CollectionUtils2.isEmpty(list2)) {
            return null;
        } else {
            TravelContacts travelContacts = new TravelContacts();
            // The contact's id comes from visitorId; the remaining fields come from the
            // visitorAttr entries below.
            travelContacts.setId(travelContactsData.visitorId);
            // str holds the visitor's own card-type default, taken from the credentials attribute;
            // a later non-empty defaultValue overwrites an earlier one, and an empty one leaves it
            // as is.
            String str = null;
            for (TravelContactsData.KeyDataStrData keyDataStrData : travelContactsData.visitorAttr) {
                if (keyDataStrData != null) {
                    // Each attribute is matched by its key, and one whose key matches none of the
                    // cases below is ignored.
                    if (keyDataStrData.key.equals("name")) {
                        travelContacts.name = keyDataStrData.dataStr;
                    } else if (keyDataStrData.key.equals("mobile")) {
                        travelContacts.mobile = keyDataStrData.dataStr;
                    } else if (keyDataStrData.key.equals("credentials")) {
                        // dataStrMap replaces cardValueMap in place, so the returned contact is
                        // not needed here; an empty dataStrMap leaves cardValueMap unchanged.
                        TravelContactsBuilder.fillCardValues(keyDataStrData.dataStrMap, travelContacts);
                        if (!TextUtils.isEmpty(keyDataStrData.defaultValue)) {
                            str = keyDataStrData.defaultValue;
                        }
                    } else if (!keyDataStrData.key.equals("credentialsType")) {
                        if (keyDataStrData.key.equals("email")) {
                            travelContacts.email = keyDataStrData.dataStr;
                        } else if (keyDataStrData.key.equals("pinyin")) {
                            travelContacts.pinyin = keyDataStrData.dataStr;
                        } else if (keyDataStrData.key.equals("address")) {
                            travelContacts.address = keyDataStrData.dataStr;
                        } else if (keyDataStrData.key.equals("hotelAddress")) {
                            travelContacts.hotelAddress = keyDataStrData.dataStr;
                        } else if (keyDataStrData.key.equals("postCode")) {
                            travelContacts.postCode = keyDataStrData.dataStr;
                        } else if (keyDataStrData.key.equals("gender")) {
                            travelContacts.gender = keyDataStrData.dataStr;
                        }
                    }
                }
            }
            // Java evaluates resolveDefaultValue before selectCardType runs, so keyConfig and
            // style are filled first. The visitor's default from credentials goes first and the
            // config default second.
            travelContacts.selectCardType(str, resolveDefaultValue(travelContacts, list, list2));
            return travelContacts;
        }
    }

    /**
     * 为联系人应用字段配置
     */
    public static void applyConfig(TravelContacts travelContacts, List<TravelContactsData.KeyRequiredData> list, List<TravelContactsData.TravelContactsAttr> list2) {
        if (PatchProxy.isSupport(new Object[]{travelContacts, list, list2}, null, changeQuickRedirect, true, "89616635d402bf64214660077e9274b6", 4611686018427387904L, new Class[]{TravelContacts.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContacts, list, list2}, null, changeQuickRedirect, true, "89616635d402bf64214660077e9274b6", new Class[]{TravelContacts.class, List.class, List.class}, Void.TYPE);
        } else {
            // The contact's current selectedCardType goes first, so a choice already made reaches
            // selectCardType alongside the config default.
            travelContacts.selectCardType(travelContacts.selectedCardType, resolveDefaultValue(travelContacts, list, list2));
        }
    }

    /**
     * 应用字段配置并获取默认证件类型
     */
    private static String resolveDefaultValue(TravelContacts travelContacts, List<TravelContactsData.KeyRequiredData> list, List<TravelContactsData.TravelContactsAttr> list2) {
        if (PatchProxy.isSupport(new Object[]{travelContacts, list, list2}, null, changeQuickRedirect, true, "fa795c7b8d4f554043f179c610feaa98", 4611686018427387904L, new Class[]{TravelContacts.class, List.class, List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{travelContacts, list, list2}, null, changeQuickRedirect, true, "fa795c7b8d4f554043f179c610feaa98", new Class[]{TravelContacts.class, List.class, List.class}, String.class);
        }
        // str3 ends as the last non-empty defaultValue of a credentialsType entry, or null if
        // there is none.
        String str3 = null;
        // The marks and style set here are written onto the passed contact, not onto a copy, so
        // callers see them after this returns.
        TravelContactsKeyConfig travelContactsKeyConfig = travelContacts.keyConfig;
        LinkedHashMap<String, String> linkedHashMap2 = null;
        for (TravelContactsData.KeyRequiredData keyRequiredData : list) {
            if (keyRequiredData != null) {
                if (keyRequiredData.required) {
                    travelContactsKeyConfig.markKeyRequired(keyRequiredData.key);
                }
                // Every key of the credentialsType dictionary is marked as a required card type,
                // even when that entry's required flag is false.
                if (keyRequiredData.key.equals("credentialsType")) {
                    for (Map.Entry<String, String> next2 : keyRequiredData.dictionary.entrySet()) {
                        if (next2 != null) {
                            travelContactsKeyConfig.markCardTypeRequired(next2.getKey());
                        }
                    }
                    linkedHashMap2 = keyRequiredData.dictionary;
                    if (!TextUtils.isEmpty(keyRequiredData.defaultValue)) {
                        str3 = keyRequiredData.defaultValue;
                    }
                }
            }
        }
        TravelContactsStyle travelContactsStyle = travelContacts.style;
        // Receives null when no credentialsType entry exists.
        travelContactsStyle.setCardRequiredMap(linkedHashMap2);
        Iterator<TravelContactsData.TravelContactsAttr> it2 = list2.iterator();
        while (it2.hasNext()) {
            TravelContactsData.TravelContactsAttr next3 = it2.next();
            if (next3 != null) {
                // Attributes whose key has no display style are skipped.
                TravelContactsStyle.DisplayStyleData displayStyleData = travelContactsStyle.getDisplayStyleData(next3.key);
                if (displayStyleData != null) {
                    displayStyleData.label = next3.label;
                    displayStyleData.placeholder = next3.placeholder;
                    displayStyleData.defaultValue = next3.defaultValue;
                }
            }
        }
        // Only the default card type is returned; everything else this method produces lives on
        // the contact's keyConfig and style.
        return str3;
    }

    public static Map<String, Object> toMap(TravelContacts travelContacts) {
        // A null contact gives null; otherwise the same conversion toMapList applies to each item.
        return PatchProxy.isSupport(new Object[]{travelContacts}, null, changeQuickRedirect, true, "55a8c4d0f65030445fcec066b52e0a28", 4611686018427387904L, new Class[]{TravelContacts.class}, Map.class) ? (Map) PatchProxy.accessDispatch(new Object[]{travelContacts}, null, changeQuickRedirect, true, "55a8c4d0f65030445fcec066b52e0a28", new Class[]{TravelContacts.class}, Map.class) : travelContacts == null ? null : toFieldMap(travelContacts);
    }

    public static List<Map<String, Object>> toMapList(List<TravelContacts> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "162081a8276843f4c3b5a266a748e18a", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "162081a8276843f4c3b5a266a748e18a", new Class[]{List.class}, List.class);
        }
        // An empty input yields null rather than an empty list.
        if (CollectionUtils2.isEmpty(list)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (TravelContacts travelContacts : list) {
            Map<String, Object> fieldMap = toFieldMap(travelContacts);
            // Contacts for which toFieldMap gives null (null contact, null keyConfig or no key
            // list) are skipped, so the result can be shorter than the input or even empty.
            if (fieldMap != null) {
                arrayList.add(fieldMap);
            }
        }
        return arrayList;
    }

    private static Map<String, Object> toFieldMap(TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{travelContacts}, null, changeQuickRedirect, true, "e244ec5648f0ce7d91b37e7adcd02425", 4611686018427387904L, new Class[]{TravelContacts.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{travelContacts}, null, changeQuickRedirect, true, "e244ec5648f0ce7d91b37e7adcd02425", new Class[]{TravelContacts.class}, Map.class);
        }
        if (travelContacts == null || travelContacts.keyConfig == null) {
            return null;
        }
        TravelContactsKeyConfig travelContactsKeyConfig = travelContacts.keyConfig;
        // The key list comes from a static call and is shared by all contacts; the per-contact
        // keyConfig decides which of those keys are written out.
        List<String> keyList = TravelContactsKeyConfig.getKeyList();
        if (keyList == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        for (String str : keyList) {
            // Only keys marked required on this contact are written; e.g. with key list [name,
            // mobile, credentials] and only name required, the map holds just name.
            if (str != null && travelContactsKeyConfig.isKeyRequired(str)) {
                // credentials is nested: its value is a one-entry map from selectedCardType to the
                // credentials value, so selectedCardType X yields {credentials: {X: value}}, and a
                // null selectedCardType becomes a null key, which HashMap accepts.
                if (str.equals("credentials")) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put(travelContacts.selectedCardType, TravelContactsUtils.getContactValue(travelContacts, str));
                    hashMap.put(str, hashMap2);
                } else {
                    // Other required keys map straight to whatever
                    // TravelContactsUtils.getContactValue returns for them, null included.
                    hashMap.put(str, TravelContactsUtils.getContactValue(travelContacts, str));
                }
            }
        }
        return hashMap;
    }
}
