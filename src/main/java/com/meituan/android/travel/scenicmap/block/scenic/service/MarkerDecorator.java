/*
 * Wraps ScenicLabelService.drawMarkerLabels as an RxJava Func1, so a list of markers can be mapped
 * through it. The function draws label bitmaps into the markers and hands back the same list, so
 * later stages see the decorated objects.
 */
package com.meituan.android.travel.scenicmap.block.scenic.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class MarkerDecorator implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicLabelService owner;

    public MarkerDecorator(ScenicLabelService owner) {
        this.owner = owner;
    }

    /**
     * Returns a patched Func1 when a patch claims this factory; otherwise it returns a new
     * decorator bound to owner.
     */
    public static Func1 create(ScenicLabelService owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "1a7af9dcc25c4f0fdf3f3bd7cc41d889", 4611686018427387904L, new Class[]{ScenicLabelService.class}, Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "1a7af9dcc25c4f0fdf3f3bd7cc41d889", new Class[]{ScenicLabelService.class}, Func1.class);
        }

        return new MarkerDecorator(owner);
    }

    @Override
    public final Object call(Object p1) {
        if (PatchProxy.isSupport(new Object[]{p1}, this, changeQuickRedirect, false, "62a8289d83aad980d07b994abc6b98d5", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{p1}, this, changeQuickRedirect, false, "62a8289d83aad980d07b994abc6b98d5", new Class[]{Object.class}, Object.class);
        }

        // The argument is treated as a list of ScenicMarkerInfo. The returned value is that same
        // list, mutated in place rather than copied.
        return ScenicLabelService.drawMarkerLabels(this.owner, (List) p1);
    }
}
