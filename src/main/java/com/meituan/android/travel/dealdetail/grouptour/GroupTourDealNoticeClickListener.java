/*
 * Click handler for the notice entry on the group tour deal detail screen. It converts the stored
 * PackageTourDetailBean.DataBean into a PackageTourDeal and passes that deal's id to
 * AnalyseUtils.bidmge. It then opens TravelGroupNoticeNewActivity with the converted deal. The
 * listener keeps the bean reference it was constructed with, so every click converts that same
 * object.
 */
package com.meituan.android.travel.dealdetail.grouptour;

import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.TravelGroupNoticeNewActivity;
import com.meituan.android.travel.dealdetail.bean.DataConverter;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public final class GroupTourDealNoticeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourDealDetailActivity activity;
    public final PackageTourDetailBean.DataBean bean;

    public GroupTourDealNoticeClickListener(TravelGroupTourDealDetailActivity activity, PackageTourDetailBean.DataBean dataBean) {
        this.activity = activity;
        this.bean = dataBean;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4719da123f1e42c7aeaf2e014aa123b2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4719da123f1e42c7aeaf2e014aa123b2", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Conversion comes first because both the event payload and the started screen use the
        // converted deal, not the raw bean.
        PackageTourDeal packageTourDeal = DataConverter.toPackageTourDeal(this.bean);
        AnalyseUtils.bidmge("0102100373", this.activity.getResources().getString(R.string.trip_travel__tour_deal_cid), this.activity.getResources().getString(R.string.trip_travel__group_deal_detail_notice_act), null, String.format("{\"dealId\":%d}", new Object[]{Long.valueOf(packageTourDeal.getId())}));
        // The event is reported before navigation, so it has already been sent if this start call
        // throws.
        TravelGroupNoticeNewActivity.start(this.activity, packageTourDeal);
    }
}
