package com.dianping.dataservice;

/**
 * Stands in for the request handler of the Dianping data service of the larger app, named as its
 * callers call it: told when a request finished or failed.
 */
public interface e<Q extends d, R extends f> {
    void onRequestFinish(Q request, R response);

    void onRequestFailed(Q request, R response);
}
