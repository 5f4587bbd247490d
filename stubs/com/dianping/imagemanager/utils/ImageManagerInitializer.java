package com.dianping.imagemanager.utils;

/**
 * Stands in for ImageManagerInitializer of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class ImageManagerInitializer {
}
