package com.dianping.dataservice;

/**
 * Stands in for the request type of the Dianping data service of the larger app, named as its
 * callers call it: a request for a URL.
 */
public interface d {
    String url();
}
