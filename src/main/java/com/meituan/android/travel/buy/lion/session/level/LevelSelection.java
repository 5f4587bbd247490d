/*
 * Plain holder pairing an option with an index; both fields are package-visible, start as 0 and
 * null, and nothing in the class sets them, so code in the same package fills them directly.
 */
package com.meituan.android.travel.buy.lion.session.level;

import com.meituan.android.travel.buy.lion.session.bean.LevelStock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LevelSelection {
    public static ChangeQuickRedirect changeQuickRedirect;
    int index;
    LevelStock.OptionDetailsBean option;

    public LevelSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "05cedc2544b323ad615731b24231d35d", 6917529027641081856L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "05cedc2544b323ad615731b24231d35d", new Class[0], Void.TYPE);
        }
    }
}
