package com.dianping.feed.common;

/**
 * Stands in for FeedUserInfoProvider of the Dianping feed (user review list) library of the larger app, the signed-in user as its older list version names it.
 */
public interface FeedUserInfoProvider {
    String getUserId();

    String getUserName();

    String getAvatarUrl();

    boolean isAvailable();

    void setListener(FeedUserInfoListener listener);
}
