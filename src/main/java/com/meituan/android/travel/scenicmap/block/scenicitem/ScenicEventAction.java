/*
 * Bridges a zoom-level subscription to the tab strip: ScenicItemPresenter.updateContent registers
 * one of these for ZoomLevelEvent, and each delivered value is cast and handed to
 * ScenicItemPresenter.handleZoomLevelEvent together with the presenter captured at creation.
 */
package com.meituan.android.travel.scenicmap.block.scenicitem;

import com.meituan.android.travel.scenicmap.event.ZoomLevelEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicEventAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ScenicItemPresenter presenter;

    /**
     * Factory used by updateContent; when a PatchProxy redirect claims the call, its result is
     * returned instead of a new instance.
     */
    public static Action1 create(ScenicItemPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "a9c73ee1f8205cd86b520b6429251dd7",
                4611686018427387904L, new Class[]{ScenicItemPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "a9c73ee1f8205cd86b520b6429251dd7", new Class[]{ScenicItemPresenter.class},
                Action1.class) : new ScenicEventAction(presenter);
    }

    public ScenicEventAction(ScenicItemPresenter presenter) {
        this.presenter = presenter;
    }

    public final void call(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "bc915841f3581f22013128998a15575a",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "bc915841f3581f22013128998a15575a", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast expects only ZoomLevelEvent values, which the key and class given in
        // updateContent arrange; a value of any other type would throw ClassCastException.
        ScenicItemPresenter.handleZoomLevelEvent(this.presenter, (ZoomLevelEvent) event);
    }
}
