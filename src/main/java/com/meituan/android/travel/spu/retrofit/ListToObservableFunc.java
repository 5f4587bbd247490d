/*
 * Untyped Rx mapping that turns a List into an Observable that emits the list's elements one by
 * one, in iteration order, and then completes. One instance is made in the static initializer and
 * shared through getInstance.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class ListToObservableFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the static block. The class has no instance fields, so sharing the object
     * between streams carries nothing from one call to the next.
     */
    private static final ListToObservableFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ffcd3fec08930442ded26ee0d4255f52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ffcd3fec08930442ded26ee0d4255f52", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ListToObservableFunc();
        }
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f5201e9826d5462ebf3322965df6dc19", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f5201e9826d5462ebf3322965df6dc19", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4d0eceacc19f9a6b5668665bcd5312de", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4d0eceacc19f9a6b5668665bcd5312de", new Class[]{Object.class}, Object.class);
        }
        // The input must be a List, or the cast throws ClassCastException. An empty list yields an
        // Observable that completes without emitting.
        return Observable.from((Iterable) (List) obj);
    }
}
