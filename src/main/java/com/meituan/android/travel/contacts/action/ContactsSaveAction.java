/*
 * Carries a contacts form save request as an action. The constructor stores the given
 * ContactsSaveParams in the public params field. The params bundle a form snapshot, a validity
 * flag and a name, all public and unset until the creator fills them in.
 */
package com.meituan.android.travel.contacts.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactsSaveAction extends BaseAction<ContactsSaveAction.ContactsSaveParams> {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    public ContactsSaveParams params;

    public ContactsSaveAction(ContactsSaveParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "353ee0d3026a19b964ba6351ad628a19", 6917529027641081856L, new Class[]{ContactsSaveParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "353ee0d3026a19b964ba6351ad628a19", new Class[]{ContactsSaveParams.class}, Void.TYPE);
        } else {
            // The argument is kept by reference, so later edits to the params object show through
            // the action.
            this.params = params;
        }
    }

    public static class ContactsSaveParams {
        public TravelContactsFormSnapshot snapshot;
        public boolean valid;
        public String name;
    }
}
