/*
 * Supplies the recycler fragment's block id groups from ModuleConfigManager, keyed by pageKey, and
 * then lets the base class decide whether to rebuild.
 */
package com.meituan.android.ripperweaver.fragment;

import com.dianping.eunomia.ModuleConfigManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RipperWeaverRecyclerViewFragment extends BaseRipperWeaverRecyclerViewFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RipperWeaverRecyclerViewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56367dbe8aff59b459e0985ca80ee4c7", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56367dbe8aff59b459e0985ca80ee4c7", new Class[0], void.class);
        }
    }

    @Override
    public final void loadBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9396a7daf63714a3481717067b9e5fa4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9396a7daf63714a3481717067b9e5fa4", new Class[0], void.class);
        } else {
            // This runs from onActivityCreated after pageKey has been read from the arguments. An
            // empty result makes the base loadBlocks skip reloadBlocks and makes createBlockList
            // use the superclass list.
            blockIdGroups = ModuleConfigManager.getInstance().getModules(getContext(), pageKey);
            super.loadBlocks();
        }

    }
}
