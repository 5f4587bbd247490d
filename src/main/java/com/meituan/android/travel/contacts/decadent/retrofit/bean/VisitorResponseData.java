/*
 * Response holding a list of TravelContactsData under data.visitors. isSuccess requires both the
 * base success check and a non-null data object.
 */
package com.meituan.android.travel.contacts.decadent.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class VisitorResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<TravelContactsData> visitors;
    }

    public VisitorResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4d9badc26c32a448ec741040b841d37", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4d9badc26c32a448ec741040b841d37", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        // A patch, if present, decides the result on its own and the checks below are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1594619a98a2322050cc7f87ea0ed471", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1594619a98a2322050cc7f87ea0ed471", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (super.isSuccess() && this.data != null) {
            return true;
        } else {
            return false;
        }
    }
}
