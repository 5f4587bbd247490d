package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import android.view.View;

import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * This is the click handler for the ztc row. It holds its ZtcBean and reads the ztc listener only
 * when clicked.
 */
public final class CampaignsView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CampaignsView view;
    public final ZtcBean bean;

    public CampaignsView$2(CampaignsView view, ZtcBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports support, accessDispatch handles the click instead of the default
        // branch below.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "85d1b2e4b48a33881427cb26966f0e06", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "85d1b2e4b48a33881427cb26966f0e06", new Class[]{View.class}, void.class);
        } else {
            // With no ztc listener set, the click does nothing.
            if (CampaignsView.getZtcListener(view) != null) {
                CampaignsView.getZtcListener(view).onZtcClick(bean);
            }
        }
    }
}
