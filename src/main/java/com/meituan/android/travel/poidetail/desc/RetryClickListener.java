/*
 * Retries a failed load when the error view is tapped, by asking the activity's presenter to load
 * again.
 */
package com.meituan.android.travel.poidetail.desc;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDescActivity activity;

    public RetryClickListener(TravelPoiDescActivity travelPoiDescActivity) {
        this.activity = travelPoiDescActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b7e40ed48abe0c7063cf6633eaeaf488", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b7e40ed48abe0c7063cf6633eaeaf488", new Class[]{View.class}, Void.TYPE);
        } else {
            // The presenter is read at click time through the static accessor, so it must already
            // be set; onCreate sets it before attaching this listener.
            TravelPoiDescActivity.getPresenter(this.activity).load();
        }
    }
}
