package com.meituan.android.travel.share.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adds nothing to BaseShareBuilder except a constructor that a patch can take over through
 * changeQuickRedirect.
 */
public final class DefaultShareBuilder extends BaseShareBuilder
{

    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultShareBuilder()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b84f0df6b2a2b3b9fe13639e7a332f47", 6917529027641081856L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b84f0df6b2a2b3b9fe13639e7a332f47", new Class[0], Void.TYPE);
        }
    }
}
