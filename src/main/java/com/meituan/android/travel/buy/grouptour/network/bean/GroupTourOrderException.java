/*
 * Unchecked exception that carries an int status beside its message, so it can pass up through
 * code that does not declare it.
 */
package com.meituan.android.travel.buy.grouptour.network.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourOrderException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mStatus;

    public GroupTourOrderException(int status, String message) {
        super(message);
        // When a patch is registered for this constructor, the else branch is skipped, so mStatus
        // is set only if the patch sets it.
        if (PatchProxy.isSupport(new Object[]{new Integer(status), message}, this, changeQuickRedirect, false, "9145356849df07b15518d943dc2eb9f1", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), message}, this, changeQuickRedirect, false, "9145356849df07b15518d943dc2eb9f1", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            this.mStatus = status;
        }
    }
}
