/*
 * Holds hotel recommendation data together with a loaded flag that starts out false.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class HotelRecommendModel extends ValueHolder<PoiDetailHotelRecommendData> {
    public boolean loaded;

    public HotelRecommendModel() {
        this.loaded = false;
    }
}
