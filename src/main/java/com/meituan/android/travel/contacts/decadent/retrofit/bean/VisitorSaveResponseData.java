/*
 * Response carrying one TravelContactsData in data. It counts as successful only when the base
 * check passes and data is present.
 */
package com.meituan.android.travel.contacts.decadent.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class VisitorSaveResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelContactsData data;

    public VisitorSaveResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c39ec90b97174307d8a685386f5f9fc1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c39ec90b97174307d8a685386f5f9fc1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        // When a patch is installed, its answer is returned and neither condition below is
        // evaluated.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d9dc947cc55a6b6b3b72feb783ec99e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d9dc947cc55a6b6b3b72feb783ec99e", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (super.isSuccess() && this.data != null) {
            return true;
        } else {
            return false;
        }
    }
}
