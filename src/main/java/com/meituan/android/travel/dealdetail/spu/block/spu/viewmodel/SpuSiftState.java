/*
 * Holds a SpuArgs value and a grouped tag map for the SPU block. The constructor assigns nothing,
 * so both fields start null until set from outside.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel;

import com.meituan.android.travel.dealdetail.spu.SpuArgs;
import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SpuSiftState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same type that restoreSelection reads tagIds from.
     */
    public SpuArgs spuModule;
    public LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> tagMap;

    public SpuSiftState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b691562c384bb61060e49fc4d66913de", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b691562c384bb61060e49fc4d66913de", new Class[0], Void.TYPE);
        }
    }
}
