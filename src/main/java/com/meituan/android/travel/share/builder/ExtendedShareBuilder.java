package com.meituan.android.travel.share.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adds nothing to BaseShareBuilder except a constructor that a patch can take over through
 * changeQuickRedirect.
 */
public final class ExtendedShareBuilder extends BaseShareBuilder
{

    public static ChangeQuickRedirect changeQuickRedirect;

    public ExtendedShareBuilder()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f7fbf03964bdb72d53ff12e9fd78110", 6917529027641081856L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f7fbf03964bdb72d53ff12e9fd78110", new Class[0], Void.TYPE);
        }
    }
}
