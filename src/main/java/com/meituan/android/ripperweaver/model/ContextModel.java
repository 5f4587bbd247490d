/*
 * Base class for models that keep an Android Context next to the key and block handed to the
 * parent model; subclasses read both fields directly.
 */
package com.meituan.android.ripperweaver.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ContextModel<T> extends RipperModel<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    protected String key;

    public ContextModel(Context context, String key, RipperBlock block) {
        super(key, block);
        // When PatchProxy reports a patch, the call goes to the patch and returns early, leaving
        // context and key null.
        if (PatchProxy.isSupport(new Object[]{context, key, block}, this, changeQuickRedirect, false, "88c9e1bf138c8ba6e7cbeaabe1ee1892", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, block}, this, changeQuickRedirect, false, "88c9e1bf138c8ba6e7cbeaabe1ee1892", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.key = key;
        this.context = context;
    }
}
