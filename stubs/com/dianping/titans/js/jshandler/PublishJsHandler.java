package com.dianping.titans.js.jshandler;

/**
 * Stands in for PublishJsHandler of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class PublishJsHandler {
}
