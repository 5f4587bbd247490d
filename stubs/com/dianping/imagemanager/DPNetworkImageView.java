package com.dianping.imagemanager;

/**
 * Stands in for DPNetworkImageView of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class DPNetworkImageView {
}
