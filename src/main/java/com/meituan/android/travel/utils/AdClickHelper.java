package com.meituan.android.travel.utils;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Only a constructor is defined here; click handling is in AdClickHelper$1.
 */
@SuppressLint({"StaticFieldLeak"})
public final class AdClickHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdClickHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d47e44d7ec217ea968c630832b55b437", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d47e44d7ec217ea968c630832b55b437", new Class[0], Void.TYPE);
        }
    }
}
