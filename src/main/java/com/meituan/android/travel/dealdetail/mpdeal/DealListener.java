/*
 * Callback that receives one MpDeal through onDeal.
 */
package com.meituan.android.travel.dealdetail.mpdeal;

import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;

public interface DealListener {
    void onDeal(MpDeal mpDeal);
}
