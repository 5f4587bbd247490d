/*
 * Drives the order page's header block. createModel supplies a HeaderModel that HeaderPresenter
 * fills from order results, and createView lazily builds one HeaderView. onViewReady consumes the
 * model's dataChanged flag to bind the deal title, the fee-explanation label and the tag list into
 * that view. When fee lists exist, it also prepares a FeeNoticePopup for HeaderView's click
 * handler, and a null deal hides both the header and its parent container. onViewReady relies on
 * createView having run first, since it uses the cached headerView.
 */
package com.meituan.android.travel.buy.grouptour.block.header;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HeaderBlock extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in createView and reused; onViewReady writes directly into its package-visible
     * fields.
     */
    private HeaderView headerView;

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20326a007746e42b3ef21b835ccc851d", 4611686018427387904L, new Class[0], HeaderModel.class)) {
            return (HeaderModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20326a007746e42b3ef21b835ccc851d", new Class[0], HeaderModel.class);
        }
        // A new HeaderModel starts with dataChanged false, so nothing binds until the presenter
        // calls setValue.
        return new HeaderModel();
    }

    public HeaderBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4639250591450985b6b302a476be0bfc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4639250591450985b6b302a476be0bfc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c80dc906c86ab2039da94ae585b0097d", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c80dc906c86ab2039da94ae585b0097d", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Reusing the cached view keeps repeated createView calls from discarding earlier bindings
        // and the attached popup.
        if (this.headerView == null) {
            this.headerView = new HeaderView(getContext2());
        }
        return this.headerView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "13abc65eb2a6f20e295f90769202a2f6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "13abc65eb2a6f20e295f90769202a2f6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The flag is cleared before binding, so each setValue leads to one bind, and later
        // onViewReady calls without new data leave the views alone.
        if (((HeaderModel) getModel()).dataChanged) {
            ((HeaderModel) getModel()).dataChanged = false;
            GroupTourOrderModelBean.DealInfoBean dealInfoBean = ((HeaderModel) getModel()).getValue();
            if (dealInfoBean != null) {
                HeaderView headerView = this.headerView;
                if (PatchProxy.isSupport(new Object[]{dealInfoBean}, headerView, HeaderView.changeQuickRedirect, false, "a8b67fb845d72dcd22f4bc5df7ac4b90", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealInfoBean}, headerView, HeaderView.changeQuickRedirect, false, "a8b67fb845d72dcd22f4bc5df7ac4b90", new Class[]{GroupTourOrderModelBean.DealInfoBean.class}, Void.TYPE);
                } else if (dealInfoBean != null) {
                    headerView.titleView.setText(dealInfoBean.getTitle());
                    // The fee label shows when at least one fee list is non-empty; for example, an
                    // empty include list with a one-item exclude list makes it visible.
                    if (TravelCompatUtils.isCollectionEmpty(dealInfoBean.getFeeInclude()) && TravelCompatUtils.isCollectionEmpty(dealInfoBean.getFeeExclude())) {
                        headerView.feeExplainView.setVisibility(View.GONE);
                    } else {
                        headerView.feeExplainView.setVisibility(View.VISIBLE);
                    }
                    List<String> tags = dealInfoBean.getTags();
                    // Earlier tags go first, so a null or empty list leaves no tags.
                    headerView.promiseGroup.removeAllViews();
                    if (!TravelCompatUtils.isCollectionEmpty(tags)) {
                        for (int i = 0; i < tags.size(); i++) {
                            // Each tag becomes a TextView with a check icon on its left, separated
                            // from the text by tagSpacing, in a fixed text colour.
                            TextView tagView = new TextView(headerView.getContext());
                            tagView.setCompoundDrawablesWithIntrinsicBounds(headerView.getResources().getDrawable(R.drawable.trip_travel__ic_sign_yes), null, null, null);
                            tagView.setCompoundDrawablePadding(headerView.tagSpacing);
                            tagView.setText(tags.get(i));
                            tagView.setTextColor(TravelCompatUtils.getColor("#8f9192"));
                            headerView.promiseGroup.addView(tagView);
                        }
                    }
                }
                // This is the same condition as the label's visibility, so a popup is built only
                // when the label can be seen. With both lists empty, any earlier popup is kept,
                // but its label is hidden.
                if (!(TravelCompatUtils.isCollectionEmpty(dealInfoBean.getFeeInclude()) && TravelCompatUtils.isCollectionEmpty(dealInfoBean.getFeeExclude()))) {
                    FeeNoticePopup feeNoticePopup = new FeeNoticePopup(getContext2());
                    feeNoticePopup.showDealInfo(dealInfoBean);
                    // setActivity is called only when the context is an Activity; other contexts
                    // leave it unset.
                    if (getContext2() instanceof Activity) {
                        feeNoticePopup.setActivity((Activity) getContext2());
                    }
                    this.headerView.setFeeNoticePopupWindow(feeNoticePopup);
                }
                this.headerView.setVisibility(View.VISIBLE);
                // The parent container is shown or hidden together with the header, so no empty
                // slot remains.
                viewGroup.setVisibility(View.VISIBLE);
            } else {
                this.headerView.setVisibility(View.GONE);
                viewGroup.setVisibility(View.GONE);
            }
        }
    }
}
