package com.dianping.dataservice.mapi.impl;

/**
 * Stands in for DefaultMApiService of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class DefaultMApiService {
}
