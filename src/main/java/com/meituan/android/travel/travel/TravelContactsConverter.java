package com.meituan.android.travel.travel;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns contacts into the maps the group tour order is submitted with: the contact's id under
 * "visitorId" when it has one, then each field under its key, as its text or, for a field filled
 * by dictionary key (such as an id of some type), as that map.
 */
public final class TravelContactsConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelContactsConverter() {
    }

    public static Map<String, Object> convertContact(TravelContactsData contact) {
        if (contact == null) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (contact.visitorId > 0) {
            map.put(TravelContactsData.VISITOR_ID, contact.visitorId);
        }
        if (contact.visitorAttr != null) {
            for (TravelContactsData.KeyDataStrData data : contact.visitorAttr) {
                if (data != null && data.key != null) {
                    map.put(data.key, !CollectionUtils2.isEmpty(data.dataStrMap) ? data.dataStrMap : data.dataStr);
                }
            }
        }
        return map;
    }

    /**
     * Null for no visitors; visitors that convert to null are left out.
     */
    public static List<Map<String, Object>> convertVisitors(List<TravelContactsData> visitors) {
        if (CollectionUtils2.isEmpty(visitors)) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (TravelContactsData visitor : visitors) {
            Map<String, Object> map = convertContact(visitor);
            if (map != null) {
                list.add(map);
            }
        }
        return list;
    }
}
