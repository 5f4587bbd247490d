/*
 * Shows a group-tour order's refund rules as a white card with a title and one row per rule line,
 * taken from a RefundRuleBean. createModel supplies the RefundRuleModel that the presenter fills
 * in. createView builds a single RefundRuleView and keeps it. onViewReady then consumes the
 * model's hasUpdate flag and either hides the card or rebuilds its rows. Because the flag is
 * cleared each time it is consumed, the card is redrawn only after setValue or a checked change
 * raises it again.
 */
package com.meituan.android.travel.buy.grouptour.block.refundrule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean.RefundRuleBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class RefundRuleBlock extends BaseRipperView {
    /**
     * Robust redirect shared by the PatchProxy checks in this class; when a patch claims a method,
     * the dispatched body runs instead of the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by createView and reused afterwards; onViewReady dereferences it, so
     * createView must run before the first onViewReady.
     */
    private RefundRuleView refundRuleView;

    /**
     * Returns a fresh RefundRuleModel with both flags false, so the card shows nothing
     * rule-specific until the presenter reports data.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "286fa011ab3be9354538c20a9e8263c4", 4611686018427387904L, new Class[0], RefundRuleModel.class) ? (RefundRuleModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "286fa011ab3be9354538c20a9e8263c4", new Class[0], RefundRuleModel.class) : new RefundRuleModel();
    }

    public RefundRuleBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ddc051713e6815f4850b2da135a7719f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ddc051713e6815f4850b2da135a7719f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "eae88d99c44d96146e40a42044f71ab6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "eae88d99c44d96146e40a42044f71ab6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The null check makes repeated createView calls return the same card instead of building
        // a second one.
        if (this.refundRuleView == null) {
            this.refundRuleView = new RefundRuleView(getContext());
        }
        return this.refundRuleView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3a89abb0f14d1f7b064ec0f566651164", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3a89abb0f14d1f7b064ec0f566651164", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The cast holds because createModel, patched or not, yields a RefundRuleModel.
        RefundRuleModel refundRuleModel = (RefundRuleModel) getModel();
        // Without a pending update the card keeps whatever visibility and rows it last had.
        if (refundRuleModel.hasUpdate) {
            // Cleared before rendering, so a later onViewReady with no new data does not rebuild
            // the rows.
            refundRuleModel.hasUpdate = false;
            // Hides the card when showRule is off, as set by a CheckedChangeEvent, or when no bean
            // is stored. For example, showRule true with a null value, left by an order result
            // that had no deal info, still hides it.
            if (!refundRuleModel.showRule || refundRuleModel.getValue() == null) {
                this.refundRuleView.setVisibility(View.GONE);
                return;
            }
            this.refundRuleView.setVisibility(View.VISIBLE);
            RefundRuleView refundRuleView2 = this.refundRuleView;
            RefundRuleBean value = refundRuleModel.getValue();
            // Body of the view's bind step, kept behind its own hotfix hook
            if (PatchProxy.isSupport(new Object[]{value}, refundRuleView2, RefundRuleView.changeQuickRedirect, false, "3782b467299dfda09f728ddde5748c23", 4611686018427387904L, new Class[]{RefundRuleBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{value}, refundRuleView2, RefundRuleView.changeQuickRedirect, false, "3782b467299dfda09f728ddde5748c23", new Class[]{RefundRuleBean.class}, Void.TYPE);
            } else if (value != null) {
                refundRuleView2.titleView.setText(value.getLabel());
                List<String> list = value.getList();
                // The old rows go first, so an empty or null list leaves the card with no rows.
                refundRuleView2.contentList.removeAllViews();
                // A null or empty list skips the loop, so the card shows only its title.
                if (!TravelCompatUtils.isCollectionEmpty((Collection) list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // Inflated against contentList without attaching, so the row gets
                        // LinearLayout.LayoutParams from that parent, which the margin cast below
                        // relies on; the row is added explicitly at the end of the loop body.
                        View inflate = LayoutInflater.from(refundRuleView2.getContext()).inflate(R.layout.trip_travel__group_tour_order_refund_rule_item, refundRuleView2.contentList, false);
                        TextView textView = (TextView) inflate.findViewById(R.id.refund_highlight_dot);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.refund_content);
                        textView2.setText(list.get(i));
                        if (i == 0) {
                            int color = TravelCompatUtils.getColor("#ff6230");
                            textView.setTextColor(color);
                            textView2.setTextColor(color);
                        } else {
                            ((LinearLayout.LayoutParams) inflate.getLayoutParams()).topMargin = refundRuleView2.itemTopMarginPx;
                        }
                        refundRuleView2.contentList.addView(inflate);
                    }
                }
            }
        }
    }
}
