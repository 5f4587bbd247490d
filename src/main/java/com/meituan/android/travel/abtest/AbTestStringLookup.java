/*
 * Reads an experiment's strategy string from AbTestV2Manager and falls back to a caller-supplied
 * default. Each method first asks PatchProxy whether a redirect is registered for it, and if so
 * hands the call to that redirect instead of running its own body.
 */
package com.meituan.android.travel.abtest;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.abtestv2.AbTestV2Manager;

/**
 * AbTest实验取值工具类
 */
public final class AbTestStringLookup {

    /**
     * Redirect hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AbTestStringLookup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e9be506e0cd59db2e33fc9c38d07012", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e9be506e0cd59db2e33fc9c38d07012", new Class[0], Void.TYPE);
        }
    }

    public static String getAbTestV2String(final Context context, final String key, final String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{context, key, defaultValue}, null, changeQuickRedirect, true, "290993fbe6b6929f5f708ea0b2eec6bc", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, key, defaultValue}, null, changeQuickRedirect, true, "290993fbe6b6929f5f708ea0b2eec6bc", new Class[]{Context.class, String.class, String.class}, String.class);
        }
        // A null context or an empty key skips the manager entirely. An empty strategy also yields
        // defaultValue, so a key with no assigned group returns the caller's default.
        if (context != null && !TextUtils.isEmpty(key)) {
            final String value = AbTestV2Manager.getInstance(context).getStrategy(key);
            return !TextUtils.isEmpty(value) ? value : defaultValue;
        } else {
            return defaultValue;
        }
    }
}
