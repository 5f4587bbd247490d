/*
 * Callback contract for a banner: reports taps and exposures of an ad at its position and hands
 * image loading to the implementer.
 */
package com.meituan.android.travel.widgets.travelbannerview;

import android.widget.ImageView;

import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;

public interface BannerAdListener {

    void onClick(TravelAdConfig adConfig, int bannerPosition);

    void onAdExposed(TravelAdConfig adConfig, int bannerPosition);

    void loadImage(String photoUrl, int rid, final ImageView view, boolean needLabel, boolean isFromNet);
}
