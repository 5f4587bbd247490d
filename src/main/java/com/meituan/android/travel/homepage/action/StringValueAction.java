/*
 * Same shape as StringAction, a BaseAction carrying one String, but the payload lives in the field
 * text, so receivers must read that name rather than value.
 */
package com.meituan.android.travel.homepage.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringValueAction extends BaseAction<String> {

    public String text;

    public static ChangeQuickRedirect changeQuickRedirect;


    public StringValueAction(String text) {

        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "d092cdbd74201df5c9dde9c9232ad052", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "d092cdbd74201df5c9dde9c9232ad052", new Class[]{String.class}, Void.TYPE);
        } else {
            // Stored as given, null included, when no patch handles the constructor.
            this.text = text;
        }
    }
}
