package com.dianping.feed.utils;

/**
 * Stands in for DisplayUtils of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class DisplayUtils {
}
