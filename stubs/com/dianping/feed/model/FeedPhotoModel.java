package com.dianping.feed.model;

/**
 * Stands in for FeedPhotoModel of the Dianping feed (user review list) library of the larger app: the photos of a review, with their titles and upload times
 * and the reviewer's name.
 */
public class FeedPhotoModel {
    public String[] photos;
    public String[] titles;
    public String[] uploadTimes;
    public String username;
}
