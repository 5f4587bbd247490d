/*
 * Wraps ContactsSelectParams, which holds a title, a message and a form snapshot, in an action.
 * The constructor stores the reference in params. If the redirect hook takes over instead, params
 * stays null.
 */
package com.meituan.android.travel.contacts.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactsSelectAction extends BaseAction<ContactsSelectAction.ContactsSelectParams> {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    public ContactsSelectParams params;

    public ContactsSelectAction(ContactsSelectParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "06b031cbb5781c1b7a9fcbfb8787648e", 6917529027641081856L, new Class[]{ContactsSelectParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "06b031cbb5781c1b7a9fcbfb8787648e", new Class[]{ContactsSelectParams.class}, Void.TYPE);
        } else {
            this.params = params;
        }
    }

    /**
     * Plain mutable holder with public fields that start as null. Callers set each field after
     * construction.
     */
    public static class ContactsSelectParams {
        public String title;
        public String message;
        public TravelContactsFormSnapshot snapshot;
    }
}
