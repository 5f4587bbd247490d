/*
 * Connects the presenter's WeakDealV2 subscription to its render step. CampaignPresenter.setBlock
 * passes create(this) to subscribeKey, and each value delivered to call is cast and handed to
 * CampaignPresenter.pushCampaign along with the stored presenter.
 */
package com.meituan.android.travel.dealdetail.weak.block.campaignv2;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CampaignActionListener implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CampaignPresenter presenter;

    public CampaignActionListener(CampaignPresenter campaignPresenter) {
        this.presenter = campaignPresenter;
    }

    public final void call(Object obj) {
        // When PatchProxy reports a redirect for this method, the call is dispatched to it and the
        // body below is skipped; this guard pattern recurs throughout these files.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fb0cfd0454be3acea0127180b04abee9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fb0cfd0454be3acea0127180b04abee9", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value of another type fails this cast with ClassCastException; a null passes the cast,
        // and pushCampaign ignores it.
        WeakDealV2 weakDealV2 = (WeakDealV2) obj;
        CampaignPresenter.pushCampaign(this.presenter, weakDealV2);
    }

    /**
     * Factory used by setBlock; if a patch redirect is installed, it supplies the Action1 instead
     * of a new listener.
     */
    public static Action1 create(CampaignPresenter campaignPresenter) {
        if (PatchProxy.isSupport(new Object[]{campaignPresenter}, null, changeQuickRedirect, true, "6d962de918c6d5223b3129caa648b868", 4611686018427387904L, new Class[]{CampaignPresenter.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{campaignPresenter}, null, changeQuickRedirect, true, "6d962de918c6d5223b3129caa648b868", new Class[]{CampaignPresenter.class}, Action1.class);
        }
        return new CampaignActionListener(campaignPresenter);
    }
}
