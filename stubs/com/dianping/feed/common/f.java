package com.dianping.feed.common;

/**
 * Stands in for f of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class f {
}
