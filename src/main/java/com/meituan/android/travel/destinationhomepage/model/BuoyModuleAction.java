/*
 * Success callback for the buoy module of the destination homepage model: it turns the float ad
 * config list into the module's result and hands it to setModuleResult. Unlike the category, food
 * shelf and header callbacks, it does not write moduleLoadStatus.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.InOperationAdData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BuoyModuleAction implements rx.functions.Action1<List<FloatAdConfig>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public BuoyModuleAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    /**
     * A list with configs is wrapped, not filtered: a list of two configs becomes one
     * InOperationAdData holding that same list object.
     */
    public final void call(List<FloatAdConfig> list) {
        // When a patch redirect supports this call, the patch runs instead and neither branch
        // below is taken.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b6ba59a1e46f8a294c8a29c6416fa3c4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b6ba59a1e46f8a294c8a29c6416fa3c4", new Class[]{List.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(list)) {
            // A list that CollectionUtils2 counts as empty gives a null result, not an empty
            // InOperationAdData.
            this.this$0.setModuleResult(this.moduleInfo, (Object) null);
        } else {
            InOperationAdData inOperationAdData = new InOperationAdData();
            inOperationAdData.adConfigs = list;
            this.this$0.setModuleResult(this.moduleInfo, inOperationAdData);
        }
    }
}
