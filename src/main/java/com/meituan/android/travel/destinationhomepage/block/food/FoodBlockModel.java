/*
 * Wraps a FoodBlockData and answers what FoodBlock2 asks of it: the title model, whether any
 * shelves exist, and the shelf id. Each answer checks for missing data first, falling back to
 * null, false and -1.
 */
package com.meituan.android.travel.destinationhomepage.block.food;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FoodBlockModel extends DestinationBlockModel<FoodBlockData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FoodBlockModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30039ace8b7e1d4f55133d8b370870e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30039ace8b7e1d4f55133d8b370870e4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null when no data is set, or when the data carries no title model.
     */
    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b2e000f0da8114609e74b5cf9b124b7", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b2e000f0da8114609e74b5cf9b124b7", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        FoodBlockData data = getData();
        if (data != null) {
            return data.titleModel;
        }
        return null;
    }

    /**
     * True only when data is set and its shelves are non-empty according to TravelCompatUtils;
     * FoodBlock2 uses this for both visibility and caching.
     */
    public final boolean hasShelves() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f64386e093e9e7ccca1863862e49276", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f64386e093e9e7ccca1863862e49276", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return getData() != null && !TravelCompatUtils.isCollectionEmpty(getData().shelves);
    }

    /**
     * The -1 fallback matches FoodBlockData's starting shelfId, so callers see -1 whether the data
     * is missing or was never given an id.
     */
    public final long getShelfId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee51aaa6ba81e2d5651bb74d755b288f", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee51aaa6ba81e2d5651bb74d755b288f", new Class[0], Long.TYPE)).longValue();
        }
        return getData() != null ? getData().shelfId : -1;
    }
}
