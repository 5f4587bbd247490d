/*
 * A WeaverAction that carries one text string. The constructor sets it when no Robust patch
 * replaces that constructor.
 */
package com.meituan.android.travel.destinationhomepage.block.header.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextAction extends WeaverAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook

    /**
     * Holds the constructor argument unchanged, including null or empty strings. It is public, so
     * handlers read it directly.
     */
    public String text;

    public TextAction(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "250edbd553fecb00abbf2e4a11ede91c", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "250edbd553fecb00abbf2e4a11ede91c", new Class[]{String.class}, Void.TYPE);
        } else {
            this.text = text;
        }
    }
}
