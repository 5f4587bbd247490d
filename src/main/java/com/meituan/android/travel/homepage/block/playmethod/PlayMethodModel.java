/*
 * Holds the PlayMethod data for the block together with a needsRefresh flag that the block reads
 * and clears in onViewReady. isShowInList decides whether the block is shown and cacheable, and it
 * holds only for a non-null value whose POI list is non-empty.
 */
package com.meituan.android.travel.homepage.block.playmethod;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.block.listblock.ListItemShowInterface;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlayMethodModel extends ValueHolder<PlayMethod> implements ListItemShowInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, and some caller has to set it to true before the block will rebind its view.
     */
    public boolean needsRefresh;

    public PlayMethodModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd0586fcf9dff1e8523931ebed11b4e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd0586fcf9dff1e8523931ebed11b4e9", new Class[0], Void.TYPE);
        } else {
            this.needsRefresh = false;
        }
    }

    @Override
    public final boolean isShowInList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "124c8298a165e7460455f7e6a96123e3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "124c8298a165e7460455f7e6a96123e3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        PlayMethod playMethod = getValue();
        // For example, a null value or a list with zero POIs gives false, and a list with one POI
        // gives true.
        if (playMethod != null && !ListUtils.isEmpty(playMethod.poiCheckListModel) && playMethod.poiCheckListModel.size() > 0) {
            return true;
        }
        return false;
    }
}
