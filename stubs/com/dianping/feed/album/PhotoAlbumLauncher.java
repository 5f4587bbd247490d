package com.dianping.feed.album;

/**
 * Stands in for PhotoAlbumLauncher of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class PhotoAlbumLauncher {
}
