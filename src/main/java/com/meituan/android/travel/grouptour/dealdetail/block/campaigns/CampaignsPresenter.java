/*
 * Handles the campaigns block's data and taps. setBlock subscribes to two streams: each
 * GroupCampaignsBean replaces the model value and marks it for redraw, and each DateInfo updates
 * the stored bean's date and price through onDateChanged without a redraw. onEvent receives the
 * actions sent by CampaignsBlockView: a discount tap opens the campaign's info URL, a ztc tap
 * shows a popup, and a service-assurance tap copies the bean's deal fields into a GroupBaseInfo
 * and starts ServiceAssuranceGroupDetailActivity. The popup and its content view are created on
 * first use and kept in fields for later taps.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.ServiceAssuranceGroupDetailActivity;
import com.meituan.android.travel.grouptour.dealdetail.action.CampaignsAction;
import com.meituan.android.travel.grouptour.dealdetail.action.GroupCampaignsAction;
import com.meituan.android.travel.grouptour.dealdetail.action.ZtcAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupBaseInfo;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupCampaignsBean;
import com.meituan.android.travel.utils.ImageUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.widgets.travel.BetterPopupWindow;
import com.meituan.android.travel.widgets.travel.ZtcBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class CampaignsPresenter extends BasePresenter<CampaignsBlockView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first ZtcAction and reused afterwards, so its blurred backdrop is the screen as
     * captured at that first tap.
     */
    private BetterPopupWindow popupDialog;
    /**
     * Content view of popupDialog; created once and rebound with the data from each ZtcAction.
     */
    private ZtcBlock ztcBlock;

    public CampaignsPresenter(Context context, CampaignsBlockView blockView) {
        super(context, blockView);
        if (PatchProxy.isSupport(new Object[]{context, blockView}, this, changeQuickRedirect, false, "e5c4840047460dcebd202c4b32966b3a", 6917529027641081856L, new Class[]{Context.class, CampaignsBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blockView}, this, changeQuickRedirect, false, "e5c4840047460dcebd202c4b32966b3a", new Class[]{Context.class, CampaignsBlockView.class}, Void.TYPE);
        }
    }

    /**
     * Writes the picked date, as milliseconds from Date.getTime, into dealTime, and passes the
     * price to setDealPrice on the bean held by the view's model. Nothing happens when there is no
     * model or no bean yet, so a date picked before the first bean arrives is not kept.
     * needsRefresh is not raised, so the block is not redrawn; these values only take effect when
     * a later service-assurance tap copies dealTime into the detail screen's timestamp.
     */
    public static void onDateChanged(CampaignsPresenter presenter, DateInfo dateInfo) {
        if (PatchProxy.isSupport(new Object[]{presenter, dateInfo}, null, changeQuickRedirect, true, "06fdc40ae893af0e6c2ce3efb09aa734", 4611686018427387904L, new Class[]{CampaignsPresenter.class, DateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, dateInfo}, null, changeQuickRedirect, true, "06fdc40ae893af0e6c2ce3efb09aa734", new Class[]{CampaignsPresenter.class, DateInfo.class}, Void.TYPE);
            return;
        }
        if (presenter.getView().getModel() != null && ((GroupCampaignsModel) presenter.getView().getModel()).getValue() != null) {
            // A patch registered on GroupCampaignsBean for its date setter takes the time in place
            // of the direct field write below.
            if (PatchProxy.isSupport(new Object[]{new Long(dateInfo.date.getTime())}, ((GroupCampaignsModel) presenter.getView().getModel()).getValue(), GroupCampaignsBean.changeQuickRedirect, false, "8aa11759351233610f4cb6113811ae53", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dateInfo.date.getTime())}, ((GroupCampaignsModel) presenter.getView().getModel()).getValue(), GroupCampaignsBean.changeQuickRedirect, false, "8aa11759351233610f4cb6113811ae53", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                ((GroupCampaignsModel) presenter.getView().getModel()).getValue().dealTime = dateInfo.date.getTime();
            }
            ((GroupCampaignsModel) presenter.getView().getModel()).getValue().setDealPrice(dateInfo.price);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "ab173750e6ccba949103863dfbd1a7a6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "ab173750e6ccba949103863dfbd1a7a6", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Every GroupCampaignsBean delivered to this subscription raises needsRefresh before the
        // bean is stored, so the next onViewReady redraws the block from it. Without the flag, the
        // view would keep showing the previous bean.
        subscribeType(GroupCampaignsBean.class, new Action1<GroupCampaignsBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GroupCampaignsBean groupCampaignsBean) {
                GroupCampaignsBean groupCampaignsBean2 = groupCampaignsBean;
                if (PatchProxy.isSupport(new Object[]{groupCampaignsBean2}, this, changeQuickRedirect, false, "ffacefcd9c54fac0268fb6792d2237a6", 4611686018427387904L, new Class[]{GroupCampaignsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{groupCampaignsBean2}, this, changeQuickRedirect, false, "ffacefcd9c54fac0268fb6792d2237a6", new Class[]{GroupCampaignsBean.class}, Void.TYPE);
                } else {
                    ((GroupCampaignsModel) CampaignsPresenter.this.getView().getModel()).needsRefresh = true;
                    ((GroupCampaignsModel) CampaignsPresenter.this.getView().getModel()).setValue(groupCampaignsBean2);
                }
            }
        });
        // Date changes arrive under the DateInfo event key and reach onDateChanged through
        // CampaignsDateListener.
        subscribeKey(Event.getKey(DateInfo.class), DateInfo.class, CampaignsDateListener.create(this));
    }

    /**
     * Dispatches on the action's class; an object of any other type is ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c6aefc9898e81390651921ccf5b0f082", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c6aefc9898e81390651921ccf5b0f082", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof CampaignsAction) {
            CampaignsAction campaignsAction = (CampaignsAction) obj;
            // The URL comes from the tapped campaign. The view attaches a click listener only to
            // rows whose info URL is non-empty.
            TravelNavigator.openUrl(getContext(), campaignsAction.campaign.getInfourl());
        } else if (obj instanceof ZtcAction) {
            ZtcAction ztcAction = (ZtcAction) obj;
            // The ZtcBlock is built once and rebound with the newest ZtcBean on every tap, so the
            // popup always shows the data from the latest tap.
            if (this.ztcBlock == null) {
                this.ztcBlock = new ZtcBlock(getContext());
            }
            this.ztcBlock.bindData(ztcAction.ztc);
            if (this.popupDialog == null) {
                BetterPopupWindow.Builder builder = new BetterPopupWindow.Builder();
                builder.showExitButton = true;
                // The blurred backdrop is captured from the activity only when the popup is first
                // built; later taps reuse that capture.
                builder.blurBitmap = ImageUtils.captureActivityBitmap(this.context, 4);
                builder.contentView = this.ztcBlock;
                this.popupDialog = builder.build(getContext());
            }
            // Showing is skipped while the popup is already up, so a repeated tap does not show it
            // twice. The popup is anchored on the block's campaignsView.
            if (!this.popupDialog.isShowing()) {
                this.popupDialog.show(getView().campaignsView);
            }
        } else if (obj instanceof GroupCampaignsAction) {
            GroupCampaignsBean groupCampaignsBean = ((GroupCampaignsAction) obj).campaign;
            // Copies the bean's deal fields one by one into a new GroupBaseInfo. Where a patch is
            // registered on GroupBaseInfo for a setter, that patch receives the value in place of
            // the field write.
            GroupBaseInfo groupBaseInfo = new GroupBaseInfo();
            groupBaseInfo.serviceAssurance = groupCampaignsBean.serviceAssurance;
            long dealId = groupCampaignsBean.dealId;
            if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, groupBaseInfo, GroupBaseInfo.changeQuickRedirect, false, "ba1ecf79104b62b121abd7525ae95e7d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, groupBaseInfo, GroupBaseInfo.changeQuickRedirect, false, "ba1ecf79104b62b121abd7525ae95e7d", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                groupBaseInfo.id = dealId;
            }
            double dealPrice = groupCampaignsBean.dealPrice;
            if (PatchProxy.isSupport(new Object[]{new Double(dealPrice)}, groupBaseInfo, GroupBaseInfo.changeQuickRedirect, false, "5368d4c60b4b0084588b4b97a9d7174a", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(dealPrice)}, groupBaseInfo, GroupBaseInfo.changeQuickRedirect, false, "5368d4c60b4b0084588b4b97a9d7174a", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                groupBaseInfo.dealPrice = dealPrice;
            }
            groupBaseInfo.dealStatus = groupCampaignsBean.dealStatus;
            groupBaseInfo.dealStid = groupCampaignsBean.dealStid;
            double dealValue = groupCampaignsBean.dealValue;
            if (PatchProxy.isSupport(new Object[]{new Double(dealValue)}, groupBaseInfo, GroupBaseInfo.changeQuickRedirect, false, "fedb15e88ae7e14679b1428b1d53a509", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(dealValue)}, groupBaseInfo, GroupBaseInfo.changeQuickRedirect, false, "fedb15e88ae7e14679b1428b1d53a509", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                groupBaseInfo.dealValue = dealValue;
            }
            PackageTourDeal.ExtraParams extraParams = new PackageTourDeal.ExtraParams();
            // dealPrice is used twice, once as GroupBaseInfo.dealPrice and again as
            // ExtraParams.rate. For a bean with dealPrice 1999.0, both fields end up as 1999.0.
            double rate = groupCampaignsBean.dealPrice;
            if (PatchProxy.isSupport(new Object[]{new Double(rate)}, extraParams, PackageTourDeal.ExtraParams.changeQuickRedirect, false, "ecdde946d8dfe155df21ef68a3d0021a", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(rate)}, extraParams, PackageTourDeal.ExtraParams.changeQuickRedirect, false, "ecdde946d8dfe155df21ef68a3d0021a", new Class[]{Double.TYPE}, Void.TYPE);
            } else {
                extraParams.rate = rate;
            }
            // dealTime is whatever onDateChanged last stored, or the value the bean arrived with
            // if no date has been picked since.
            long timestamp = groupCampaignsBean.dealTime;
            if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, extraParams, PackageTourDeal.ExtraParams.changeQuickRedirect, false, "d96bf3dbc2fa6294fd4e198a2f048f84", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, extraParams, PackageTourDeal.ExtraParams.changeQuickRedirect, false, "d96bf3dbc2fa6294fd4e198a2f048f84", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                extraParams.timestamp = timestamp;
            }
            groupBaseInfo.extraParams = extraParams;
            ServiceAssuranceGroupDetailActivity.start(getContext(), groupBaseInfo);
        }
    }
}
