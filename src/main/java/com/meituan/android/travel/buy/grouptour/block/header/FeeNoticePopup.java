/*
 * Builds the content of a popup explaining a group-tour deal's fees. showDealInfo swaps the
 * popup's scroll content for a new FeeNoticeView, styles the inherited title view, and shows or
 * hides the inherited content container depending on whether deal data is present. HeaderBlock
 * creates one of these for each data change and hands it to HeaderView, which shows it on click.
 */
package com.meituan.android.travel.buy.grouptour.block.header;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.widgets.BasePopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

/**
 * The views it fills (context2, scrollView, titleView, contentView2) are inherited from BasePopup.
 */
public final class FeeNoticePopup extends BasePopup<GroupTourOrderModelBean.DealInfoBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last deal bound, compared by reference, so showing the same object again skips
     * rebuilding.
     */
    private GroupTourOrderModelBean.DealInfoBean dealInfo;

    public FeeNoticePopup(Context context) {

        super(context);
        // When a redirect is registered in changeQuickRedirect, the work is handed to PatchProxy;
        // otherwise nothing beyond super(context) runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "df9b6fe1c1c768738dd41761097af965", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "df9b6fe1c1c768738dd41761097af965", new Class[]{Context.class}, Void.TYPE);
        }
    }


    /**
     * Does nothing when context2 is null or the same DealInfoBean instance is already shown; a
     * different instance with equal contents is still rebuilt.
     */
    public final void showDealInfo(GroupTourOrderModelBean.DealInfoBean dealInfoBean) {
        if (PatchProxy.isSupport(new Object[]{dealInfoBean}, this, changeQuickRedirect, false, "9d3127225cccc0da803be49005899fd6", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealInfoBean}, this, changeQuickRedirect, false, "9d3127225cccc0da803be49005899fd6", new Class[]{GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{null, dealInfoBean}, this, changeQuickRedirect, false, "6f45daa090c1016dbbb3e37f12619f8c", 4611686018427387904L, new Class[]{String.class, GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, dealInfoBean}, this, changeQuickRedirect, false, "6f45daa090c1016dbbb3e37f12619f8c", new Class[]{String.class, GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE);
        } else if (this.context2 != null && this.dealInfo != dealInfoBean) {
            // Old content is removed before the new FeeNoticeView is added, so the scroll view
            // holds a single child after each rebuild.
            this.scrollView.removeAllViews();
            FeeNoticeView feeNoticeView = new FeeNoticeView(this.context2);
            this.scrollView.addView(feeNoticeView);
            // Since the field starts null, a first call with null fails the check above and leaves
            // the popup untouched.
            this.dealInfo = dealInfoBean;
            // no custom title is passed, so the default fee title branch is used
            if (!TextUtils.isEmpty(null) && dealInfoBean != null) {
                this.titleView.setPadding(DensityUtils.dpToPx(this.context2, 15.0f), DensityUtils.dpToPx(this.context2, 8.0f), DensityUtils.dpToPx(this.context2, 15.0f), DensityUtils.dpToPx(this.context2, 8.0f));
                this.titleView.setTextSize(16.0f);
                this.titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                this.titleView.setText(null);
                feeNoticeView.bindDealInfo(dealInfoBean);
                this.contentView2.setVisibility(View.VISIBLE);
            } else if (dealInfoBean != null) {
                // Default heading at 17sp, centred and bold.
                this.titleView.setTextSize(17.0f);
                this.titleView.setGravity(Gravity.CENTER);
                this.titleView.setText("费用说明");
                this.titleView.getPaint().setFakeBoldText(true);
                feeNoticeView.bindDealInfo(dealInfoBean);
                this.contentView2.setVisibility(View.VISIBLE);
            } else {
                // A null deal after a non-null one hides the container, so the empty FeeNoticeView
                // just added stays unseen.
                this.contentView2.setVisibility(View.GONE);
            }
        }
    }
}
