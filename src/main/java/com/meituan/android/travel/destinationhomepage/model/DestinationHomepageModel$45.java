package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success callback for the title bar. It has no ModuleInfoData and never uses loadedModules.
 */
public final class DestinationHomepageModel$45 implements rx.functions.Action1<DestinationTitleBarData> {
    public static ChangeQuickRedirect redirector;
    public final DestinationHomepageModel this$0;

    public DestinationHomepageModel$45(DestinationHomepageModel travelDestinationHomepageModel) {
        this.this$0 = travelDestinationHomepageModel;
    }

    public final void call(DestinationTitleBarData destinationTitleBarData) {
        if (PatchProxy.isSupport(new Object[]{destinationTitleBarData}, this, redirector, false, "62d829ab6ad7663ebbe1be42bb556c05", 4611686018427387904L, new Class[]{DestinationTitleBarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{destinationTitleBarData}, this, redirector, false, "62d829ab6ad7663ebbe1be42bb556c05", new Class[]{DestinationTitleBarData.class}, Void.TYPE);
        } else if (this.this$0.titleBar != null) {
            // The data is stored before refreshView, so the refresh draws it, null included.
            this.this$0.titleBar.titleBarData = destinationTitleBarData;
            this.this$0.refreshView();
        }
    }
}
