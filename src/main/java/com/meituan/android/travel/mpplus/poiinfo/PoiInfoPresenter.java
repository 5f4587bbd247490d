/*
 * Handles the POI list block. When the block is attached, it subscribes to the recommend-event
 * key. Each delivered MpplusDeal is stored, and its POI list becomes the view's model. When the
 * view reports a tapped POI, the tap is logged with the deal id and POI id, and the POI page is
 * opened through TravelNavigator.
 */
package com.meituan.android.travel.mpplus.poiinfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.mpplus.MpplusStatistics;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.android.travel.utils.TravelNavigator;

/**
 * 点击poi项目的侦听。
 */
public class PoiInfoPresenter extends BasePresenter<PoiInfoView> {

    /**
     * Stays null until bindDeal gets a non-null deal, and taps are ignored until then.
     */
    private MpplusDeal deal;
    public PoiInfoPresenter(Context context, PoiInfoView poiInfoView) {
        super(context, poiInfoView);
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        // Called after super.setBlock because the subscription goes through the block.
        subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, PoiInfoSubscriber.create(this));
    }

    /**
     * Static so PoiInfoSubscriber can set the private deal; a null deal leaves the previous state
     * unchanged.
     */
    public static void bindDeal(PoiInfoPresenter presenter, MpplusDeal deal) {
        if (deal != null) {
            presenter.deal = deal;
            presenter.getView().getModel().setValue(deal.getPoiInfoList());
        }
    }

    @Override
    public final void onEvent(Object object) {
        // Only PoiInfoEvent is handled; the instanceof check also rejects null, so the null test
        // is redundant.
        if (object == null || !(object instanceof PoiInfoEvent)) {
            return;
        }
        PoiInfoEvent event = (PoiInfoEvent) object;
        MpplusDeal.PoiInfoBean poiInfo = event.poi;

        // Both the deal id and the POI id are needed for the statistics call.
        if (deal == null || poiInfo == null) {
            return;
        }

        MpplusStatistics.onPoiClick(deal.getDealId(), poiInfo.getPoiId());
        Context context = getContext();
        long poiId = poiInfo.getPoiId();
        // Statistics are recorded even when no context is available to open the POI.
        if (context != null) {
            TravelNavigator.openPoi(context, poiId, "");
        }
    }
}
