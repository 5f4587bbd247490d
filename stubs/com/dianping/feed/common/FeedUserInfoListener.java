package com.dianping.feed.common;

/**
 * Stands in for FeedUserInfoListener of the Dianping feed (user review list) library of the larger app: told when the signed-in user changed.
 */
public interface FeedUserInfoListener {
    void onUserInfoChanged();
}
