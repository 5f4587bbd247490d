package com.dianping.feed.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

/**
 * Stands in for FeedGridPhotoView of the Dianping feed (user review list) library of the larger app: a review's photos in a row; tapping one calls the photo
 * listener with its URL and title.
 */
public class FeedGridPhotoView extends LinearLayout {
    private OnPhotoClickListener onPhotoClickListener;
    private OnVideoClickListener onVideoClickListener;

    public interface OnPhotoClickListener {
        void onPhotoClick(View view, String url, String title);
    }

    public interface OnVideoClickListener {
        void onVideoClick(View view, String videoUrl, String coverUrl);
    }

    public FeedGridPhotoView(Context context) {
        super(context);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.onPhotoClickListener = listener;
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.onVideoClickListener = listener;
    }

    public void setPhotos(String[] urls, String[] titles, int maxCount) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.length && (maxCount <= 0 || i < maxCount); i++) {
            ImageView image = new ImageView(getContext());
            String url = urls[i];
            String title = titles != null && i < titles.length ? titles[i] : null;
            if (url != null && !url.isEmpty()) {
                Picasso.with(getContext()).load(url).into(image);
            }
            image.setOnClickListener(v -> {
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.onPhotoClick(v, url, title);
                }
            });
            addView(image, new LayoutParams(size, size));
        }
    }
}
