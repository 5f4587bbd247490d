/*
 * Turns a tap on a ZtcBean item in the campaigns view into a call to
 * CampaignsBlockView.dispatchZtc, using the block this listener was built for. Both create and
 * onZtcClick hand off to a PatchProxy replacement when one is registered for them, and skip their
 * own body in that case.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZtcCampaignsListener implements CampaignsView.OnZtcClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CampaignsBlockView presenter;

    public ZtcCampaignsListener(final CampaignsBlockView presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used instead of the constructor. It yields the registered replacement's result if
     * there is one, and otherwise a listener bound to presenter.
     */
    public static CampaignsView.OnZtcClickListener create(final CampaignsBlockView presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "8d6d2f7ee8a07f5418c644454ed1d419",
            4611686018427387904L, new Class[]{CampaignsBlockView.class},
            CampaignsView.OnZtcClickListener.class) ? (CampaignsView.OnZtcClickListener) PatchProxy.accessDispatch(
            new Object[]{presenter}, null, changeQuickRedirect, true, "8d6d2f7ee8a07f5418c644454ed1d419",
            new Class[]{CampaignsBlockView.class}, CampaignsView.OnZtcClickListener.class)
            : new ZtcCampaignsListener(presenter);
    }

    @Override
    public final void onZtcClick(final ZtcBean ztc) {
        if (PatchProxy.isSupport(new Object[]{ztc}, this, changeQuickRedirect, false, "43c04307d4f85ca820cfbab2794bd398",
            4611686018427387904L, new Class[]{ZtcBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ztc}, this, changeQuickRedirect, false,
                "43c04307d4f85ca820cfbab2794bd398", new Class[]{ZtcBean.class}, Void.TYPE);
        } else {
            // The block is passed explicitly because dispatchZtc is static; the clicked bean is
            // forwarded as received.
            CampaignsBlockView.dispatchZtc(this.presenter, ztc);
        }
    }
}
