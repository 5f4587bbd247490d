/*
 * Abstract base that keeps one shared instance in a static field, which setInstance overwrites on
 * each call. Subclasses can read it through the protected field.
 */
package com.meituan.android.travel.travelscenicintro;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ScenicIntroBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected static ScenicIntroBase instance;

    public ScenicIntroBase() {
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it instead. The
        // same guard recurs throughout these files, with the normal body in the else branch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], Void.TYPE);
        }
    }

    public static void setInstance(ScenicIntroBase instance) {
        if (PatchProxy.isSupport(new Object[]{instance}, null, changeQuickRedirect, true, "",
                4611686018427387904L, new Class[]{ScenicIntroBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, null,
                    changeQuickRedirect, true, "",
                    new Class[]{ScenicIntroBase.class}, Void.TYPE);
        } else {
            ScenicIntroBase.instance = instance;
        }
    }
}
