/*
 * Bridges the scenic response stream to the info bubble. InfoBubblePresenter.setBlock subscribes
 * an instance under the TravelScenicResponse key, and call passes each received value to
 * InfoBubblePresenter.applyScenicResponse, which fills the bubble model's item cells.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class InfoBubbleResponseAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose model receives the cells; fixed at construction.
     */
    private final InfoBubblePresenter presenter;

    public InfoBubbleResponseAction(InfoBubblePresenter infoBubblePresenter) {
        this.presenter = infoBubblePresenter;
    }

    /**
     * Factory used by setBlock; it returns a new action for the given presenter unless PatchProxy
     * supplies a replacement.
     */
    public static Action1 create(InfoBubblePresenter infoBubblePresenter) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "beed6ecbdc447273c6fe55383aa1d07c", 4611686018427387904L, new Class[]{InfoBubblePresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{infoBubblePresenter}, null, changeQuickRedirect, true, "beed6ecbdc447273c6fe55383aa1d07c", new Class[]{InfoBubblePresenter.class}, Action1.class);
        }
        return new InfoBubbleResponseAction(infoBubblePresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a9327fc966e46291a26f016ec5f1210b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a9327fc966e46291a26f016ec5f1210b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value of another type fails this cast with ClassCastException; a null value passes it,
        // and applyScenicResponse then leaves the model unchanged.
        InfoBubblePresenter.applyScenicResponse(this.presenter, (TravelScenicResponse) obj);
    }
}
