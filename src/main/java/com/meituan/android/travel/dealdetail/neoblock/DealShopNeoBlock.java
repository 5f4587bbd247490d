/*
 * Shows a shop's name and service hours in a LinearLayout and opens a phone chooser when its phone
 * icon is tapped. onFinishInflate looks up the three child views and sets the click handler.
 * Callers fill the public providerInfo, phoneTip and dealId fields, which the handler reads only
 * at click time, so they can be set after inflation.
 */
package com.meituan.android.travel.dealdetail.neoblock;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.android.travel.dealdetail.block.DealBlockListener;
import com.meituan.android.travel.utils.PhoneCallUtils;

/**
 * 门店块
 */

public class DealShopNeoBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * While null, taps on the phone icon do nothing; otherwise its telephone is handed to the
     * phone chooser.
     */
    public PurchaseTipsBean.ProviderInfoBean providerInfo;
    public TextView shopNameView;
    public TextView serviceTimeView;
    public String phoneTip;
    private DealBlockListener blockInterface;
    private ImageView phoneIcon;
    /**
     * Stays -1 until a caller sets it; it is only used to format the fallback tip.
     */
    public long dealId = -1;

    public DealShopNeoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        shopNameView = (TextView) findViewById(R.id.shop_name);
        serviceTimeView = (TextView) findViewById(R.id.shop_service_time);
        // setPhoneIcon uses this reference, so it must not be called before inflation finishes.
        phoneIcon = (ImageView) findViewById(R.id.phone);
        phoneIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (providerInfo == null) {
                    return;
                }
                if (blockInterface != null) {
                    String gaActionStr = getResources().getString(R.string.trip_travel__tour_deal_act_click_phone);
                }

                // An empty or null phoneTip falls back to the resource template, formatted with
                // dealId.
                String tip = TextUtils.isEmpty(phoneTip) ? String.format(getResources().getString(R.string.trip_travel__tour_detail_phone_tip),dealId) : phoneTip;
                PhoneCallUtils.showPhoneChooser(v.getContext(), tip, providerInfo.telephone);
            }
        });
    }

    public void setPhoneIcon(int resid) {
        phoneIcon.setImageResource(resid);
    }


    public void setBlockInterface(DealBlockListener blockInterface) {
        this.blockInterface = blockInterface;
    }
}
