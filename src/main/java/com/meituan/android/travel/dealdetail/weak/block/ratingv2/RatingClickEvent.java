/*
 * Empty marker event; on receiving one, RatingPresenter.onEvent opens the bound rating link.
 */
package com.meituan.android.travel.dealdetail.weak.block.ratingv2;

public final class RatingClickEvent {
}
