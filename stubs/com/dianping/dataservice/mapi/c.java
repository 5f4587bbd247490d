package com.dianping.dataservice.mapi;

/**
 * Stands in for c of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class c {
}
