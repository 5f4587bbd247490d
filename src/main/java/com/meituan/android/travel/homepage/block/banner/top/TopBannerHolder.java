/*
 * Plain data holder whose only content is the list of top banner ad configs.
 */
package com.meituan.android.travel.homepage.block.banner.top;

import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;

import java.util.List;

/**
 * 所持有的数据, 目前只有banner list数据
 */
public final class TopBannerHolder {

    public List<TravelAdConfig> topBanners;
}
