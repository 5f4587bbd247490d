/*
 * Connects a VisibilityTracker to PoiDetailBeeView.reportExposure for one relation-project cell.
 * The listener binds a bee view and a RelationProjectCellBean at construction, and each visibility
 * change is passed on together with that same bean. This lets the tracker report state changes
 * without knowing which cell data they belong to, while the view decides what to do with each
 * state.
 */
package com.meituan.android.travel.poidetail.block.bee;

import com.meituan.android.travel.poidetail.block.bee.bean.RelationProjectCellBean;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RelationProjectCallback implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so a listener only ever reports the bean it was built with.
     */
    private final RelationProjectCellBean bean;
    private final PoiDetailBeeView view;

    public RelationProjectCallback(PoiDetailBeeView poiDetailBeeView, RelationProjectCellBean relationProjectCellBean) {
        this.view = poiDetailBeeView;
        this.bean = relationProjectCellBean;
    }

    /**
     * Static factory. Unless PatchProxy supplies a replacement result, it returns a new listener
     * holding the given view and bean.
     */
    public static VisibilityTracker.VisibilityListener create(PoiDetailBeeView poiDetailBeeView, RelationProjectCellBean relationProjectCellBean) {
        return PatchProxy.isSupport(new Object[]{poiDetailBeeView, relationProjectCellBean}, null, changeQuickRedirect, true, "845f27230a4af9b2a9d13fac10487136", 4611686018427387904L, new Class[]{PoiDetailBeeView.class, RelationProjectCellBean.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{poiDetailBeeView, relationProjectCellBean}, null, changeQuickRedirect, true, "845f27230a4af9b2a9d13fac10487136", new Class[]{PoiDetailBeeView.class, RelationProjectCellBean.class}, VisibilityTracker.VisibilityListener.class) : new RelationProjectCallback(poiDetailBeeView, relationProjectCellBean);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        // When PatchProxy has a replacement for this method, the dispatch runs instead and no
        // exposure is reported from here.
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "377faafe69aaf559ad0fb5bfb528adb3", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "377faafe69aaf559ad0fb5bfb528adb3", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            // The view, the bean and the tracker's state are passed unchanged, so any filtering by
            // state happens inside reportExposure.
            PoiDetailBeeView.reportExposure(this.view, this.bean, visibilityState);
        }
    }
}
