/*
 * Holds the pre-order level response: a quantity, a list of title/content level rows and a price
 * in cents. It reports success only when the base check passes and data is non-null.
 */
package com.meituan.android.travel.buy.ticket.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderLevelResponseData extends TravelBuyBaseResponse {

    public ResponseData data;

    @Override
    public boolean isSuccess() {
        if (super.isSuccess() && data != null) {
            return true;
        }
        return false;
    }

    @Keep
    public static class ResponseData {
        public int quantity;
        public List<OrderLevelsBean> orderLevels;
        /**
         * Price is kept in integer cents, for example 1990 for 19.90.
         */
        public int priceByCent;

    }

    @Keep
    public static class OrderLevelsBean implements Serializable {

        public String title;
        public String content;
    }
}
