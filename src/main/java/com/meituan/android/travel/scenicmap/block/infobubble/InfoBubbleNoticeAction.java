/*
 * Relays MarkerSelectionEvent values to the info bubble. InfoBubblePresenter.setBlock subscribes
 * an instance under the MarkerSelectionEvent key, and call hands each event, with the bound
 * presenter, to InfoBubblePresenter.applyScenicEvent, which shows the bubble at the chosen marker.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import com.meituan.android.travel.scenicmap.event.MarkerSelectionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InfoBubbleNoticeAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter captured at creation; every call acts on its model.
     */
    private final InfoBubblePresenter presenter;

    public InfoBubbleNoticeAction(InfoBubblePresenter infoBubblePresenter) {
        this.presenter = infoBubblePresenter;
    }

    /**
     * Static factory used by setBlock; PatchProxy may return a replacement action instead of a new
     * instance.
     */
    public static Action1 create(InfoBubblePresenter infoBubblePresenter) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "e47732da1012d5a7e28fae680532499b", 4611686018427387904L, new Class[]{InfoBubblePresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "e47732da1012d5a7e28fae680532499b", new Class[]{InfoBubblePresenter.class}, Action1.class);
        }
        return new InfoBubbleNoticeAction(infoBubblePresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2c2d7dbe768c58afb9c517945985fde8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2c2d7dbe768c58afb9c517945985fde8", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Unlike the hide handlers, applyScenicEvent reads index, marker, selected and total from
        // the event, so a null event fails there and a value of another type fails this cast.
        InfoBubblePresenter.applyScenicEvent(this.presenter, (MarkerSelectionEvent) obj);
    }
}
