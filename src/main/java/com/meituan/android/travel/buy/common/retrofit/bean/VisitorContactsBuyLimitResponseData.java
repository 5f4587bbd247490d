/*
 * Response bean with an over-limit flag, one BuyLimitInfo for the contact person and a list of
 * them for visitors; each BuyLimitInfo holds a person id, the mobile and credentials concerned, a
 * limit type and messages.
 */
package com.meituan.android.travel.buy.common.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

@Keep
public class VisitorContactsBuyLimitResponseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BuyLimitInfo contactLimitContent;
    public boolean isOverLimit;
    public List<BuyLimitInfo> visitorLimitContents;

    @Keep
    public static class BuyLimitInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String credentialLimitMsg;
        public Map<String, String> limitCredentials;
        public String limitMobile;
        public String limitMsg;
        public long limitPersonId;
        public int limitType;
        public String mobileLimitMsg;
    }
}
