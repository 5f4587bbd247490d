/*
 * Holds the outcome of loading a shelf: the list of product models on success, or the throwable
 * from a failed load. Its constructor does nothing unless a Robust patch takes over.
 */
package com.meituan.android.travel.poidetail.block.shelf.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PoiDetailShelfData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<FullPoiDetail.DataBean.ProductModelsBean> beanList; //数据
    private Throwable throwable; //错误信息

    public PoiDetailShelfData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70dbac0a4a17bb5b9524704139596d6a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70dbac0a4a17bb5b9524704139596d6a", new Class[0], Void.TYPE);
        }
    }
}
