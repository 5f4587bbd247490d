/*
 * Value holder carrying one DealInfoData, set once at construction through setValue.
 */
package com.meituan.android.travel.buy.ticketcombine.block.dealinfo.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class DealInfoBlockViewModel extends ValueHolder<DealInfoData> {
    public DealInfoBlockViewModel(DealInfoData value) {
        setValue(value);
    }
}
