package com.meituan.android.travel.contacts.activity.adapter;

import com.meituan.android.travel.contacts.bean.TravelContacts;

import java.util.List;

/**
 * One row of the contacts list: the contact, its id and the lines shown for it (built by
 * TravelContactsUtils.createDisplayModel). The add-visitor row at position 0 is an empty model.
 */
public class ContactsDisplayModel {
    public TravelContacts contacts;
    public long id;
    public List<DisplayItem> items;

    /**
     * One line of a contact: its name (Title), a filled field as "label value" (Normal, masked for
     * credentials) or the list of missing fields (Error, highlighted when the form flags it).
     */
    public static class DisplayItem {
        public ItemType type;
        public String text;
        public boolean masked;
        public boolean highlight;

        public enum ItemType {
            Title,
            Normal,
            Error
        }
    }
}
