/*
 * Event for a tapped POI row that carries that row's PoiInfoBean.
 */
package com.meituan.android.travel.mpplus.poiinfo;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;

/**
 * 点击某一个Poi项目后的事件。
 */
public final class PoiInfoEvent {
    /**
     * Package-private so PoiInfoPresenter can read it directly; it may be null.
     */
    MpplusDeal.PoiInfoBean poi;

    public PoiInfoEvent(MpplusDeal.PoiInfoBean poi) {
        this.poi = poi;
    }
}
