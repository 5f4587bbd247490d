/*
 * Bridges the TravelScenicResponse subscription to the presenter: updateContent registers one of
 * these, and each delivered value is cast and passed with the captured presenter to
 * ScenicItemPresenter.handleScenicResponse, which checks it for null data.
 */
package com.meituan.android.travel.scenicmap.block.scenicitem;

import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicResponseAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ScenicItemPresenter presenter;

    /**
     * Factory used by updateContent; as in every method here, an installed PatchProxy redirect
     * handles the call instead and its result is returned.
     */
    public static Action1 create(ScenicItemPresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "63cf1c5398037f7a646841f7161249b6",
                4611686018427387904L, new Class[]{ScenicItemPresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "63cf1c5398037f7a646841f7161249b6", new Class[]{ScenicItemPresenter.class},
                Action1.class) : new ScenicResponseAction(presenter);
    }

    public ScenicResponseAction(ScenicItemPresenter presenter) {
        this.presenter = presenter;
    }

    public final void call(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "8bafd48c0a5af363583704a662eba587",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "8bafd48c0a5af363583704a662eba587", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A null value passes the cast and is left for handleScenicResponse to reject; a value of
        // another type would throw ClassCastException.
        ScenicItemPresenter.handleScenicResponse(this.presenter, (TravelScenicResponse) event);
    }
}
