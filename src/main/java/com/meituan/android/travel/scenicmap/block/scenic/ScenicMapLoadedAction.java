/*
 * Shows or hides the block's scenicView according to the loaded flag of a ScenicMapLoadedEvent,
 * doing the block's show/hide work directly in this handler behind the block's own redirect check.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.event.ScenicMapLoadedEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicMapLoadedAction implements rx.functions.Action1<ScenicMapLoadedEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ScenicMapLoadedAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    @Override // rx.functions.Action1
    public final void call(ScenicMapLoadedEvent scenicMapLoadedEvent) {
        ScenicMapLoadedEvent scenicMapLoadedEvent2 = scenicMapLoadedEvent;
        if (!PatchProxy.isSupport(new Object[]{scenicMapLoadedEvent2}, this, changeQuickRedirect, false, "b6cd706afa86cfa3243443b6304f8d59", 4611686018427387904L, new Class[]{ScenicMapLoadedEvent.class}, Void.TYPE)) {
            // A null event is ignored, leaving the view's visibility unchanged.
            if (scenicMapLoadedEvent2 != null) {
                ScenicBlock view = this.presenter.getView();
                boolean z = scenicMapLoadedEvent2.loaded;
                // The flag is passed to the block-level redirect as a Byte, 1 for true and 0 for
                // false; when that redirect is active, neither show nor hide is called here.
                if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, view, ScenicBlock.changeQuickRedirect, false, "7ab9dba9263d890421c06cbb43596cc1", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, view, ScenicBlock.changeQuickRedirect, false, "7ab9dba9263d890421c06cbb43596cc1", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else if (z) {
                    view.scenicView.show();
                } else {
                    view.scenicView.hide();
                }
            }
        } else {
            // A redirected call skips the null check and the visibility change above entirely.
            PatchProxy.accessDispatch(new Object[]{scenicMapLoadedEvent2}, this, changeQuickRedirect, false, "b6cd706afa86cfa3243443b6304f8d59", new Class[]{ScenicMapLoadedEvent.class}, Void.TYPE);
        }
    }
}
