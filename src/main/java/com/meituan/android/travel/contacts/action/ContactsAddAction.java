package com.meituan.android.travel.contacts.action;

import com.meituan.android.ripperweaver.action.BaseAction;

/**
 * Asks to add a contact to the form: from the saved visitors when contacts are required, otherwise from the phone's address book. Carries no data; the presenter acts on its class.
 */
public class ContactsAddAction extends BaseAction<Object> {
}
