/*
 * Success callback that sets the module's moduleParam entry in the model's moduleLoadStatus to
 * true, then passes the footer response to setModuleResult for that module.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationOfficialFooterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success handler for the official footer module. The response is passed on without an emptiness
 * check, so null can reach setModuleResult.
 */
public final class OfficialFooterAction implements Action1<TravelDestinationOfficialFooterData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both this class and OfficialFooterErrorAction key moduleLoadStatus by
     * moduleInfo.moduleParam, so for one module a success and a failure set the same entry.
     */
    public final DestinationHomepageModel model;
    public final TravelDestinationHomepageModulesData.ModuleInfoData moduleInfo;

    public OfficialFooterAction(DestinationHomepageModel model, TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        this.model = model;
        this.moduleInfo = moduleInfoData;
    }

    public final void call(TravelDestinationOfficialFooterData data) {
        // With PatchProxy support, accessDispatch runs instead and nothing is written here.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4fbd904fbed96aa999a1fff52e659b07", 4611686018427387904L, new Class[]{TravelDestinationOfficialFooterData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4fbd904fbed96aa999a1fff52e659b07", new Class[]{TravelDestinationOfficialFooterData.class}, Void.TYPE);
        } else {
            // Written before setModuleResult, so the module already counts as loaded when the data
            // is delivered.
            this.model.moduleLoadStatus.put(this.moduleInfo.moduleParam, true);
            this.model.setModuleResult(this.moduleInfo, data);
        }
    }
}
