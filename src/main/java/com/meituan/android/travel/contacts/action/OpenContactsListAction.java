package com.meituan.android.travel.contacts.action;

import com.meituan.android.ripperweaver.action.BaseAction;

/**
 * Asks to open the saved-visitors list (the last entry of the visitor grid). Carries no data; the presenter acts on its class.
 */
public class OpenContactsListAction extends BaseAction<Object> {
}
