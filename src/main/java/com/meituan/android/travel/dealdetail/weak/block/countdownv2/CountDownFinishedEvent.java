package com.meituan.android.travel.dealdetail.weak.block.countdownv2;

/**
 * event indicating count down has finished
 */
public class CountDownFinishedEvent {

}
