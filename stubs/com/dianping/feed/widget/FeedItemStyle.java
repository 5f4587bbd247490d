package com.dianping.feed.widget;

/**
 * Stands in for FeedItemStyle of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class FeedItemStyle {
}
