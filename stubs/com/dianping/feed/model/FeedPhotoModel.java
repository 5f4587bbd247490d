package com.dianping.feed.model;

/**
 * Stands in for FeedPhotoModel of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class FeedPhotoModel {
}
