/*
 * Carries a pending favorite toggle across a login prompt. It holds the presenter and the tapped
 * PoiSelectionAction until the login flow reports its result, then hands both, with that result,
 * to PoiAndFilterPresenter.handleLoginResult. The presenter creates one only when the user is not
 * logged in.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.travel.destinationmap.action.PoiSelectionAction;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiFavoriteLoginCallback implements LoginCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PoiSelectionAction action;
    private final PoiAndFilterPresenter presenter;

    public PoiFavoriteLoginCallback(PoiAndFilterPresenter poiAndFilterPresenter, PoiSelectionAction poiSelectionAction) {
        this.presenter = poiAndFilterPresenter;
        this.action = poiSelectionAction;
    }

    /**
     * Used by the presenter's onEvent; unless a redirect supplies a different LoginCallback, each
     * call builds a new instance bound to a single action.
     */
    public static LoginCallback create(PoiAndFilterPresenter poiAndFilterPresenter, PoiSelectionAction poiSelectionAction) {
        if (PatchProxy.isSupport(new Object[]{poiAndFilterPresenter, poiSelectionAction}, null, changeQuickRedirect, true, "eb0031ed984cdb9b45ec824f40d7f2f5", 4611686018427387904L, new Class[]{PoiAndFilterPresenter.class, PoiSelectionAction.class}, LoginCallback.class)) {
            return (LoginCallback) PatchProxy.accessDispatch(new Object[]{poiAndFilterPresenter, poiSelectionAction}, null, changeQuickRedirect, true, "eb0031ed984cdb9b45ec824f40d7f2f5", new Class[]{PoiAndFilterPresenter.class, PoiSelectionAction.class}, LoginCallback.class);
        }
        return new PoiFavoriteLoginCallback(poiAndFilterPresenter, poiSelectionAction);
    }

    public final void onLoginResult(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9e215afcd9c61446a891aff51d43f9dd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9e215afcd9c61446a891aff51d43f9dd", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The boolean is passed through unchanged; handleLoginResult toggles the favorite only
        // when it is true and otherwise does nothing.
        PoiAndFilterPresenter.handleLoginResult(this.presenter, this.action, z);
    }
}
