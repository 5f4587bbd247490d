/*
 * Holds the result of each of the two package detail requests as paired by PackageDetailModel.
 * Either field may be null when its request failed or its response was rejected.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean;

import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.robust.ChangeQuickRedirect;

public class PrimaryZipResponseData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageDetailResponseData packageDetailResponseData;
    public TravelDealDetailChatBean dealDetailChatBean;

}
