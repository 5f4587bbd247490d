// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// the settings of one business that uses the contacts pages.
package com.meituan.android.contacts.config;

public class ContactsConfig {

    public enum BusinessType {
        TRAVEL
    }

    public final BusinessType businessType;

    public ContactsConfig(BusinessType businessType) {
        this.businessType = businessType;
    }
}
