/*
 * Wraps a text string and the View it belongs to as an Action<String> payload; only text is
 * public.
 */
package com.meituan.android.travel.homepage.block.surrounding.action;

import android.view.View;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurroundingTextAction extends Action<String> {
    public String text;
    private View view;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When a patch is active, the arguments are forwarded to accessDispatch and neither field is
     * assigned here.
     */
    public SurroundingTextAction(String text, View view) {
        if (!PatchProxy.isSupport(new Object[]{text, view}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{String.class, View.class}, Void.TYPE)) {
            this.text = text;
            this.view = view;
        } else {
            Class[] paramTypes = new Class[]{String.class, View.class};
            PatchProxy.accessDispatch(new Object[]{text, view}, this, changeQuickRedirect, false, "", paramTypes, Void.TYPE);
        }
    }
}
