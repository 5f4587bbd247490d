/*
 * Adapts ScenicLabelService.notifyFiles to an RxJava Action1, so File[] values can be reported to
 * the service. The owner is captured at construction, and each received value is cast to File[]
 * and forwarded.
 */
package com.meituan.android.travel.scenicmap.block.scenic.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

import rx.functions.Action1;

public final class FilesAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicLabelService owner;

    public FilesAction(ScenicLabelService owner) {
        this.owner = owner;
    }

    /**
     * Factory used in place of the constructor. A patch claiming it may supply a different
     * Action1.
     */
    public static Action1 create(ScenicLabelService owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, null, changeQuickRedirect, true, "dd0f261d90cfbf2814bf3c651484aebb", 4611686018427387904L, new Class[]{ScenicLabelService.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{owner}, null, changeQuickRedirect, true, "dd0f261d90cfbf2814bf3c651484aebb", new Class[]{ScenicLabelService.class}, Action1.class);
        }

        return new FilesAction(owner);
    }

    @Override
    public final void call(Object p1) {
        if (PatchProxy.isSupport(new Object[]{p1}, this, changeQuickRedirect, false, "95bc1f544590c6d5f367a6d2762ba900", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p1}, this, changeQuickRedirect, false, "95bc1f544590c6d5f367a6d2762ba900", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // notifyFiles reads only element 0, so the array must hold at least one file whenever the
        // service has a callback.
        ScenicLabelService.notifyFiles(this.owner, (File[]) p1);
    }
}
