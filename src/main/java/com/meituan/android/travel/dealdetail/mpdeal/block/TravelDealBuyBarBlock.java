/*
 * Renders the buy bar of a travel deal page: when onDeal gets a deal, it picks a horizontal or
 * vertical price layout, fills in the current and original prices, and sets the buy button's label
 * and enabled state from the deal's start, end and status. The countdown callbacks then show the
 * countdown row, write days, hours and minutes into it, and disable the button when time runs out.
 * showBuyOver uses the buy button that onDeal inflates, so it depends on an earlier onDeal call
 * with a non-null deal. A click handled by this view opens the pre-sale chat URL with the deal
 * price attached.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.time.ServerClock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.utils.CountDownHelper;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.common.utils.PriceUtils;

public class TravelDealBuyBarBlock extends LinearLayout implements View.OnClickListener, DealListener, CountDownHelper.CountDownCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored here and attached to the buy button only inside onDeal, so it must be set before
     * onDeal runs; setting it later does not reach a button that is already shown.
     */
    private OnClickListener buyClickListener;
    private MpDeal deal;
    /**
     * Set from outside; onClick opens its url only when both this field and deal are non-null.
     */
    public PreSaleChat preSaleChat;

    /**
     * Chains to the two-argument constructor, so the bar layout is inflated before this
     * constructor's own patch check runs.
     */
    public TravelDealBuyBarBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1bf69cec18dec2b6d140fa91e95ca9d3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1bf69cec18dec2b6d140fa91e95ca9d3", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Chains to the three-argument constructor with a default style of 0.
     */
    public TravelDealBuyBarBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3cb643e5b552d4ad49dac539f2d7ab30", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3cb643e5b552d4ad49dac539f2d7ab30", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelDealBuyBarBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2714c0b2cb9196f314b804548c16d8f9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2714c0b2cb9196f314b804548c16d8f9", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Skipped when a patch handles the constructor; the bar then has no layout, including the
        // buyLay container that onDeal looks up.
        inflate(getContext(), R.layout.trip_travel__layout_deal_detail_block_buybar, this);
    }

    public void setOnBuyClickListener(OnClickListener l) {
        this.buyClickListener = l;
    }

    @Override
    public final void onDeal(MpDeal deal) {
        if (PatchProxy.isSupport(new Object[]{deal}, this, changeQuickRedirect, false, "4094b40304d6c15a0d795cc332dfea08", 4611686018427387904L, new Class[]{MpDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal}, this, changeQuickRedirect, false, "4094b40304d6c15a0d795cc332dfea08", new Class[]{MpDeal.class}, Void.TYPE);
            return;
        }
        // Starts true and is cleared if any campaign condition fails.
        boolean hasCampaign = true;
        // A null deal leaves both the views and the stored deal as they were.
        if (deal != null) {
            this.deal = deal;
            ViewGroup container = (ViewGroup) findViewById(R.id.buyLay);
            // Clearing first keeps repeated onDeal calls from stacking one price layout on top of
            // another inside buyLay.
            container.removeAllViews();
            // A campaign needs all three conditions: canbuyprice above 0, a non-empty campaigns
            // list, and campaignPrice above 0, with both prices parsed using 0.0 as the fallback;
            // for example, canbuyprice "88" with campaignPrice "0" counts as no campaign.
            if (ToastUtils.parseDouble(deal.canbuyprice, 0.0d) <= 0 || CollectionUtils.isEmpty(deal.campaigns) || ToastUtils.parseDouble(deal.campaignPrice, 0.0d) <= 0) {
                hasCampaign = false;
            }
            String price;
            if (hasCampaign) {
                // Campaign deals always use the vertical layout and show canbuyprice as the
                // selling price.
                inflate(getContext(), R.layout.trip_travel__layout_deal_detail_block_buybar_buy_v, container);
                findViewById(R.id.campaignPriceTag).setVisibility(View.VISIBLE);
                price = PriceUtils.formatPrice(deal.canbuyprice);
            } else {
                // Without a campaign the selling price is deal.price, and the layout depends on
                // the width of the original price: a value whose string form has four or more
                // characters, such as "1280", takes the vertical layout, while "99" takes the
                // horizontal one.
                price = PriceUtils.formatPrice(deal.price);
                // long original prices need the vertical layout
                if (String.valueOf(deal.value).length() >= 4) {
                    inflate(getContext(), R.layout.trip_travel__layout_deal_detail_block_buybar_buy_v, container);
                } else {
                    inflate(getContext(), R.layout.trip_travel__layout_deal_detail_block_buybar_buy_h, container);
                }
            }
            // Every layout inflated above must contain campaignPriceTag, price, origin_price and
            // buy, because the lookups below use them without null checks.
            findViewById(R.id.campaignPriceTag).setVisibility(hasCampaign ? View.VISIBLE : View.GONE);
            TextView priceView = (TextView) findViewById(R.id.price);
            TextView originPriceView = (TextView) findViewById(R.id.origin_price);
            TextView buyButton = (TextView) findViewById(R.id.buy);
            buyButton.setOnClickListener(this.buyClickListener);
            priceView.setText(price);
            // The original price always comes from deal.value, whichever layout was chosen.
            originPriceView.setText(getResources().getString(R.string.trip_travel__origin_price, new Object[]{PriceUtils.formatPrice(deal.value)}));
            // Times are compared in milliseconds, so start and end are scaled from seconds by
            // 1000; a start of 100 opens the sale at 100000 ms. Order matters here: an unset or
            // future start shows the coming-soon label before end or status is checked.
            if (deal.start == 0 || deal.start * 1000 > ServerClock.currentTimeMillis()) {
                buyButton.setEnabled(false);
                buyButton.setText(R.string.buy_soon);
                return;
            } else if (deal.end * 1000 < ServerClock.currentTimeMillis()) {
                buyButton.setEnabled(false);
                buyButton.setText(R.string.buy_over);
                return;
            } else if (deal.status == 0) {
                buyButton.setText(R.string.trip_travel__hoteltrip_booking_now);
                buyButton.setEnabled(true);
                return;
            } else {
                buyButton.setEnabled(false);
                buyButton.setText(R.string.buy_sold_out);
                return;
            }
        }
    }

    @Override
    public final void showCountDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c3eda4b811827dc906b0e86fc54653b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c3eda4b811827dc906b0e86fc54653b", new Class[0], Void.TYPE);
            return;
        }
        // countDownLay must exist among this view's descendants when the callback fires.
        View view = findViewById(R.id.countDownLay);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void updateCountDown(long days, long hours, long minutes, long seconds) {
        if (PatchProxy.isSupport(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, changeQuickRedirect, false, "bde83f11b0bcd2cf85faa9eb8a1e85be", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, changeQuickRedirect, false, "bde83f11b0bcd2cf85faa9eb8a1e85be", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        TextView countDown = (TextView) findViewById(R.id.countDown);
        countDown.setText(getResources().getString(R.string.trip_travel__count_down_end_with_minute, new Object[]{Long.valueOf(days), Long.valueOf(hours), Long.valueOf(minutes)}));
    }

    @Override
    public final void showBuyOver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0412ce316893debebdcca98229215a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0412ce316893debebdcca98229215a7", new Class[0], Void.TYPE);
            return;
        }
        // Hides the countdown and disables the buy button; the buy view must already have been
        // inflated by onDeal with a non-null deal.
        View countDownLay = findViewById(R.id.countDownLay);
        countDownLay.setVisibility(View.GONE);
        TextView buy = (TextView) findViewById(R.id.buy);
        buy.setEnabled(false);
        buy.setText(R.string.buy_over);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0f4f18586c51c10a3bf52231a7cebf5d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0f4f18586c51c10a3bf52231a7cebf5d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Does nothing until both preSaleChat and a deal are present.
        if (this.preSaleChat != null && this.deal != null) {
            // The text attached to the chat uses deal.price, even when the bar shows a campaign
            // price.
            String dealinfo = getContext().getString(R.string.trip_travel__price_with_begain, new Object[]{PriceUtils.formatPrice(this.deal.price)});
            TravelNavigator.openUrlWithPrice(getContext(), this.preSaleChat.url, dealinfo);
        }
    }
}
