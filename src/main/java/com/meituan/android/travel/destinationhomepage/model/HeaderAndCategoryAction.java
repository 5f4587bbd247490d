package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHeaderAndCategoryData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the header and category module. The response is forwarded unchecked, so null
 * can reach setModuleResult.
 */
public final class HeaderAndCategoryAction implements Action1<TravelDestinationHeaderAndCategoryData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public HeaderAndCategoryAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(TravelDestinationHeaderAndCategoryData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d5aaedbcd18ed004b837cd7b96569e8b", 4611686018427387904L, new Class[]{TravelDestinationHeaderAndCategoryData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d5aaedbcd18ed004b837cd7b96569e8b", new Class[]{TravelDestinationHeaderAndCategoryData.class}, Void.TYPE);
        } else {
            // The flag is set first, so the module already reads as loaded when setModuleResult
            // receives its data.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, data);
        }
    }
}
