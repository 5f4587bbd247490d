// Stand-in for the larger app's review module (UGC, another module, not rebuilt): what a review section
// shows of each review.
package com.meituan.android.ugc.sectionreview;

public class SectionReviewConfig {
    public boolean showTitle;
    public boolean showDivider;
    public boolean showScore;
    public boolean showAvatar;
    public boolean showTags;
    public boolean showImages;
    public boolean showReply;
    public boolean showTime;
    public boolean showMore;
    public TagStyle tagStyle;
    public TagColors tagColors;
    public ContentStyle contentStyle;

    public static class Builder {
        public final SectionReviewConfig config = new SectionReviewConfig();

        public Builder setShowScore(boolean show) {
            config.showScore = show;
            return this;
        }

        public Builder setShowAvatar(boolean show) {
            config.showAvatar = show;
            return this;
        }

        public Builder setShowTags(boolean show) {
            config.showTags = show;
            return this;
        }

        public Builder setContentStyle(ContentStyle style) {
            config.contentStyle = style;
            return this;
        }
    }
}
