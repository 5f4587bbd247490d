/*
 * Error counterpart of the map module callback. A failure is recorded the same way as a success,
 * with the Throwable passed to setModuleResult in place of data.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MapSearchErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are final and set once by the constructor. The map write goes to the same
     * moduleLoadStatus field that the success callback writes to.
     */
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public MapSearchErrorAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(Throwable throwable) {
        // If PatchProxy supports the call, accessDispatch handles it and neither the flag nor the
        // result is set here.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ba45515c81851db2ae530209efe101b5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ba45515c81851db2ae530209efe101b5", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The module is marked loaded on failure as well, before setModuleResult is given the
            // error.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, throwable);
        }
    }
}
