package com.dianping.feed.common;

/**
 * Stands in for FeedListener of the Dianping feed (user review list) library of the larger app: told when the signed-in user changed.
 */
public interface FeedListener {
    void onUserChanged();
}
