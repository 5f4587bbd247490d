/*
 * Event payload with a status code, a visitor id, an index and a list of contact records; the
 * constructor stores each of its four arguments in the matching public field without checking
 * them.
 */
package com.meituan.android.travel.contacts.event;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;

import java.util.List;

public class TravelContactsEvent extends Event {
    public int status;
    public long visitorId;
    public int index;
    public List<TravelContactsData> visitors;

    public TravelContactsEvent(int status, long id, int idx, List<TravelContactsData> data) {
        this.status = status;
        visitorId = id;
        index = idx;
        visitors = data;
    }
}
