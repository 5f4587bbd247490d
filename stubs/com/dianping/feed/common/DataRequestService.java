package com.dianping.feed.common;

/**
 * Stands in for DataRequestService of the Dianping feed (user review list) library of the larger app: loads a page of reviews, answering a token that can
 * cancel it; the results go to the feed callback.
 */
public interface DataRequestService {
    int requestData(int start);

    void cancelRequest(int token);

    void setFeedCallback(FeedCallback callback);
}
