/*
 * Serializable record of a POI's review state: whether comments are shown, whether the user may
 * comment, and a reason string. CommentItemViewParams holds one in a field, so this class must
 * stay Serializable for that object to serialize.
 */
package com.meituan.android.travel.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class PoiReviewEntry implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean showComment;
    private boolean canComment;
    private String reason;

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing fields changes it.
     */
    public PoiReviewEntry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bfc848180dde3255b689aa8a2f7fce0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bfc848180dde3255b689aa8a2f7fce0", new Class[0], Void.TYPE);
        }
    }
}
