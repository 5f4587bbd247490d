/*
 * Plain holder for the display values that RatingPresenter.bindRating derives from a deal's rating
 * data and stores in the view's model.
 */
package com.meituan.android.travel.dealdetail.weak.block.ratingv2;

import android.support.annotation.ColorInt;

public final class RatingInfo {
    public String countDescription;
    public String description;
    @ColorInt
    public int color;
    public float rating;
    public long dealId;
    public String jumpUri;
    public boolean hasComments;
}
