/*
 * Shows a deal's fee details (costs included, costs not included, refund notice) as a block whose
 * view is a FeeDetailView. createModel supplies a FeeDetailModel, and the FeeDetailPresenter
 * stores incoming FeeDetailBean data in it and raises pendingUpdate. onViewReady then consumes
 * that flag and rebuilds the form sections, or hides the view when there is no fee data. A layout
 * listener set up in createView watches the view's top coordinate; whenever it changes while fee
 * data exists, it sends a ViewItemAction through the presenter carrying the view, that top value
 * and the view's height. Each method first asks PatchProxy whether a redirect applies; if one
 * does, accessDispatch runs and the method's own body is skipped.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.FormItemBean;
import com.meituan.android.travel.dealdetail.neoblock.ModuleViewBuilder;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.FeeDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.TabBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FeeDetailBlock extends BaseRipperView {
    /**
     * Read by every PatchProxy.isSupport check in this class; when a check succeeds,
     * accessDispatch handles the call in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only in createView, so createView must run before onViewReady or onLayoutChange,
     * both of which dereference it.
     */
    private FeeDetailView feeView;
    /**
     * Despite its name, holds the last top coordinate seen by onLayoutChange; it starts at 0, so a
     * first layout at top 0 posts no event.
     */
    private int selectedTab;

    @Override
    public final ValueHolder createModel() {
        // If a redirect is present, its result is returned as the model; otherwise a fresh
        // FeeDetailModel with pendingUpdate false is returned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23f2250956446a31f26493c6f23596c4", 4611686018427387904L, new Class[0], FeeDetailModel.class)) {
            return (FeeDetailModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23f2250956446a31f26493c6f23596c4", new Class[0], FeeDetailModel.class);
        }
        return new FeeDetailModel();
    }

    public FeeDetailBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d7134040b422ed1b1b0ef827547405f7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d7134040b422ed1b1b0ef827547405f7", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Only set when no redirect took over, so the layout listener compares against 0 until
            // the first change.
            this.selectedTab = 0;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "48a14f947fa99211c56e88aae5c2eeca", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "48a14f947fa99211c56e88aae5c2eeca", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.feeView = new FeeDetailView(getContext2());
        // The lambda passes this block into the static handler, which reads the block's model,
        // presenter and feeView.
        this.feeView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChange(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        return this.feeView;
    }

    /**
     * Reacts to layout passes of feeView and reports a changed top position, so whoever listens
     * for ViewItemAction can learn where the fee section now sits and how tall it is.
     */
    public static void onLayoutChange(FeeDetailBlock feeDetailBlock, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{feeDetailBlock, view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "796f300eff04a77cc988c9ce22ff8478", 4611686018427387904L, new Class[]{FeeDetailBlock.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feeDetailBlock, view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "796f300eff04a77cc988c9ce22ff8478", new Class[]{FeeDetailBlock.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (((FeeDetailModel) feeDetailBlock.getModel()).hasFeeData() && feeDetailBlock.selectedTab != top) {
            feeDetailBlock.selectedTab = top;
            ((FeeDetailPresenter) feeDetailBlock.getPresenter()).onEvent(new ViewItemAction(new ViewItemAction.ViewItem(TabBean.TabModuleType.FEE_DESCRIPTION.moduleType, feeDetailBlock.feeView, feeDetailBlock.selectedTab, feeDetailBlock.feeView.getHeight())));
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "23ab7a8dc5c6452a2fd6976a60d98993", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "23ab7a8dc5c6452a2fd6976a60d98993", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The flag is cleared before any early return, so each value the presenter delivers causes
        // at most one rebuild here.
        if (((FeeDetailModel) getModel()).pendingUpdate) {
            ((FeeDetailModel) getModel()).pendingUpdate = false;
            if (getModel() == null || !((FeeDetailModel) getModel()).hasFeeData()) {
                // With no fee data, the whole block is hidden and the old section rows are left in
                // place.
                this.feeView.setVisibility(View.GONE);
                return;
            }
            this.feeView.setVisibility(View.VISIBLE);
            FeeDetailView feeView = this.feeView;
            // The model's bean is then bound inline; a null bean hides the view, and otherwise the
            // three lists are shown.
            FeeDetailBean bean = ((FeeDetailModel) getModel()).getValue();
            if (PatchProxy.isSupport(new Object[]{bean}, feeView, FeeDetailView.changeQuickRedirect, false, "9d042d7aa36acafa7a20d6e686029448", 4611686018427387904L, new Class[]{FeeDetailBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bean}, feeView, FeeDetailView.changeQuickRedirect, false, "9d042d7aa36acafa7a20d6e686029448", new Class[]{FeeDetailBean.class}, Void.TYPE);
            } else if (bean == null) {
                feeView.setVisibility(View.GONE);
            } else {
                feeView.setVisibility(View.VISIBLE);
                List<FormItemBean> costInclude = bean.costInclude;
                List<FormItemBean> costNotInclude = bean.costNotInclude;
                List<FormItemBean> refundInfo = bean.refundInfo;
                if (PatchProxy.isSupport(new Object[]{costInclude, costNotInclude, refundInfo}, feeView, FeeDetailView.changeQuickRedirect, false, "6270253f9ba92fb9ead2383bb8b920b3", 4611686018427387904L, new Class[]{List.class, List.class, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{costInclude, costNotInclude, refundInfo}, feeView, FeeDetailView.changeQuickRedirect, false, "6270253f9ba92fb9ead2383bb8b920b3", new Class[]{List.class, List.class, List.class}, Void.TYPE);
                } else {
                    // Clearing first keeps repeated updates from stacking duplicate sections
                    // beneath earlier ones.
                    feeView.feeContents.removeAllViews();
                    // Sections are always added in this order: costs included, then costs not
                    // included, then refund notice, each titled from a string resource.
                    ModuleViewBuilder.addFormSection(feeView.feeContents, feeView.getResources().getText(R.string.trip_travel__deal_fee_include).toString(), costInclude);
                    ModuleViewBuilder.addFormSection(feeView.feeContents, feeView.getResources().getText(R.string.trip_travel__deal_fee_exclude).toString(), costNotInclude);
                    ModuleViewBuilder.addFormSection(feeView.feeContents, feeView.getResources().getText(R.string.trip_travel__deal_fee_refund_notice).toString(), refundInfo);
                }
            }
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e82f97638296d566bc3c061f3b6f078", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e82f97638296d566bc3c061f3b6f078", new Class[0], Integer.TYPE)).intValue();
        }
        // The returned 8 and 0 equal Android's View.GONE and View.VISIBLE, chosen by whether the
        // model has fee data.
        if (!((FeeDetailModel) getModel()).hasFeeData()) {
            return 8;
        }
        return 0;
    }
}
