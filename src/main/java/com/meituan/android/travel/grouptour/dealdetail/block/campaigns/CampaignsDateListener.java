/*
 * Adapts date-selection events for CampaignsPresenter: the presenter subscribes an instance under
 * the DateInfo event key, and call forwards each delivered object to
 * CampaignsPresenter.onDateChanged, which writes the chosen date and price into the current
 * campaigns bean.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CampaignsDateListener implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CampaignsPresenter presenter;

    public CampaignsDateListener(CampaignsPresenter campaignsPresenter) {
        this.presenter = campaignsPresenter;
    }

    /**
     * Factory used by CampaignsPresenter.setBlock; it returns a new listener bound to the given
     * presenter.
     */
    public static Action1 create(CampaignsPresenter campaignsPresenter) {
        if (PatchProxy.isSupport(new Object[]{campaignsPresenter}, null, changeQuickRedirect, true, "fce500b8c068f14da7ef76ea8079f1aa", 4611686018427387904L, new Class[]{CampaignsPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{campaignsPresenter}, null, changeQuickRedirect, true, "fce500b8c068f14da7ef76ea8079f1aa", new Class[]{CampaignsPresenter.class}, Action1.class);
        }
        return new CampaignsDateListener(campaignsPresenter);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2611cbb31fdf7539fc2c7defb17d0775", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2611cbb31fdf7539fc2c7defb17d0775", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on the delivered object being a DateInfo, which the DateInfo-key
            // subscription in setBlock provides; any other type would throw ClassCastException.
            CampaignsPresenter.onDateChanged(this.presenter, (DateInfo) obj);
        }
    }
}
