package com.meituan.android.travel.dealdetail.weak.block.countdownv2;

/**
 * Info holding count down information
 */
public final class CountDownInfo {
    public String stockDesc;
    /**
     * Deadline in epoch milliseconds; stays 0 when stockDesc is set.
     */
    public long endTime;
    public String countDownText;
}
