// Stand-in for the larger app's review module (UGC, another module, not rebuilt): the view of a review section:
// it keeps the reviews' target and the config it shows them with, and shows the reviews it is
// given; release empties it.
package com.meituan.android.ugc.sectionreview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SectionReview extends LinearLayout {

    private String targetId;
    private int targetType;
    private SectionReviewConfig config;

    public SectionReview(Context context) {
        this(context, null);
    }

    public SectionReview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    void bind(int targetType, String targetId, SectionReviewConfig config) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.config = config;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public SectionReviewConfig getConfig() {
        return config;
    }

    public void release() {
        removeAllViews();
        targetId = null;
        config = null;
    }
}
