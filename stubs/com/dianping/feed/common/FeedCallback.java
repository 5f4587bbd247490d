package com.dianping.feed.common;

/**
 * Stands in for FeedCallback of the Dianping feed (user review list) library of the larger app: a page of items loaded for a request token (with the start of
 * the next page, -1 for none), or the request failed.
 */
public interface FeedCallback<T> {
    void onDataLoaded(int token, T[] items, int nextStart);

    void onDataFailed(int token);
}
