/*
 * Model for the scenic item block: the base RecyclerViewModel holds the TravelScenicResponse, and
 * hasNewData marks whether that response still has to be shown.
 */
package com.meituan.android.travel.scenicmap.block.scenicitem;

import com.meituan.android.travel.scenicmap.block.recyclerviewblock.RecyclerViewModel;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicItemState extends RecyclerViewModel<TravelScenicResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by handleScenicResponse and cleared by ScenicItemBlock.onViewReady, so each response is
     * taken into the view once.
     */
    public boolean hasNewData;

    public ScenicItemState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "196edccdc49722e86ae2466c63f93347",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "196edccdc49722e86ae2466c63f93347", new Class[0], Void.TYPE);
        } else {
            this.hasNewData = false;
        }
    }
}
