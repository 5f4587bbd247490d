package com.dianping.feed.widget;

/**
 * Stands in for FeedListConfig of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class FeedListConfig {
}
