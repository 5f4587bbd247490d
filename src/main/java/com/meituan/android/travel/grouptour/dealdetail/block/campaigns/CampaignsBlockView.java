/*
 * Renders the campaigns block of a group-tour deal page: a list of discount rows, an optional ztc
 * bar and a service-assurance strip, all built from one GroupCampaignsBean held in a
 * GroupCampaignsModel. createView makes the CampaignsView and wires its three click callbacks,
 * which come back through the static dispatch methods and reach CampaignsPresenter.onEvent as a
 * CampaignsAction, GroupCampaignsAction or ZtcAction. The presenter stores each new bean in the
 * model and raises needsRefresh, and onViewReady rebuilds the views only when that flag is set,
 * clearing it first. Every method first asks PatchProxy whether a patch is registered in
 * changeQuickRedirect and, if so, runs that patch instead of its own body.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.action.CampaignsAction;
import com.meituan.android.travel.grouptour.dealdetail.action.GroupCampaignsAction;
import com.meituan.android.travel.grouptour.dealdetail.action.ZtcAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupCampaignsBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.PackageTourDetailBean;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CampaignsBlockView extends BaseRipperView {
    /**
     * Patch hook read by each PatchProxy.isSupport check in this class; while isSupport returns
     * false, the method bodies below run as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView and read by onViewReady and by the presenter, which anchors the ztc
     * popup on it. It is null until createView has run, so onViewReady depends on createView
     * having been called first.
     */
    public CampaignsView campaignsView;

    /**
     * Gives the block a GroupCampaignsModel, the type that every getModel() cast in this class and
     * in CampaignsPresenter assumes; returning another model type would make those casts throw
     * ClassCastException.
     */
    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7310d2ad4a4c3efa16563f13284dc18a", 4611686018427387904L, new Class[0], GroupCampaignsModel.class)) {
            return (GroupCampaignsModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7310d2ad4a4c3efa16563f13284dc18a", new Class[0], GroupCampaignsModel.class);
        }
        return new GroupCampaignsModel();
    }

    /**
     * The patch check runs only after super(context) has finished, and there is no body of its own
     * to skip, so a patch here can only add work.
     */
    public CampaignsBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e427064d1bd4d8699fdb5c6ccb2620bc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e427064d1bd4d8699fdb5c6ccb2620bc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Wraps a tapped discount row's bean in a CampaignsAction and hands it to the presenter, which
     * opens the bean's info URL. It is static so that DiscountClickListener can call it with the
     * block view it captured; getPresenter() must return a CampaignsPresenter or the cast fails.
     */
    public static void dispatchCampaignClick(CampaignsBlockView campaignsBlockView, GroupTourDealDetailBean.CampaignsBean campaignsBean) {
        if (PatchProxy.isSupport(new Object[]{campaignsBlockView, campaignsBean}, null, changeQuickRedirect, true, "38f4ad330ae699b7b4f1f5e06c16d598", 4611686018427387904L, new Class[]{CampaignsBlockView.class, GroupTourDealDetailBean.CampaignsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignsBlockView, campaignsBean}, null, changeQuickRedirect, true, "38f4ad330ae699b7b4f1f5e06c16d598", new Class[]{CampaignsBlockView.class, GroupTourDealDetailBean.CampaignsBean.class}, Void.TYPE);
        } else {
            ((CampaignsPresenter) campaignsBlockView.getPresenter()).onEvent(new CampaignsAction(campaignsBean));
        }
    }

    /**
     * Same route for a tap on the service-assurance strip: the whole bean is wrapped in a
     * GroupCampaignsAction, and the presenter builds the data for the service-assurance detail
     * screen from it.
     */
    public static void dispatchGroupCampaigns(CampaignsBlockView campaignsBlockView, GroupCampaignsBean groupCampaignsBean) {
        if (PatchProxy.isSupport(new Object[]{campaignsBlockView, groupCampaignsBean}, null, changeQuickRedirect, true, "517467b5a723e181f2b55b8420b25e08", 4611686018427387904L, new Class[]{CampaignsBlockView.class, GroupCampaignsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignsBlockView, groupCampaignsBean}, null, changeQuickRedirect, true, "517467b5a723e181f2b55b8420b25e08", new Class[]{CampaignsBlockView.class, GroupCampaignsBean.class}, Void.TYPE);
        } else {
            ((CampaignsPresenter) campaignsBlockView.getPresenter()).onEvent(new GroupCampaignsAction(groupCampaignsBean));
        }
    }

    /**
     * Same route for the ztc bar: the ZtcBean reaches the presenter inside a ZtcAction, and the
     * presenter shows it in a popup.
     */
    public static void dispatchZtc(CampaignsBlockView campaignsBlockView, ZtcBean ztcBean) {
        if (PatchProxy.isSupport(new Object[]{campaignsBlockView, ztcBean}, null, changeQuickRedirect, true, "738e367c4363443649af0fcb32ee42e7", 4611686018427387904L, new Class[]{CampaignsBlockView.class, ZtcBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignsBlockView, ztcBean}, null, changeQuickRedirect, true, "738e367c4363443649af0fcb32ee42e7", new Class[]{CampaignsBlockView.class, ZtcBean.class}, Void.TYPE);
        } else {
            ((CampaignsPresenter) campaignsBlockView.getPresenter()).onEvent(new ZtcAction(ztcBean));
        }
    }

    /**
     * Builds a new CampaignsView and attaches one listener for each clickable area. Each listener
     * holds this block view and forwards through the matching static dispatch method above. The
     * view starts empty, and its content is only drawn in onViewReady.
     */
    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fab3c925a20623c789bab203c83b05cc", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fab3c925a20623c789bab203c83b05cc", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.campaignsView = new CampaignsView(getContext2());
        this.campaignsView.setOnClickDiscountViewListener(DiscountClickListener.create(this));
        this.campaignsView.setOnClickTipsViewListener(GroupCampaignsListener.create(this));
        this.campaignsView.setOnClickZtcViewListener(ZtcCampaignsListener.create(this));
        return this.campaignsView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3cc1476e0dfc5e234fc340ccfd770785", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3cc1476e0dfc5e234fc340ccfd770785", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The base class runs first; the refresh logic below only touches campaignsView and the
        // model.
        super.onViewReady(view, bundle, viewGroup);
        // The presenter raises needsRefresh each time a new GroupCampaignsBean arrives. Clearing
        // it before drawing means that a later onViewReady with no new bean leaves the built rows
        // as they are instead of rebuilding them.
        if (((GroupCampaignsModel) getModel()).needsRefresh) {
            ((GroupCampaignsModel) getModel()).needsRefresh = false;
            // If there is no bean, the whole block is hidden.
            if (getModel() != null && ((GroupCampaignsModel) getModel()).getValue() != null) {
                this.campaignsView.setVisibility(View.VISIBLE);
                CampaignsView campaignsView = this.campaignsView;
                GroupCampaignsBean bean = ((GroupCampaignsModel) getModel()).getValue();
                // If CampaignsView has a patch registered for its bind step, the bean goes to that
                // patch and none of the drawing below runs.
                if (PatchProxy.isSupport(new Object[]{bean}, campaignsView, CampaignsView.changeQuickRedirect, false, "c4377e039ea25c557b43e3758ec5b7bb", 4611686018427387904L, new Class[]{GroupCampaignsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean}, campaignsView, CampaignsView.changeQuickRedirect, false, "c4377e039ea25c557b43e3758ec5b7bb", new Class[]{GroupCampaignsBean.class}, Void.TYPE);
                } else if (bean == null) {
                    campaignsView.setVisibility(View.GONE);
                } else {
                    campaignsView.setVisibility(View.VISIBLE);
                    // Both containers are emptied first, so binding a second bean replaces the
                    // rows from the previous bean instead of appending to them.
                    campaignsView.discountLayout.removeAllViews();
                    campaignsView.tipsLayout.removeAllViews();
                    List<GroupTourDealDetailBean.CampaignsBean> list = bean.campaigns;
                    ZtcBean ztcBean = bean.ztcDetail;
                    List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> list2 = bean.serviceAssurance;
                    // A null or empty campaign list hides the whole discount area rather than
                    // leaving an empty container on screen.
                    if (CollectionUtils2.isEmpty(list)) {
                        campaignsView.discountLayout.setVisibility(View.GONE);
                    } else {
                        if (PatchProxy.isSupport(new Object[]{list}, campaignsView, CampaignsView.changeQuickRedirect, false, "e17168390396f5df319f0a59842f74d2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list}, campaignsView, CampaignsView.changeQuickRedirect, false, "e17168390396f5df319f0a59842f74d2", new Class[]{List.class}, Void.TYPE);
                        } else {
                            // Each campaign adds two children: a 0.5dp divider, then a 44dp-high
                            // row. With two campaigns, discountLayout ends up holding divider,
                            // row, divider, row, so every row, including the first, has a divider
                            // above it.
                            for (GroupTourDealDetailBean.CampaignsBean campaignsBean : list) {
                                View view2 = new View(campaignsView.getContext());
                                view2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(campaignsView.getContext(), 0.5f)));
                                view2.setBackgroundColor(-1446415);
                                campaignsView.discountLayout.addView(view2);
                                LinearLayout linearLayout = new LinearLayout(campaignsView.getContext());
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(campaignsView.getContext(), 44.0f)));
                                TextView textView = new TextView(campaignsView.getContext());
                                // A fixed 15dp by 15dp badge shows the campaign's logo text in
                                // 10sp white on the discount-logo background.
                                textView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(campaignsView.getContext(), 15.0f), DisplayUtils.dip2px(campaignsView.getContext(), 15.0f)));
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextSize(10.0f);
                                textView.setTextColor(Color.WHITE);
                                textView.setIncludeFontPadding(false);
                                textView.setBackground(campaignsView.getResources().getDrawable(R.drawable.trip_travel__bg_group_deal_discount_logo));
                                textView.setText(campaignsBean.getLogo());
                                linearLayout.addView(textView);
                                TextView textView2 = new TextView(campaignsView.getContext());
                                textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                textView2.setTextSize(13.0f);
                                textView2.setTextColor(-10328730);
                                // The title is held to one line and cut with an ellipsis at its
                                // end, so a long title does not wrap inside the fixed-height row.
                                textView2.setMaxLines(1);
                                textView2.setEllipsize(TextUtils.TruncateAt.END);
                                textView2.setPadding(DisplayUtils.dip2px(campaignsView.getContext(), 8.0f), 0, 0, 0);
                                textView2.setText(campaignsBean.getLongtitle());
                                linearLayout.addView(textView2);
                                // Only rows with a non-empty info URL get a click listener. The
                                // presenter's CampaignsAction branch opens that URL, so a row
                                // without one does nothing when tapped.
                                if (!TextUtils.isEmpty(campaignsBean.getInfourl())) {
                                    linearLayout.setOnClickListener(new CampaignsView.DiscountRowClickListener(campaignsView, campaignsBean));
                                }
                                campaignsView.discountLayout.addView(linearLayout);
                            }
                        }
                        campaignsView.discountLayout.setVisibility(View.VISIBLE);
                    }
                    // The ztc bar is shown only when the bean carries a ZtcBean. Its image loads
                    // with gray_light as the placeholder, and its click listener carries that same
                    // ZtcBean.
                    if (ztcBean != null) {
                        if (PatchProxy.isSupport(new Object[]{ztcBean}, campaignsView, CampaignsView.changeQuickRedirect, false, "8d1328a4217c24df4fcf098cc5fe52a1", 4611686018427387904L, new Class[]{ZtcBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{ztcBean}, campaignsView, CampaignsView.changeQuickRedirect, false, "8d1328a4217c24df4fcf098cc5fe52a1", new Class[]{ZtcBean.class}, Void.TYPE);
                        } else {
                            ImageUrlUtils.loadImage(campaignsView.getContext(), campaignsView.picasso, ztcBean.barImgUrl, R.color.gray_light, campaignsView.ztcImage);
                            campaignsView.ztcTitle.setText(ztcBean.barContent);
                            campaignsView.ztcLayout.setOnClickListener(new CampaignsView.ZtcRowClickListener(campaignsView, ztcBean));
                        }
                        campaignsView.ztcLayout.setVisibility(View.VISIBLE);
                    } else {
                        campaignsView.ztcLayout.setVisibility(View.GONE);
                    }
                    // The service-assurance strip is hidden when the list is null or empty.
                    // Otherwise its click listener carries the whole bean, not just the list,
                    // because the detail screen also needs the deal id, price, status and date
                    // held on the bean.
                    if (CollectionUtils2.isEmpty(list2)) {
                        campaignsView.tipsViewLayout.setVisibility(View.GONE);
                    } else {
                        campaignsView.addServiceAssurances(list2);
                        campaignsView.tipsViewLayout.setOnClickListener(new CampaignsView.TipsLabelClickListener(campaignsView, bean));
                        campaignsView.tipsViewLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                this.campaignsView.setVisibility(View.GONE);
            }
        }
    }
}
