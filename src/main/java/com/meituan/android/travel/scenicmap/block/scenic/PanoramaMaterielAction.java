/*
 * Keeps the panorama material items from a ScenicPanoramaMaterielResponse in
 * ScenicMapState.panoramaMaterialsBackup. Every unpatched call also marks the state as refreshing,
 * whatever the response holds.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.ScenicPanoramaMaterielResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PanoramaMaterielAction implements Action1<ScenicPanoramaMaterielResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public PanoramaMaterielAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(ScenicPanoramaMaterielResponse scenicPanoramaMaterielResponse) {
        if (PatchProxy.isSupport(new Object[]{scenicPanoramaMaterielResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ScenicPanoramaMaterielResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicPanoramaMaterielResponse}, this, changeQuickRedirect, false, "", new Class[]{ScenicPanoramaMaterielResponse.class}, Void.TYPE);
            return;
        }
        ((ScenicMapState) this.presenter.getView().getModel()).isRefreshing = true;
        // The backup is replaced only by a non-empty list. A null response, null data, a null list
        // or an empty list all keep the earlier backup, even though isRefreshing has already been
        // set to true above.
        if (scenicPanoramaMaterielResponse != null && scenicPanoramaMaterielResponse.data != null && scenicPanoramaMaterielResponse.data.vrItemVOList != null && scenicPanoramaMaterielResponse.data.vrItemVOList.size() > 0) {
            ((ScenicMapState) this.presenter.getView().getModel()).panoramaMaterialsBackup = scenicPanoramaMaterielResponse.data.vrItemVOList;
        }
    }
}
