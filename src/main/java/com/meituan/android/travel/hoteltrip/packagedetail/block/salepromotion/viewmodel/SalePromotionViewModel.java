/*
 * Wraps a SalePromotionData in a ValueHolder, storing the given object through setValue when
 * constructed.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class SalePromotionViewModel extends ValueHolder<SalePromotionData> {

    public SalePromotionViewModel(SalePromotionData salePromotionData) {
        setValue(salePromotionData);
    }
}
