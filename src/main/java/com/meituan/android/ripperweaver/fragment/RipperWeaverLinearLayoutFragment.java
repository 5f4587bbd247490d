/*
 * Fills contentGroups with ModuleConfigManager's module list for the inherited pageKey when the
 * base linear layout fragment asks it to set up its views.
 */
package com.meituan.android.ripperweaver.fragment;

import com.dianping.eunomia.ModuleConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RipperWeaverLinearLayoutFragment extends BaseRipperWeaverLinearLayoutFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RipperWeaverLinearLayoutFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db5f41744caa822a90fa7dc0b36a6d40", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db5f41744caa822a90fa7dc0b36a6d40", new Class[0], void.class);
        }
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54afc2254e05685690eb3c327832b161", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54afc2254e05685690eb3c327832b161", new Class[0], void.class);
        } else {
            // Each call replaces any earlier contentGroups value with the groups returned for the
            // current context and pageKey.
            contentGroups = ModuleConfigManager.getInstance().getModules(getContext(), pageKey);
        }
    }
}
