/*
 * Stateless RxJava error handler for the base-info request: GroupTourOrderApi.getBaseInfo passes
 * it to onErrorReturn, so a failed or unparseable response becomes a single null emission followed
 * by completion instead of an error, and subscribers must treat null as failure. One shared
 * instance is created in the static block and handed out by getInstance. Every method first asks
 * PatchProxy whether a hot patch is registered for it and, if so, returns the patch's result
 * instead of running the body.
 */
package com.meituan.android.travel.buy.grouptour.network;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderBaseInfoResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Turns a failed base-info request into a null result.
 */
public final class BaseInfoErrorMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BaseInfoErrorMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e0e017d0ec37bdc5f77a60fcb9346c41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e0e017d0ec37bdc5f77a60fcb9346c41", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new BaseInfoErrorMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "447594aa1400ef67f306bf14a57e0f4b", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "447594aa1400ef67f306bf14a57e0f4b", new Class[0], Func1.class) : INSTANCE;
    }

    public Object call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "0f848ff5d6460d97893a09f7fadcac2c", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "0f848ff5d6460d97893a09f7fadcac2c", new Class[]{Object.class}, Object.class);
        }
        Throwable error = (Throwable) throwable;
        // A second patch check, keyed on GroupTourOrderApi's hook rather than this class's, may
        // supply a replacement value; otherwise the throwable is dropped and null is returned, so
        // the cause never reaches subscribers.
        return PatchProxy.isSupport(new Object[]{error}, null, GroupTourOrderApi.changeQuickRedirect, true, "fa13130f743d5e9f34d101adb0307554", 4611686018427387904L, new Class[]{Throwable.class}, GroupTourOrderBaseInfoResponseData.class) ? (GroupTourOrderBaseInfoResponseData) PatchProxy.accessDispatch(new Object[]{error}, null, GroupTourOrderApi.changeQuickRedirect, true, "fa13130f743d5e9f34d101adb0307554", new Class[]{Throwable.class}, GroupTourOrderBaseInfoResponseData.class) : null;
    }
}
