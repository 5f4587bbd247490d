package com.meituan.android.travel.contacts.action;

import com.meituan.android.ripperweaver.action.BaseAction;

/**
 * Asks to fill the form from the phone's address book (the field's select icon). Carries no data; the presenter acts on its class.
 */
public class ContactsPickAction extends BaseAction<Object> {
}
