/*
 * Wraps a CommentBlockBean in a ValueHolder and adds a blockLoaded flag. The constructor does
 * nothing more unless PatchProxy reports a patch for it.
 */
package com.meituan.android.travel.mpplus.comment;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentBlockModel extends ValueHolder<CommentBlockBean> {
    /**
     * Package-private, so classes in this package can read or set it. Java initialises it to
     * false.
     */
    boolean blockLoaded;
    public CommentBlockModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bebf010f1b6f7bf7daf2032ef8978f3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bebf010f1b6f7bf7daf2032ef8978f3", new Class[0], Void.TYPE);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
