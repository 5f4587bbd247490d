package com.dianping.feed.model;

/**
 * Stands in for FeedItemModel of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class FeedItemModel {
}
