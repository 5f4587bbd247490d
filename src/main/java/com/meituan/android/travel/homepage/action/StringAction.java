/*
 * A BaseAction whose payload is a single String, stored in the public value field by the
 * constructor unless a patch takes over the call.
 */
package com.meituan.android.travel.homepage.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringAction extends BaseAction<String> {
    public String value;
    public static ChangeQuickRedirect changeQuickRedirect;

    public StringAction(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6388a265883b96447aa65be693545e5d", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6388a265883b96447aa65be693545e5d", new Class[]{String.class}, Void.TYPE);
        } else {
            // data may be null; it is stored as given with no check.
            this.value = data;
        }
    }
}
