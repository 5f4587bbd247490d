/*
 * Custom vertical LinearLayout that inflates the campaigns layout into itself and keeps its
 * discount, ztc and tips sections as package-visible fields. Service assurances are appended to
 * the tips container as styled TextView labels. Clicks are forwarded through three listener
 * interfaces. Each nested click-handler class keeps the view and the bean of one row. On a click
 * it passes that bean to whichever listener the view holds at that moment, and does nothing if
 * none is set. Before that, each handler checks PatchProxy; when a redirect applies, the call is
 * dispatched there and the normal body is skipped.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupCampaignsBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.PackageTourDetailBean;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DimensionUtils;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CampaignsView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three listener fields may stay null; every click handler checks for null before calling.
     */
    private OnDiscountClickListener discountListener;
    private OnZtcClickListener ztcListener;
    private OnTipsClickListener tipsListener;
    LinearLayout discountLayout;
    RelativeLayout ztcLayout;
    ImageView ztcImage;
    TextView ztcTitle;
    RelativeLayout tipsViewLayout;
    LabelLinearLayout tipsLayout;
    /**
     * Shared instance taken from PicassoHolder once, in the constructor.
     */
    Picasso picasso;

    // Listener accessors used by the click handler classes
    public static OnTipsClickListener getTipsListener(CampaignsView view) {
        // Read at click time, so a listener set after a handler was created is still used.
        return view.tipsListener;
    }

    public static OnZtcClickListener getZtcListener(CampaignsView view) {
        return view.ztcListener;
    }

    public static OnDiscountClickListener getDiscountListener(CampaignsView view) {
        return view.discountListener;
    }

    public CampaignsView(Context context) {
        super(context);

        picasso = PicassoHolder.getInstance();

        // Inflates with this view as root and attaches, so the layout's children become this
        // view's children; the findViewById calls below depend on that.
        inflate(context, R.layout.trip_travel__view_group_deal_campaigns, this);
        // Requests match-parent in both directions; a parent may replace these params when it adds
        // the view.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);


        discountLayout = (LinearLayout) findViewById(R.id.group_deal_campaigns_discount_layout);
        ztcLayout = (RelativeLayout) findViewById(R.id.group_deal_campaigns_ztc_layout);
        ztcImage = (ImageView) findViewById(R.id.group_deal_campaigns_ztc_img);
        ztcTitle = (TextView) findViewById(R.id.group_deal_campaigns_ztc_title);
        tipsViewLayout = (RelativeLayout) findViewById(R.id.group_deal_campaigns_tips_view_layout);
        tipsLayout = (LabelLinearLayout) findViewById(R.id.group_deal_campaigns_tips_layout);
        // Passes 4dp, converted to pixels for this device, to the tips container's setMarginLeft.
        tipsLayout.setMarginLeft(DimensionUtils.dp2px(context, 4.0F));
    }

    /**
     * Appends one 12sp label per bean, with its text taken from the bean's introduction field.
     * Labels already present are kept, so a second call adds duplicates, and an empty list adds
     * nothing.
     */
    public final void addServiceAssurances(List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> serviceAssuranceBeans) {
        for(PackageTourDetailBean.DataBean.ServiceAssuranceBean assuranceBean : serviceAssuranceBeans) {
            TextView layout = new TextView(getContext());
            layout.setTextColor(0xFF2A99F1);
            layout.setTextSize(12);
            layout.setIncludeFontPadding(false);
            layout.setBackground(getResources().getDrawable(R.drawable.trip_travel__bg_group_deal_campaigns_tips));
            layout.setText(assuranceBean.introduction);
            tipsLayout.addView(layout);
        }
    }

    /**
     * 设置点击折扣监听器
     */
    public void setOnClickDiscountViewListener(OnDiscountClickListener listener) {
        discountListener = listener;
    }

    /**
     * Replaces any earlier ztc listener; passing null stops ztc clicks from being forwarded.
     */
    public void setOnClickZtcViewListener(OnZtcClickListener listener) {
        ztcListener = listener;
    }

    /**
     * Replaces any earlier tips listener; passing null stops tips clicks from being forwarded.
     */
    public void setOnClickTipsViewListener(OnTipsClickListener listener) {
        tipsListener = listener;
    }


    /**
     * 点击折扣监听器
     */
    public interface OnDiscountClickListener {

        /**
         * 点击折扣View
         */
        void onDiscountClick(GroupTourDealDetailBean.CampaignsBean campaignsBean);
    }

    /**
     * 点击ztc监听器
     */
    public interface OnZtcClickListener {

        /**
         * 点击ztc
         */
        void onZtcClick(ZtcBean ztcBean);
    }

    /**
     * 点击tips监听器
     */
    public interface OnTipsClickListener {

        /**
         * 点击tips
         */
        void onTipsClick(GroupCampaignsBean groupCampaignsBean);
    }

    /**
     * Bound to one tips bean; on click it forwards that bean to the tips listener the view holds
     * at that moment.
     */
    public static final class TipsLabelClickListener implements View.OnClickListener {
        /**
         * Passed to PatchProxy in onClick; it is static, so it is shared by every instance of this
         * handler class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CampaignsView view;
        public final GroupCampaignsBean bean;

        public TipsLabelClickListener(CampaignsView view, GroupCampaignsBean bean) {
            this.view = view;
            this.bean = bean;
        }

        @Override
        public final void onClick(View v) {
            // When PatchProxy.isSupport reports a redirect for this method, the call goes to
            // accessDispatch and the listener lookup below is skipped.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "55cf275fe326b68a01d6fdacdbee5b91", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "55cf275fe326b68a01d6fdacdbee5b91", new Class[]{View.class}, void.class);
            } else {
                if (CampaignsView.getTipsListener(view) != null) {
                    CampaignsView.getTipsListener(view).onTipsClick(bean);
                }
            }
        }
    }

    /**
     * Bound to one ztc bean; on click it forwards that bean to the view's current ztc listener, if
     * any.
     */
    public static final class ZtcRowClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CampaignsView view;
        public final ZtcBean bean;

        public ZtcRowClickListener(CampaignsView view, ZtcBean bean) {
            this.view = view;
            this.bean = bean;
        }

        @Override
        public final void onClick(View v) {
            // As in the tips handler, a supported redirect replaces the normal forwarding body.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "85d1b2e4b48a33881427cb26966f0e06", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "85d1b2e4b48a33881427cb26966f0e06", new Class[]{View.class}, void.class);
            } else {
                if (CampaignsView.getZtcListener(view) != null) {
                    CampaignsView.getZtcListener(view).onZtcClick(bean);
                }
            }
        }
    }

    /**
     * Bound to one discount bean; on click it forwards that bean to the view's current discount
     * listener, if any.
     */
    public static final class DiscountRowClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CampaignsView view;
        public final GroupTourDealDetailBean.CampaignsBean bean;

        public DiscountRowClickListener(CampaignsView view, GroupTourDealDetailBean.CampaignsBean bean) {
            this.view = view;
            this.bean = bean;
        }

        @Override
        public final void onClick(View v) {
            // A supported redirect replaces the normal forwarding body, as in the other two
            // handlers.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "939d373d315e68ad740eebd7e7c9b491", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "939d373d315e68ad740eebd7e7c9b491", new Class[]{View.class}, void.class);
            } else {
                if (CampaignsView.getDiscountListener(view) != null) {
                    CampaignsView.getDiscountListener(view).onDiscountClick(bean);
                }
            }
        }
    }
}
