/*
 * Holds the purchase rules for a group tour order form, such as minimum adult and child counts,
 * which contact and visitor fields are required, and display names for the three promotion kinds.
 * Every field is public and mutable, so the constructor only sets starting values that callers may
 * overwrite.
 */
package com.meituan.android.travel.buy.grouptour.controller.bean;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GroupTourOrderConfigData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int atLeastBuyAdultCount;
    public int atLeastBuyChildCount;
    public List<TravelContactsData.TravelContactsAttr> commonAttr;
    public List<TravelContactsData.KeyRequiredData> contactPerson;
    public String fullPromotionName;
    public String magicCardName;
    public int numberPerInfo;
    public String rebatePromotionName;
    public boolean requireContacts;
    public int travelType;
    public boolean visitorRequired;
    public List<TravelContactsData.KeyRequiredData> visitor;

    public GroupTourOrderConfigData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6eb12592cb30c15c36eaf2646f5eafdd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6eb12592cb30c15c36eaf2646f5eafdd", new Class[0], Void.TYPE);
            return;
        }
        this.numberPerInfo = 0;
        this.visitorRequired = false;
        // Starting values before anything else is assigned: travel type 1, at least one adult, no
        // minimum for children, no visitor info required and no per-info count.
        this.travelType = 1;
        this.atLeastBuyAdultCount = 1;
        this.atLeastBuyChildCount = 0;
        this.fullPromotionName = "立减";
        this.magicCardName = "抵用券";
        this.rebatePromotionName = "返券";
    }
}
