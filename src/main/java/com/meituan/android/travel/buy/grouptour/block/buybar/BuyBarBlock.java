/*
 * Renders the bottom buy bar of a group tour order: a total price with the amount enlarged and
 * bold, an optional discount line, a buy button and a tappable price area. The framework calls
 * createModel and createView, which inflates the layout and caches child views, and then
 * onViewReady, which reads BuyBarModel flags and fills the views only when needsRefresh is set.
 * Clicks reach the static onBuyClick and onDetailsClick through small listener classes. On the
 * details path a price breakdown is built from the order data in the presenter's whiteboard and
 * handed, with the bar's container, to the presenter.
 */
package com.meituan.android.travel.buy.grouptour.block.buybar;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.buy.common.action.ViewPairAction;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderConfigData;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderCoreData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.sankuai.common.utils.NumberFormatUtils;

public class BuyBarBlock extends BaseRipperView {
    /**
     * Selectors for buildDetailItem's amount format: COMMON shows a count and a unit price, while
     * MINUS and DISCOUNT show only an amount, DISCOUNT in its own color.
     */
    private static final int PRICE_STYLE_COMMON = 1;
    private static final int PRICE_STYLE_MINUS = 2;
    private static final int PRICE_STYLE_DISCOUNT = 3;
    /**
     * Child views cached by initView; they stay null until createView has run, so onViewReady and
     * fillView depend on that order.
     */
    private TextView priceView;
    private TextView discountView;
    private TextView buyButton;
    private RelativeLayout submitPriceLayout;
    private ImageView arrowView;

    public BuyBarBlock(final Context context) {
        super(context);
    }

    @Override
    public ValueHolder createModel() {
        return new BuyBarModel();
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup container) {
        // Inflated with attachToRoot false so the framework can attach the returned view; the
        // result is also kept in container, which initView searches and onDetailsClick passes on.
        this.container = (ViewGroup) LayoutInflater.from(container.getContext())
                .inflate(R.layout.trip_travel__view_group_tour_order_buy_bar, container, false);
        initView();
        return this.container;
    }

    private void initView() {
        priceView = (TextView) container.findViewById(R.id.group_tour_buy_price);
        discountView = (TextView) container.findViewById(R.id.group_tour_buy_discount);
        buyButton = (TextView) container.findViewById(R.id.group_tour_buy_order_button);
        submitPriceLayout = (RelativeLayout) container.findViewById(R.id.group_tour_submit_price);
        arrowView = (ImageView) container.findViewById(R.id.group_tour_price_detail_arrow);
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        super.onViewReady(view, savedInstanceState, container);
        // A hidden bar skips every later step, including the refresh, so needsRefresh stays set
        // until the bar is shown again.
        if (!((BuyBarModel) getModel()).visible) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // The arrow image follows the value's showing flag on every call, even when no refresh is
        // pending: showing picks the downward arrow, otherwise the upward one.
        if (((BuyBarModel) getModel()).getValue() != null) {
            if (((BuyBarModel) getModel()).getValue().showing) {
                arrowView.setImageResource(R.drawable.trip_travel__grey_arrow_bottom);
            } else {
                arrowView.setImageResource(R.drawable.trip_travel__grey_arrow_up);
            }
        }
        if (!((BuyBarModel) getModel()).needsRefresh) {
            return;
        }
        ((BuyBarModel) getModel()).needsRefresh = false;
        // Arrow visibility matches hasDetails, the same flag onDetailsClick checks before opening
        // the breakdown.
        if (((BuyBarModel) getModel()).hasDetails) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
        if (((BuyBarModel) getModel()).getValue() == null) {
            return;
        }
        fillView();
    }

