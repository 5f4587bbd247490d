package com.dianping.feed.album;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dianping.feed.model.FeedPhotoModel;

/**
 * Stands in for PhotoAlbumLauncher of the Dianping feed (user review list) library of the larger app: opens the photo album of a review at a photo, through
 * the larger app's album URI (imeituan://www.meituan.com/feed/album) with the photo URLs, titles
 * and position.
 */
public final class PhotoAlbumLauncher {
    private PhotoAlbumLauncher() {
    }

    public static void launch(Context context, int position, FeedPhotoModel photos) {
        if (context == null || photos == null || photos.photos == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/feed/album"));
        intent.putExtra("photos", photos.photos);
        intent.putExtra("titles", photos.titles);
        intent.putExtra("position", position);
        intent.putExtra("username", photos.username);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
