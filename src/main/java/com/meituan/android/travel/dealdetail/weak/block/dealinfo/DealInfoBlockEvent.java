/*
 * Empty marker event that DealInfoPresenter posts when the close view is tapped.
 */
package com.meituan.android.travel.dealdetail.weak.block.dealinfo;

public class DealInfoBlockEvent {

}
