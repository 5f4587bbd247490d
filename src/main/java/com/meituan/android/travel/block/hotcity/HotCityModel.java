/*
 * Holds one hot-city section in a ValueHolder, together with a flag that records whether addItem
 * has stored a section. addItem writes through setValue, and getSection reads back through
 * getValue.
 */
package com.meituan.android.travel.block.hotcity;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotCityModel extends ValueHolder<TravelHotCityViewLayer.HotCityLayout.HotCitySection> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private flag, false from construction until the first addItem reaches its end.
     */
    boolean added;

    public HotCityModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21f2614d0d63bc4440e29fece87ac85d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21f2614d0d63bc4440e29fece87ac85d", new Class[0], Void.TYPE);
        } else {
            this.added = false;
        }
    }

    /**
     * Returns whatever setValue last stored, or the holder's initial value before any addItem; no
     * PatchProxy check runs here.
     */
    public final TravelHotCityViewLayer.HotCityLayout.HotCitySection getSection() {
        return getValue();
    }

    /**
     * Each call goes through setValue, so what it stores follows ValueHolder's setValue rules
     * rather than adding to a list.
     */
    public final void addItem(TravelHotCityViewLayer.HotCityLayout.HotCitySection hotCitySection) {
        if (PatchProxy.isSupport(new Object[]{hotCitySection}, this, changeQuickRedirect, false, "327a857c60d5566f675bd7ff6ea817f6", 4611686018427387904L, new Class[]{TravelHotCityViewLayer.HotCityLayout.HotCitySection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotCitySection}, this, changeQuickRedirect, false, "327a857c60d5566f675bd7ff6ea817f6", new Class[]{TravelHotCityViewLayer.HotCityLayout.HotCitySection.class}, Void.TYPE);
            return;
        }
        setValue(hotCitySection);
        // Set only after setValue returns, so an exception there leaves added unchanged.
        // Nothing in this class resets it to false.
        this.added = true;
    }
}
