package com.dianping.feed.common;

/**
 * Stands in for UserInfoProvider of the Dianping feed (user review list) library of the larger app, the signed-in user as its newer list version names it.
 */
public interface UserInfoProvider {
    boolean isCommentEnabled();

    void setListener(UserStatusListener listener);

    String getUserId();

    String getUserName();

    String getAvatarUrl();
}
