/*
 * Plain data holder for a buyer's travel date, contact, visitors and quantity, with two flags,
 * contactCache and visitorCache, that the constructor sets false, plus four string key constants.
 */
package com.meituan.android.travel.buy.common.model;

import android.support.annotation.Keep;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class BuyUserCacheData
{

    public static ChangeQuickRedirect changeQuickRedirect;
    public String travelDate;
    public TravelContacts contact;
    public List<TravelContacts> visitors;
    public int quantity;
    public boolean contactCache;
    public boolean visitorCache;

    public static final String COUNT_CACHE = "countCache";
    public static final String DATE_CACHE = "dateCache";
    public static final String CONTACT_CACHE = "contactCache";
    public static final String VISITOR_CACHE = "visitorCache";

    public BuyUserCacheData()
    {
        contactCache = false;
        visitorCache = false;
    }
}
