package com.dianping.monitor;

/**
 * Stands in for MonitorService of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class MonitorService {
}
