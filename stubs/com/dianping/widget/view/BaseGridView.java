package com.dianping.widget.view;

/**
 * Stands in for BaseGridView of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class BaseGridView {
}
