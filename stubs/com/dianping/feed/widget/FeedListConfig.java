package com.dianping.feed.widget;

/**
 * Stands in for FeedListConfig of the Dianping feed (user review list) library of the larger app, the newer version's list style: photo rows and columns, the
 * divider and the row config; build it with Builder and read Builder.config.
 */
public class FeedListConfig {
    public int photoRows = Integer.MAX_VALUE;
    public int photoColumns = 3;
    public boolean showDivider = true;
    public FeedViewConfig viewConfig = new FeedViewConfig();

    public static class Builder {
        public final FeedListConfig config = new FeedListConfig();

        public Builder photoRows(int value) {
            config.photoRows = value;
            return this;
        }

        public Builder photoColumns(int value) {
            config.photoColumns = value;
            return this;
        }

        public Builder showDivider(boolean value) {
            config.showDivider = value;
            return this;
        }

        public Builder viewConfig(FeedViewConfig value) {
            config.viewConfig = value;
            return this;
        }
    }
}
