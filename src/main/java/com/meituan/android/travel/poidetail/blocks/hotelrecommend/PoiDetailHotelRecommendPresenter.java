/*
 * Connects the hotel recommendation view to page data, user actions and the fragment lifecycle.
 * setBlock subscribes to events keyed by PoiDetailHotelRecommendData's class and copies each
 * non-null result into the view's HotelRecommendModel, marking it loaded. onEvent receives the
 * actions that the view raises: map and detail actions open their URL through TravelNavigator and
 * send a PoiDetailTracker event, while book actions only send tracking. On fragment DESTROY the
 * view's impression trackers are released and cleared, the one place in this code where they are
 * freed.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendBookAction;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendBookAction.BookParams;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendDetailAction;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendDetailAction.DetailParams;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendMapAction;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions.HotelRecommendMapAction.MapParams;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.Iterator;

import rx.functions.Action1;

/**
 * Typed on PoiDetailHotelRecommendView, so getView returns it without a cast.
 */
public final class PoiDetailHotelRecommendPresenter extends BasePresenter<PoiDetailHotelRecommendView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * BasePresenter handles every event first; only DESTROY adds work here.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "0bbb914ba5eabe490987db8b42fa20f0", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "0bbb914ba5eabe490987db8b42fa20f0", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(lifecycleEvent);
        if (lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            PoiDetailHotelRecommendView poiDetailHotelRecommendView = getView();
            // Releases every impression tracker the view created in onViewReady, then empties the
            // list; the emptiness check skips the loop when there are none. A PatchProxy handler
            // registered on the view replaces this release step.
            if (PatchProxy.isSupport(new Object[0], poiDetailHotelRecommendView, PoiDetailHotelRecommendView.changeQuickRedirect, false, "2c3f703d161fbf153c3679a7282bd5b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], poiDetailHotelRecommendView, PoiDetailHotelRecommendView.changeQuickRedirect, false, "2c3f703d161fbf153c3679a7282bd5b9", new Class[0], Void.TYPE);
            } else if (!TravelCompatUtils.isCollectionEmpty((Collection) poiDetailHotelRecommendView.impressionTrackers)) {
                Iterator<VisibilityTracker> it = poiDetailHotelRecommendView.impressionTrackers.iterator();
                while (it.hasNext()) {
                    it.next().release();
                }
                // Clearing after release drops the references to the released trackers, so a later
                // pass cannot release them a second time.
                poiDetailHotelRecommendView.impressionTrackers.clear();
            }
        }
    }

    /**
     * Context and view go to BasePresenter; when a PatchProxy handler is registered, it runs after
     * super.
     */
    public PoiDetailHotelRecommendPresenter(Context context, PoiDetailHotelRecommendView poiDetailHotelRecommendView) {
        super(context, poiDetailHotelRecommendView);
        if (!PatchProxy.isSupport(new Object[]{context, poiDetailHotelRecommendView}, this, changeQuickRedirect, false, "acbf18d86688e14459e1422ce554e9f8", 6917529027641081856L, new Class[]{Context.class, PoiDetailHotelRecommendView.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context, poiDetailHotelRecommendView}, this, changeQuickRedirect, false, "acbf18d86688e14459e1422ce554e9f8", new Class[]{Context.class, PoiDetailHotelRecommendView.class}, Void.TYPE);
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "694974b3e442f1396102e8c3b3c7524e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "694974b3e442f1396102e8c3b3c7524e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Each non-null value is stored in the view's model with loaded set to true; onViewReady
        // renders a value only while that flag is true and then resets it, so each delivered
        // result is drawn once. A null value is dropped, which leaves the model unchanged.
        subscribeKey(Event.getKey(PoiDetailHotelRecommendData.class), PoiDetailHotelRecommendData.class, new Action1<PoiDetailHotelRecommendData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(PoiDetailHotelRecommendData poiDetailHotelRecommendData) {
                if (PatchProxy.isSupport(new Object[]{poiDetailHotelRecommendData}, this, changeQuickRedirect, false, "84cecb6636da7b38c584c71f3547afa2", 4611686018427387904L, new Class[]{PoiDetailHotelRecommendData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiDetailHotelRecommendData}, this, changeQuickRedirect, false, "84cecb6636da7b38c584c71f3547afa2", new Class[]{PoiDetailHotelRecommendData.class}, Void.TYPE);
                } else if (poiDetailHotelRecommendData != null) {
                    ((HotelRecommendModel) PoiDetailHotelRecommendPresenter.this.getView().getModel()).loaded = true;
                    ((HotelRecommendModel) PoiDetailHotelRecommendPresenter.this.getView().getModel()).setValue(poiDetailHotelRecommendData);
                }
            }
        });
    }

    /**
     * Handles the three action types that the view sends, and ignores any other object. The map
     * and detail branches need a non-empty URL; without one they do nothing, tracking included.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "85bd582ebc1d98477c176303df79b9ed", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "85bd582ebc1d98477c176303df79b9ed", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof HotelRecommendMapAction) {
            MapParams mapParams = ((HotelRecommendMapAction) obj).params;
            if (mapParams != null && !TextUtils.isEmpty(mapParams.url)) {
                // Opens the see-more link from the view's header, then sends a block click.
                TravelNavigator.openUri(getContext(), mapParams.url);
                PoiDetailTracker.sendBlockClick();
            }
        } else if (obj instanceof HotelRecommendDetailAction) {
            DetailParams detailParams = ((HotelRecommendDetailAction) obj).params;
            if (detailParams != null && !TextUtils.isEmpty(detailParams.url)) {
                TravelNavigator.openUri(getContext(), detailParams.url);
                // title is the hotel's poiid as text, and subTitle is its ct_poi, which is null
                // when ct_pois had no entry for that poiid. Nulls reach the tracker as empty
                // strings, e.g. poiid 1234 with no ct_poi sends "1234" and "".
                PoiDetailTracker.updateRecommendTagAndSend(detailParams.title != null ? detailParams.title : "", detailParams.subTitle != null ? detailParams.subTitle : "");
            }
        } else if (obj instanceof HotelRecommendBookAction) {
            // The view raises this action from impressions, not clicks: title holds the poiid and
            // url holds the ct_poi string. Only tracking happens, with no navigation even when url
            // is set.
            BookParams bookParams = ((HotelRecommendBookAction) obj).params;
            if (bookParams != null) {
                String str = bookParams.title != null ? bookParams.title : "";
                String str2 = bookParams.url != null ? bookParams.url : "";
                PoiDetailTracker.sendPoiCtPoiView(str, str2);
            }
        }
    }
}
