/*
 * Renders a deal's title, price, struck-through market price and sold count from the
 * BasicInfoModel that BasicInfoPresenter fills. createView inflates the layout and caches its four
 * text views. onViewReady then writes the stored bean into those views, but only when the model's
 * dataReady flag is set, and it clears the flag so the same value is not applied twice. Both
 * prices are shown in whole units by cutting off any decimal part, without rounding.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.basicinfo;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.BasicInfoBean;

public class BasicInfoView extends BaseRipperView {

    private TextView titleView;
    private TextView priceView;
    private TextView marketPriceView;
    private TextView soldView;
    public View rootView;

    public BasicInfoView(Context context) {
        super(context);
    }

    @Override
    public final ValueHolder createModel() {
        // BasicInfoPresenter and onViewReady cast the model to BasicInfoModel, so it must stay
        // that type.
        return new BasicInfoModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        // Inflated with a null parent, so the layout root's own layout params are not applied
        // here; the caller receives the view and attaches it.
        rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__view_group_deal_basic_info, null);
        titleView = (TextView) rootView.findViewById(R.id.group_deal_basic_title);
        priceView = (TextView) rootView.findViewById(R.id.group_deal_basic_price);
        marketPriceView = (TextView) rootView.findViewById(R.id.group_deal_basic_market_price);
        soldView = (TextView) rootView.findViewById(R.id.group_deal_basic_sold);
        return rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup parent) {
        super.onViewReady(view, savedInstanceState, parent);


        if (((BasicInfoModel) getModel()).dataReady) {
            // Clears the flag before rendering, so a later onViewReady without a new bean leaves
            // the views unchanged.
            if (getModel() != null) {
                ((BasicInfoModel) getModel()).dataReady = false;
                BasicInfoBean basicInfoBean = ((BasicInfoModel) this.getModel()).getValue();
                titleView.setText(basicInfoBean.title);
                String price = formatPrice(String.valueOf(basicInfoBean.price));
                SpannableString spannableString = new SpannableString(getContext2().getString(R.string.trip_travel__travelblock_price_format_no_start, price));
                // Only the first character of the formatted text is sized at 15 (the true argument
                // means dip units); the rest keeps the view's own text size.
                spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(spannableString);
                // 市场价格
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String marketPrice = formatPrice(String.valueOf(basicInfoBean.marketPrice));
                marketPriceView.setText(getContext2().getString(R.string.trip_travel__travelblock_price_format_no_start, marketPrice));

                // A sold count of zero or below hides the row instead of showing zero.
                if (basicInfoBean.sold > 0) {
                    soldView.setText(getContext2().getResources().getString(R.string.trip_travel__group_deal_basic_sold, basicInfoBean.sold));
                    soldView.setVisibility(View.VISIBLE);
                } else {
                    soldView.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    private String formatPrice(String price) {
        // Keeps the text before the first dot, so "1299.0" becomes "1299" and "99.9" becomes "99".
        // A string with no dot, or one whose first dot is at index 0, is returned unchanged.
        return price.indexOf(".") > 0 ? price.substring(0, price.indexOf(".")) : price;
    }
}
