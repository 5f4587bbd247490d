package com.dianping.dataservice;

/**
 * Stands in for the response type of the Dianping data service of the larger app, named as its
 * callers call it: a() is the decoded result (a DPObject), or null.
 */
public interface f {
    Object a();
}
