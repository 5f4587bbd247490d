/*
 * Empty marker that DealInfoView hands to its presenter when the close view is clicked.
 */
package com.meituan.android.travel.dealdetail.weak.block.dealinfo;

public final class DealInfoTapEvent {

}
