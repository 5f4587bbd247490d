/*
 * Provides one shared, stateless FuncN that turns the Object[] it receives into a File[] through
 * ScenicLabelService.toFileArray. Because it keeps no per-call state, the single instance can be
 * reused by every caller. FuncN is RxJava's variable-arity function, which receives one value per
 * combined source.
 */
package com.meituan.android.travel.scenicmap.block.scenic.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.FuncN;

public final class FileArrayMapper implements FuncN {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once when the class initializes, unless a patch takes over that static initializer.
     */
    private static FileArrayMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true, "15907616ec37c7d11829ccfdf49adc6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, "15907616ec37c7d11829ccfdf49adc6e", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new FileArrayMapper();
        }
    }

    public static FuncN getInstance() {
        return PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true, "aa81ee1d87ce6e62975b2a69dfc210bd", 4611686018427387904L, new Class[0], FuncN.class) ? (FuncN) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, "aa81ee1d87ce6e62975b2a69dfc210bd", new Class[0], FuncN.class) : INSTANCE;
    }

    /**
     * Every element must be a File, because toFileArray casts each one. An empty input yields an
     * empty File[].
     */
    public final Object call(Object[] objectArr) {
        return PatchProxy.isSupport(new Object[]{objectArr}, this, changeQuickRedirect, false, "0228711b9440dde33f96bd4ea7248fe8", 4611686018427387904L, new Class[]{Object[].class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{objectArr}, this, changeQuickRedirect, false, "0228711b9440dde33f96bd4ea7248fe8", new Class[]{Object[].class}, Object.class) : ScenicLabelService.toFileArray(objectArr);
    }
}
