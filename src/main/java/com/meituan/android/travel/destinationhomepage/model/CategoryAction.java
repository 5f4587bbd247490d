/*
 * Success callback for the category grid module. It marks the module as loaded in
 * moduleLoadStatus, replaces a grid that has no icons with null, and passes the result to
 * setModuleResult.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.CategoryGridData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryAction implements rx.functions.Action1<CategoryGridData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;
    public final DestinationHomepageModel this$0;

    public CategoryAction(DestinationHomepageModel travelDestinationHomepageModel, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.this$0 = travelDestinationHomepageModel;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(CategoryGridData categoryGridData) {
        if (PatchProxy.isSupport(new Object[]{categoryGridData}, this, changeQuickRedirect, false, "2f1be36a0750c4f3c6fff3455a35ef64", 4611686018427387904L, new Class[]{CategoryGridData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryGridData}, this, changeQuickRedirect, false, "2f1be36a0750c4f3c6fff3455a35ef64", new Class[]{CategoryGridData.class}, Void.TYPE);
            return;
        }
        // This is recorded before the emptiness check, so a grid with no icons still counts as
        // loaded.
        this.this$0.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
        // A null grid, or one whose getIcons() TravelCompatUtils reports as empty, becomes null. A
        // response with zero icons is therefore delivered as null, not as an empty grid.
        if (categoryGridData == null || TravelCompatUtils.isCollectionEmpty(categoryGridData.getIcons())) {
            categoryGridData = null;
        }
        this.this$0.setModuleResult(this.moduleInfo, categoryGridData);
    }
}
