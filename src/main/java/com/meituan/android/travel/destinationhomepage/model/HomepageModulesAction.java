/*
 * Receives the module list for the destination homepage and wraps it in a HomepageModulesData
 * stored on the model. When the list has content, it starts per-module loading through
 * DestinationHomepageModel.loadModules. In every case it then asks the model to notify if ready.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.HomepageModulesData;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HomepageModulesAction implements Action1<TravelDestinationHomepageModulesData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel this$0;

    public HomepageModulesAction(DestinationHomepageModel destinationHomepageModel) {
        this.this$0 = destinationHomepageModel;
    }

    @Override
    public void call(TravelDestinationHomepageModulesData travelDestinationHomepageModulesData) {
        if (PatchProxy.isSupport(new Object[]{travelDestinationHomepageModulesData}, this, changeQuickRedirect, false, "4c2fc199a14bffb3a96db1ba958a41df", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDestinationHomepageModulesData}, this, changeQuickRedirect, false, "4c2fc199a14bffb3a96db1ba958a41df", new Class[]{TravelDestinationHomepageModulesData.class}, Void.TYPE);
            return;
        }
        // The wrapper is stored even for a null or empty response, so homepageModulesData is set
        // on every call that runs this body.
        this.this$0.homepageModulesData = new HomepageModulesData(travelDestinationHomepageModulesData);
        if (travelDestinationHomepageModulesData != null && !travelDestinationHomepageModulesData.isEmpty()) {
            DestinationHomepageModel.loadModules(this.this$0, travelDestinationHomepageModulesData);
        }
        // Runs whether or not any modules were started, so a response with no modules still gives
        // notifyIfReady a chance to report readiness.
        this.this$0.notifyIfReady();
    }
}
