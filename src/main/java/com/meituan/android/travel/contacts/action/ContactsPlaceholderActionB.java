/*
 * Defines an action type with an Object payload. It has no fields or behaviour beyond its
 * no-argument constructor, so it is distinguished purely by its class.
 */
package com.meituan.android.travel.contacts.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactsPlaceholderActionB extends BaseAction<Object> {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    public ContactsPlaceholderActionB() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e39371da71a708ecca12c1c9816f45d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e39371da71a708ecca12c1c9816f45d", new Class[0], Void.TYPE);
        }
    }
}
