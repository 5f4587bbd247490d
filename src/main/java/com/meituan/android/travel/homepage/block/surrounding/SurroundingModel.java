/*
 * Holds the SurroundingAreaData for the surrounding block together with flags that SurroundingView
 * reads. Each setValue marks the data as new, and SurroundingView clears that mark in onViewReady
 * when it binds the value, so each value reaches the screen once. The enabled flag, true on
 * construction, decides both whether the item shows in a list and whether the view is cacheable.
 */
package com.meituan.android.travel.homepage.block.surrounding;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.block.listblock.ListItemShowInterface;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SurroundingModel extends ValueHolder<SurroundingAreaData> implements ListItemShowInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enabled;
    public boolean hasNewData;
    long lastUpdateTime;
    public long destinationCityId;

    public SurroundingModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43636e7b5e5ca2a65c41bd230546b46f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43636e7b5e5ca2a65c41bd230546b46f", new Class[0], Void.TYPE);
            return;
        }
        this.enabled = true;
        this.hasNewData = false;
        this.lastUpdateTime = -1;
    }

    @Override
    public final void setValue(SurroundingAreaData value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "9758f3799df461c9d376f0d10724f3c4", 4611686018427387904L, new Class[]{SurroundingAreaData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "9758f3799df461c9d376f0d10724f3c4", new Class[]{SurroundingAreaData.class}, Void.TYPE);
            return;
        }
        // The value is stored before the flag is raised, so whoever sees hasNewData as true finds
        // the new value through getValue.
        super.setValue(value);
        this.hasNewData = true;
    }

    @Override
    public final boolean isShowInList() {
        return this.enabled;
    }
}
