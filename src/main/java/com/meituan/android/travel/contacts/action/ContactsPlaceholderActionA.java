/*
 * Defines an action type with an Object payload. It has no fields or behaviour beyond its
 * no-argument constructor, so it can be told apart only by its class.
 */
package com.meituan.android.travel.contacts.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactsPlaceholderActionA extends BaseAction<Object> {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    public ContactsPlaceholderActionA() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "195b9ce790cb8b7891cd9b945ab4b2ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "195b9ce790cb8b7891cd9b945ab4b2ba", new Class[0], Void.TYPE);
        }
    }
}
