/*
 * Turns the middle booth ad config list into the module's result. The module is first marked
 * loaded in moduleLoadStatus under moduleParam. A list that TravelCompatUtils.isCollectionEmpty
 * reports as empty then yields a null result; any other list is wrapped in an InOperationAdData.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.InOperationAdData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MiddleBoothAction implements rx.functions.Action1<List<FloatAdConfig>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public MiddleBoothAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(List<FloatAdConfig> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "6b3d2170e42f5abb9dcc26aa7f16c537", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "6b3d2170e42f5abb9dcc26aa7f16c537", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The flag is set before the emptiness check, so the module counts as loaded even when it
        // ends up with no result.
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
        if (TravelCompatUtils.isCollectionEmpty(list)) {
            // An empty list gives a null result rather than an InOperationAdData with no configs.
            this.this$0.setModuleResult(this.moduleInfo, (Object) null);
            return;
        }
        InOperationAdData inOperationAdData = new InOperationAdData();
        inOperationAdData.adConfigs = list;
        this.this$0.setModuleResult(this.moduleInfo, inOperationAdData);
    }
}