    private void fillView() {
        // Only reached after onViewReady has checked that the value is non-null.
        BuyBarInfo buyBarInfo = ((BuyBarModel) getModel()).getValue();

        String displayPrice = getContext().getResources()
                .getString(R.string.trip_travel__format_price_total,
                        PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(buyBarInfo.price)));
        // enlarge and bold the amount that follows the colon
        int priceStart = displayPrice.indexOf(":") + 2;
        // priceStart skips the colon and one more character: with the colon at index 2 the spans
        // cover index 4 to the end, and with no colon indexOf gives -1, so they start at index 1.
        int priceEnd = displayPrice.length();
        SpannableString spannableString = new SpannableString(displayPrice);
        // The true flag makes 20 a dip size; exclusive bounds keep text inserted at either edge
        // unstyled.
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), priceStart, priceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString
                .setSpan(new StyleSpan(Typeface.BOLD), priceStart, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(spannableString);

        // The discount line appears only for a positive count, which is converted from cents and
        // formatted like the price; zero or a negative count hides it.
        if (((BuyBarModel) getModel()).getValue().count > 0) {
            String displayDiscount = getContext().getResources()
                    .getString(R.string.trip_travel__format_promotion,
                            PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(buyBarInfo.count)));
            discountView.setText(displayDiscount);
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }

        // Listeners are attached here, replacing any from an earlier refresh, so they exist only
        // after the first fill with a non-null value.
        buyButton.setOnClickListener(BuyClickListener.create(this));
        submitPriceLayout.setOnClickListener(DetailsClickListener.create(this));
    }

    /**
     * Called from BuyClickListener; it sends an EmptyAction to the presenter and leaves the
     * response to it.
     */
    public static void onBuyClick(BuyBarBlock block, View v) {
        ((BuyBarPresenter) block.getPresenter()).onEvent(new EmptyAction());
    }

    /**
     * Called from DetailsClickListener. It does nothing when hasDetails is false; otherwise it
     * builds a new breakdown view on each tap and sends it, paired with the bar's container, to
     * the presenter as a ViewPairAction.
     */
    public static void onDetailsClick(BuyBarBlock block, View v) {
        if (!((BuyBarModel) block.getModel()).hasDetails) {
            return;
        }
        BuyBarPresenter presenter = (BuyBarPresenter) block.getPresenter();
        View detailsView = block.buildDetailsView();
        ViewGroup container = block.container;
        presenter.onEvent(new ViewPairAction(detailsView, container));
    }

    /**
     * Inflates the breakdown layout without a parent and appends one row per applicable charge to
     * promotionGroup in a fixed order: adults, children, single-room supplement, full promotion,
     * then magic card. The rebate promotion is a separate text line below a divider.
     */
    private View buildDetailsView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup detailsView = (ViewGroup) inflater
                .inflate(R.layout.trip_travel__view_group_tour_order_details, null, false);
        final LinearLayout promotionGroup = (LinearLayout) detailsView
                .findViewById(R.id.group_tour_order_details_group);

        View rebatePromotionDivider = detailsView.findViewById(R.id.group_tour_order_detail_divider);
        TextView rebatePromotionView = (TextView) detailsView
                .findViewById(R.id.group_tour_order_detail_rebate_promotion);

        final BuyBarPresenter presenter = (BuyBarPresenter) getPresenter();
        // The order data comes from the presenter's whiteboard under the key derived from
        // GroupTourOrderCoreData's class; if it or its orderSubmitData is missing, the layout is
        // returned without rows.
        GroupTourOrderCoreData orderCoreData = presenter.resolveWhiteBoard()
                .getValue(Event.getKey(GroupTourOrderCoreData.class),
                        GroupTourOrderCoreData.class);

        if (orderCoreData == null || orderCoreData.orderSubmitData == null) {
            return detailsView;
        }
        GroupTourOrderConfigData orderConfigData = orderCoreData.orderConfigData;
        // With a null config the fixed default labels are used; a config that is present passes
        // its own name values through, even null ones.
        String fullPromotionName = (orderConfigData != null ? orderConfigData.fullPromotionName : "立减");
        String magicCardName = (orderConfigData != null ? orderConfigData.magicCardName : "抵用券");
        String rebatePromotionName = (orderConfigData != null ? orderConfigData.rebatePromotionName : "返券");

        int adultNumber = orderCoreData.orderSubmitData.adultCount;
        int adultUnitPrice = orderCoreData.orderSubmitData.adultUnitPrice;

        // A count of zero or less skips the row; unit prices are held in cents and converted
        // before formatting.
        if (adultNumber > 0) {
            View adultItem =
                    buildDetailItem(inflater, "成人", adultNumber, PriceFormatUtils.centsToYuan(adultUnitPrice),
                            PRICE_STYLE_COMMON);
            if (adultItem != null) {
                promotionGroup.addView(adultItem);
            }
        }

        int childUnitPrice = orderCoreData.orderSubmitData.childUnitPrice;
        int childNumber = orderCoreData.orderSubmitData.childCount;

        // The child row needs both supportChild and a positive count, so a child count is ignored
        // on orders that do not support children.
        if (orderCoreData.orderSubmitData.supportChild && childNumber > 0) {
            View child_item =
                    buildDetailItem(inflater, "儿童", childNumber, PriceFormatUtils.centsToYuan(childUnitPrice),
                            PRICE_STYLE_COMMON);
            if (child_item != null) {
                promotionGroup.addView(child_item);
            }
        }

        int singleRoomDiffPrice = orderCoreData.orderSubmitData.getSingleSupplementFee();

        // The supplement row appears only when the order is not shareable and the fee is positive;
        // its count argument of 0 is not used by PRICE_STYLE_MINUS.
        if (!orderCoreData.orderSubmitData.shareable && singleRoomDiffPrice > 0) {
            View single_item =
                    buildDetailItem(inflater, "单房差", 0, PriceFormatUtils.centsToYuan(singleRoomDiffPrice),
                            PRICE_STYLE_MINUS);
            if (single_item != null) {
                promotionGroup.addView(single_item);
            }
        }
        // Needs a non-null full promotion and a positive amount from getFullPromotionDiscount,
        // which is called for both the check and the row.
        if (orderCoreData.orderSubmitData.fullPromotion != null
                && (orderCoreData.orderSubmitData.getFullPromotionDiscount() > 0)) {
            View promotion_item = buildDetailItem(inflater,
                    fullPromotionName,
                    0, PriceFormatUtils.centsToYuan(orderCoreData.orderSubmitData.getFullPromotionDiscount()),
                    PRICE_STYLE_DISCOUNT);
            if (promotion_item != null) {
                promotionGroup.addView(promotion_item);
            }
        }

        // Same rule for the magic card: it must be non-null with a positive value, and it is shown
        // in the discount style.
        if ((orderCoreData.orderSubmitData.magicCard != null) && (orderCoreData.orderSubmitData.magicCard.getValue() > 0)) {
            View magic_card_item =
                    buildDetailItem(inflater, magicCardName, 0,
                            PriceFormatUtils.centsToYuan(orderCoreData.orderSubmitData.magicCard.getValue()),
                            PRICE_STYLE_DISCOUNT);
            if (magic_card_item != null) {
                promotionGroup.addView(magic_card_item);
            }
        }
        // The rebate line needs a non-null rebate and a positive scaled discount. It shows the
        // configured name and the rebate title rather than an amount, and otherwise it and its
        // divider are hidden.
        if (orderCoreData.orderSubmitData.rebatePromotion != null
                && (orderCoreData.orderSubmitData.rebatePromotion.discount / 100.0 > 0)) {
            rebatePromotionDivider.setVisibility(View.VISIBLE);
            rebatePromotionView.setVisibility(View.VISIBLE);
            TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion rebatePromotion = orderCoreData.orderSubmitData.rebatePromotion;
            rebatePromotionView.setText(rebatePromotionName + "：" + rebatePromotion.title);
        } else {
            rebatePromotionDivider.setVisibility(View.GONE);
            rebatePromotionView.setVisibility(View.GONE);
        }
        return detailsView;
    }

    /**
     * Inflates one breakdown row, sets its label and formats an amount already converted to yuan
     * by priceStyle. It returns null only for a null inflater, and callers skip such rows. An
     * unknown style leaves the amount text as the layout defines it.
     */
    private View buildDetailItem(LayoutInflater inflater, String detailName, int detailNum, double detailMoney,
                                 int priceStyle) {
        if (inflater == null) {
            return null;
        }
        View detailItem =
                inflater.inflate(R.layout.trip_travel__view_group_tour_order_details_item, null);
        TextView detailNameView = (TextView) detailItem.findViewById(R.id.group_tour_order_details_item_label);
        TextView detailMoneyView = (TextView) detailItem.findViewById(R.id.group_tour_order_details_item_price);
        detailNameView.setText(detailName);

        switch (priceStyle) {
            case PRICE_STYLE_COMMON:
                // COMMON fills its format string with the count and the formatted unit price.
                detailMoneyView.setText(getContext().getResources()
                        .getString(R.string.trip_travel__group_tour_order_detail_price_style1, detailNum,
                                NumberFormatUtils.format(detailMoney)));
                detailMoneyView.setTextColor(0xff202325);
                break;
            case PRICE_STYLE_MINUS:
                detailMoneyView.setText(getContext().getResources()
                        .getString(R.string.trip_travel__group_tour_order_detail_price_style2,
                                NumberFormatUtils.format(detailMoney)));
                detailMoneyView.setTextColor(0xff202325);
                break;
            case PRICE_STYLE_DISCOUNT:
                detailMoneyView.setText(getContext().getResources()
                        .getString(R.string.trip_travel__group_tour_order_detail_price_style3,
                                NumberFormatUtils.format(detailMoney)));
                // The discount style uses a text color that differs from the one shared by the
                // other two styles.
                detailMoneyView.setTextColor(0xffff6230);
                break;
            default:
                break;
        }
        return detailItem;
    }
}
