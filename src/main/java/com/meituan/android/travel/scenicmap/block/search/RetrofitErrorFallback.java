/*
 * Supplies one shared RxJava Func1 that loadData hands to onErrorReturn on the search made without
 * coordinates. It turns the failure into a value: the Throwable is passed to
 * ScenicMapSearchModel.emptyResponseOnError, which locally returns null, so the subscriber gets a
 * null response instead of an error. The static block builds the instance and getInstance returns
 * it. Each step first asks PatchProxy.isSupport about changeQuickRedirect and runs
 * PatchProxy.accessDispatch in place of its body when a redirect is set.
 */
package com.meituan.android.travel.scenicmap.block.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class RetrofitErrorFallback implements Func1 {
    /**
     * Assigned only when the static block takes its local branch; getInstance returns it as it
     * stands.
     */
    private static RetrofitErrorFallback INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b447efe6f6149f736aac0034c4c265cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            INSTANCE = new RetrofitErrorFallback();
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b447efe6f6149f736aac0034c4c265cb", new Class[0], Void.TYPE);
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dad09e4c94e631e6fb95ca6a05b31119", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dad09e4c94e631e6fb95ca6a05b31119", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "9c3fc938fdd047886e022df0437ad9d1", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "9c3fc938fdd047886e022df0437ad9d1", new Class[]{Object.class}, Object.class);
        }
        // onErrorReturn passes only Throwables here, so the cast holds; the returned value is
        // emitted to the subscriber as the response and the stream then completes.
        return ScenicMapSearchModel.emptyResponseOnError((Throwable) obj);
    }
}
