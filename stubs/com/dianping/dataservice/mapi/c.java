package com.dianping.dataservice.mapi;

/**
 * Stands in for the cache type of the Dianping mobile API of the larger app, named as its callers
 * call it. Nothing is cached by this stand-in.
 */
public enum c {
    a, b
}
