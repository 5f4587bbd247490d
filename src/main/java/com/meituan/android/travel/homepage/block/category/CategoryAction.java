/*
 * Carries a home-page category together with a source id and source name as a BaseAction typed on
 * TripHomeCate; the constructor only stores the three values.
 */
package com.meituan.android.travel.homepage.block.category;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryAction extends BaseAction<TripHomeCate> {
    public static ChangeQuickRedirect changeQuickRedirect;
    TripHomeCate cate;
    long sourceId;
    String source;

    public CategoryAction(TripHomeCate cate, long sourceId, String source) {
        // When PatchProxy handles construction, the fields keep their defaults: cate and source
        // stay null and sourceId stays 0.
        if (PatchProxy.isSupport(new Object[]{cate, new Long(sourceId), source}, this, changeQuickRedirect, false, "e61dd65d958db22eba8b98c0d4389b33", 6917529027641081856L, new Class[]{TripHomeCate.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cate, new Long(sourceId), source}, this, changeQuickRedirect, false, "e61dd65d958db22eba8b98c0d4389b33", new Class[]{TripHomeCate.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.cate = cate;
        this.sourceId = sourceId;
        this.source = source;
    }
}
