/*
 * Bridges marker lists to ScenicLabelService.notifyMarkers through RxJava's Action1. The owning
 * service is captured at construction. Each received list is cast and forwarded, reaching
 * callback.onResult when the service has a callback set.
 */
package com.meituan.android.travel.scenicmap.block.scenic.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class MarkersAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicLabelService owner;

    public MarkersAction(ScenicLabelService owner) {
        this.owner = owner;
    }

    /**
     * Static factory. A patch claiming it can return its own Action1; otherwise a new instance
     * wraps owner.
     */
    public static Action1 create(ScenicLabelService owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "2c10f301f252268973c67c90e02b67a8", 4611686018427387904L, new Class[]{ScenicLabelService.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "2c10f301f252268973c67c90e02b67a8", new Class[]{ScenicLabelService.class}, Action1.class);
        }

        return new MarkersAction(owner);
    }

    @Override
    public final void call(Object p1) {
        if (PatchProxy.isSupport(new Object[]{p1}, this, changeQuickRedirect, false, "7f227623a9765a721251011121db43a1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p1}, this, changeQuickRedirect, false, "7f227623a9765a721251011121db43a1", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // The list reaches the callback unchanged. A null callback makes this call do nothing.
        ScenicLabelService.notifyMarkers(this.owner, (List) p1);
    }
}
