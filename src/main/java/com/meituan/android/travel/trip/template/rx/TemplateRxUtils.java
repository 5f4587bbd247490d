/*
 * Carries only a patch-hook field and an empty constructor; TemplateResponseMapper.call checks
 * this class's changeQuickRedirect as a second hook when it parses the template response.
 */
package com.meituan.android.travel.trip.template.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TemplateRxUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TemplateRxUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a131dc29d6a148e41263528c5e41a7c",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6a131dc29d6a148e41263528c5e41a7c", new Class[0], void.class);
        }
    }
}
