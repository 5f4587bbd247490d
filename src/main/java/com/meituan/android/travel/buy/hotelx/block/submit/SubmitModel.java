package com.meituan.android.travel.buy.hotelx.block.submit;

import com.meituan.android.ripperweaver.model.ValueHolder;

/**
 * State of the submit bar. The bar stays hidden until the first order data arrives. Prices are in
 * fen.
 */
public class SubmitModel extends ValueHolder {
    public boolean visible;
    public boolean loggedIn;
    public int payPrice;
    public int promotionPrice;
    public int promotionAmount;
    public int reduceCount;
    public int buyCount;
    public long totalPrice;
    public int voucherPrice;
}
