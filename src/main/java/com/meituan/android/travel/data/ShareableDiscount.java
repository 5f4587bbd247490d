package com.meituan.android.travel.data;

/**
 * Lets a caller ask whether a discount can be shared, and read its id and amount.
 */
public interface ShareableDiscount {
    boolean isShare();
    String getID();
    int getDiscount();
}
