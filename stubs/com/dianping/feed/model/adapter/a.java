package com.dianping.feed.model.adapter;

/**
 * Stands in for a of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class a {
}
