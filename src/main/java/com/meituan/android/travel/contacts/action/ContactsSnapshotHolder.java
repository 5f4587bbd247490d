/*
 * Keeps a reference to one TravelContactsFormSnapshot in a public field. It has the same shape as
 * ContactsSnapshotAction but is a separate type. The constructor assigns the reference unless the
 * redirect hook handles the call.
 */
package com.meituan.android.travel.contacts.action;

import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactsSnapshotHolder {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not final, so code holding this object can replace the snapshot after construction.
     */
    public TravelContactsFormSnapshot snapshot;

    public ContactsSnapshotHolder(TravelContactsFormSnapshot snapshot) {
        if (PatchProxy.isSupport(new Object[]{snapshot}, this, changeQuickRedirect, false, "44d75a8f54b4a8becdb568964f0e2f98", 6917529027641081856L, new Class[]{TravelContactsFormSnapshot.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{snapshot}, this, changeQuickRedirect, false, "44d75a8f54b4a8becdb568964f0e2f98", new Class[]{TravelContactsFormSnapshot.class}, Void.TYPE);
        } else {
            this.snapshot = snapshot;
        }
    }
}
