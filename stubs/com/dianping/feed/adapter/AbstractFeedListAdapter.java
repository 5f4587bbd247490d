package com.dianping.feed.adapter;

import android.support.v7.widget.RecyclerView;

import com.dianping.feed.model.FeedPhotoModel;
import com.dianping.feed.widget.FeedGridPhotoView;

/**
 * Stands in for AbstractFeedListAdapter of the Dianping feed (user review list) library of the larger app: a review list adapter with its photo and video
 * click listeners.
 */
public abstract class AbstractFeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnPhotoClickListener photoClickListener;
    public FeedGridPhotoView.OnVideoClickListener videoClickListener;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, FeedPhotoModel photos);
    }
}
