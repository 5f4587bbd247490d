package com.dianping.feed.widget;

/**
 * Stands in for FeedItemStyle of the Dianping feed (user review list) library of the larger app: what one review row shows; build it with Builder and read
 * Builder.style.
 */
public class FeedItemStyle {
    public enum FoldMode {
        NONE, FOLD
    }

    public boolean showUserInfo = true;
    public boolean showShopName;
    public boolean showContent = true;
    public boolean showRecommend;
    public boolean showTags;
    public boolean showPhotoCount;
    public int contentMaxLines = Integer.MAX_VALUE;
    public FoldMode contentFoldMode = FoldMode.NONE;
    public int replyMaxLines = Integer.MAX_VALUE;
    public FoldMode replyFoldMode = FoldMode.NONE;

    public static class Builder {
        public final FeedItemStyle style = new FeedItemStyle();

        public Builder showUserInfo(boolean value) {
            style.showUserInfo = value;
            return this;
        }

        public Builder showShopName(boolean value) {
            style.showShopName = value;
            return this;
        }

        public Builder showContent(boolean value) {
            style.showContent = value;
            return this;
        }

        public Builder showRecommend(boolean value) {
            style.showRecommend = value;
            return this;
        }

        public Builder showTags(boolean value) {
            style.showTags = value;
            return this;
        }

        public Builder showPhotoCount(boolean value) {
            style.showPhotoCount = value;
            return this;
        }

        public Builder contentMaxLines(int value) {
            style.contentMaxLines = value;
            return this;
        }

        public Builder contentFoldMode(FoldMode value) {
            style.contentFoldMode = value;
            return this;
        }

        public Builder replyMaxLines(int value) {
            style.replyMaxLines = value;
            return this;
        }

        public Builder replyFoldMode(FoldMode value) {
            style.replyFoldMode = value;
            return this;
        }
    }
}
