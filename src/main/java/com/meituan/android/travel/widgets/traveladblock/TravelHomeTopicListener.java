package com.meituan.android.travel.widgets.traveladblock;

import android.widget.ImageView;

/**
 * What the host of a topic block does: opens the topic lists and a tapped topic, and loads the
 * block's images.
 */
public interface TravelHomeTopicListener {
    void onMoreTopicsClick();

    void onHotTopicsClick();

    void onTopicClick(NormalTopic topic);

    void loadImage(String url, int placeholder, ImageView imageView);

    void loadTopicImage(String url, int placeholder, ImageView imageView, boolean fit, boolean centerCrop);
}
