/*
 * Plain holder for an icon URL and a jump URL.
 */
package com.meituan.android.travel.deallist.data;

import android.support.annotation.Keep;

@Keep
public class TravelDealListHistoryBean {
    public String iconUrl;
    public String jumpUrl;
}
