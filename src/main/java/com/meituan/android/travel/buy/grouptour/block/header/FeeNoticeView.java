/*
 * A vertical fee-details panel. The constructor inflates a fee layout into this LinearLayout and
 * keeps its contents container. bindDealInfo fills that container with an included-fees section
 * followed by an excluded-fees section, each built by ModuleViewBuilder.addFeeSection from the
 * deal's lists. FeeNoticePopup creates a fresh instance for each display and binds it once.
 */
package com.meituan.android.travel.buy.grouptour.block.header;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.dealdetail.neoblock.ModuleViewBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FeeNoticeView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private View bottomDivider;
    /**
     * Holds the generated fee sections and is cleared on every bind.
     */
    private LinearLayout contentsLayout;

    public FeeNoticeView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "72dc581037c289ff1e98f94090c7e754", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "72dc581037c289ff1e98f94090c7e754", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ff40e00a2c483fddc5192dc40ea6e71d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            // If either PatchProxy dispatch runs, the inflation below is skipped and titleView,
            // bottomDivider and contentsLayout stay null.
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ff40e00a2c483fddc5192dc40ea6e71d", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Inflating with this as the root attaches the layout's children directly to this
            // view.
            inflate(context, R.layout.trip_travel__view_group_deal_fee_detail, this);
            this.titleView = (TextView) findViewById(R.id.group_deal_fee_title);
            this.bottomDivider = findViewById(R.id.group_deal_fee_bottom_divider);
            // The layout's own title and bottom divider are hidden, so this view
            // shows only the fee sections and any heading comes from its host.
            this.titleView.setVisibility(View.GONE);
            this.bottomDivider.setVisibility(View.GONE);
            // bindDealInfo needs this to be non-null.
            this.contentsLayout = (LinearLayout) findViewById(R.id.group_deal_fee_contents);
        }
    }

    public final void bindDealInfo(GroupTourOrderModelBean.DealInfoBean dealInfoBean) {
        if (PatchProxy.isSupport(new Object[]{dealInfoBean}, this, changeQuickRedirect, false, "05c256faf15262427dd10f20e4eb271b", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealInfoBean}, this, changeQuickRedirect, false, "05c256faf15262427dd10f20e4eb271b", new Class[]{GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE);
        } else if (dealInfoBean == null) {
            // A null deal hides the whole panel without clearing its sections, so earlier sections
            // stay in place but unseen.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            List<GroupTourOrderModelBean.FeeBean> feeInclude = dealInfoBean.getFeeInclude();
            List<GroupTourOrderModelBean.FeeBean> feeExclude = dealInfoBean.getFeeExclude();
            // The two fee lists are read before this check so a registered redirect receives them;
            // when it handles the call, nothing here is cleared or added.
            if (PatchProxy.isSupport(new Object[]{feeInclude, feeExclude}, this, changeQuickRedirect, false, "ac852e14a706e09e71457a95bedb5eb7", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{feeInclude, feeExclude}, this, changeQuickRedirect, false, "ac852e14a706e09e71457a95bedb5eb7", new Class[]{List.class, List.class}, Void.TYPE);
                return;
            }
            // Clearing first keeps a rebind from stacking duplicate sections.
            this.contentsLayout.removeAllViews();
            // Section order is fixed: included fees first, then excluded, each titled from a
            // string resource; null or empty lists are passed as they are to addFeeSection.
            ModuleViewBuilder.addFeeSection(this.contentsLayout, getResources().getText(R.string.trip_travel__deal_fee_include).toString(), feeInclude);
            ModuleViewBuilder.addFeeSection(this.contentsLayout, getResources().getText(R.string.trip_travel__deal_fee_exclude).toString(), feeExclude);
        }
    }
}
