/*
 * Holds the NearSceneDataBean for the near-scene block, together with a one-shot refresh flag that
 * the block reads and clears when it binds.
 */
package com.meituan.android.travel.homepage.block.nearscene;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.bean.NearSceneDataBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NearSceneModel extends ValueHolder<NearSceneDataBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false; while true, the next onViewReady binds the data and sets it back to false.
     */
    public boolean needsRefresh;

    public NearSceneModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d98b18399d0e0d78308d8f223b1d3ce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d98b18399d0e0d78308d8f223b1d3ce", new Class[0], Void.TYPE);
        } else {
            needsRefresh = false;
        }
    }


    /**
     * True only when a bean is present and its scene list is not empty.
     */
    public final boolean hasScenes() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a66efb991e086794c185da58bef802a", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a66efb991e086794c185da58bef802a", new Class[0], Boolean.TYPE)).booleanValue() :  getValue() != null && !TravelCompatUtils.isCollectionEmpty(getValue().getSceneList());
    }
}
