/*
 * Holds one best-sell deal's info bean as a list item; the constructor stores it unchanged.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import com.meituan.android.travel.homepage.bean.ExplosiveDeal;

public final class BestSellDealItem {
    public ExplosiveDeal.DealInfoBean dealInfo;

    public BestSellDealItem(ExplosiveDeal.DealInfoBean dealInfo) {
        this.dealInfo = dealInfo;
    }
}
