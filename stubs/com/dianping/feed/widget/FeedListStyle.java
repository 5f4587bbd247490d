package com.dianping.feed.widget;

/**
 * Stands in for FeedListStyle of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class FeedListStyle {
}
