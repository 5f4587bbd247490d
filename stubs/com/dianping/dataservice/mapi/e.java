package com.dianping.dataservice.mapi;

/**
 * Stands in for the request of the Dianping mobile API of the larger app, named as its callers
 * call it: a GET, or a POST with form parameters.
 */
public interface e extends com.dianping.dataservice.d {
    String method();

    String body();
}
