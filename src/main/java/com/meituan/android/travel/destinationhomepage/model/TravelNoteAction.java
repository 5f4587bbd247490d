package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.TravelsListData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success callback for one list module. It marks the module loaded under moduleParam, then hands
 * the data to setModuleResult.
 */
public final class TravelNoteAction implements rx.functions.Action1<TravelsListData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public TravelNoteAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(TravelsListData travelsListData) {
        // When PatchProxy reports a patch for this method, the call goes to accessDispatch and
        // this body is skipped.
        if (!PatchProxy.isSupport(new Object[]{travelsListData}, this, changeQuickRedirect, false, "381a2aabd5e2e4270a9bc9fdeedeaff0", 4611686018427387904L, new Class[]{TravelsListData.class}, Void.TYPE)) {
            this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            // A null response and one with an empty list both reach setModuleResult as null,
            // giving one "no data" case.
            if (travelsListData == null || TravelCompatUtils.isCollectionEmpty(travelsListData.getList())) {
                travelsListData = null;
            }
            this.this$0.setModuleResult(this.moduleInfo, travelsListData);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{travelsListData}, this, changeQuickRedirect, false, "381a2aabd5e2e4270a9bc9fdeedeaff0", new Class[]{TravelsListData.class}, Void.TYPE);
    }
}
