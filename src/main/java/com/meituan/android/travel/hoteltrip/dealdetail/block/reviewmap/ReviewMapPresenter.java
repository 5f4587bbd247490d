/*
 * Connects the review-map block to deal data and to user clicks. Once setBlock has run, each
 * non-null TripPackageDealBaseInfo event copies six fields into the view's ReviewMapModel: score,
 * comment count, map title, map description, address list and deal id. The event also marks the
 * model dirty, so the next ReviewMapView.onViewReady rebuilds the strip. onEvent handles the two
 * click actions from the view: ReviewMapPanelAction opens the review list for the dealId passed to
 * the constructor, and ReviewMapAction opens the map with the model's address list. No deal info
 * reaches the model before setBlock has subscribed.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.action.ReviewMapAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap.action.ReviewMapPanelAction;
import com.meituan.android.travel.hoteltrip.dealdetail.map.HotelTripMTMapActivity;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.TripPackageReviewListActivity;
import com.meituan.android.travel.hoteltrip.map.bean.PoiInfoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import rx.functions.Action1;

public final class ReviewMapPresenter extends BasePresenter<ReviewMapView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comes from the constructor and is used only for the review list. It is separate from the
     * dealId copied into the model from deal info.
     */
    private long dealId;

    public ReviewMapPresenter(Context context, ReviewMapView view, long dealId) {
        super(context, view);
        // When PatchProxy reports a redirect, the dispatched call runs and dealId stays 0, so
        // onEvent then skips the review list.
        if (PatchProxy.isSupport(new Object[]{context, view, new Long(dealId)}, this, changeQuickRedirect, false, "58e8ca7b00ce75f481087043d215e56d", 6917529027641081856L, new Class[]{Context.class, ReviewMapView.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Long(dealId)}, this, changeQuickRedirect, false, "58e8ca7b00ce75f481087043d215e56d", new Class[]{Context.class, ReviewMapView.class, Long.TYPE}, Void.TYPE);
        } else {
            this.dealId = dealId;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "f3efd1594b63d63f9a7632b1003ac945", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "f3efd1594b63d63f9a7632b1003ac945", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The callback is registered under Event.getKey(TripPackageDealBaseInfo.class), so deal
        // info published under that key is delivered to it.
        subscribeKey(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class,
                new Action1<TripPackageDealBaseInfo>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(TripPackageDealBaseInfo tripPackageDealBaseInfo) {
                        if (PatchProxy.isSupport(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "2d50b3c616d937802af3a15ba81642c9", 4611686018427387904L, new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "2d50b3c616d937802af3a15ba81642c9", new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE);
                            return;
                        }
                        // A null event is ignored, and the model keeps its previous value and
                        // dirty flag.
                        if (tripPackageDealBaseInfo != null) {
                            // The model is fetched from the view on every event, so the update
                            // goes to whatever model the view holds at that moment.
                            ReviewMapModel model = (ReviewMapModel) getView().getModel();
                            model.dirty = true;
                            ReviewMapData reviewMapData = model.getValue();
                            // An existing value is overwritten in place. A new ReviewMapData is
                            // made only when the holder is empty.
                            if (reviewMapData == null) {
                                reviewMapData = new ReviewMapData();
                            }
                            reviewMapData.score = tripPackageDealBaseInfo.score;
                            reviewMapData.commentCount = tripPackageDealBaseInfo.commentCount;
                            reviewMapData.mapTitle = tripPackageDealBaseInfo.mapTitle;
                            reviewMapData.mapDesc = tripPackageDealBaseInfo.mapDesc;
                            reviewMapData.poiInfos = tripPackageDealBaseInfo.poiInfos;
                            reviewMapData.dealId = tripPackageDealBaseInfo.dealId;
                            // The value is stored back through setValue even when the same object
                            // was only updated in place.
                            model.setValue(reviewMapData);
                        }
                    }
                });
    }

    @Override
    public final void onEvent(Object event) {
        // Dispatches by the event's type: the review panel action, the map action, or anything
        // else, which is ignored. A PatchProxy redirect replaces all three.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "196ea1c73ed37fc53d94ce930eaf8c59", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "196ea1c73ed37fc53d94ce930eaf8c59", new Class[]{Object.class}, Void.TYPE);
        } else if (event instanceof ReviewMapPanelAction) {
            // Example: with dealId 0 nothing happens; with dealId 123 the review list intent for
            // 123 is started from the presenter's context.
            if (dealId > 0) {
                getContext().startActivity(TripPackageReviewListActivity.createIntent(dealId));
            }
        } else if (event instanceof ReviewMapAction) {
            ReviewMapModel model = (ReviewMapModel) getView().getModel();
            // Opens the map only when the model has a value and at least one POI, so a null or
            // empty list does nothing. The list is wrapped in PoiInfoData for
            // HotelTripMTMapActivity.start.
            if (model.getValue() != null && !ListUtils.isEmpty(model.getValue().poiInfos)) {
                PoiInfoData info = new PoiInfoData();
                info.setPoiInfos(model.getValue().poiInfos);
                HotelTripMTMapActivity.start(getContext(), info);
            }
        }
    }
}
