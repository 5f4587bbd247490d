package com.dianping.feed.widget;

/**
 * Stands in for FeedListStyle of the Dianping feed (user review list) library of the larger app: how many reviews and photos a list shows and the style of its
 * rows; build it with Builder and read Builder.style.
 */
public class FeedListStyle {
    public int maxItemCount = Integer.MAX_VALUE;
    public int maxPhotoCount = Integer.MAX_VALUE;
    public boolean showMore = true;
    public FeedItemStyle itemStyle = new FeedItemStyle();

    public static class Builder {
        public final FeedListStyle style = new FeedListStyle();

        public Builder maxItemCount(int value) {
            style.maxItemCount = value;
            return this;
        }

        public Builder maxPhotoCount(int value) {
            style.maxPhotoCount = value;
            return this;
        }

        public Builder showMore(boolean value) {
            style.showMore = value;
            return this;
        }

        public Builder itemStyle(FeedItemStyle value) {
            style.itemStyle = value;
            return this;
        }
    }
}
