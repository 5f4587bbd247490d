// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// the permission the phone book picker needs.
package com.meituan.android.contacts.utils;

import android.Manifest;

public final class ContactsUtils {

    private ContactsUtils() {
    }

    public static String getContactsPermission() {
        return Manifest.permission.READ_CONTACTS;
    }
}
