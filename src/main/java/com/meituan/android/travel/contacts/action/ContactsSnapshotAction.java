/*
 * Wraps one TravelContactsFormSnapshot in a plain object. Unlike ContactsSaveAction and
 * ContactsSelectAction, it does not extend BaseAction. The constructor stores the snapshot
 * reference unless the redirect hook handles the call.
 */
package com.meituan.android.travel.contacts.action;

import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactsSnapshotAction {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable. It is null if null was passed in, or if the redirect hook took over the
     * constructor.
     */
    public TravelContactsFormSnapshot snapshot;

    public ContactsSnapshotAction(TravelContactsFormSnapshot snapshot) {
        if (PatchProxy.isSupport(new Object[]{snapshot}, this, changeQuickRedirect, false, "284f5563b9dfff6b4ded4d3f4096f706", 6917529027641081856L, new Class[]{TravelContactsFormSnapshot.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{snapshot}, this, changeQuickRedirect, false, "284f5563b9dfff6b4ded4d3f4096f706", new Class[]{TravelContactsFormSnapshot.class}, Void.TYPE);
        } else {
            this.snapshot = snapshot;
        }
    }
}
