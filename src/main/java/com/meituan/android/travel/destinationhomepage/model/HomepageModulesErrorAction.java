/*
 * When the module-list request fails, stores a HomepageModulesData built from null on the model
 * and calls notifyIfReady. The error path therefore sets the same field as the success path but
 * starts no module loads.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.HomepageModulesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HomepageModulesErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel this$0;

    public HomepageModulesErrorAction(DestinationHomepageModel destinationHomepageModel) {
        this.this$0 = destinationHomepageModel;
    }

    @Override
    public void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "ceedd2a7ada4c3e6911a7202231f96bf", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "ceedd2a7ada4c3e6911a7202231f96bf", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The Throwable is neither stored nor passed on; only a wrapper built from null reaches
        // the model.
        this.this$0.homepageModulesData = new HomepageModulesData(null);
        this.this$0.notifyIfReady();
    }
}
