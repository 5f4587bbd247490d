package com.dianping.feed.adapter;

/**
 * Stands in for AbstractFeedListAdapter of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public interface AbstractFeedListAdapter {
}
