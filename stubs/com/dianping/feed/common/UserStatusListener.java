package com.dianping.feed.common;

/**
 * Stands in for UserStatusListener of the Dianping feed (user review list) library of the larger app: told when the signed-in user changed.
 */
public interface UserStatusListener {
    void onUserChanged();
}
