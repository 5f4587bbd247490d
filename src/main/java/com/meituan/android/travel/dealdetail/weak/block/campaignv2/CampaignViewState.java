/*
 * Mutable render state: CampaignPresenter creates it, CampaignView renders it, and expandAll
 * changes it.
 */
package com.meituan.android.travel.dealdetail.weak.block.campaignv2;

import com.meituan.android.travel.utils.DealDiscountUtils;

import java.util.List;

public final class CampaignViewState {
    public List<DealDiscountUtils.DealDiscount> discounts;
    public boolean hasMore;
    public boolean needsRender;
    public int visibleCount;
}
