package com.dianping.feed.model;

/**
 * Stands in for FeedItemModel of the Dianping feed (user review list) library of the larger app: one review, its reviewer, star rating, text, time and
 * photos.
 */
public class FeedItemModel {
    public String id;
    public String userId;
    public String userName;
    public String avatarUrl;
    public int star;
    public String content;
    public String time;
    public FeedPhotoModel photos;
}
