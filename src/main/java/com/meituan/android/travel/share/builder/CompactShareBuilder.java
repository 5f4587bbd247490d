package com.meituan.android.travel.share.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adds nothing to BaseShareBuilder except a constructor that a patch can take over through
 * changeQuickRedirect.
 */
public final class CompactShareBuilder extends BaseShareBuilder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public CompactShareBuilder()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3165fb062da0468cfd32d0bb75a5f918", 6917529027641081856L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3165fb062da0468cfd32d0bb75a5f918", new Class[0], Void.TYPE);
        }
    }
}
