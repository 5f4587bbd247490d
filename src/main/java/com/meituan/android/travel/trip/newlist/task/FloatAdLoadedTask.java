/*
 * Handles "float_ad_loaded" by copying the value stored under "poi_float_ad" in origin data into
 * extra data under the same key. The value is cast to a raw List and passed on unchanged, so a
 * null value stays null.
 */
package com.meituan.android.travel.trip.newlist.task;

import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.router.TaskBase;
import com.meituan.android.hplus.tendon.router.annotation.TaskField;
import com.meituan.android.hplus.tendon.router.annotation.TaskMethod;
import com.meituan.android.hplus.tendon.router.annotation.TaskName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@TaskName(value = "expand")
public class FloatAdLoadedTask extends TaskBase {
    /**
     * Handle passed to PatchProxy.isSupport; when isSupport is true the handler body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared list store, used here as both the source and the destination of the float ad list.
     */
    @TaskField
    protected ListDataCenterInterface dataCenter;

    public FloatAdLoadedTask() {
        if (PatchProxy.isSupport(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                "50d7e19160b12e1dd2a1c942d461639c",
                6917529027641081856L,
                new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    "50d7e19160b12e1dd2a1c942d461639c",
                    new Class[0],
                    void.class
            );
        }
    }

    /**
     * Runs on the "float_ad_loaded" signal; the signal itself is not read.
     */
    @TaskMethod(value = "float_ad_loaded")
    private void onFloatAdLoaded(TaskSignal signal) {
        if (PatchProxy.isSupport(
                new Object[]{signal},
                this,
                changeQuickRedirect,
                false,
                "e71564d46b7286c8ace3a2d3286b5d56",
                4611686018427387904L,
                new Class[]{TaskSignal.class},
                void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{signal},
                    this,
                    changeQuickRedirect,
                    false,
                    "e71564d46b7286c8ace3a2d3286b5d56",
                    new Class[]{TaskSignal.class},
                    void.class
            );
            // Skips the copy once the call has been dispatched.
            return;
        }
        // The raw List cast does not check the element types, so whatever list was stored is
        // passed on as it is.
        List polList = (List) dataCenter.getOriginData(
                "poi_float_ad");
        dataCenter.setExtraData("poi_float_ad", polList);
    }

}
