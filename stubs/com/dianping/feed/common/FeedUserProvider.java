package com.dianping.feed.common;

/**
 * Stands in for FeedUserProvider of the Dianping feed (user review list) library of the larger app: the signed-in user as the review list needs it.
 */
public interface FeedUserProvider {
    boolean isEnabled();

    void setFeedListener(FeedListener listener);

    String getUserId();

    String getUserName();

    String getAvatarUrl();
}
