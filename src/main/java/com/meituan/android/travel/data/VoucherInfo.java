package com.meituan.android.travel.data;

/**
 * Gives voucher selection code one way to read a voucher's limits, value, status and validity, and
 * to set whether it is checked.
 */
public interface VoucherInfo {

    boolean isChecked();

    /**
     * This is the only mutator, and it lets list code toggle a voucher's selection.
     */
    void setChecked(boolean c);

    int getBusiness();

    int getMinMoney();

    int getValue();

    boolean usable();

    String getTitle();

    String getDescription();

    String getCode();

    String getLimitDesc();

    long getEndTime();

    boolean isMagicVoucher();

    boolean expired();

    boolean used();

    int getPlatformLimit();

    public int getVoucherType();
}
