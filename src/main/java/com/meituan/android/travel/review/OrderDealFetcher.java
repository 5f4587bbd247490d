package com.meituan.android.travel.review;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Order;

/**
 * The deal an order was bought from, read from the deal JSON the order keeps. Null when the order
 * keeps none or it cannot be read.
 */
public class OrderDealFetcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Order order;

    public OrderDealFetcher(Order order) {
        this.order = order;
    }

    public Deal getDeal() {
        if (this.order == null || TextUtils.isEmpty(this.order.getDealJson())) {
            return null;
        }
        try {
            return new Gson().fromJson(this.order.getDealJson(), Deal.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
