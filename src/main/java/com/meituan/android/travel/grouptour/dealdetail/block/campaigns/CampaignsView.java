package com.meituan.android.travel.grouptour.dealdetail.block.campaigns;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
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
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * This is the campaign block with discount, ztc and tips rows. Click handlers read the listeners
 * through the static accessors at click time, so a listener set after a row is built still
 * receives its clicks.
 */
public class CampaignsView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnDiscountClickListener discountListener;
    private OnZtcClickListener ztcListener;
    private OnTipsClickListener tipsListener;
    LinearLayout discountLayout;
    RelativeLayout ztcLayout;
    ImageView ztcImage;
    TextView ztcTitle;
    RelativeLayout tipsViewLayout;
    LabelLinearLayout tipsLayout;
    Picasso picasso;

    // Listener accessors used by the click handler classes
    public static OnTipsClickListener getTipsListener(CampaignsView view) {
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

        // Inflates into this view itself, so the findViewById calls below find ids in this layout.
        inflate(context, R.layout.trip_travel__view_group_deal_campaigns, this);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);


        discountLayout = (LinearLayout) findViewById(R.id.group_deal_campaigns_discount_layout);
        ztcLayout = (RelativeLayout) findViewById(R.id.group_deal_campaigns_ztc_layout);
        ztcImage = (ImageView) findViewById(R.id.group_deal_campaigns_ztc_img);
        ztcTitle = (TextView) findViewById(R.id.group_deal_campaigns_ztc_title);
        tipsViewLayout = (RelativeLayout) findViewById(R.id.group_deal_campaigns_tips_view_layout);
        tipsLayout = (LabelLinearLayout) findViewById(R.id.group_deal_campaigns_tips_layout);
        // The 4dp gap is converted to pixels for the current screen density.
        tipsLayout.setMarginLeft(DimensionUtils.dp2px(context, 4.0F));
    }

    /**
     * Appends one 12sp blue label per entry, in list order. Nothing is removed first, so a second
     * call adds duplicate labels. An empty list adds nothing, and a null list throws.
     */
    public final void addServiceAssurances(List<PackageTourDetailBean.DataBean.ServiceAssuranceBean> serviceAssuranceBeans) {
        for(PackageTourDetailBean.DataBean.ServiceAssuranceBean assuranceBean : serviceAssuranceBeans) {
            TextView layout = new TextView(getContext());
            layout.setTextColor(0xFF2A99F1);
            layout.setTextSize(12);
            // Font padding is turned off so the text sits tighter against the label background.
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
        // Passing null turns the callback off, because every click handler checks for null first.
        discountListener = listener;
    }

    public void setOnClickZtcViewListener(OnZtcClickListener listener) {
        ztcListener = listener;
    }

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
}
