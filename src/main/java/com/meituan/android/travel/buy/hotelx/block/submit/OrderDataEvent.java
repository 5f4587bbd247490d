package com.meituan.android.travel.buy.hotelx.block.submit;

/**
 * Order amounts of the package order page, recomputed by TravelHotelXSubmitController after every
 * price-changing event and published under this class's key. Prices are in fen.
 */
public class OrderDataEvent {
    /** Price of one package on the chosen day. */
    public int price;
    public int buyCount;
    /** Reduction per package of the chosen promotion. */
    public int promotionAmount;
    /** promotionAmount times reduceCount. */
    public int promotionPrice;
    /** How many packages the promotion covers at most. */
    public int canBuyNum;
    /** How many packages are reduced: the smaller of canBuyNum and buyCount. */
    public int reduceCount;
    /** price times buyCount, less promotionPrice and voucherPrice. */
    public int payPrice;
    public long activeId;
    public int voucherPrice;
    public String voucherCode;
}
