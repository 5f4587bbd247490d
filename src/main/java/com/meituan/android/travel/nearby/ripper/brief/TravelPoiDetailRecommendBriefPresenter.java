/*
 * Connects the brief view's model to loaded data and turns user clicks into navigation and
 * tracking. setBlock subscribes to TravelPoiDetailRecommendBriefNewData events, marks the view's
 * BriefModel as loaded and stores the value, which the view consumes in onViewReady. onEvent
 * handles the two actions the view sends. A POI click opens that POI and logs a click; a "more"
 * click opens a list URI built from the data, or falls back to a search page. On fragment destroy
 * it releases the view's visibility tracker.
 */
package com.meituan.android.travel.nearby.ripper.brief;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class TravelPoiDetailRecommendBriefPresenter extends BasePresenter<TravelPoiDetailRecommendBriefView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelPoiDetailRecommendBriefPresenter(Context context, TravelPoiDetailRecommendBriefView travelPoiDetailRecommendBriefView) {
        super(context, travelPoiDetailRecommendBriefView);
        if (PatchProxy.isSupport(new Object[]{context, travelPoiDetailRecommendBriefView}, this, changeQuickRedirect, false, "41340e3112a0118c4693dffa17c69f3e", 6917529027641081856L, new Class[]{Context.class, TravelPoiDetailRecommendBriefView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, travelPoiDetailRecommendBriefView}, this, changeQuickRedirect, false, "41340e3112a0118c4693dffa17c69f3e", new Class[]{Context.class, TravelPoiDetailRecommendBriefView.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 ripperBlockContainer) {
        if (PatchProxy.isSupport(new Object[]{ripperBlockContainer}, this, changeQuickRedirect, false, "42744dd66c232eb6411ba2759a5c82b8", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlockContainer}, this, changeQuickRedirect, false, "42744dd66c232eb6411ba2759a5c82b8", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlockContainer);
        // Null payloads, such as the loader's error result, are skipped, so a failure leaves the
        // previous value in place. For non-null data, loaded is set before setValue, so anything
        // reacting to the new value already sees the flag. Both steps cast the view's model to
        // BriefModel, which the view's createModel supplies.
        subscribeKey(Event.getKey(TravelPoiDetailRecommendBriefNewData.class), TravelPoiDetailRecommendBriefNewData.class, new Action1<TravelPoiDetailRecommendBriefNewData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(TravelPoiDetailRecommendBriefNewData travelPoiDetailRecommendBriefNewData) {
                TravelPoiDetailRecommendBriefNewData travelPoiDetailRecommendBriefNewData2 = travelPoiDetailRecommendBriefNewData;
                if (PatchProxy.isSupport(new Object[]{travelPoiDetailRecommendBriefNewData2}, this, changeQuickRedirect, false, "994c22d4a08f217c5f070ac7eabb4e90", 4611686018427387904L, new Class[]{TravelPoiDetailRecommendBriefNewData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelPoiDetailRecommendBriefNewData2}, this, changeQuickRedirect, false, "994c22d4a08f217c5f070ac7eabb4e90", new Class[]{TravelPoiDetailRecommendBriefNewData.class}, Void.TYPE);
                } else if (travelPoiDetailRecommendBriefNewData2 != null) {
                    ((BriefModel) TravelPoiDetailRecommendBriefPresenter.this.getView().getModel()).loaded = true;
                    ((BriefModel) TravelPoiDetailRecommendBriefPresenter.this.getView().getModel()).setValue(travelPoiDetailRecommendBriefNewData2);
                }
            }
        });
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3630e334804321151c7d96c07fb91c3b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3630e334804321151c7d96c07fb91c3b", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof PoiClickAction) {
            PoiClickAction.PoiClickInput poiClickInput = ((PoiClickAction) obj).input;
            if (poiClickInput != null) {
                ShowPoi showPoi = poiClickInput.poi;
                Map<String, String> map = poiClickInput.ctPois;
                String str = poiClickInput.index;
                // Both the ShowPoi and its TravelPoi are needed; otherwise nothing opens and
                // nothing is logged.
                if (showPoi != null && showPoi.getTravelPoi() != null) {
                    long j = showPoi.getTravelPoi().getId();
                    String valueOf = String.valueOf(j);
                    String uri2 = showPoi.getTravelPoi().getUri();
                    // A POI's own uri takes priority; only when it is null or empty is the POI
                    // opened by id.
                    if (!TextUtils.isEmpty(uri2)) {
                        TravelNavigator.openUri(getContext(), uri2);
                    } else {
                        // ctPois is looked up with the id as a string. For example, id 42 uses key
                        // "42". A missing map or a missing key passes an empty string.
                        TravelNavigator.openPoi(getContext(), j, (map == null || !map.containsKey(valueOf)) ? "" : map.get(valueOf));
                    }
                    // The click is logged after navigation on either route, with the POI id and
                    // the index string from the view.
                    PoiDetailTracker.sendRecommendEvent("b_lqiwV", "recommend_viewagain_poi", valueOf, str, "", "click");
                }
            }
        } else if (obj instanceof BriefMoreAction) {
            BriefMoreAction.BriefMoreInput briefMoreInput = ((BriefMoreAction) obj).input;
            if (briefMoreInput != null) {
                TravelPoiDetailRecommendBriefNewData.DataBean dataBean = briefMoreInput.dataBean;
                HotelPoiDetailRecommendBriefInputParam hotelPoiDetailRecommendBriefInputParam2 = briefMoreInput.inputParam;
                String str2 = briefMoreInput.title;
                // Without a moreDataUri, the fallback is a search result page for the input city
                // with an empty query. If there is no input param either, nothing opens and
                // nothing is logged.
                if (dataBean == null || dataBean.titleInfo == null || TextUtils.isEmpty(dataBean.titleInfo.moreDataUri)) {
                    if (hotelPoiDetailRecommendBriefInputParam2 != null) {
                        TravelNavigator.openSearchResult(getContext(), "", hotelPoiDetailRecommendBriefInputParam2.cityId);
                        return;
                    }
                    return;
                }
                // This event is sent only on the URI path, not on the search fallback.
                PoiDetailTracker.sendRecommendEvent("b_XZeu7", "recommend_viewagain_more", "", "", "", "click");
                // Parameters are appended to the data's own URI. Coordinates are added only when a
                // location exists, and city whenever an input param exists. Example: with cityId
                // 10, no location and title "Parks", the URI gains city=10 and title=Parks.
                Uri.Builder buildUpon = Uri.parse(dataBean.titleInfo.moreDataUri).buildUpon();
                if (hotelPoiDetailRecommendBriefInputParam2 != null) {
                    if (hotelPoiDetailRecommendBriefInputParam2.poiLocation != null) {
                        buildUpon.appendQueryParameter("LATITUDE_TAG", String.valueOf(hotelPoiDetailRecommendBriefInputParam2.poiLocation.getLatitude()));
                        buildUpon.appendQueryParameter("LONGITUDE_TAG", String.valueOf(hotelPoiDetailRecommendBriefInputParam2.poiLocation.getLongitude()));
                    }
                    buildUpon.appendQueryParameter("city", String.valueOf(hotelPoiDetailRecommendBriefInputParam2.cityId));
                }
                // An empty or null title adds no title parameter.
                if (!TextUtils.isEmpty(str2)) {
                    buildUpon.appendQueryParameter("title", str2);
                }
                TravelNavigator.openUri(getContext(), buildUpon.build().toString());
            }
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent bVar) {
        if (PatchProxy.isSupport(new Object[]{bVar}, this, changeQuickRedirect, false, "39b1b8c3682908a2193ef3df3475435e", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bVar}, this, changeQuickRedirect, false, "39b1b8c3682908a2193ef3df3475435e", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base class handles every lifecycle event first; only DESTROY adds extra work here.
        super.onLifecycleEvent(bVar);
        // Only DESTROY releases visibility tracking; other events stop after the base handling.
        if (bVar == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            TravelPoiDetailRecommendBriefView view = getView();
            if (PatchProxy.isSupport(new Object[0], view, TravelPoiDetailRecommendBriefView.changeQuickRedirect, false, "79aac1fd10131e9aa0cfcc80b9c6f765", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, TravelPoiDetailRecommendBriefView.changeQuickRedirect, false, "79aac1fd10131e9aa0cfcc80b9c6f765", new Class[0], Void.TYPE);
            } else if (view.visibilityTracker != null) {
                // stop tracking the brief view's visibility
                view.visibilityTracker.release();
                // Nulling the field makes a repeated DESTROY skip the release.
                view.visibilityTracker = null;
            }
        }
    }
}
