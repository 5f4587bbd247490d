/*
 * Shared RxJava Func1 that turns an upstream Throwable into the comment-block fallback value;
 * CommentBlockModel.loadData uses it with onErrorReturn.
 */
package com.meituan.android.travel.mpplus.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorToBlockFunc implements rx.functions.Func1 {
    /**
     * The single instance is created once in the static initializer; the class has no instance
     * fields, so one object serves every stream.
     */
    private static ErrorToBlockFunc INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "58440c19574ddce2ec35fca532a73eaf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "58440c19574ddce2ec35fca532a73eaf", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorToBlockFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e46dcf490128d8463f74bc653eed197d", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e46dcf490128d8463f74bc653eed197d", new Class[0], rx.functions.Func1.class) : INSTANCE;
    }

    /**
     * Casts the input to Throwable and returns CommentBlockModel.fallbackBlock, which gives null,
     * so the stream emits a null bean instead of failing.
     */
    public final Object call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6446291df207c0cb00cf13c8cc3545d7", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6446291df207c0cb00cf13c8cc3545d7", new Class[]{Object.class}, Object.class) : CommentBlockModel.fallbackBlock((Throwable) obj);
    }
}
