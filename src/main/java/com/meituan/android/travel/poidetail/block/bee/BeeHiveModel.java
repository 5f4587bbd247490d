/*
 * Holds the bee hive data for this block as a value holder, plus a needsRefresh flag.
 * PoiDetailBeeBlock.onViewReady reads and clears that flag before applying the data, and
 * hasContent decides whether the data is worth showing.
 */
package com.meituan.android.travel.poidetail.block.bee;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BeeHiveModel extends ValueHolder<TravelPoiBeeHiveData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    String title;
    /**
     * Starts false. onViewReady acts only while this is true and resets it first, so each time it
     * is set, one refresh follows.
     */
    public boolean needsRefresh;

    public BeeHiveModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec3db005129e6d1c1d5c4469576d9a9b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec3db005129e6d1c1d5c4469576d9a9b", new Class[0], Void.TYPE);
        } else {
            this.needsRefresh = false;
        }
    }

    /**
     * True only when a value is present and that value does not report itself empty. A null value
     * gives false rather than throwing.
     */
    public final boolean hasContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2c95cc5afc535d797024fd91fc08d21", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2c95cc5afc535d797024fd91fc08d21", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return (getValue() == null || getValue().isDataEmpty()) ? false : true;
    }
}
