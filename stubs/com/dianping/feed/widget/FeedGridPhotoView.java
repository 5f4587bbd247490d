package com.dianping.feed.widget;

/**
 * Stands in for FeedGridPhotoView of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public interface FeedGridPhotoView {
}
