/*
 * Renders a destination-page operation block from an OperationBlockModel and turns its clicks into
 * presenter events. createView builds the OperationView, attaches the inner click listener and
 * adds exposure tracking chosen by blockType. onViewReady rebuilds only when the model flags new
 * data, and then picks one of three layouts: a limit-shop card with two ad-topic items, two
 * ad-topic items alone, or the limit-shop card alone. Scroll-state callbacks restart or cancel the
 * countdown those layouts wire in. Clicks go through OperationClickListener, which records a jump
 * when jumpMonitorInfo is set and posts a LimitShopAction or AdTopicAction.
 */
package com.meituan.android.travel.destinationhomepage.block.operation;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.destinationhomepage.action.AdTopicAction;
import com.meituan.android.travel.destinationhomepage.action.LimitShopAction;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

public class OperationBlock2 extends BaseRipperView implements OnRecyclerScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createView runs, which is why onScrollStateChanged checks it before touching the
     * countdown.
     */
    OperationView operationView;
    /**
     * Optional; while it is null the click handlers skip jump recording but still post their
     * action to the presenter.
     */
    public JumpMonitorHelper.JumpInfo jumpMonitorInfo;
    /**
     * Set once in the constructor and passed to OperationView; only the values 1 and 2 add
     * exposure tracking in createView, and any other value adds none.
     */
    private int blockType;

    /**
     * Static accessor used by the inner listener to read jumpMonitorInfo, which may be null.
     */
    public static JumpMonitorHelper.JumpInfo getJumpMonitorInfo(OperationBlock2 operationBlock) {
        return operationBlock.jumpMonitorInfo;
    }

    public static BasePresenter presenterOf(OperationBlock2 operationBlock) {
        return operationBlock.getPresenter();
    }

    /**
     * Returns the same presenter as presenterOf; the inner listener uses this one for ad-topic
     * clicks.
     */
    public static BasePresenter presenterOfAdTopic(OperationBlock2 operationBlock) {
        return operationBlock.getPresenter();
    }

    @Override
    public final ValueHolder createModel() {
        // Every method here first asks PatchProxy.isSupport whether a replacement is registered
        // through changeQuickRedirect; if so, accessDispatch runs it and the body that follows is
        // skipped. Otherwise a fresh OperationBlockModel is created, which already holds an empty
        // bean.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4640f1cddebc33bbc2ec629a32256759", 4611686018427387904L, new Class[0], OperationBlockModel.class) ? (OperationBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4640f1cddebc33bbc2ec629a32256759", new Class[0], OperationBlockModel.class) : new OperationBlockModel();
    }

    public OperationBlock2(Context context, int i) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(i)}, this, changeQuickRedirect, false, "88c2d3a236578bda3217693faa0a6c7b", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(i)}, this, changeQuickRedirect, false, "88c2d3a236578bda3217693faa0a6c7b", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        } else {
            // blockType is only stored when the call is not redirected, so it stays 0 on the
            // redirected path.
            this.blockType = i;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "57255bd9dfadc387f3d35d558c6583c1", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "57255bd9dfadc387f3d35d558c6583c1", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The view gets the same blockType, so the block and its view agree on which variant is
        // shown.
        this.operationView = new OperationView(getContext2(), this.blockType);
        // The listener is attached here, before onViewReady builds any clickable child, so the
        // click handlers added later find it in place.
        this.operationView.setOnClickShopListener(new OperationClickListener());
        // Type 1 adds a view event, binds a parent tag and applies the extras; type 2 adds a view
        // event with a cid and no tag.
        if (this.blockType == 1) {
            IcebergTracker.viewEvent(this.operationView).bid("b_4w18hezi");
            IcebergTracker.bindTag(this.operationView, "trip_homepage_new_operation_parent_tag");
            IcebergTracker.extras(this.operationView).apply();
        } else if (this.blockType == 2) {
            IcebergTracker.viewEvent(this.operationView).bid("b_9l15i3c4").cid("channelhomepage_travel_destination");
            IcebergTracker.extras(this.operationView).apply();
        }
        return this.operationView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "5b04e7a6dfecd3dce825f711d053a4e4", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "5b04e7a6dfecd3dce825f711d053a4e4", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The flag is cleared before anything is built, so a later onViewReady without fresh data
        // leaves the current children untouched instead of rebuilding them.
        if (((OperationBlockModel) getModel()).dataChanged) {
            ((OperationBlockModel) getModel()).dataChanged = false;
            // A null bean hides the whole block and skips the layout code below.
            if (((OperationBlockModel) getModel()).getValue() == null) {
                this.operationView.setVisibility(View.GONE);
                return;
            }
            this.operationView.setVisibility(View.VISIBLE);
            final OperationView operationView = this.operationView;
            OperationDataBean value = ((OperationBlockModel) getModel()).getValue();
            // The body of OperationView's bind logic runs here unless OperationView has its own
            // redirect, in which case the branch at the end dispatches instead.
            if (!PatchProxy.isSupport(new Object[]{value}, operationView, OperationView.changeQuickRedirect, false, "1ef80474a7c1290512ba493437803a7f", 4611686018427387904L, new Class[]{OperationDataBean.class}, Void.TYPE)) {
                // Clears the children of the previous bind so that the layouts below never stack
                // on top of one another.
                operationView.removeAllViews();
                if (value == null) {
                    operationView.setVisibility(View.GONE);
                    return;
                }
                operationView.setVisibility(View.VISIBLE);
                // Must be assigned before LimitShopCountdown is built below, which reads
                // operationView.dataBean.
                operationView.dataBean = value;
                // First layout: a limit shop with deal info and at least two ad topics. For
                // example, one limit shop with a deal and three topics lands here, and only topics
                // 0 and 1 are shown.
                if (value.getLimitShop() != null && value.getLimitShop().getDealInfo() != null && value.getAdTopic() != null && value.getAdTopic().size() >= 2) {
                    // Side padding equals roundCornerPx and the top padding is 24dp, the same as
                    // the two-topic layout.
                    operationView.setPadding(operationView.roundCornerPx, DisplayUtils.dp2px(operationView.getContext(), 24.0f), operationView.roundCornerPx, 0);
                    View limitShopView;
                    if (PatchProxy.isSupport(new Object[]{value}, operationView, OperationView.changeQuickRedirect, false, "b10f388f518f4a132730f411dacf3288", 4611686018427387904L, new Class[]{OperationDataBean.class}, View.class)) {
                        limitShopView = (View) PatchProxy.accessDispatch(new Object[]{value}, operationView, OperationView.changeQuickRedirect, false, "b10f388f518f4a132730f411dacf3288", new Class[]{OperationDataBean.class}, View.class);
                    } else {
                        // Inflated with attachToRoot false, so the layout params come from the
                        // parent but the view is added only later, after its fields are filled.
                        limitShopView = operationView.inflater.inflate(R.layout.trip_travel__limit_shop_view, operationView, false);
                        ImageView shopImage = (ImageView) limitShopView.findViewById(R.id.limit_shop_image);
                        ImageView tipIcon = (ImageView) limitShopView.findViewById(R.id.tip_icon);
                        ImageView tipBackground = (ImageView) limitShopView.findViewById(R.id.tip_background);
                        TextView tipContent = (TextView) limitShopView.findViewById(R.id.tip_content);
                        TextView dealTitle = (TextView) limitShopView.findViewById(R.id.limit_shop_deal_title);
                        TextView dealPrice = (TextView) limitShopView.findViewById(R.id.limit_shop_deal_price);
                        TextView dealMarketPrice = (TextView) limitShopView.findViewById(R.id.limit_shop_deal_market_price);
                        TextView dealPriceIcon = (TextView) limitShopView.findViewById(R.id.limit_shop_deal_price_icon);
                        TextView hourView = (TextView) limitShopView.findViewById(R.id.time_zone_hour);
                        TextView minuteView = (TextView) limitShopView.findViewById(R.id.time_zone_minute);
                        TextView secondView = (TextView) limitShopView.findViewById(R.id.time_zone_second);
                        TextView timeTip = (TextView) limitShopView.findViewById(R.id.time_zone_tip);
                        TextView subtitle = (TextView) limitShopView.findViewById(R.id.time_zone_subtitle);
                        View divider = limitShopView.findViewById(R.id.time_zone_divider);
                        final OperationDataBean.LimitShopBean limitShop = value.getLimitShop();
                        // convert start and end to milliseconds
                        limitShop.setStart(limitShop.getStart() * 1000L);
                        limitShop.setEnd(limitShop.getEnd() * 1000L);
                        OperationDataBean.DealInfoBean dealInfo = limitShop.getDealInfo();
                        CollectionUtils2.loadImage(operationView.context, ImageUrlUtils.getImageUrl(dealInfo.getImage()), R.color.trip_travel__homepage_placeholder, shopImage);
                        CollectionUtils2.loadImage(operationView.context, limitShop.getIconUrl(), R.color.trip_travel__homepage_placeholder, tipIcon);
                        CollectionUtils2.loadImage(operationView.context, limitShop.getBackGroundImageUrl(), R.color.trip_travel__homepage_placeholder, tipBackground);
                        if (limitShop.getTitleConfig() != null) {
                            // The fallback color -1 is opaque white as an ARGB int.
                            tipContent.setTextColor(DensityUtils.parseColor(limitShop.getTitleConfig().getColor(), -1));
                            tipContent.setText(limitShop.getTitleConfig().getContent());
                        }
                        dealTitle.setText(dealInfo.getName());
                        SpannableString priceText = new SpannableString(operationView.getContext().getString(R.string.trip_travel__travelblock_price_format_no_start, dealInfo.getPrice()));
                        // Shrinks the first character of the formatted price to 10dp; flag 33 is
                        // SPAN_INCLUSIVE_EXCLUSIVE. The formatted text must have at least one
                        // character, or setSpan throws.
                        priceText.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, 33);
                        dealPrice.setText(priceText);
                        if (TextUtils.isEmpty(dealInfo.getPriceIcon())) {
                            dealPriceIcon.setVisibility(View.GONE);
                        } else {
                            dealPriceIcon.setVisibility(View.VISIBLE);
                            dealPriceIcon.setText(dealInfo.getPriceIcon());
                        }
                        // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG and draws the market price struck
                        // through. setFlags replaces the other paint flags instead of adding to
                        // them.
                        dealMarketPrice.getPaint().setFlags(16);
                        dealMarketPrice.setText(operationView.getContext().getString(R.string.trip_travel__travelblock_price_format_no_start, dealInfo.getMarketPrice()));
                        // An empty or null product count hides both the subtitle and the divider
                        // before it, so no lone divider is left showing.
                        if (TextUtils.isEmpty(limitShop.getProductCount())) {
                            divider.setVisibility(View.GONE);
                            subtitle.setVisibility(View.GONE);
                        } else {
                            divider.setVisibility(View.VISIBLE);
                            subtitle.setVisibility(View.VISIBLE);
                            subtitle.setText(limitShop.getProductCount());
                        }
                        // The countdown gets the hour, minute and second views and the tip view,
                        // together with its own label string, and then becomes the timer's
                        // listener. Because of this, the timer drives the view that was built most
                        // recently.
                        operationView.operationBlock = new OperationView.LimitShopCountdown(operationView.dataBean, operationView.countDownTimer, hourView, minuteView, secondView, timeTip, "\u540e\u7ed3\u675f");
                        operationView.countDownTimer.listener = operationView.operationBlock;
                        // The start and end times, now in milliseconds, become the first and
                        // second countdown targets, each with a label. updateCountdownText then
                        // draws the first text from these fields, so they must all be set before
                        // it runs.
                        operationView.firstEndTime = limitShop.getStart();
                        operationView.secondEndTime = limitShop.getEnd();
                        operationView.firstEndText = "\u540e\u5f00\u59cb";
                        operationView.secondEndText = "\u540e\u7ed3\u675f";
                        operationView.countdownView = timeTip;
                        operationView.updateCountdownText();
                        limitShopView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener is looked up at click time rather than captured, so
                                // a click while none is set does nothing.
                                if (OperationView.getClickListener(operationView) != null) {
                                    OperationView.getClickListener(operationView).onLimitShopClick(limitShop);
                                }
                            }
                        });
                        // Click tracking is only added when clickMode is 1; the item's index is 0
                        // and its id comes from boothResourceId.
                        if (operationView.clickMode == 1) {
                            IcebergTracker.clickEvent(limitShopView).bid("b_anre8nh9");
                            IcebergTracker.bindTag(limitShopView, "trip_homepage_new_operation_item_one_tag");
                            IcebergTracker.extras(limitShopView).setTitle(limitShop.getDealInfo() != null ? limitShop.getDealInfo().getName() : "").setIndex(0).setItemId(String.valueOf(limitShop.getBoothResourceId()));
                        }
                    }
                    // The limit-shop card is added before the topic column so that it comes first
                    // in the parent.
                    operationView.addView(limitShopView);
                    operationView.setMiddleDivider(operationView);
                    LinearLayout itemLayout;
                    if (PatchProxy.isSupport(new Object[]{value}, operationView, OperationView.changeQuickRedirect, false, "ed6311c65ea4c9526a441ac816d76fae", 4611686018427387904L, new Class[]{OperationDataBean.class}, LinearLayout.class)) {
                        itemLayout = (LinearLayout) PatchProxy.accessDispatch(new Object[]{value}, operationView, OperationView.changeQuickRedirect, false, "ed6311c65ea4c9526a441ac816d76fae", new Class[]{OperationDataBean.class}, LinearLayout.class);
                    } else {
                        // The two topic items stack top to bottom.
                        itemLayout = new LinearLayout(operationView.context);
                        itemLayout.setOrientation(LinearLayout.VERTICAL);
                        operationView.setMiddleDivider(itemLayout);
                        // Height 0 with weight 1 on both items splits the column's height equally;
                        // from the 144dp set below, each item gets about 72dp before any padding
                        // or divider.
                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        itemParams.weight = 1.0f;
                        // The two calls show topics 0 and 1, each with a second number (1 and 2
                        // here, 0 and 1 in the two-topic layout) and a shared tracking tag.
                        itemLayout.addView(operationView.createItemView(value, 0, 1, "trip_homepage_new_operation_item_one_tag"), itemParams);
                        itemLayout.addView(operationView.createItemView(value, 1, 2, "trip_homepage_new_operation_item_one_tag"), itemParams);
                    }
                    // Width 0 with weight 1 sizes the column by weight along the width, and its
                    // height is fixed at 144dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtils.dpToPx(operationView.context, 144.0f));
                    layoutParams.weight = 1.0f;
                    operationView.addView(itemLayout, layoutParams);
                } else if ((value.getLimitShop() == null || value.getLimitShop().getDealInfo() == null) && value.getAdTopic() != null && value.getAdTopic().size() >= 2) {
                    operationView.setPadding(operationView.roundCornerPx, DisplayUtils.dp2px(operationView.getContext(), 24.0f), operationView.roundCornerPx, 0);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, DensityUtils.dpToPx(operationView.context, 73.0f));
                    layoutParams2.weight = 1.0f;
                    operationView.setMiddleDivider(operationView);
                    operationView.addView(operationView.createItemView(value, 0, 0, "trip_homepage_new_operation_item_two_tag"), layoutParams2);
                    operationView.addView(operationView.createItemView(value, 1, 1, "trip_homepage_new_operation_item_two_tag"), layoutParams2);
                } else if (value.getLimitShop() == null || value.getLimitShop().getDealInfo() == null || !(value.getAdTopic() == null || value.getAdTopic().size() < 2)) {
                    operationView.setVisibility(View.GONE);
                } else {
                    // The shop-only layout has a 17dp top padding and no side padding, unlike the
                    // 24dp and roundCornerPx of the two layouts that contain topics.
                    operationView.setPadding(0, DisplayUtils.dp2px(operationView.getContext(), 17.0f), 0, 0);
                    View limitShopOnlyView;
                    if (PatchProxy.isSupport(new Object[]{value}, operationView, OperationView.changeQuickRedirect, false, "e6ada81f12016ba015e07a90943d82e9", 4611686018427387904L, new Class[]{OperationDataBean.class}, View.class)) {
                        limitShopOnlyView = (View) PatchProxy.accessDispatch(new Object[]{value}, operationView, OperationView.changeQuickRedirect, false, "e6ada81f12016ba015e07a90943d82e9", new Class[]{OperationDataBean.class}, View.class);
                    } else {
                        limitShopOnlyView = operationView.inflater.inflate(R.layout.trip_travel__limit_shop_only_view, operationView, false);
                        ImageView shopImage = (ImageView) limitShopOnlyView.findViewById(R.id.limit_shop_only_image);
                        TextView dealTitle = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_deal_title);
                        TextView dealPrice = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_deal_price);
                        TextView dealMarketPrice = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_deal_market_price);
                        TextView dealPriceIcon = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_deal_price_icon);
                        ImageView countArrow = (ImageView) limitShopOnlyView.findViewById(R.id.limit_shop_deal_count_arrow);
                        TextView dealCount = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_deal_count);
                        ImageView tipIcon = (ImageView) limitShopOnlyView.findViewById(R.id.tip_icon);
                        ImageView tipBackground = (ImageView) limitShopOnlyView.findViewById(R.id.tip_background);
                        TextView tipContent = (TextView) limitShopOnlyView.findViewById(R.id.tip_content);
                        TextView timeTip = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_time_zone_tip);
                        TextView hourView = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_time_zone_hour);
                        TextView minuteView = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_time_zone_minute);
                        TextView secondView = (TextView) limitShopOnlyView.findViewById(R.id.limit_shop_only_time_zone_second);
                        final OperationDataBean.LimitShopBean limitShop = value.getLimitShop();
                        // convert start and end to milliseconds
                        limitShop.setStart(limitShop.getStart() * 1000L);
                        limitShop.setEnd(limitShop.getEnd() * 1000L);
                        OperationDataBean.DealInfoBean dealInfo = limitShop.getDealInfo();
                        CollectionUtils2.loadImage(operationView.context, ImageUrlUtils.getImageUrl(dealInfo.getImage()), R.color.trip_travel__homepage_placeholder, shopImage);
                        CollectionUtils2.loadImage(operationView.context, limitShop.getIconUrl(), R.color.trip_travel__homepage_placeholder, tipIcon);
                        CollectionUtils2.loadImage(operationView.context, limitShop.getBackGroundImageUrl(), R.color.trip_travel__homepage_placeholder, tipBackground);
                        if (limitShop.getTitleConfig() != null) {
                            tipContent.setTextColor(DensityUtils.parseColor(limitShop.getTitleConfig().getColor(), -1));
                            tipContent.setText(limitShop.getTitleConfig().getContent());
                        }
                        dealTitle.setText(dealInfo.getName());
                        SpannableString priceText = new SpannableString(operationView.getContext().getString(R.string.trip_travel__travelblock_price_format_no_start, dealInfo.getPrice()));
                        priceText.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, 33);
                        dealPrice.setText(priceText);
                        if (TextUtils.isEmpty(dealInfo.getPriceIcon())) {
                            dealPriceIcon.setVisibility(View.GONE);
                        } else {
                            dealPriceIcon.setVisibility(View.VISIBLE);
                            dealPriceIcon.setText(dealInfo.getPriceIcon());
                        }
                        dealMarketPrice.getPaint().setFlags(16);
                        dealMarketPrice.setText(operationView.getContext().getString(R.string.trip_travel__travelblock_price_format_no_start, dealInfo.getMarketPrice()));
                        // Here an empty product count hides the count text and its arrow, in place
                        // of the subtitle and divider of the combined layout.
                        if (TextUtils.isEmpty(limitShop.getProductCount())) {
                            dealCount.setVisibility(View.GONE);
                            countArrow.setVisibility(View.GONE);
                        } else {
                            dealCount.setVisibility(View.VISIBLE);
                            countArrow.setVisibility(View.VISIBLE);
                            dealCount.setText(limitShop.getProductCount());
                        }
                        // The same countdown wiring as the combined layout, with a different label
                        // string passed both to the countdown and as secondEndText.
                        operationView.operationBlock = new OperationView.LimitShopCountdown(operationView.dataBean, operationView.countDownTimer, hourView, minuteView, secondView, timeTip, "\u8ddd\u7ed3\u675f");
                        operationView.countDownTimer.listener = operationView.operationBlock;
                        operationView.firstEndTime = limitShop.getStart();
                        operationView.secondEndTime = limitShop.getEnd();
                        operationView.firstEndText = "\u8ddd\u5f00\u59cb";
                        operationView.secondEndText = "\u8ddd\u7ed3\u675f";
                        operationView.countdownView = timeTip;
                        operationView.updateCountdownText();
                        limitShopOnlyView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (OperationView.getClickListener(operationView) != null) {
                                    OperationView.getClickListener(operationView).onLimitShopClick(limitShop);
                                }
                            }
                        });
                        // The shop-only card reports clicks under its own bid and item tag, and is
                        // tracked only in click mode 1.
                        if (1 == operationView.clickMode) {
                            IcebergTracker.clickEvent(limitShopOnlyView).bid("b_2xlzhbuh");
                            IcebergTracker.bindTag(limitShopOnlyView, "trip_homepage_new_operation_item_three_tag");
                            IcebergTracker.extras(limitShopOnlyView).setTitle(dealInfo != null ? dealInfo.getName() : "").setIndex(0).setItemId(String.valueOf(limitShop.getBoothResourceId()));
                        }
                    }
                    // A single child is added, so the card is the only thing the block shows.
                    operationView.addView(limitShopOnlyView);
                }
            } else {
                PatchProxy.accessDispatch(new Object[]{value}, operationView, OperationView.changeQuickRedirect, false, "1ef80474a7c1290512ba493437803a7f", new Class[]{OperationDataBean.class}, Void.TYPE);
            }
        }
    }

    // visibility of the block: GONE when there is nothing to show
    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e18717050f387b166eda518b2f008436", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e18717050f387b166eda518b2f008436", new Class[0], Integer.TYPE)).intValue();
        }
        // hasContent is true for a non-null bean that has any ad topic or a limit shop with deal
        // info. A bean with exactly one topic and no shop therefore returns 0 here.
        if (!((OperationBlockModel) getModel()).hasContent()) {
            return 8;
        }
        return 0;
    }

    /**
     * Caching follows the same hasContent test as getLayoutId.
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe17afdbc0db9279849c1f21016fbb43", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe17afdbc0db9279849c1f21016fbb43", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return ((OperationBlockModel) getModel()).hasContent();
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "d2edf8d8053c656b4ce5cbc89d0418fa", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, "d2edf8d8053c656b4ce5cbc89d0418fa", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
        } else if (this.operationView != null) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE. When the list comes to rest the countdown
            // is refreshed, and while it is being dragged or is settling the countdown is
            // cancelled.
            if (i == 0) {
                this.operationView.refreshCountdown();
            } else {
                this.operationView.cancelCountdown();
            }
        }
    }

    /**
     * Left empty because only scroll-state changes affect the countdown.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }

    /**
     * Receives shop and topic clicks from the OperationView. For each click it may record a jump
     * and then posts the matching action to the presenter, which must be an OperationPresenter or
     * the cast throws.
     */
    private final class OperationClickListener implements OperationView.ShopClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The body holds nothing but the redirect check, so the normal path does no work here.
         */
        public OperationClickListener() {
            if (PatchProxy.isSupport(new Object[]{OperationBlock2.this}, this, changeQuickRedirect, false, "f239a1dec39655f8244f4bf62021d848", 6917529027641081856L, new Class[]{OperationBlock2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{OperationBlock2.this}, this, changeQuickRedirect, false, "f239a1dec39655f8244f4bf62021d848", new Class[]{OperationBlock2.class}, Void.TYPE);
            }
        }

        @Override
        public final void onLimitShopClick(OperationDataBean.LimitShopBean limitShopBean) {
            if (PatchProxy.isSupport(new Object[]{limitShopBean}, this, changeQuickRedirect, false, "8d72272f7b2e7e1c1460375640e42d23", 4611686018427387904L, new Class[]{OperationDataBean.LimitShopBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{limitShopBean}, this, changeQuickRedirect, false, "8d72272f7b2e7e1c1460375640e42d23", new Class[]{OperationDataBean.LimitShopBean.class}, Void.TYPE);
                return;
            }
            // When jumpMonitorInfo is set, the redirect URL is recorded before the event is
            // posted. A null bean records a null URL and still sends a LimitShopAction that wraps
            // null.
            if (OperationBlock2.getJumpMonitorInfo(OperationBlock2.this) != null) {
                String str = null;
                if (limitShopBean != null) {
                    str = limitShopBean.getRedirectUrl();
                }
                JumpMonitor.setClickJumpMonitor(OperationBlock2.getJumpMonitorInfo(OperationBlock2.this), str);
            }
            ((OperationPresenter) OperationBlock2.presenterOf(OperationBlock2.this)).onEvent(new LimitShopAction(limitShopBean));
        }

        @Override
        public final void onAdTopicClick(OperationDataBean.AdTopicBean adTopicBean) {
            if (PatchProxy.isSupport(new Object[]{adTopicBean}, this, changeQuickRedirect, false, "c0b44ddf769260cabb4200a8a83fe9cf", 4611686018427387904L, new Class[]{OperationDataBean.AdTopicBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adTopicBean}, this, changeQuickRedirect, false, "c0b44ddf769260cabb4200a8a83fe9cf", new Class[]{OperationDataBean.AdTopicBean.class}, Void.TYPE);
                return;
            }
            // Follows the same steps as the limit-shop handler, reading the URL from the ad topic
            // and posting an AdTopicAction.
            if (OperationBlock2.getJumpMonitorInfo(OperationBlock2.this) != null) {
                String str = null;
                if (adTopicBean != null) {
                    str = adTopicBean.getRedirectUrl();
                }
                JumpMonitor.setClickJumpMonitor(OperationBlock2.getJumpMonitorInfo(OperationBlock2.this), str);
            }
            ((OperationPresenter) OperationBlock2.presenterOfAdTopic(OperationBlock2.this)).onEvent(new AdTopicAction(adTopicBean));
        }
    }
}
