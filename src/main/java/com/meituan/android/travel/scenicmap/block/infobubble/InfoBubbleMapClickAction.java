/*
 * Relays MapClickEvent values to the info bubble. InfoBubblePresenter.setBlock subscribes an
 * instance under the MapClickEvent key, and call hands each click, with the bound presenter, to
 * InfoBubblePresenter.hideBubbleOnMapClick, which marks the bubble model as not visible.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import com.meituan.android.travel.scenicmap.event.MapClickEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InfoBubbleMapClickAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter captured at creation; every call acts on its model.
     */
    private final InfoBubblePresenter presenter;

    public InfoBubbleMapClickAction(InfoBubblePresenter infoBubblePresenter) {
        this.presenter = infoBubblePresenter;
    }

    /**
     * Static factory used by setBlock; PatchProxy may return a replacement action instead of a new
     * instance.
     */
    public static Action1 create(InfoBubblePresenter infoBubblePresenter) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "8392be9256f6825bd9d88a7400a351f9", 4611686018427387904L, new Class[]{InfoBubblePresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "8392be9256f6825bd9d88a7400a351f9", new Class[]{InfoBubblePresenter.class}, Action1.class);
        }
        return new InfoBubbleMapClickAction(infoBubblePresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "dfc4966614f970001ace71fc7c93da38", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "dfc4966614f970001ace71fc7c93da38", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The value is cast before it is passed on, so a non-MapClickEvent throws
        // ClassCastException; the hide handler ignores the click's contents.
        InfoBubblePresenter.hideBubbleOnMapClick(this.presenter, (MapClickEvent) obj);
    }
}
