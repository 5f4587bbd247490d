package com.dianping.dataservice;

/**
 * Stands in for e of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public interface e<T, U> {
}
