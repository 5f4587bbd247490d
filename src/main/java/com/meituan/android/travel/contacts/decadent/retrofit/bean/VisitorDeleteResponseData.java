/*
 * Response type that adds no fields to TravelBuyBaseResponse, so isSuccess defers to the parent
 * unless a patch replaces it.
 */
package com.meituan.android.travel.contacts.decadent.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class VisitorDeleteResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VisitorDeleteResponseData() {
        // No return follows the dispatch, but the constructor body is otherwise empty, so nothing
        // else runs either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e57820942a841378152385bc9dca719", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e57820942a841378152385bc9dca719", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf7c1b56ce1df7bb4d333a42b0e955de", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf7c1b56ce1df7bb4d333a42b0e955de", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Unlike the other visitor responses, there is no data field to check here, so the base
        // result stands unchanged.
        return super.isSuccess();
    }
}
