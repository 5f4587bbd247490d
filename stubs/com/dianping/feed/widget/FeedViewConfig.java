package com.dianping.feed.widget;

/**
 * Stands in for FeedViewConfig of the Dianping feed (user review list) library of the larger app, the newer version's row style: what one review row shows;
 * build it with Builder and read Builder.config.
 */
public class FeedViewConfig {
    public enum FoldMode {
        NONE, FOLD
    }

    public boolean showUserInfo = true;
    public boolean showShopInfo;
    public boolean showPhotos = true;
    public boolean showRecommend;
    public boolean showFollowButton;
    public boolean showActions;
    public int contentMaxLines = Integer.MAX_VALUE;
    public FoldMode contentFoldMode = FoldMode.NONE;
    public int replyMaxLines = Integer.MAX_VALUE;
    public FoldMode replyFoldMode = FoldMode.NONE;

    public static class Builder {
        public final FeedViewConfig config = new FeedViewConfig();

        public Builder showUserInfo(boolean value) {
            config.showUserInfo = value;
            return this;
        }

        public Builder showShopInfo(boolean value) {
            config.showShopInfo = value;
            return this;
        }

        public Builder showPhotos(boolean value) {
            config.showPhotos = value;
            return this;
        }

        public Builder showRecommend(boolean value) {
            config.showRecommend = value;
            return this;
        }

        public Builder showFollowButton(boolean value) {
            config.showFollowButton = value;
            return this;
        }

        public Builder showActions(boolean value) {
            config.showActions = value;
            return this;
        }

        public Builder contentMaxLines(int value) {
            config.contentMaxLines = value;
            return this;
        }

        public Builder contentFoldMode(FoldMode value) {
            config.contentFoldMode = value;
            return this;
        }

        public Builder replyMaxLines(int value) {
            config.replyMaxLines = value;
            return this;
        }

        public Builder replyFoldMode(FoldMode value) {
            config.replyFoldMode = value;
            return this;
        }
    }
}
