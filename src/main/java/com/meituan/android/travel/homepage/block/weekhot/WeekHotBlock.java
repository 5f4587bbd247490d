/*
 * Shows the weekly hot-recommendation strip on the travel homepage and passes clicks back to its
 * presenter. The block creates a WeekHotModel to hold data and a TripWeekHotView to show it.
 * WeekHotPresenter fills the model and raises needsRefresh, and onViewReady consumes that flag so
 * each arrival is bound once. Visibility, the layout value and cacheability all follow the model's
 * isShowInList test. Each method first asks PatchProxy.isSupport about changeQuickRedirect, and on
 * true hands the call to accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.homepage.block.weekhot;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper.JumpInfo;
import com.meituan.android.travel.homepage.bean.TripHotPoi;
import com.meituan.android.travel.trip.bean.TripHotRecommend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * View
 */
public class WeekHotBlock extends BaseRipperView {
    /**
     * Static slot that PatchProxy consults on every call in this class; when isSupport returns
     * false, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only in createView, and onViewReady dereferences it, so createView must run before
     * onViewReady.
     */
    private TripWeekHotView weekHotView;
    private String requestUrl;
    /**
     * Public and not assigned in this class; while it is null, both click handlers skip the
     * jump-monitor call.
     */
    public JumpInfo jumpMonitor;

    @Override
    public ValueHolder createModel() {
        // A fresh WeekHotModel starts with needsRefresh false, so nothing is bound until the
        // presenter delivers data.
        return PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"0dbc3b056ea29dc05737e8816ff526e1",4611686018427387904L,new Class[0],WeekHotModel.class)?(WeekHotModel)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"0dbc3b056ea29dc05737e8816ff526e1",new Class[0],WeekHotModel.class):new WeekHotModel();
    }


    /**
     * super(context) runs before the PatchProxy check, so the base view is always set up; only the
     * direct path stores url.
     */
    public WeekHotBlock(Context context,String url) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, false, "ffae6cb8d55a9b5084a5af7b8b7548ad", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, this, changeQuickRedirect, false, "ffae6cb8d55a9b5084a5af7b8b7548ad", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            requestUrl = url;
        }
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup container) {
        // The new view is stored in weekHotView in the same expression, and the binding in
        // onViewReady relies on that.
        return PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "9ba32571cf9770558b271aa4e3a908aa", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "9ba32571cf9770558b271aa4e3a908aa", new Class[]{Bundle.class, ViewGroup.class}, View.class) : (weekHotView = new TripWeekHotView(getContext2(),requestUrl));
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "b5e5dcf62d3e94d01d1234d58a54d902", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "b5e5dcf62d3e94d01d1234d58a54d902", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, container);
        // The flag is cleared before binding, so a later onViewReady without new data skips
        // rebinding and reattaching the listener.
        if(((WeekHotModel) getModel()).needsRefresh) {
            ((WeekHotModel) getModel()).needsRefresh = false;
            TripHotRecommend recommend = ((WeekHotModel) getModel()).getValue();
            // A null value or fewer than four hot POIs hides the view; for example, a payload with
            // 3 POIs ends as GONE and is never bound.
            if(!((WeekHotModel) getModel()).isShowInList()){
                weekHotView.setVisibility(View.GONE);
            } else {
                weekHotView.setVisibility(View.VISIBLE);
                weekHotView.setData(recommend );
                // The listener is attached only on the visible path, once for each new payload
                // that is bound.
                weekHotView.setOnWeekHotViewClickListener(new TripWeekHotView.OnWeekHotViewClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Only records the jump with the recommendation's uri, or null when the
                    // payload is null; this handler starts no navigation itself.
                    @Override
                    public void onMoreClick(View view, TripHotRecommend hotRecommend) {
                        if (PatchProxy.isSupport(new Object[]{view, hotRecommend}, this, changeQuickRedirect, false, "dc79c10c1bab7d18ec226d1ca21917a8", 4611686018427387904L, new Class[]{View.class, TripHotRecommend.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, hotRecommend}, this, changeQuickRedirect, false, "dc79c10c1bab7d18ec226d1ca21917a8", new Class[]{View.class, TripHotRecommend.class}, Void.TYPE);
                        } else if (jumpMonitor != null) {
                            JumpMonitorHelper.setClickJumpMonitor(jumpMonitor, hotRecommend != null ? hotRecommend.uri : null);
                        }
                    }

                    @Override
                    public void onPoiClick(View view, TripHotPoi poi, int position) {
                        if (PatchProxy.isSupport(new Object[]{view, poi, new Integer(position)}, this, changeQuickRedirect, false, "ada2488e4b6028939e9606de4be1bfe3", 4611686018427387904L, new Class[]{View.class, TripHotPoi.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, poi, new Integer(position)}, this, changeQuickRedirect, false, "ada2488e4b6028939e9606de4be1bfe3", new Class[]{View.class, TripHotPoi.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The jump is recorded with the POI's redirect URL before the presenter
                        // navigates.
                        if (jumpMonitor != null) {
                            JumpMonitorHelper.setClickJumpMonitor(jumpMonitor, poi != null ? poi.getRedirectUrl() : null);
                        }
                        // Wraps the clicked POI in a TripHotPoiAction; WeekHotPresenter.onEvent
                        // then picks the redirect URL, the uri, or the native POI page.
                        if (getPresenter() != null) {
                            ((WeekHotPresenter) getPresenter()).onEvent(new TripHotPoiAction(poi));
                        }
                    }
                });
            }
        }
    }

    // 0 (VISIBLE) when there is enough data to show, 8 (GONE) otherwise
    @Override
    public int getLayoutId() {
        // Uses the same isShowInList test as isCacheable: with at least four POIs this returns 0
        // and the block is cacheable, otherwise it returns 8 and the block is not.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f159f43bedbbbfcd2c8117d04e84ede5", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f159f43bedbbbfcd2c8117d04e84ede5", new Class[0], Integer.TYPE)).intValue() : ((WeekHotModel) getModel()).isShowInList() ? 0 : 8;
    }

    @Override
    public boolean isCacheable() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f36882043ceeca4db3faac266de9e768", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f36882043ceeca4db3faac266de9e768", new Class[0], Boolean.TYPE)).booleanValue() : ((WeekHotModel) getModel()).isShowInList();
    }


}
