package com.dianping.feed.common;

/**
 * Stands in for the favour callback of the Dianping feed (user review list) library of the larger app, named as its callers call it: a(result) when the
 * favour request succeeded, b(result) when it failed.
 */
public interface f {
    void a(Object result);

    void b(Object result);
}
