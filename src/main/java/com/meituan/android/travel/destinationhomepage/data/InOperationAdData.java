/*
 * Holds the floating ad configurations for the in-operation section, on top of the anchor fields
 * inherited from AnchorItemData. getDisplayType turns the first configuration's image list into a
 * visibility value. isValid tells the monitor whether this data can fill an InOperationBlock.
 */
package com.meituan.android.travel.destinationhomepage.data;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.data.AnchorItemData;
import com.meituan.android.travel.destinationhomepage.block.inoperation.InOperationBlock;
import com.meituan.android.travel.monitor.Validatable;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class InOperationAdData extends AnchorItemData implements Validatable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getDisplayType reads only the element at index 0, so later configurations do not affect
     * visibility.
     */
    public List<FloatAdConfig> adConfigs;

    public InOperationAdData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bec6a56eddaa344c6c0e07faca4aa0fb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bec6a56eddaa344c6c0e07faca4aa0fb", new Class[0], Void.TYPE);
        }
    }

    // 8 (View.GONE) when there is no ad image to show, otherwise 0 (View.VISIBLE)
    public final int getDisplayType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7deb1062e749b534fc8bb4b65d3109db", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7deb1062e749b534fc8bb4b65d3109db", new Class[0], Integer.TYPE)).intValue();
        }
        // The checks short-circuit left to right, so get(0) runs only on a non-empty list and
        // getImageConfig runs only on a non-null first element. Example: a single config whose
        // image list is empty gives 8.
        return (TravelCompatUtils.isCollectionEmpty(this.adConfigs) || this.adConfigs.get(0) == null || TravelCompatUtils.isCollectionEmpty(this.adConfigs.get(0).getImageConfig())) ? 8 : 0;
    }

    @Override // com.meituan.android.travel.monitor.Validatable
    public boolean isValid(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "3c43f7d2a71e19e35605be8543900fdf", 4611686018427387904L, new Class[]{RipperBlock.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "3c43f7d2a71e19e35605be8543900fdf", new Class[]{RipperBlock.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Validity needs only a non-empty adConfigs list, not an image, so data whose only
            // config is null passes here while getDisplayType still returns 8.
            return (block instanceof InOperationBlock) && !CollectionUtils.isCollectionEmpty((Collection<?>) this.adConfigs);
        }
    }
}
