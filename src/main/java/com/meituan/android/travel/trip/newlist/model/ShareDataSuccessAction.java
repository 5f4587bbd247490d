/*
 * Success callback for ShareDataModel's share-data request. Each PoiListShareBean it receives,
 * null included, is stored through ShareDataModel.updateData. Because loadData turns failures into
 * the fallback value before subscribing, this action also runs after a failed request.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.android.travel.trip.list.poilist.bean.PoiListShareBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ShareDataSuccessAction implements Action1<PoiListShareBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model that receives each result; fixed at construction.
     */
    public final ShareDataModel shareDataModel;

    public ShareDataSuccessAction(ShareDataModel shareDataModel) {
        this.shareDataModel = shareDataModel;
    }

    public final void call(PoiListShareBean poiListShareBean) {
        if (PatchProxy.isSupport(new Object[]{poiListShareBean}, this, changeQuickRedirect, false, "b9e48e0aa5f0854e74f23912bb8c0ac9", 4611686018427387904L, new Class[]{PoiListShareBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiListShareBean}, this, changeQuickRedirect, false, "b9e48e0aa5f0854e74f23912bb8c0ac9", new Class[]{PoiListShareBean.class}, Void.TYPE);
        } else {
            ShareDataModel.updateData(this.shareDataModel, poiListShareBean);
        }
    }
}
