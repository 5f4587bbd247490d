// Stand-in for the review library's CustomRatingBar: a rating bar of whole stars that tells its
// listeners each change of the rating, and whether the user made it.
package com.sankuai.meituan.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class CustomRatingBar extends RatingBar {

    public interface OnRateChangeListener {
        void onRateChanged(CustomRatingBar bar, float rating, boolean fromUser);
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(CustomRatingBar bar, float rating, boolean fromUser);
    }

    private OnRateChangeListener rateChangeListener;
    private OnRatingChangeListener ratingChangeListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both values are set after the RatingBar constructor has read attrs, so numStars and
        // stepSize given in XML are overridden: always five stars in whole steps.
        setNumStars(5);
        setStepSize(1f);
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rateChangeListener != null) rateChangeListener.onRateChanged(this, rating, fromUser);
            if (ratingChangeListener != null) ratingChangeListener.onRatingChanged(this, rating, fromUser);
        });
    }

    public void setOnRateChangeListener(OnRateChangeListener listener) {
        this.rateChangeListener = listener;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }
}
