package com.meituan.android.travel.dealdetail.grouptour.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.android.travel.grouptour.view.TravelGroupTourDealBuyBarBlock;
import com.meituan.android.travel.utils.ActivityResultListener;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.PriceFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Bottom bar of the group tour deal page: price, departure date, the buy button that opens the
 * tour order screen for the deal and its date, and the consult entry once a chat link is known.
 */
public class BottomBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TravelGroupTourDealBuyBarBlock buyBar;

    public BottomBlock(Context context) {
        super(context);
        this.buyBar = new TravelGroupTourDealBuyBarBlock(context);
        addView(this.buyBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The order screen is started through the listener, so its result comes back to the page.
     */
    public void setStartActivityForResult(ActivityResultListener listener) {
        this.buyBar.setStartActivityForResult(listener);
    }

    /**
     * status 0: on sale, 1: sold out, 2: offline; other values leave the button as it is. The
     * departure date and the booking date come from extraParams.timestamp; 0 or no params hide the
     * date line.
     */
    public void setDealInfo(long dealId, String stid, int status, double price, PackageTourDeal.ExtraParams extraParams) {
        this.buyBar.dealId = dealId;
        this.buyBar.stid = stid;
        this.buyBar.priceView.setText(PriceFormatUtils.formatPrice(price));
        if (status == 0) {
            this.buyBar.buyButton.setText("立即抢购");
            this.buyBar.buyButton.setEnabled(true);
        } else if (status == 1) {
            this.buyBar.buyButton.setText("已售罄");
            this.buyBar.buyButton.setEnabled(false);
        } else if (status == 2) {
            this.buyBar.buyButton.setText("已下线");
            this.buyBar.buyButton.setEnabled(false);
        }
        long departureTime = extraParams != null ? extraParams.timestamp : 0;
        if (departureTime != 0) {
            this.buyBar.bookDate = departureTime;
            Calendar calendar = Calendar.getInstance(DateUtils.chinaTimeZone);
            calendar.setTimeInMillis(departureTime);
            this.buyBar.timeView.setText(String.format("发团日期：%s  %s", DateUtils.ymdFormatter.format(calendar.getTime()), DateUtils.formatDay(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd"), false)));
            this.buyBar.timeView.setVisibility(VISIBLE);
        } else {
            this.buyBar.bookDate = -1;
            this.buyBar.timeView.setVisibility(GONE);
        }
    }

    /**
     * Shows the consult entry when the chat answer succeeded with a link; a tap opens the link with
     * the price text. Otherwise the entry stays hidden.
     */
    public void setChatInfo(final TravelDealDetailChatBean chatBean, double price) {
        if (chatBean == null || !chatBean.isSuccess() || TextUtils.isEmpty(chatBean.data.url)) {
            return;
        }
        this.buyBar.setData(price);
        final String priceText = getContext().getString(R.string.trip_travel__price_with_begain, PriceFormatUtils.formatPrice(price));
        this.buyBar.setChatClickListener(new TravelGroupTourDealBuyBarBlock.ChatClickListener() {
            @Override
            public void onChatClick(long dealId) {
                TravelNavigator.openUrlWithPrice(getContext(), chatBean.data.url, priceText);
            }
        });
    }
}
