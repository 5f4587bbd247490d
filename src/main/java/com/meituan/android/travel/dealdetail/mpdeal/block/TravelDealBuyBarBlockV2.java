/*
 * Renders the buy bar of a deal page: sale price, original price, discount badge, buy button
 * state, a countdown or stock strip, and a consult entry. onDeal stores the deal and derives the
 * button text and enabled state from the deal's start, end and status against server time.
 * CountDownController callbacks then update the same strip, but only while the deal has no
 * stockDesc, because a stock message owns the strip. The buy listener comes from
 * setOnBuyClickListener and is attached on each onDeal, while onClick handles only the consult
 * view.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.utils.CountDownController;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.PriceFormatUtils;

import java.util.HashMap;

public class TravelDealBuyBarBlockV2 extends LinearLayout implements View.OnClickListener, DealListener, CountDownController.CountDownListener {
    // Robust hot-fix hook; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until the next onDeal, which is where it gets attached to the buy button; setting it
     * after onDeal has no effect until another deal arrives.
     */
    private View.OnClickListener buyClickListener;
    public View consultLayout;
    /**
     * Set by onDeal and read by onClick and the countdown callbacks; those callbacks dereference
     * it directly, so onDeal must run before any countdown starts.
     */
    public MpDeal deal;
    private TextView discountView;
    private View countDownLayout;
    private TextView countDownTipsView;
    private TextView countDownTitleView;
    private TextView buyButton;
    private TextView originPriceView;
    private TextView priceView;
    public PreSaleChat preSaleChat;

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c6b966bdad244d86581be34397eaa888", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c6b966bdad244d86581be34397eaa888", new Class[]{View.class}, Void.TYPE);
        } else if (view == this.consultLayout && this.preSaleChat != null && this.deal != null) {
            Channel channel = Statistics.getChannel("travel");
            EventInfo info = new EventInfo();
            info.val_cid = "dealdetail_travel_ticket";
            info.val_bid = "b_puvp7fot";
            info.nm = EventName.CLICK;
            HashMap<String, Object> map = new HashMap<>();
            map.put("deal_id", this.deal.id);
            info.val_lab = map;
            channel.writeEvent(AppUtil.generatePageInfoKey(this), info);
            // The formatted deal price is embedded in a string resource and passed with the chat
            // URL to the page being opened.
            String priceText = getContext().getString(R.string.trip_travel__price_with_begain, PriceFormatUtils.format(this.deal.price));
            TravelNavigator.openUrlWithPrice(getContext(), this.preSaleChat.url, (CharSequence) priceText);
        }
    }

    public TravelDealBuyBarBlockV2(Context context) {
        this(context, null);
        // This check runs only after this(context, null) has reached the three-argument
        // constructor and inflated the layout, so a patch here cannot replace that setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f4f2c656d31ed87206f54b7ac5072a86", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f4f2c656d31ed87206f54b7ac5072a86", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelDealBuyBarBlockV2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "bc378bad5a18662090921c20b9a46a87", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "bc378bad5a18662090921c20b9a46a87", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelDealBuyBarBlockV2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "500e748b43f396917c9ee0138ef80df2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "500e748b43f396917c9ee0138ef80df2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inflates into this LinearLayout, then looks up each child once; the other methods use
        // these references without looking them up again.
        inflate(getContext(), R.layout.trip_travel__layout_deal_detail_block_buybar_95, this);
        this.priceView = (TextView) findViewById(R.id.price);
        this.priceView.getPaint().setFakeBoldText(true);
        this.originPriceView = (TextView) findViewById(R.id.origin_price);
        this.buyButton = (TextView) findViewById(R.id.buy);
        this.discountView = (TextView) findViewById(R.id.discount);
        this.consultLayout = findViewById(R.id.consult_layout);
        this.countDownLayout = findViewById(R.id.countDownLay);
        this.countDownTitleView = (TextView) findViewById(R.id.countDownTitle);
        this.countDownTipsView = (TextView) findViewById(R.id.countDownTips);
    }

    public void setOnBuyClickListener(View.OnClickListener onClickListener) {
        this.buyClickListener = onClickListener;
    }

    @Override // com.meituan.android.travel.dealdetail.mpdeal.DealListener
    public final void onDeal(MpDeal mpDeal) {
        if (PatchProxy.isSupport(new Object[]{mpDeal}, this, changeQuickRedirect, false, "34d82d7dd2b0c690865fc876275e58d6", 4611686018427387904L, new Class[]{MpDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mpDeal}, this, changeQuickRedirect, false, "34d82d7dd2b0c690865fc876275e58d6", new Class[]{MpDeal.class}, Void.TYPE);
        } else if (mpDeal != null) {
            this.deal = mpDeal;
            String price = PriceFormatUtils.format(mpDeal.price);
            // The discount badge shows exactly when the campaigns collection is non-empty.
            this.discountView.setVisibility(CollectionUtils2.isEmpty(mpDeal.campaigns) ? View.GONE : View.VISIBLE);
            // Reattached on every deal, so the most recent listener from setOnBuyClickListener
            // applies here.
            this.buyButton.setOnClickListener(this.buyClickListener);
            this.priceView.setText(price);
            this.originPriceView.setText(getResources().getString(R.string.trip_travel__origin_price, PriceFormatUtils.format(mpDeal.value)));
            // start and end are in seconds and are scaled by 1000 to compare with server
            // milliseconds; a start of 0 or one still in the future gives the disabled soon state.
            // Example: start=100, end=200, status 0 at server time 150000 ms gives 100000 <=
            // 150000 and 200000 not below 150000, so booking is enabled; at 250000 ms the same
            // deal shows as over.
            if (mpDeal.start != 0 && mpDeal.start * 1000L <= ServerTime.currentTimeMillis()) {
                // End is tested before status, so an ended deal reads as over whatever its status.
                if (mpDeal.end * 1000L < ServerTime.currentTimeMillis()) {
                    this.buyButton.setEnabled(false);
                    this.buyButton.setText(R.string.buy_over);
                } else if (mpDeal.status == 0) {
                    this.buyButton.setText(R.string.trip_travel__hoteltrip_booking_now);
                    this.buyButton.setEnabled(true);
                } else {
                    this.buyButton.setEnabled(false);
                    this.buyButton.setText(R.string.buy_sold_out);
                }
            } else {
                this.buyButton.setEnabled(false);
                this.buyButton.setText(R.string.buy_soon);
            }
            // Stock text takes over the strip with a fixed title, and the return skips the hide
            // below; the countdown callbacks then leave the strip alone because they test
            // stockDesc too.
            if (!TextUtils.isEmpty(this.deal.stockDesc)) {
                this.countDownTitleView.setText("即将售罄");
                this.countDownTipsView.setText(this.deal.stockDesc);
                this.countDownLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Without stock text the strip hides here, and onTick2 shows it again once a countdown
            // runs.
            this.countDownLayout.setVisibility(View.GONE);
        }
    }

    @Override // com.meituan.android.travel.utils.CountDownController.CountDownListener
    public final void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2ddc5137bb06d0d4095606308d95e36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2ddc5137bb06d0d4095606308d95e36", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.deal.stockDesc)) {
            this.countDownTitleView.setText("即将下线");
        }
    }

    @Override // com.meituan.android.travel.utils.CountDownController.CountDownListener
    public final void onTick2(long j, long j2, long j3, long j4) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Long(j2), new Long(j3), new Long(j4)}, this, changeQuickRedirect, false, "d0e72346642fbd4a3fd2bcc664a06e97", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Long(j2), new Long(j3), new Long(j4)}, this, changeQuickRedirect, false, "d0e72346642fbd4a3fd2bcc664a06e97", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE);
        } else if (TextUtils.isEmpty(this.deal.stockDesc)) {
            // Set on every tick, which undoes the GONE that onDeal applied when there was no stock
            // text.
            this.countDownLayout.setVisibility(View.VISIBLE);
            this.countDownTipsView.setText(getResources().getString(R.string.trip_travel__count_down_end_with_minute, Long.valueOf(j), Long.valueOf(j2), Long.valueOf(j3)));
        }
    }

    @Override // com.meituan.android.travel.utils.CountDownController.CountDownListener
    public final void onFinish2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75c3deeb87f0d9f088fa045072be2373", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75c3deeb87f0d9f088fa045072be2373", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.deal.stockDesc)) {
            this.countDownLayout.setVisibility(View.GONE);
            this.buyButton.setEnabled(false);
            this.buyButton.setText(R.string.buy_over);
        }
    }
}
