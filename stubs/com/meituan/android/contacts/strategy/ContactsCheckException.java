// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// a contact that failed its checks.
package com.meituan.android.contacts.strategy;

public class ContactsCheckException extends Exception {

    public ContactsCheckException(String message) {
        super(message);
    }
}
