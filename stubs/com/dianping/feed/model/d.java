package com.dianping.feed.model;

/**
 * Stands in for d of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class d<T> {
}
