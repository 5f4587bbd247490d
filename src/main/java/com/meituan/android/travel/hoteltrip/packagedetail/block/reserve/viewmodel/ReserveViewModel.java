/*
 * Wraps a ReserveData in a ValueHolder, storing the given instance through setValue at
 * construction.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.reserve.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class ReserveViewModel extends ValueHolder<ReserveData> {
    public ReserveViewModel(ReserveData data) {
        setValue(data);
    }
}
