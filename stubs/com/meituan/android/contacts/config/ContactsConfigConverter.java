// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// the settings for a business.
package com.meituan.android.contacts.config;

public final class ContactsConfigConverter {

    private ContactsConfigConverter() {
    }

    public static ContactsConfig convert(ContactsConfig.BusinessType businessType) {
        return new ContactsConfig(businessType);
    }
}
