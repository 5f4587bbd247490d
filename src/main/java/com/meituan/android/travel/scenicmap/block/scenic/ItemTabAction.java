/*
 * Applies a tab chosen from the scenic data to the shared map state: the tab's itemTypeId becomes
 * ScenicMapState.selectedIndex, and isMapReady is set to true.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ItemTabAction implements Action1<TravelScenicResponse.Data.ItemTabVOData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ScenicMapPresenter presenter;

    public ItemTabAction(ScenicMapPresenter scenicMapPresenter) {
        this.presenter = scenicMapPresenter;
    }

    public final void call(TravelScenicResponse.Data.ItemTabVOData itemTabVOData) {
        // A registered patch replaces the body. A null tab is ignored, which leaves the selected
        // index and isMapReady as they were.
        if (PatchProxy.isSupport(new Object[]{itemTabVOData}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TravelScenicResponse.Data.ItemTabVOData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemTabVOData}, this, changeQuickRedirect, false, "", new Class[]{TravelScenicResponse.Data.ItemTabVOData.class}, Void.TYPE);
        } else if (itemTabVOData != null) {
            ((ScenicMapState) this.presenter.getView().getModel()).selectedIndex = itemTabVOData.itemTypeId;
            ((ScenicMapState) this.presenter.getView().getModel()).isMapReady = true;
        }
    }
}
