/*
 * Two listener hooks: a plain update signal, and a title-bar update that receives a DealInfo.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import com.meituan.android.travel.hoteltrip.dealdetail.titlebar.DealInfo;

public interface DealDetailCallback {
    public void onUpdate();

    public void onTitleBarUpdate(DealInfo dealInfo);
}
