/*
 * Ripper view for the recommendation brief. createModel supplies a BriefModel, and createView
 * builds a HotelPoiDetailRecommendBriefNewView with a VisibilityTracker around it. onViewReady
 * binds newly loaded data and wires clicks back to the presenter. The presenter sets
 * BriefModel.loaded together with the value, and onViewReady clears the flag as it consumes it.
 * trackVisibility is the static sink for the shared BriefVisibilityListener. isReady, from Gate,
 * reports whether the brief view exists and is visible.
 */
package com.meituan.android.travel.nearby.ripper.brief;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.android.travel.nearby.view.HotelPoiDetailRecommendBriefNewView;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class TravelPoiDetailRecommendBriefView extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in createView and null before that, which isReady treats as not ready.
     */
    private HotelPoiDetailRecommendBriefNewView briefView;
    /**
     * Package-private so the presenter can release it and set it to null on fragment destroy.
     */
    VisibilityTracker visibilityTracker;

    /**
     * Returns the view's presenter; the brief click listener casts it to
     * TravelPoiDetailRecommendBriefPresenter.
     */
    public static BasePresenter getBriefPresenter(TravelPoiDetailRecommendBriefView travelPoiDetailRecommendBriefView) {
        return travelPoiDetailRecommendBriefView.getPresenter();
    }

    /**
     * Returns the same presenter as getBriefPresenter; it is used by the POI click path.
     */
    public static BasePresenter getPoiPresenter(TravelPoiDetailRecommendBriefView travelPoiDetailRecommendBriefView) {
        return travelPoiDetailRecommendBriefView.getPresenter();
    }

    public TravelPoiDetailRecommendBriefView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b3a167b61e64b954b0c62978fc5647fc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b3a167b61e64b954b0c62978fc5647fc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        // Must yield a BriefModel, because both the presenter and onViewReady cast getModel() to
        // that type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ac8e06420dbbb155e5ef46af2d2348d", 4611686018427387904L, new Class[0], BriefModel.class) ? (BriefModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ac8e06420dbbb155e5ef46af2d2348d", new Class[0], BriefModel.class) : new BriefModel();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "23d444d5cc3a945dc1657814b7bb85b8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "23d444d5cc3a945dc1657814b7bb85b8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The tracker is created right after the view so it watches this exact instance. All
        // trackers share the single BriefVisibilityListener.
        this.briefView = new HotelPoiDetailRecommendBriefNewView(getContext2());
        this.visibilityTracker = new VisibilityTracker(this.briefView, BriefVisibilityListener.getInstance(), 0.1f);
        return this.briefView;
    }

    /**
     * Static because the shared listener holds no view reference. Only Show sends a view event,
     * and every call with Show sends one. Other states are ignored.
     */
    public static void trackVisibility(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, null, changeQuickRedirect, true, "2770cc597697fa4b21febe183ff8ff69", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, null, changeQuickRedirect, true, "2770cc597697fa4b21febe183ff8ff69", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            PoiDetailTracker.sendRecommendEvent("b_3foAe", "recommend_viewagain", "", "", "", "view");
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "29311808798c10eb0673f9b3d255afc4", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "29311808798c10eb0673f9b3d255afc4", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Binding happens only after the presenter has set loaded. The flag is cleared before
        // binding, so a later onViewReady with no new data does not bind again.
        if (((BriefModel) getModel()).loaded) {
            ((BriefModel) getModel()).loaded = false;
            final TravelPoiDetailRecommendBriefNewData value = ((BriefModel) getModel()).getValue();
            // The loader stamps inputParam on success. A null value, or data without inputParam,
            // is bound as null and gets no click listener.
            if (value == null || value.inputParam == null) {
                this.briefView.bind(null);
                return;
            }
            HotelPoiDetailRecommendBriefNewView hotelPoiDetailRecommendBriefNewView = this.briefView;
            HotelPoiDetailRecommendBriefInputParam hotelPoiDetailRecommendBriefInputParam = value.inputParam;
            if (PatchProxy.isSupport(new Object[]{hotelPoiDetailRecommendBriefInputParam, value}, hotelPoiDetailRecommendBriefNewView, HotelPoiDetailRecommendBriefNewView.changeQuickRedirect, false, "5d9f1b6c6c018472ec78f8b3bf157f2d", 4611686018427387904L, new Class[]{HotelPoiDetailRecommendBriefInputParam.class, TravelPoiDetailRecommendBriefNewData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{hotelPoiDetailRecommendBriefInputParam, value}, hotelPoiDetailRecommendBriefNewView, HotelPoiDetailRecommendBriefNewView.changeQuickRedirect, false, "5d9f1b6c6c018472ec78f8b3bf157f2d", new Class[]{HotelPoiDetailRecommendBriefInputParam.class, TravelPoiDetailRecommendBriefNewData.class}, Void.TYPE);
            } else {
                // inputParam is assigned before bind so the brief view already has it while
                // binding.
                hotelPoiDetailRecommendBriefNewView.inputParam = hotelPoiDetailRecommendBriefInputParam;
                hotelPoiDetailRecommendBriefNewView.bind(value);
            }
            // Clicks are wrapped as actions and handed directly to the presenter's onEvent, which
            // does the navigation and click logging.
            this.briefView.setOnBriefClickListener(new HotelPoiDetailRecommendBriefNewView.OnBriefClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.travel.nearby.view.HotelPoiDetailRecommendBriefNewView.OnBriefClickListener
                public final void onBriefClick(TravelPoiDetailRecommendBriefNewData.DataBean dataBean, HotelPoiDetailRecommendBriefInputParam hotelPoiDetailRecommendBriefInputParam, String str) {
                    if (PatchProxy.isSupport(new Object[]{dataBean, hotelPoiDetailRecommendBriefInputParam, str}, this, changeQuickRedirect, false, "0d80f71f23e81a2baa12a94b80aee952", 4611686018427387904L, new Class[]{TravelPoiDetailRecommendBriefNewData.DataBean.class, HotelPoiDetailRecommendBriefInputParam.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dataBean, hotelPoiDetailRecommendBriefInputParam, str}, this, changeQuickRedirect, false, "0d80f71f23e81a2baa12a94b80aee952", new Class[]{TravelPoiDetailRecommendBriefNewData.DataBean.class, HotelPoiDetailRecommendBriefInputParam.class, String.class}, Void.TYPE);
                        return;
                    }
                    // Fields are copied as received. The presenter handles a null dataBean,
                    // titleInfo, inputParam or title.
                    BriefMoreAction.BriefMoreInput briefMoreInput = new BriefMoreAction.BriefMoreInput();
                    briefMoreInput.dataBean = dataBean;
                    briefMoreInput.inputParam = hotelPoiDetailRecommendBriefInputParam;
                    briefMoreInput.title = str;
                    ((TravelPoiDetailRecommendBriefPresenter) TravelPoiDetailRecommendBriefView.getBriefPresenter(TravelPoiDetailRecommendBriefView.this)).onEvent(new BriefMoreAction(briefMoreInput));
                }

                @Override // com.meituan.android.travel.nearby.view.HotelPoiDetailRecommendBriefNewView.OnBriefClickListener
                public final void onPoiClick(ShowPoi showPoi, Map<String, String> map, String str) {
                    if (PatchProxy.isSupport(new Object[]{showPoi, map, str}, this, changeQuickRedirect, false, "6a044fcbff4193f18f3551dc806e339c", 4611686018427387904L, new Class[]{ShowPoi.class, Map.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{showPoi, map, str}, this, changeQuickRedirect, false, "6a044fcbff4193f18f3551dc806e339c", new Class[]{ShowPoi.class, Map.class, String.class}, Void.TYPE);
                    } else if (showPoi != null && showPoi.getTravelPoi() != null) {
                        PoiClickAction.PoiClickInput poiClickInput = new PoiClickAction.PoiClickInput();
                        poiClickInput.poi = showPoi;
                        poiClickInput.ctPois = map;
                        poiClickInput.index = str;
                        ((TravelPoiDetailRecommendBriefPresenter) TravelPoiDetailRecommendBriefView.getPoiPresenter(TravelPoiDetailRecommendBriefView.this)).onEvent(new PoiClickAction(poiClickInput));
                    }
                }
            });
        }
    }

    @Override
    public final boolean isReady() {
        // True only after createView has run and while the brief view is VISIBLE; INVISIBLE or
        // GONE count as not ready.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d957c0767a5d42acbf642c909527d96", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d957c0767a5d42acbf642c909527d96", new Class[0], Boolean.TYPE)).booleanValue() : this.briefView != null && this.briefView.getVisibility() == View.VISIBLE;
    }
}
