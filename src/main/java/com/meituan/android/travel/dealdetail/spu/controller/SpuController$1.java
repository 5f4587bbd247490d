package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Click handler. The click payload is ignored and only selectSpuFilter() is triggered.
 */
public final class SpuController$1 implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$1(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(Object $click) {
        if (PatchProxy.isSupport(new Object[]{$click}, this, changeQuickRedirect, false, "2c449afaca252ea2f1a2fd2331d1cf41", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{$click}, this, changeQuickRedirect, false, "2c449afaca252ea2f1a2fd2331d1cf41", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The whole handler lives on the controller, so changing selectSpuFilter() changes this
        // click too.
        this.controller.selectSpuFilter();
    }
}
