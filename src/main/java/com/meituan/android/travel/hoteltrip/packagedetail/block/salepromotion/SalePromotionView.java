/*
 * Renders the sale promotion list as a block of rows, one per promotion item. When there are more
 * than two items, it shows two rows and a tappable more link. createModel supplies the empty
 * SalePromotionData that the presenter fills, createView inflates the block and finds the row
 * container, and onViewCreated rebuilds the rows from the model each time it runs. Once the more
 * link sets the expanded flag, nothing here clears it, so later renders list every item. Tapping
 * more also sends a SalePromotionAction to the presenter's onEvent. With no items the whole block
 * is hidden.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.action.SalePromotionAction;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.viewmodel.SalePromotionData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.viewmodel.SalePromotionViewModel;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SalePromotionView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout container;
    /**
     * Starts false; only the more link sets it, and it is never reset here.
     */
    private boolean expanded;
    /**
     * Inflated root. onViewCreated makes it visible or gone depending on whether items exist.
     */
    private View rootView;

    /**
     * Static accessor the click listener uses to reach the presenter, which it then casts to
     * SalePromotionPresenter.
     */
    public static BasePresenter getPresenterOf(SalePromotionView view) {
        return view.getPresenter();
    }

    /**
     * Sets expanded to true and returns true. The click listener calls it before notifying the
     * presenter.
     */
    public static boolean markExpanded(SalePromotionView view, boolean value) {
        view.expanded = true;
        return true;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3325ff16c7f6e66f95d1c3b66db8e0bd", 4611686018427387904L, new Class[0], SalePromotionViewModel.class)) {
            return (SalePromotionViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3325ff16c7f6e66f95d1c3b66db8e0bd", new Class[0], SalePromotionViewModel.class);
        }
        // Starts with an empty SalePromotionData; the presenter's subscription fills its items
        // later.
        return new SalePromotionViewModel(new SalePromotionData());
    }

    public SalePromotionView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "33d97507bb200f61f5934f6601acb174", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "33d97507bb200f61f5934f6601acb174", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "69dbdfbe83b03bdbe8026ee9fa032aac", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "69dbdfbe83b03bdbe8026ee9fa032aac", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout is inflated with a null parent, so its root params are not applied. They are
        // set explicitly below: full width, wrapped height, 15dp margins on the left and right.
        // parent must be non-null because its context is used.
        this.rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__hotelx_block_sale_promotion, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = BaseConfig.dp2px(15);
        lp.rightMargin = BaseConfig.dp2px(15);
        this.rootView.setLayoutParams(lp);
        // The container must be assigned here because onViewCreated uses it without a null check.
        this.container = (LinearLayout) this.rootView.findViewById(R.id.item_container);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "3990f0efd1ac23899d3670e114aa4ebb", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "3990f0efd1ac23899d3670e114aa4ebb", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (getContext2() != null) {
            // Clearing first keeps repeated calls from stacking duplicate rows.
            this.container.removeAllViews();
            SalePromotionData viewModel = ((SalePromotionViewModel) getModel()).getValue();
            if (viewModel.items.size() > 0) {
                // Set back to visible because an earlier run with no items may have hidden it.
                this.rootView.setVisibility(View.VISIBLE);
                // Only the first two promotions are shown until the list is expanded
                int i = 0;
                // Example: with five items and expanded false, i takes 0 and 1, giving two rows.
                // With expanded true, i runs from 0 to 4.
                while (i < viewModel.items.size() && (this.expanded || i <= 1)) {
                    SalePromotionData.PromotionItem item = viewModel.items.get(i);
                    // Each row is inflated fresh. item.title fills the tag text and item.content
                    // fills the description.
                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__layout_hotelx_sale_promotion_content, null);
                    ((TextView) itemView.findViewById(R.id.tag)).setText(item.title);
                    ((TextView) itemView.findViewById(R.id.description)).setText(item.content);
                    this.container.addView(itemView);
                    i++;
                }
                // The link appears only while collapsed and with at least three items. Two items
                // give two rows and no link, because none are hidden.
                if (!this.expanded && viewModel.items.size() > 2) {
                    // The more link is built in code, not inflated: wrap-sized text with 10dp
                    // bottom padding and a down arrow drawn 6dp to the right of the text.
                    TextView textMore = new TextView(getContext2());
                    textMore.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textMore.setPadding(0, 0, 0, BaseConfig.dp2px(10));
                    textMore.setText(getContext2().getString(R.string.trip_travel__hoteltrip_more_promotion));
                    textMore.setCompoundDrawablePadding(BaseConfig.dp2px(6));
                    textMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__ic_arrow_down_blue, 0);
                    textMore.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "333e53b1d3090f589551a92f7767a22d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "333e53b1d3090f589551a92f7767a22d", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Marking expanded before notifying the presenter means the next
                            // onViewCreated run lists all items and adds no more link.
                            SalePromotionView.markExpanded(SalePromotionView.this, true);
                            ((SalePromotionPresenter) SalePromotionView.getPresenterOf(SalePromotionView.this)).onEvent(new SalePromotionAction());
                        }
                    });
                    IcebergTracker.bindTag(textMore, "hotelX_package_detail_sale_promotion_more");
                    this.container.addView(textMore);
                    // Both returns skip the hide below, which applies only to an empty list.
                    return;
                }
                return;
            }
            // Reached only when the model has no items, so the whole block is hidden.
            this.rootView.setVisibility(View.GONE);
        }
    }
}
