// Stand-in for the review library's RatingItemView: a label and a rating bar for one sub-rating.
package com.sankuai.meituan.review.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingItemView extends LinearLayout {
    private final TextView label;
    private final CustomRatingBar ratingBar;

    public RatingItemView(Context context, String name, int score, CustomRatingBar.OnRatingChangeListener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        label.setText(name);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ratingBar = new CustomRatingBar(context);
        ratingBar.setRating(score);
        ratingBar.setOnRatingChangeListener(listener);
        addView(ratingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The score chosen, in whole stars. */
    public int getScore() {
        return Math.round(ratingBar.getRating());
    }

    /** The label's text size in sp. */
    public void setLabelTextSize(float size) {
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
