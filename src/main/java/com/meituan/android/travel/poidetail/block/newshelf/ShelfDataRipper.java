/*
 * Holds the shelf view model and, each time data is set, cleans it. Product groups that are null
 * or have no units are removed, and units with no product type take their group's type. It also
 * records the names of the groups that remain and whether more than one group is left. setData
 * resets these derived values before walking the list, then passes the pruned bean to the
 * ChangeTrackingModel base. getPoiId reads the id back from the stored data.
 */
package com.meituan.android.travel.poidetail.block.newshelf;

import android.text.TextUtils;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.poidetail.block.newshelf.bean.NewShelflViewModelBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiDetailShelfViewPositionBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 货架数据：设置数据时去掉空的商品分组，并收集商品名称
 */
public class ShelfDataRipper extends ChangeTrackingModel<NewShelflViewModelBean> {
    public static ChangeQuickRedirect changeQuickRedirect;


    PoiDetailShelfViewPositionBean shelfViewPosition;

    /**
     * True only when more than one product group remains after setData has pruned the list; every
     * setData call first resets it to false.
     */
    boolean hasMultipleProducts;
    /**
     * Non-empty names of the kept product groups, in list order; setData clears and refills it.
     */
    ArrayList<String> productNames;

    public ShelfDataRipper() {

        // When PatchProxy reports a redirect for this constructor, the redirect runs instead and
        // the list is not created on this path.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69617312ee4c58ebb7aae8ce87da163e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69617312ee4c58ebb7aae8ce87da163e", new Class[0], Void.TYPE);
            return;
        }
        this.productNames = new ArrayList();
    }

    @Override
    public final void setData(NewShelflViewModelBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "7fda1bd17e069770173652f3f20b5171", 4611686018427387904L, new Class[]{NewShelflViewModelBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "7fda1bd17e069770173652f3f20b5171", new Class[]{NewShelflViewModelBean.class}, Void.TYPE);
            return;
        }
        // Reset before anything else, so a null or empty bean does not leave the flag or names
        // from an earlier call.
        this.hasMultipleProducts = false;
        this.productNames.clear();
        // A null bean or an empty product list skips the pruning, but it is still passed to the
        // base class below.
        if (!(bean == null || TravelCompatUtils.isCollectionEmpty(bean.productBeans))) {
            // An explicit Iterator is used so groups can be removed from bean.productBeans during
            // the walk; removing inside a for-each loop would throw
            // ConcurrentModificationException.
            Iterator it = bean.productBeans.iterator();
            while (it.hasNext()) {

                ShelfDataBean.ShelfProductBean productBean = (ShelfDataBean.ShelfProductBean) it.next();
                if (productBean == null || TravelCompatUtils.isCollectionEmpty(productBean.getShelfUnitVOs())) {
                    // Removes the group from the bean's own list, so anything holding the same
                    // bean sees the pruned list.
                    it.remove();
                } else {
                    if (!TextUtils.isEmpty(productBean.getProductName())) {
                        this.productNames.add(productBean.getProductName());
                    }

                    for (ShelfDataBean.ShelfUnitBean unitBean : productBean.getShelfUnitVOs()) {
                        // A unit with no product type inherits its group's type, and a unit that
                        // has one keeps it. For example, a group of type X with units typed "" and
                        // Y ends with units X and Y.
                        if (unitBean != null && TextUtils.isEmpty(unitBean.getProductType())) {
                            unitBean.setProductType(productBean.getProductType());
                        }
                    }
                }
            }

            // Counted after pruning. For example, groups [A, null, B with no units] leave only A,
            // so the flag stays false.
            if (bean.productBeans.size() > 1) {
                this.hasMultipleProducts = true;
            }
        }
        // Runs for null and empty beans too, and runs after pruning, so the base class receives
        // the mutated bean.
        super.setData(bean);
    }

    public final String getPoiId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8a6ada656b7dd4d5f563a55d79627d8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8a6ada656b7dd4d5f563a55d79627d8", new Class[0], String.class);
        }
        // Returns "" when no data is set; otherwise returns poiId converted with String.valueOf.
        return getData() != null ? String.valueOf(getData().poiId) : "";
    }
}
