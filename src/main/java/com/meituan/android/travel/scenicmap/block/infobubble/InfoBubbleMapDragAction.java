/*
 * Relays MapDragEvent values to the info bubble. InfoBubblePresenter.setBlock subscribes an
 * instance under the MapDragEvent key, and call hands each drag, with the bound presenter, to
 * InfoBubblePresenter.hideBubbleOnMapDrag, which marks the bubble model as not visible.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import com.meituan.android.travel.scenicmap.event.MapDragEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InfoBubbleMapDragAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter captured at creation; every call acts on its model.
     */
    private final InfoBubblePresenter presenter;

    public InfoBubbleMapDragAction(InfoBubblePresenter infoBubblePresenter) {
        this.presenter = infoBubblePresenter;
    }

    /**
     * Static factory used by setBlock; PatchProxy may return a replacement action instead of a new
     * instance.
     */
    public static Action1 create(InfoBubblePresenter infoBubblePresenter) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "91989ebedb2349000e7b382a9808a2e1", 4611686018427387904L, new Class[]{InfoBubblePresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "91989ebedb2349000e7b382a9808a2e1", new Class[]{InfoBubblePresenter.class}, Action1.class);
        }
        return new InfoBubbleMapDragAction(infoBubblePresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3608e6f2fa5de13b4eb02b7a9757e43c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3608e6f2fa5de13b4eb02b7a9757e43c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The value is cast before it is passed on, so a non-MapDragEvent throws
        // ClassCastException; the hide handler ignores the drag's contents.
        InfoBubblePresenter.hideBubbleOnMapDrag(this.presenter, (MapDragEvent) obj);
    }
}
