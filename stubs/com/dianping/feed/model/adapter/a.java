package com.dianping.feed.model.adapter;

import com.dianping.archive.DPObject;
import com.dianping.feed.model.FeedItemModel;
import com.dianping.feed.model.FeedPhotoModel;

/**
 * Stands in for the review converter of the Dianping feed (user review list) library of the larger app, named as its callers call it: a(context, object) reads
 * one review (ID, UserName, Avatar, UserId, Star, Content, Time and Pics, each picture with Url
 * and Title) from a decoded response object; null for a null object.
 */
public final class a {
    private a() {
    }

    public static FeedItemModel a(Object context, DPObject object) {
        if (object == null) {
            return null;
        }
        FeedItemModel model = new FeedItemModel();
        model.id = object.getString("ID");
        model.userId = object.getString("UserId");
        model.userName = object.getString("UserName");
        model.avatarUrl = object.getString("Avatar");
        model.star = object.getInt("Star");
        model.content = object.getString("Content");
        model.time = object.getString("Time");
        DPObject[] pics = object.getArray("Pics");
        if (pics != null && pics.length > 0) {
            FeedPhotoModel photos = new FeedPhotoModel();
            photos.photos = new String[pics.length];
            photos.titles = new String[pics.length];
            photos.uploadTimes = new String[pics.length];
            for (int i = 0; i < pics.length; i++) {
                photos.photos[i] = pics[i] != null ? pics[i].getString("Url") : null;
                photos.titles[i] = pics[i] != null ? pics[i].getString("Title") : null;
                photos.uploadTimes[i] = model.time;
            }
            photos.username = model.userName;
            model.photos = photos;
        }
        return model;
    }
}
