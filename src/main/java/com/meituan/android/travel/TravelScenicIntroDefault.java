/*
 * A final, concrete subclass of ScenicIntroBase that adds no fields or behavior, so its instances
 * act exactly as the base class defines.
 */
package com.meituan.android.travel;

import com.meituan.android.travel.travelscenicintro.ScenicIntroBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicIntroDefault extends ScenicIntroBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from the redirect check, this constructor only implicitly runs the base class's no-arg
     * constructor.
     */
    public TravelScenicIntroDefault() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61dbbc75e1c5f70b8a9776a12262a450", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61dbbc75e1c5f70b8a9776a12262a450", new Class[0], Void.TYPE);
        }
    }
}
