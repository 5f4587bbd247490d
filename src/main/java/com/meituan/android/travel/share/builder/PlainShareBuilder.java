package com.meituan.android.travel.share.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adds nothing to BaseShareBuilder except a constructor that a patch can take over through
 * changeQuickRedirect.
 */
public final class PlainShareBuilder extends BaseShareBuilder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlainShareBuilder()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93c46a68ec3a9d5f342d43bf3c0bd2dc", 6917529027641081856L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93c46a68ec3a9d5f342d43bf3c0bd2dc", new Class[0], Void.TYPE);
        }
    }
}
