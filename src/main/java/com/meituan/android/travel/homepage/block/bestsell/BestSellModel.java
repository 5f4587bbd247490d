/*
 * Holds the list of best-sell deal beans for the block and reports whether the block belongs in
 * the list. isShowInList is true only when CollectionUtils2.isEmpty finds the held value not
 * empty. The loaded flag starts false in the constructor and is not changed anywhere in this
 * class.
 */
package com.meituan.android.travel.homepage.block.bestsell;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal;
import com.meituan.android.travel.homepage.block.listblock.ListItemShowInterface;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BestSellModel extends ValueHolder<List<ExplosiveDeal.DealInfoBean>> implements ListItemShowInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to false by the constructor. When PatchProxy takes over construction the assignment is
     * skipped, but a boolean field is false by default anyway.
     */
    public boolean loaded;

    public BestSellModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9ef117eaf5d41542ff9842a8cb4b5bb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9ef117eaf5d41542ff9842a8cb4b5bb", new Class[0], Void.TYPE);
            return;
        }
        this.loaded = false;
    }

    @Override
    public final boolean isShowInList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da279f5c8b2d1152b1a04eaf98f004c1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da279f5c8b2d1152b1a04eaf98f004c1", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!CollectionUtils2.isEmpty((List) getValue())) {
            return true;
        } else {
            return false;
        }
    }
}
