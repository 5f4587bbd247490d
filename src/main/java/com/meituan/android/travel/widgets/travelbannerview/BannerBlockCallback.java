package com.meituan.android.travel.widgets.travelbannerview;

import android.widget.ImageView;

import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;

/**
 * What the host of a banner view does: loads the banner images, and handles clicks and shown
 * banners.
 */
public interface BannerBlockCallback {
    void loadImage(String url, int placeholder, ImageView imageView, boolean needLabel, boolean isFromNet);

    void onImageBound(ImageView imageView, TravelAdConfig adConfig);

    void onClick(TravelAdConfig adConfig, int position);

    void onItemShown(TravelAdConfig adConfig, int position);
}
