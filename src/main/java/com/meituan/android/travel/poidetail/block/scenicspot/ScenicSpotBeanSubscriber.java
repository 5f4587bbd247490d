/*
 * Success callback for the scenic spot request. loadData subscribes an instance on the Android
 * main thread, and each emitted item is cast to ScenicSpotInfoBean and passed, with the bound
 * model, to ScenicSpotInfoModel.applyBean, which publishes it through notifyData.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import com.meituan.android.travel.poidetail.retrofit.bean.ScenicSpotInfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicSpotBeanSubscriber implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The model that loadData passed to create. Every bean this subscriber receives is published
     * on it.
     */
    private final ScenicSpotInfoModel model;

    public ScenicSpotBeanSubscriber(ScenicSpotInfoModel scenicSpotInfoModel) {
        this.model = scenicSpotInfoModel;
    }

    public static Action1 create(ScenicSpotInfoModel scenicSpotInfoModel) {
        if (PatchProxy.isSupport(new Object[]{scenicSpotInfoModel}, null, changeQuickRedirect, true, "47b2536ba13e45b8bee97286e95f2897", 4611686018427387904L, new Class[]{ScenicSpotInfoModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{scenicSpotInfoModel}, null, changeQuickRedirect, true, "47b2536ba13e45b8bee97286e95f2897", new Class[]{ScenicSpotInfoModel.class}, Action1.class);
        }
        return new ScenicSpotBeanSubscriber(scenicSpotInfoModel);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cce8136e7bc57bcba993d022fc8ca2ef", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cce8136e7bc57bcba993d022fc8ca2ef", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The item can be null, because a failed request is turned into the result of
            // toFallbackBean. applyBean forwards it as it is.
            ScenicSpotInfoModel.applyBean(this.model, (ScenicSpotInfoBean) obj);
        }
    }
}
