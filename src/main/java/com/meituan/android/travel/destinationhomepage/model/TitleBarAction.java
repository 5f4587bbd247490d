/*
 * Passes title bar data to the fragment that DestinationHomepageModel returns through its static
 * getFragment. The data is delivered only when that fragment is non-null.
 */
package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success callback for the title bar. It has no ModuleInfoData and never uses moduleLoadStatus.
 */
public final class TitleBarAction implements rx.functions.Action1<DestinationTitleBarData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to look up the fragment, never for module state.
     */
    public final DestinationHomepageModel this$0;

    public TitleBarAction(DestinationHomepageModel travelDestinationHomepageModel) {
        this.this$0 = travelDestinationHomepageModel;
    }

    public final void call(DestinationTitleBarData destinationTitleBarData) {
        // Without a patch, getFragment is called twice, once for the check and once for the
        // refresh. When it returns null, the data is dropped without error.
        if (PatchProxy.isSupport(new Object[]{destinationTitleBarData}, this, changeQuickRedirect, false, "62d829ab6ad7663ebbe1be42bb556c05", 4611686018427387904L, new Class[]{DestinationTitleBarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{destinationTitleBarData}, this, changeQuickRedirect, false, "62d829ab6ad7663ebbe1be42bb556c05", new Class[]{DestinationTitleBarData.class}, Void.TYPE);
        } else if (DestinationHomepageModel.getFragment(this.this$0) != null) {
            // The fragment's title bar shows the data, null included.
            DestinationHomepageModel.getFragment(this.this$0).refreshTitleBar(destinationTitleBarData);
        }
    }
}
