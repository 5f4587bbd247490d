/*
 * Renders one MpplusDeal as the deal-info block. createModel supplies an empty ValueHolder that
 * DealInfoPresenter.pushDeal fills, and createView inflates the layout and caches its title,
 * price, price-suffix, market-price, price-tag and sold-count views. onViewReady then copies the
 * held deal into those views. createView must run before onViewReady, which dereferences the
 * cached fields, and with no deal held onViewReady leaves every view as inflated.
 */
package com.meituan.android.travel.mpplus.dealinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TripLabelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealInfoView extends BaseRipperView<ValueHolder<MpplusDeal>, DealInfoPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields are assigned by createView and written to by onViewReady; they stay null
     * until createView runs.
     */
    private TextView titleView;
    private TextView priceView;
    private View pricePostView;
    private TextView marketPriceView;
    private TripLabelView priceTagView;
    private TextView soldsView;

    public DealInfoView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cf24152de7966b0a379cdde2c3c0f532", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cf24152de7966b0a379cdde2c3c0f532", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<MpplusDeal> createModel() {
        // The holder starts empty, so onViewReady sees a null deal until the presenter stores one.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "342a6da3f346d557ce13de0167e97ccc", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "342a6da3f346d557ce13de0167e97ccc", new Class[0], ValueHolder.class) : new ValueHolder();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "b8785cbacb47648132bb498104befd16", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "b8785cbacb47648132bb498104befd16", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the caller attaches the returned view; a non-null
        // container still supplies its layout parameters.
        View dealInfoView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_deal_info_block, container, false);
        titleView = (TextView) dealInfoView.findViewById(R.id.dealinfo_title);
        priceView = (TextView) dealInfoView.findViewById(R.id.price);
        pricePostView = dealInfoView.findViewById(R.id.pricePost);
        marketPriceView = (TextView) dealInfoView.findViewById(R.id.marketPrice);
        priceTagView = (TripLabelView) dealInfoView.findViewById(R.id.priceTag);
        soldsView = (TextView) dealInfoView.findViewById(R.id.solds);
        return dealInfoView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "d93ec9d4c6a7eabe4f7875a1cf1f61c8", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "d93ec9d4c6a7eabe4f7875a1cf1f61c8", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            MpplusDeal deal = getModel().getValue();
            if (deal != null) {
                titleView.setText(deal.getTitle());
                // Dividing by 100.0 rather than 100 keeps the fraction even for an integer price:
                // 12990 becomes 129.9 before PriceUtils formats it.
                priceView.setText(PriceUtils.formatPrice(deal.getPrice() / 100.0));
                // The suffix view shows only when the price-stock mode equals exactly 1; any other
                // value, including 0, hides it.
                pricePostView.setVisibility(1 == deal.getPriceStockMode() ? View.VISIBLE : View.GONE);
                if (deal.getPriceTag() != null) {
                    MpplusDeal.Tag priceTag = deal.getPriceTag();
                    priceTagView.setVisibility(View.VISIBLE);
                    // The label data is a PriceTagLabelData wrapping this tag unless PatchProxy
                    // supplies a replacement; the tag's fields are read when its getters are
                    // called, not copied here.
                    priceTagView.setData(PatchProxy.isSupport(new Object[]{priceTag}, this, changeQuickRedirect, false, "faca26cbb90c0ecdaedc990399fbcab8", 4611686018427387904L, new Class[]{MpplusDeal.Tag.class}, TripLabelView.LabelData.class) ? (TripLabelView.LabelData) PatchProxy.accessDispatch(new Object[]{priceTag}, this, changeQuickRedirect, false, "faca26cbb90c0ecdaedc990399fbcab8", new Class[]{MpplusDeal.Tag.class}, TripLabelView.LabelData.class) : new PriceTagLabelData(this, priceTag));


                } else {
                    // Hiding explicitly means a tag shown for an earlier deal does not remain when
                    // these views are bound to a deal without one.
                    priceTagView.setVisibility(View.GONE);
                }
                // TextUtils.isEmpty treats null and "" alike, so either hides the market price
                // instead of showing blank text.
                if (!TextUtils.isEmpty(deal.getMarketPriceStr())) {
                    marketPriceView.setVisibility(View.VISIBLE);
                    marketPriceView.setText(deal.getMarketPriceStr());
                } else {
                    marketPriceView.setVisibility(View.GONE);
                }
                // The sold-count view is made visible for every bound deal, even when its text is
                // empty.
                soldsView.setText(deal.getSoldsText());
                soldsView.setVisibility(View.VISIBLE);
            }
        }
    }

    // Label colours of the price tag, falling back to resource colours when the tag's colours can't be parsed
    static final class PriceTagLabelData implements TripLabelView.LabelData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The outer view is held only to reach its context for the fallback colour resources.
         */
        private final DealInfoView view;
        private final MpplusDeal.Tag priceTag;

        PriceTagLabelData(DealInfoView view, MpplusDeal.Tag priceTag) {
            this.view = view;
            this.priceTag = priceTag;
        }

        @Override
        public final CharSequence getLabel() {
            // Returns the title as is, null included; this getter has no PatchProxy redirect.
            return priceTag.title;
        }

        @Override
        public final int getColor(final int position) {
            // The position is ignored, so every position gets the same text colour, with the
            // price-tag text resource as the fallback.
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b62e66c8849621c773cacc7244f2cb94", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b62e66c8849621c773cacc7244f2cb94", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : TravelCompatUtils.parseColor(priceTag.textColor, view.getContext2().getResources().getColor(R.color.trip_travel__mpplus_deal_price_tag_text));
        }

        @Override
        public final int getBackgroundColor(final int position) {
            // Also ignores position; an unparseable bgColor falls back to the
            // trip_travel__transparent resource colour.
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c044ce9053d20145545d469316686aea", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c044ce9053d20145545d469316686aea", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : TravelCompatUtils.parseColor(priceTag.bgColor, view.getContext2().getResources().getColor(R.color.trip_travel__transparent));
        }

        @Override
        public final int getBorderColor(final int position) {
            // The border follows the same rule and falls back to the price-tag border resource
            // colour.
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "dbf1105c6c1af1fde7595bb696bae239", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "dbf1105c6c1af1fde7595bb696bae239", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : TravelCompatUtils.parseColor(priceTag.borderColor, view.getContext2().getResources().getColor(R.color.trip_travel__mpplus_deal_price_tag_border));
        }
    }
}
