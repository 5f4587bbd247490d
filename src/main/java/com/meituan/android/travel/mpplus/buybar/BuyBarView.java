/*
 * Renders the buy bar for one MpplusDeal: the current price, an optional struck-through market
 * price, an optional price tag label and a buy button whose look and click behavior follow the
 * deal's status. createView inflates the layout and caches its child views; onViewReady then reads
 * the deal from the ValueHolder model that BuyBarPresenter.bindDeal fills, and returns without
 * touching the views while it is empty. A click on the enabled button sends a BuyClickEvent to the
 * presenter, which opens the order page. PriceTagLabelData adapts the deal's tag to TripLabelView,
 * falling back to resource colors.
 */
package com.meituan.android.travel.mpplus.buybar;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class BuyBarView extends BaseRipperView<ValueHolder<MpplusDeal>, BuyBarPresenter> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields are assigned in createView and are null before it runs, so onViewReady
     * depends on createView having been called first.
     */
    private TextView priceText;
    private View pricePostView;
    private TextView priceMarketText;
    private TripLabelView priceTagView;
    private TextView buyButton;

    public BuyBarView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9ebcd9d749bf63f84fb44b12698cc5dc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9ebcd9d749bf63f84fb44b12698cc5dc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<MpplusDeal> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb1638ad2d97c98c57a7fd01270fb54e", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb1638ad2d97c98c57a7fd01270fb54e", new Class[0], ValueHolder.class);
        }
        // Starts empty; BuyBarPresenter.bindDeal fills it later.
        return new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "9fa1d239eee10666ba91745932867a90", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "9fa1d239eee10666ba91745932867a90", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the inflated tree is returned for the caller to add, with
        // container used only for layout params.
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_buy_bar_block, container, false);
        priceText = (TextView) view.findViewById(R.id.price);
        pricePostView = view.findViewById(R.id.pricePost);
        priceMarketText = (TextView) view.findViewById(R.id.priceMarket);
        priceTagView = (TripLabelView) view.findViewById(R.id.priceTag);
        buyButton = (TextView) view.findViewById(R.id.buy);
        return view;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "718d8b5e2fd5dc2aa4be959b86636d26", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "718d8b5e2fd5dc2aa4be959b86636d26", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        MpplusDeal value = getModel().getValue();
        if (value == null) {
            return;
        }

        // Prices come in hundredths, so a price of 12950 is formatted from 129.5; this text has no
        // currency sign while the market price below gets one.
        priceText.setText(PriceUtils.formatPrice(value.getPrice() / 100.0));
        // The pricePost view shows only when price stock mode is exactly 1 and is hidden for every
        // other mode.
        pricePostView.setVisibility(1 == value.getPriceStockMode() ? View.VISIBLE : View.GONE);
        // A market price of zero or less hides the market text instead of showing a struck-out
        // zero.
        if (value.getMarketPrice() > 0) {
            priceMarketText.setVisibility(View.VISIBLE);
            priceMarketText.setText("¥" + PriceUtils.formatPrice(value.getMarketPrice() / 100.0));
            priceMarketText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            priceMarketText.setVisibility(View.GONE);
        }

        if (value.getPriceTag() != null) {
            final MpplusDeal.Tag priceTag = value.getPriceTag();
            priceTagView.setVisibility(View.VISIBLE);
            // Without a patch the label data wraps the tag in PriceTagLabelData, so TripLabelView
            // reads title and colors from the tag through it; the label is then laid out below the
            // price.
            priceTagView.setData(PatchProxy.isSupport(new Object[]{priceTag}, this, changeQuickRedirect, false, "59937ebd9ae986b3892d8f84ed5bb813", 4611686018427387904L, new Class[]{MpplusDeal.Tag.class}, TripLabelView.LabelData.class)
                    ? (TripLabelView.LabelData) PatchProxy.accessDispatch(new Object[]{priceTag}, this, changeQuickRedirect, false, "59937ebd9ae986b3892d8f84ed5bb813", new Class[]{MpplusDeal.Tag.class}, TripLabelView.LabelData.class)
                    : new PriceTagLabelData(this, priceTag));
            ((RelativeLayout.LayoutParams) priceTagView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.price);
        } else {
            ((RelativeLayout.LayoutParams) priceText.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT);
            // With no tag the label is hidden, and the rule added just above centers the price
            // vertically, since MATCH_PARENT is -1, the same value RelativeLayout.TRUE uses.
            priceTagView.setVisibility(View.GONE);
        }

        // Status 1 is the only bookable state: the button gets this view as click listener, the
        // red4 background and the booking text; any other status clears the listener so taps do
        // nothing, and shows the red9 background with the expired text.
        if (value.getStatus() == 1) {
            buyButton.setOnClickListener(this);
            buyButton.setBackgroundResource(R.color.trip_travel__red4);
            buyButton.setText(R.string.trip_travel__hoteltrip_booking_now);
        } else {
            buyButton.setOnClickListener(null);
            buyButton.setBackgroundResource(R.color.trip_travel__red9);
            buyButton.setText(R.string.trip_travel__voucher_status_expired);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7c0e887972a67536480734fba1f25c82", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7c0e887972a67536480734fba1f25c82", new Class[]{View.class}, Void.TYPE);
        } else {
            // Each click creates a new BuyClickEvent; the presenter ignores it until a deal has
            // been bound.
            getPresenter().onEvent(new BuyClickEvent());
        }
    }

    // Label colors come from the deal's price tag, with resource colors as fallback
    private static final class PriceTagLabelData implements TripLabelView.LabelData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Kept to reach getContext2() for the resource fallback colors.
         */
        private final BuyBarView view;
        private final MpplusDeal.Tag priceTag;

        PriceTagLabelData(BuyBarView view, MpplusDeal.Tag priceTag) {
            this.view = view;
            this.priceTag = priceTag;
        }

        @Override
        public final CharSequence getLabel() {
            // The title is returned as is, with no patch check, unlike the color getters.
            return priceTag.title;
        }

        @Override
        public final int getColor(int position) {
            // position goes only to the patch hook; the unpatched color ignores it, so every label
            // position gets the same color.
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "df079d39a1da89b42fc12b1780dcc31e", 4611686018427387904L, new Class[]{int.class}, int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "df079d39a1da89b42fc12b1780dcc31e", new Class[]{int.class}, int.class);
            }
            // The resource color is passed as parseColor's fallback for the tag's textColor
            // string.
            return TravelCompatUtils.parseColor(priceTag.textColor, view.getContext2().getResources().getColor(R.color.trip_travel__mpplus_deal_price_tag_text));
        }

        @Override
        public final int getBackgroundColor(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "4a912b8b92cbbddee1334723c5a27e99", 4611686018427387904L, new Class[]{int.class}, int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "4a912b8b92cbbddee1334723c5a27e99", new Class[]{int.class}, int.class);
            }
            // Background falls back to a transparent resource color, so a tag without a usable
            // bgColor draws no fill.
            return TravelCompatUtils.parseColor(priceTag.bgColor, view.getContext2().getResources().getColor(R.color.trip_travel__transparent));
        }

        @Override
        public final int getBorderColor(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "04208335a1a74db4f782eead0f6ad5d1", 4611686018427387904L, new Class[]{int.class}, int.class)) {
                return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "04208335a1a74db4f782eead0f6ad5d1", new Class[]{int.class}, int.class);
            }
            // Border uses the tag's borderColor with its own resource fallback.
            return TravelCompatUtils.parseColor(priceTag.borderColor, view.getContext2().getResources().getColor(R.color.trip_travel__mpplus_deal_price_tag_border));
        }
    }
}
