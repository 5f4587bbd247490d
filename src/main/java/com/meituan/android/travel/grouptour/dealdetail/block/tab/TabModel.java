/*
 * Holds the TabBean behind the group deal tab strip, plus a needsUpdate flag that
 * GroupDealTabBlock.onViewReady checks and clears before rebuilding the tabs. hasTabs is the test
 * that both the rebuild and scroll tracking run before they read tabItemList.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.tab;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.dealdetail.bean.TabBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public class TabModel extends ValueHolder<TabBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, and while it is false onViewReady leaves the widget untouched, so it must be
     * set after a new TabBean is stored for the strip to refresh.
     */
    public boolean needsUpdate;

    public TabModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "095a7f976712675ccbca554e80c7cddc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "095a7f976712675ccbca554e80c7cddc", new Class[0], Void.TYPE);
        } else {
            this.needsUpdate = false;
        }
    }

    public final boolean hasTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "790c9102c3d70d608ede9e836756cda0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "790c9102c3d70d608ede9e836756cda0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // False for a null value or for a list that isCollectionEmpty reports as empty.
        return (getValue() == null || TravelCompatUtils.isCollectionEmpty((Collection) getValue().tabItemList)) ? false : true;
    }
}
