/*
 * Success handler for the travel shelf module. It takes a ShelfValidator, the type
 * TravelShelfMapper returns, and sets the module's moduleParam entry in moduleLoadStatus to true.
 * It then passes the shelf to setModuleResult only if the shelf has shelfData with a non-empty
 * shelfDetails collection, and passes null otherwise.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.ShelfValidator;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

import rx.functions.Action1;

public final class TravelShelfAction implements Action1<ShelfValidator> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public TravelShelfAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(ShelfValidator shelf) {
        // With a PatchProxy redirect installed, accessDispatch takes the shelf, and neither the
        // status map nor the model's result changes.
        if (PatchProxy.isSupport(new Object[]{shelf}, this, changeQuickRedirect, false, "9018d8fd972f324b8f18085d3804497a", 4611686018427387904L, new Class[]{ShelfValidator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelf}, this, changeQuickRedirect, false, "9018d8fd972f324b8f18085d3804497a", new Class[]{ShelfValidator.class}, Void.TYPE);
        } else {
            // The flag is set before validation, so a shelf that is then rejected still counts as
            // loaded. For example, a shelf whose shelfData holds an empty shelfDetails list marks
            // the module true and is delivered as null.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            // A shelf without details is passed on as no data
            ShelfValidator validShelf = shelf == null || shelf.shelfData == null
                    || TravelCompatUtils.isCollectionEmpty((Collection) shelf.shelfData.shelfDetails) ? null : shelf;
            // setModuleResult receives null for a missing response, for missing shelfData, or for
            // details that TravelCompatUtils.isEmpty rejects.
            this.model.setModuleResult(this.moduleInfo, validShelf);
        }
    }
}
