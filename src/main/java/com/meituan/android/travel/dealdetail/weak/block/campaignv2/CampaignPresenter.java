/*
 * Turns deal data into campaign display state, and turns campaign row clicks into guarantee-info
 * events. setBlock subscribes a CampaignActionListener to WeakDealV2 events, so each deal that
 * arrives reaches pushCampaign. pushCampaign builds a fresh CampaignViewState and stores it in the
 * view's ValueHolder model. In the other direction, CampaignView.onClick calls onEvent with a
 * LevelSpec, and onEvent posts a GuaranteeInfoItem headed by the promotion title string.
 */
package com.meituan.android.travel.dealdetail.weak.block.campaignv2;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.dealdetail.weak.block.guaranteeInfo.GuaranteeInfoItem;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CampaignPresenter extends BasePresenter<CampaignView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CampaignPresenter(Context context, CampaignView campaignView) {
        super(context, campaignView);
        // The patch check runs after super, so the base presenter is already built with its
        // context and view even when the call is redirected.
        if (PatchProxy.isSupport(new Object[]{context, campaignView}, this, changeQuickRedirect, false, "3975986f73c3870d679010d02e2442e1", 6917529027641081856L, new Class[]{Context.class, CampaignView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, campaignView}, this, changeQuickRedirect, false, "3975986f73c3870d679010d02e2442e1", new Class[]{Context.class, CampaignView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "1dccd894d75052dae4d9c1cdfd9eb7fe", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "1dccd894d75052dae4d9c1cdfd9eb7fe", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // The subscription is made only after super.setBlock has received the block.
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class, CampaignActionListener.create(this));
    }

    public static void pushCampaign(CampaignPresenter campaignPresenter, WeakDealV2 weakDealV2) {
        if (PatchProxy.isSupport(new Object[]{campaignPresenter, weakDealV2}, null, changeQuickRedirect, true, "d011b3fedfeb55f6f6d1992805fe438e", 4611686018427387904L, new Class[]{CampaignPresenter.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignPresenter, weakDealV2}, null, changeQuickRedirect, true, "d011b3fedfeb55f6f6d1992805fe438e", new Class[]{CampaignPresenter.class, WeakDealV2.class}, Void.TYPE);
        } else if (weakDealV2 != null) {
            // A new state object is built on each push instead of editing the previous one, and
            // needsRender is set so renderDiscounts rebuilds the rows.
            CampaignViewState campaignViewState = new CampaignViewState();
            campaignViewState.needsRender = true;
            // Shows the first two discounts. Example: three campaigns give visibleCount 2 and
            // hasMore true (3 > 2), so the view draws two rows plus the more row; exactly two
            // campaigns give hasMore false and two rows.
            campaignViewState.visibleCount = 2;
            campaignViewState.discounts = weakDealV2.campaigns;
            // Offer the "more" row only when there are more discounts than shown at first
            campaignViewState.hasMore = TravelCompatUtils.getListSize(campaignViewState.discounts) > 2;
            // Writing the view's model is how this state reaches CampaignView, which reads it back
            // with getModel().getValue().
            campaignPresenter.getView().getModel().setValue(campaignViewState);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ea8e4726007e65e9617d6d5f14619b8c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ea8e4726007e65e9617d6d5f14619b8c", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof LevelSpec)) {
            LevelSpec levelSpec = (LevelSpec) obj;
            // The item pairs the localized promotion title with the spec's label and is sent out
            // through the base presenter's postEvent.
            postEvent(new GuaranteeInfoItem(getContext().getString(R.string.trip_travel__promotion_title), levelSpec.label));
        }
    }
}
