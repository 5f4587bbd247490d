/*
 * Callback receiving an updated TravelDeal and a FragmentManager.
 */
package com.meituan.android.travel.deal;

import android.support.v4.app.FragmentManager;

public interface DealUpdateListener {
    void onDealUpdate(TravelDeal travelDeal, FragmentManager fragmentManager);
}
