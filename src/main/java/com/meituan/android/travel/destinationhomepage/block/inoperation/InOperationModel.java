/*
 * Holds the banner's current view state and the city id used for tracking. The presenter replaces
 * the state and writes cityId, and the view reads both when it redraws.
 */
package com.meituan.android.travel.destinationhomepage.block.inoperation;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 目的地首页中部运营位的 model
 */
public class InOperationModel extends ChangeTrackingModel<InOperationViewState> {

    public static ChangeQuickRedirect changeQuickRedirect;
    long cityId;

    public InOperationModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fd98b759c463eeba530e256743c3489", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fd98b759c463eeba530e256743c3489", new Class[0], Void.TYPE);
        } else {
            // -1 stays until the presenter receives a city id; the default state set next keeps
            // getData non-null from the start, with the banner hidden.
            this.cityId = -1;
            setData(new InOperationViewState());
        }
    }
}
