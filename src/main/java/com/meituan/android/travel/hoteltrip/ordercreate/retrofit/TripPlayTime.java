/*
 * A serializable holder for two string fields, resId and useday, with public fields and no
 * behavior.
 */
package com.meituan.android.travel.hoteltrip.ordercreate.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TripPlayTime implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String resId;
    public String useday;

    /**
     * Apart from the PatchProxy check, the constructor leaves both fields null.
     */
    public TripPlayTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f080f15648147a148715e54f543c71af", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f080f15648147a148715e54f543c71af", new Class[0], Void.TYPE);
        }
    }
}
