package com.meituan.android.travel.deal;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.block.BuyBarHolder;
import com.meituan.android.travel.buy.utils.ClickFingerprintListener;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The deal's head on a plain deal page: its title, its brand, and the buy bar with the price and
 * the buy button. It stays GONE until a deal is bound.
 */
public class TravelDealCompoundBlock extends LinearLayout implements DealUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView brandView;
    private BuyBarHolder buyBarHolder;

    public TravelDealCompoundBlock(Context context) {
        this(context, null);
    }

    public TravelDealCompoundBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.titleView = new TextView(context);
        this.brandView = new TextView(context);
        this.buyBarHolder = new BuyBarHolder(context);
        addView(this.titleView);
        addView(this.brandView);
        addView(this.buyBarHolder.rootView);
        setVisibility(View.GONE);
    }

    /**
     * The buy button's listener, the same kind the floating buy bar takes.
     */
    public void setBuyBarListener(ClickFingerprintListener listener) {
        this.buyBarHolder.bindClickListener(listener);
    }

    @Override
    public void onDealUpdate(TravelDeal travelDeal, FragmentManager fragmentManager) {
        if (travelDeal == null || travelDeal.deal == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        TravelListDeal deal = travelDeal.deal;
        this.titleView.setText(deal.title);
        this.brandView.setText(deal.brandname);
        this.brandView.setVisibility(TextUtils.isEmpty(deal.brandname) ? View.GONE : View.VISIBLE);
        this.buyBarHolder.bindDeal(deal);
    }
}
