package com.dianping.feed.adapter;

/**
 * Stands in for FeedListAdapter of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class FeedListAdapter {
}
