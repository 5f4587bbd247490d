package com.meituan.android.travel.dealdetail.block;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;

import com.meituan.android.travel.block.dealdetail.DealTopImageBlock;
import com.meituan.android.travel.deal.DealUpdateListener;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.utils.TravelUtils;

/**
 * The deal page's top image: the deal's picture, brand and short title, bound from each loaded
 * travel deal. A deal without its list deal hides the block.
 */
public class TravelDealZtcTopImageBlock extends DealTopImageBlock implements DealUpdateListener {

    public TravelDealZtcTopImageBlock(Context context) {
        super(context);
    }

    public TravelDealZtcTopImageBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TravelDealZtcTopImageBlock(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onDealUpdate(TravelDeal travelDeal, FragmentManager fragmentManager) {
        bindDeal(travelDeal != null && travelDeal.deal != null ? TravelUtils.toDeal(travelDeal.deal) : null, fragmentManager);
    }
}
