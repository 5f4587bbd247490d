/*
 * Purchase bar shown under a deal: it shows the price, a chat entry and a buy button. Callers fill
 * the public deal, date, POI, schedule index and stid fields and may register buy, chat and
 * result-start listeners. A buy tap notifies the buy listener, then opens the group-tour order
 * URI. setData must be called before the chat entry becomes visible and clickable.
 */
package com.meituan.android.travel.grouptour.view;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ActivityResultListener;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.sankuai.common.utils.PriceFormatUtils;

/**
 * 商品详情下方购买条
 */
public class TravelGroupTourDealBuyBarBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FrameLayout chatView;
    public TextView priceView;
    public Button buyButton;
    public TextView timeView;
    /**
     * The -1 default fails the dealId > 0 check in onBuyClick, so buying without a real deal only
     * reaches handleMissingData.
     */
    public long dealId = -1;
    /**
     * Sent in the order URI as-is, so it stays -1 unless set.
     */
    public long bookDate = -1;
    public long poiId;
    public int scheduleIndex;
    private String priceText;
    public String stid;
    private BuyClickListener buyListener;
    private ChatClickListener chatListener;
    private ActivityResultListener activityStarter;


    public TravelGroupTourDealBuyBarBlock(Context context) {
        super(context);
        // In the layout editor nothing is inflated, and the view fields stay null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__view_tour_group_deal_buy_bar_block, this, true);
        priceView = (TextView) findViewById(R.id.price);
        timeView = (TextView) findViewById(R.id.time);
        buyButton = (Button) findViewById(R.id.buy);
        chatView = (FrameLayout) findViewById(R.id.chat);

        IcebergTracker.clickEvent(chatView).bid("b_y4aptsnl");
        IcebergTracker.viewEvent(chatView).bid("b_uto6n7he");
        IcebergTracker.bindTag(chatView, "chat");

        buyButton.setOnClickListener(TravelGroupTourDealBuyBarClickListener.create(this));
    }

    public void setMGEClickListener(BuyClickListener listener) {
        buyListener = listener;
    }

    public void setStartActivityForResult(ActivityResultListener listener) {
        activityStarter = listener;
    }

    /**
     * The buy listener runs first, even when dealId is invalid and no navigation follows.
     */
    public static void onBuyClick(TravelGroupTourDealBuyBarBlock self, View ignore) {
        if (self.buyListener != null) {
            self.buyListener.onBuy(self.dealId, self.poiId, self.scheduleIndex);
        }
        if (self.dealId > 0) {
            // A stid "abc" is stored as "abc_g2". A missing stid calls handleMissingData, but
            // navigation still goes on.
            if (!TextUtils.isEmpty(self.stid)) {
                BaseConfig.setStid(String.format("%s_g2", self.stid));
            } else {
                CollectionUtils2.handleMissingData(self.getContext());
            }
            UriUtils.Builder builder = new UriUtils.Builder("mtp/group/tour/order")
                    .appendParam("dealId", self.dealId)
                    .appendParam("bookDate", self.bookDate)
                    .appendParam("poiId", self.poiId);
            // A registered starter is preferred so the caller receives the result; otherwise the
            // context starts the screen directly.
            if (self.activityStarter != null) {
                // The order screen reports back under request code 4.
                self.activityStarter.startForResult(builder.toIntent(), 4);
            } else {
                self.getContext().startActivity(builder.toIntent());
            }
        } else {
            CollectionUtils2.handleMissingData(self.getContext());
        }
    }

    /**
     * The price is formatted and then wrapped by the string resource. Each call makes the chat
     * entry visible and replaces its click listener.
     */
    public void setData(double price) {
        priceText = PriceFormatUtils.formatPrice(price);
        priceText = getContext().getString(R.string.trip_travel__price_with_begain, priceText);
        chatView.setVisibility(VISIBLE);
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v){
                // The listener is read at click time, so one set after setData still takes effect.
                if (getChatListener(TravelGroupTourDealBuyBarBlock.this) != null) {
                    getChatListener(TravelGroupTourDealBuyBarBlock.this).onChatClick(getDealId(TravelGroupTourDealBuyBarBlock.this));
                }
                // The deal id is attached to the chat view's tracking extras on every click, with
                // or without a listener.
                IcebergTracker.extras(getChatView(TravelGroupTourDealBuyBarBlock.this)).setDealId(getDealId(TravelGroupTourDealBuyBarBlock.this));
            }
        });
    }

    public void setChatClickListener(ChatClickListener listener) {
        chatListener = listener;
    }

    /**
     * Static accessors let the anonymous click handler reach private state.
     */
    private static ChatClickListener getChatListener(TravelGroupTourDealBuyBarBlock travelGroupTourDealBuyBarBlock) {
        return travelGroupTourDealBuyBarBlock.chatListener;
    }

    private static long getDealId(TravelGroupTourDealBuyBarBlock travelGroupTourDealBuyBarBlock) {
        return travelGroupTourDealBuyBarBlock.dealId;
    }

    private static FrameLayout getChatView(TravelGroupTourDealBuyBarBlock travelGroupTourDealBuyBarBlock) {
        return travelGroupTourDealBuyBarBlock.chatView;
    }

    public interface ChatClickListener {
        void onChatClick(long dealId);
    }

    public interface BuyClickListener {
        void onBuy(long dealId, long poiId, int scheduleIndex);
    }
}
