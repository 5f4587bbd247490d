/*
 * Holds one tag map grouped by name in insertion order. The constructor assigns nothing, so tagMap
 * starts null.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel;

import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SpuTagStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same shape as SpuSelectionManager.tagMap, but nothing shown copies between the two.
     */
    public LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> tagMap;

    public SpuTagStore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6125bb973b0e86b1befde84e4cc2d7d7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6125bb973b0e86b1befde84e4cc2d7d7", new Class[0], Void.TYPE);
        }
    }
}
