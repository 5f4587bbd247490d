package com.dianping.titans.js;

/**
 * Stands in for JsHandlerFactory of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class JsHandlerFactory {
}
