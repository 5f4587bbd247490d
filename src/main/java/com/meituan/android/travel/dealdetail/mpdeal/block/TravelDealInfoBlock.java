/*
 * Compound view that shows one deal's title, price, original price, sold text, rating row and a
 * list of discounts. onDeal fills every child view from an MpDeal and keeps the deal id and
 * campaign list in fields. renderDiscounts shows at most discountLimit discount rows, plus a
 * "more" row when the list is longer. Tapping that row raises the limit to the list size and
 * re-renders from the stored list. Attaching to a window creates a VisibilityTracker that writes
 * an exposure event, and detaching releases it. Exposure events and rating-row clicks both report
 * the stored dealId.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.sankuai.common.utils.PriceFormatUtils;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;

import java.util.HashMap;
import java.util.List;

public class TravelDealInfoBlock extends LinearLayout implements View.OnAttachStateChangeListener, DealListener {

    /**
     * Set only in onDeal. Both statistics events read it, so an event written before any deal
     * arrives reports 0.
     */
    private long dealId;

    /**
     * This is the number of discount rows shown before the "more" row, starting at 2.
     * expandDiscounts raises it to the list size, and onDeal never resets it, so a later deal
     * keeps the raised limit.
     */
    private int discountLimit = 2;
    private VisibilityTracker visibilityTracker;

    /**
     * Holds the campaign list from the last onDeal. setDiscountLimit re-renders this list, because
     * the "more" click carries no list of its own.
     */
    private List<DealDiscountUtils.DealDiscount> discounts;

    public TravelDealInfoBlock(Context context) {
        this(context, null);
    }

    public TravelDealInfoBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelDealInfoBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.trip_travel__layout_deal_detail_block_dealinfo, this);
        // The block listens to its own attach state, so the exposure tracker lives only while it
        // is in a window.
        this.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onDeal(MpDeal deal) {
        // A null deal leaves every child view and field unchanged.
        if (null != deal) {
            dealId = deal.id;
            ((TextView) this.findViewById(R.id.title)).setText(deal.title);
            // Both branches set the same price text. Only the campaign price tag's visibility
            // depends on whether campaigns exist.
            if (!CollectionUtils2.isEmpty(deal.campaigns)) {
                ((TextView) this.findViewById(R.id.price)).setText(PriceFormatUtils.formatPrice(deal.price));
                this.findViewById(R.id.campaignPriceTag).setVisibility(VISIBLE);
            } else {
                ((TextView) this.findViewById(R.id.price)).setText(PriceFormatUtils.formatPrice(deal.price));
                this.findViewById(R.id.campaignPriceTag).setVisibility(GONE);
            }
            ((TextView) this.findViewById(R.id.value)).setText(this.getContext().getString(R.string.trip_travel__origin_price, PriceFormatUtils.formatPrice(deal.value)));
            ((TextView) this.findViewById(R.id.solds)).setText(deal.soldDesc);
            this.findViewById(R.id.solds).setVisibility(VISIBLE);
            renderRating((ViewGroup) this.findViewById(R.id.rating_content), deal.ratingInfo);
            // The list must be stored before rendering, so that a later expansion re-renders the
            // same list.
            discounts=deal.campaigns;
            renderDiscounts((ViewGroup) this.findViewById(R.id.campaign),deal.campaigns);
        }
    }

    private void renderDiscounts(ViewGroup container, List<DealDiscountUtils.DealDiscount> discounts) {
        // A null list leaves the container's old rows and visibility untouched, while an empty
        // list hides the container.
        if (discounts != null) {
            // Clearing first means a re-render after expansion replaces the rows instead of
            // appending to them.
            container.removeAllViews();
            if (!CollectionUtils2.isEmpty(discounts)) {
                View dividerView=new View(getContext());
                // The divider is a full-width view 1 pixel high, with a 10dp bottom margin, and it
                // is added above the first discount row.
                LayoutParams dividerLp=new LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 1);
                dividerLp.bottomMargin=DisplayUtils.dp2px(getContext(),10f);
                dividerView.setLayoutParams(dividerLp);
                dividerView.setBackgroundColor(Color.parseColor("#dfe2e5"));
                container.addView(dividerView);
                // Example with 5 discounts and a limit of 2: rows 0 and 1 are added, then the
                // "more" row because 2 < 5. After expansion the limit is 5, so all five rows
                // appear and no "more" row.
                for (int i = 0; i < discountLimit && i < discounts.size(); i++) {
                    DealDiscountUtils.DealDiscount discount = discounts.get(i);
                    container.addView(renderDiscount(discount));
                }
                if (discountLimit < discounts.size()) {
                    View discountMoreView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__weak_deal_detail_discount_more_v2, null, false);
                    discountMoreView.setOnClickListener(v -> expandDiscounts(this, discounts, v));
                    container.addView(discountMoreView);
                }
                container.setVisibility(VISIBLE);
            } else {
                container.setVisibility(GONE);
            }
        }
    }

    private View renderDiscount(DealDiscountUtils.DealDiscount discount) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__mp_deal_detail_discount_item, null);
        // One shared listener serves every row and reads the discount back from the view's tag.
        view.setOnClickListener(discountClickListener);
        view.setTag(discount);
        TextView discountTagView = (TextView)view.findViewById(R.id.discount_tag);
        if (!TextUtils.isEmpty(discount.logo)) {
            discountTagView.setVisibility(View.VISIBLE);
            discountTagView.setText(discount.logo);
        } else {
            // INVISIBLE keeps the tag's layout space, whereas GONE would drop it.
            discountTagView.setVisibility(View.INVISIBLE);
        }

        TextView discountTextView = (TextView) view.findViewById(R.id.title);
        discountTextView.setText(discount.longTitle);
        ImageView rightIcon = (ImageView)view.findViewById(R.id.right_icon);
        if (!TextUtils.isEmpty(discount.infoUrl)) {
            // The arrow appears only when infoUrl is non-empty, but the click listener above is
            // attached in either case.
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightIcon.setVisibility(GONE);
        }
        return view;
    }


    private View.OnClickListener discountClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DealDiscountUtils.DealDiscount discount = (DealDiscountUtils.DealDiscount)v.getTag();
            // Opens the discount's infoUrl with a fixed page title.
            TravelNavigator.openUrlWithTitle(getContext(), discount.infoUrl,"活动详情");
        }
    };

    private void renderRating(ViewGroup ratingContent, WeakDealV2.RatingInfo ratingInfo) {
        // A missing rating hides the whole row.
        if (ratingInfo == null) {
            ratingContent.setVisibility(View.GONE);
        } else {
            ((RatingBar) ratingContent.findViewById(R.id.rating_star)).setRating(ratingInfo.rating);
            ((TextView) ratingContent.findViewById(R.id.score)).setText(ratingInfo.desc);
            ((TextView) ratingContent.findViewById(R.id.ratio_tag)).setText(ratingInfo.countDesc);
            ImageView ratingArrow = (ImageView) ratingContent.findViewById(R.id.right_arrow);
            // A click listener is attached only when there is a uri; otherwise the arrow is hidden
            // and no new listener is set.
            if (!TextUtils.isEmpty(ratingInfo.uri)) {
                ratingArrow.setVisibility(View.VISIBLE);
                ratingContent.setOnClickListener(new RatingInfoClickListener(this, ratingInfo));
            } else {
                ratingArrow.setVisibility(View.GONE);
            }
            ratingContent.setVisibility(View.VISIBLE);
        }
    }

    // Tapping the "more" row shows every discount instead of the first few.
    public static void expandDiscounts(TravelDealInfoBlock block, List discounts, View view) {
        int size = discounts.size();
        // A limit equal to the size makes the loop add every row and makes the "more" check false,
        // so the "more" row disappears.
        block.setDiscountLimit(size);
    }

    private void setDiscountLimit(int limit) {
        discountLimit=limit;
        // The limit is set first, so this re-render uses the new value.
        renderDiscounts((ViewGroup) this.findViewById(R.id.campaign),discounts);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The block registers itself only, so the check simply matches the callback to this view.
        if (v == this) {
            // A new tracker is built on each attach. An exposure event is written every time it
            // reports Show, so one attachment can produce several events.
            visibilityTracker = new VisibilityTracker(this, new VisibilityTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(VisibilityTracker.VisibilityState vs) {
                    if (vs == VisibilityTracker.VisibilityState.Show) {
                        sendExposeEvent(TravelDealInfoBlock.this);
                    }
                }
            }, 1f / 10, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (v == this) {
            // The null check covers a detach that had no earlier attach.
            if (null != visibilityTracker) {
                visibilityTracker.release();
            }
        }
    }

    /**
     * Writes a model-view event to the travel channel, with deal_id taken from the block's dealId
     * field.
     */
    public static void sendExposeEvent(TravelDealInfoBlock infoBlock) {
        EventInfo event = new EventInfo();
        event.val_bid = "b_u2hrwysj";
        event.val_cid = "dealdetail_travel_ticket";
        event.nm = EventName.MODEL_VIEW;
        event.val_lab = new HashMap<>();
        event.val_lab.put("deal_id", infoBlock.dealId);
        Statistics.getChannel("travel").writeEvent(event);
    }

    /**
     * Writes a click event with the same deal_id. RatingInfoClickListener calls it; discount-row
     * clicks do not.
     */
    public static void sendClickEvent(TravelDealInfoBlock infoBlock) {
        EventInfo event = new EventInfo();
        event.val_bid = "b_mxjbkwfs";
        event.val_cid = "dealdetail_travel_ticket";
        event.nm = EventName.CLICK;
        event.val_lab = new HashMap<>();
        event.val_lab.put("deal_id", infoBlock.dealId);
        Statistics.getChannel("travel").writeEvent(event);
    }
}
