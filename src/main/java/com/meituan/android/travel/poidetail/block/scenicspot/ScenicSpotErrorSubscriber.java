/*
 * Error callback for the scenic spot request, created by loadData with the model it loads for. It
 * casts the error to Throwable and hands it to ScenicSpotInfoModel.applyError, which publishes
 * null data on that model.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicSpotErrorSubscriber implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScenicSpotInfoModel model;

    public ScenicSpotErrorSubscriber(ScenicSpotInfoModel scenicSpotInfoModel) {
        this.model = scenicSpotInfoModel;
    }

    public static Action1 create(ScenicSpotInfoModel scenicSpotInfoModel) {
        if (PatchProxy.isSupport(new Object[]{scenicSpotInfoModel}, null, changeQuickRedirect, true, "43ceafee6736ad38018cbb13678cf86c", 4611686018427387904L, new Class[]{ScenicSpotInfoModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{scenicSpotInfoModel}, null, changeQuickRedirect, true, "43ceafee6736ad38018cbb13678cf86c", new Class[]{ScenicSpotInfoModel.class}, Action1.class);
        }
        return new ScenicSpotErrorSubscriber(scenicSpotInfoModel);
    }

    /**
     * onErrorReturn sits upstream, so a request failure normally reaches the bean subscriber as a
     * fallback value instead. This method runs for errors raised after that point, such as one
     * thrown by the fallback function itself.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fe4da040ebc98a4b983ebd33f686ef11", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fe4da040ebc98a4b983ebd33f686ef11", new Class[]{Object.class}, Void.TYPE);
        } else {
            ScenicSpotInfoModel.applyError(this.model, (Throwable) obj);
        }
    }
}
