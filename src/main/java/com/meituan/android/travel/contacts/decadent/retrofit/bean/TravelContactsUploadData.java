/*
 * Flat upload body for a contact, built either from a full TravelContacts or from a visitor id
 * alone; @Keep stops shrinking tools from removing or renaming its fields.
 */
package com.meituan.android.travel.contacts.decadent.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

@Keep
public class TravelContactsUploadData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long visitorId;
    public String name;
    public String mobile;
    /**
     * Assigned from the contact's cardValueMap by reference, so later changes to that map show up
     * here too.
     */
    public HashMap<String, String> credentials;
    public String credentialsType;
    public String email;
    public String pinyin;
    public String gender;
    public String address;
    public String hotelAddress;
    public String postCode;

    public TravelContactsUploadData(TravelContacts travelContacts) {
        // A null contact leaves every field at its default: visitorId is 0 and all strings and
        // credentials are null.
        if (travelContacts != null) {
            this.visitorId = travelContacts.id;
            this.name = travelContacts.name;
            this.mobile = travelContacts.mobile;
            this.credentials = travelContacts.cardValueMap;
            this.credentialsType = travelContacts.selectedCardType;
            this.email = travelContacts.email;
            this.pinyin = travelContacts.pinyin;
            this.gender = travelContacts.gender;
            this.address = travelContacts.address;
            this.hotelAddress = travelContacts.hotelAddress;
            this.postCode = travelContacts.postCode;
        }
    }

    /**
     * Only the id is set; every other field stays null.
     */
    public TravelContactsUploadData(long visitorId) {
        this.visitorId = visitorId;
    }
}
