/*
 * Holds a numeric code and a message; it is the error part of both HotelXPrimaryResponse and
 * TravelHotelXPromotionResponse.
 */
package com.meituan.android.travel.buy.hotelx.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TravelHotelXErrorData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;
}
