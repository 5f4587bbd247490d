package com.dianping.feed.common;

import java.util.HashMap;

/**
 * Stands in for the favour ("useful") service of the Dianping feed (user review list) library of the larger app, named as its callers call it: a(params,
 * callback) sends the favour of a review.
 */
public abstract class b {
    public abstract void a(HashMap<String, String> params, f callback);
}
