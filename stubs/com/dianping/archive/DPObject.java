package com.dianping.archive;

/**
 * Stands in for DPObject of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class DPObject {
}
