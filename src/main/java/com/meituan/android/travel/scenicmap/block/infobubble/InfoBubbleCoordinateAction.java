/*
 * Relays CoordinateEvent values to the info bubble. InfoBubblePresenter.setBlock subscribes an
 * instance under the CoordinateEvent key, and call hands each event, with the bound presenter, to
 * InfoBubblePresenter.hideBubbleOnCoordinate, which marks the bubble model as not visible.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import com.meituan.android.travel.scenicmap.event.CoordinateEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InfoBubbleCoordinateAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter captured at creation; every call acts on its model.
     */
    private final InfoBubblePresenter presenter;

    public InfoBubbleCoordinateAction(InfoBubblePresenter infoBubblePresenter) {
        this.presenter = infoBubblePresenter;
    }

    /**
     * Static factory used by setBlock; PatchProxy may return a replacement action instead of a new
     * instance.
     */
    public static Action1 create(InfoBubblePresenter infoBubblePresenter) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "679bfc2d3ac6b333a29c257edc24d36c", 4611686018427387904L, new Class[]{InfoBubblePresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "679bfc2d3ac6b333a29c257edc24d36c", new Class[]{InfoBubblePresenter.class}, Action1.class);
        }
        return new InfoBubbleCoordinateAction(infoBubblePresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "5d2b503735680de67dce056fd21c16d2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "5d2b503735680de67dce056fd21c16d2", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The value is cast before it is passed on, so a non-CoordinateEvent throws
        // ClassCastException; the hide handler never reads the event itself.
        InfoBubblePresenter.hideBubbleOnCoordinate(this.presenter, (CoordinateEvent) obj);
    }
}
