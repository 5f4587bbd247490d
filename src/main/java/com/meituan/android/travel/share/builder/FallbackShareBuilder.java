package com.meituan.android.travel.share.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adds nothing to BaseShareBuilder except a constructor that a patch can take over through
 * changeQuickRedirect.
 */
public final class FallbackShareBuilder extends BaseShareBuilder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public FallbackShareBuilder()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23dffd0d6eacbe0bdc791f22b160fbf8", 6917529027641081856L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23dffd0d6eacbe0bdc791f22b160fbf8", new Class[0], Void.TYPE);
        }
    }
}
