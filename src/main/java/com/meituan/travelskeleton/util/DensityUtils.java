/*
 * Converts density-independent pixels to physical pixels using the display density of the given
 * context's resources.
 */
package com.meituan.travelskeleton.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DensityUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 根据手机的分辨率从 dip 的单位 转成为 px  */
    public static int dipToPx(Context context, float dipValue) {
        // As a static method it passes null as the target and true as the static flag to
        // PatchProxy. Adding 0.5 before the int cast rounds positive results to the nearest pixel.
        // At density 1.5, 7 dip gives 10.5 + 0.5 = 11.0, so the result is 11. At density 2.0, 10.2
        // dip gives 20.4 + 0.5 = 20.9, which truncates to 20.
        return PatchProxy.isSupport(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect,
                true, "05aad5736594e4e750568988d20aff32", 4611686018427387904L,
                new Class[]{Context.class, float.class}, int.class) ? (int) PatchProxy.accessDispatch(new Object[]{context, new Float(dipValue)},
                null, changeQuickRedirect, true, "05aad5736594e4e750568988d20aff32", new Class[]{Context.class, float.class}, int.class)
                : (int) (context.getResources().getDisplayMetrics().density * dipValue + 0.5f);
    }

    /**
     * Holds no state; the constructor only carries the patch hook.
     */
    public DensityUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1540f3000372596c387de29d95e6ac65", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1540f3000372596c387de29d95e6ac65", new Class[0], Void.TYPE);
        }
    }
}
