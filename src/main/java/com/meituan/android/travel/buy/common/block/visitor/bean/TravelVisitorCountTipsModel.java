/*
 * Holds the text for a visitor-count tip, typed as CharSequence so styled text can be kept,
 * together with a private colour value that is set only here. Both start empty: colour 0 and no
 * tips.
 */
package com.meituan.android.travel.buy.common.block.visitor.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelVisitorCountTipsModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int color;
    public CharSequence tips;

    public TravelVisitorCountTipsModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a01596e77ebb49254aa364b4e8042ee5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a01596e77ebb49254aa364b4e8042ee5", new Class[0], Void.TYPE);
            return;
        }
        this.color = 0;
        this.tips = null;
    }
}
