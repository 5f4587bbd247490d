/*
 * Provides one shared RxJava Func2 that merges a RecommendDealBean and a ShelfDataBean into a
 * value built by TravelPoiDetailKingFragment.createDataHolder. The static initializer creates the
 * instance once and getInstance hands it out. The class has no per-call state, so one instance can
 * serve every combine. call casts its arguments in a fixed order, so the recommendation source
 * must come first and the shelf source second. Each step gives way to the changeQuickRedirect hook
 * when it reports support.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public final class RecommendShelfCombiner implements Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static RecommendShelfCombiner INSTANCE;

    static {
        // If the hook handles class initialization, INSTANCE is not assigned here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c335b63d731b3b7e822ba9f0afe37684", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c335b63d731b3b7e822ba9f0afe37684", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new RecommendShelfCombiner();
        }
    }

    /**
     * Returns the instance built at class load unless the hook supplies a different Func2.
     */
    public static Func2 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9a77f9b3398f3d9304cf0042b3e6ec20", 4611686018427387904L, new Class[0], Func2.class) ? (Func2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9a77f9b3398f3d9304cf0042b3e6ec20", new Class[0], Func2.class) : INSTANCE;
    }

    public final Object call(Object obj, Object obj2) {
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "d575ec426743d4e9bc99d18167ef93ca", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "d575ec426743d4e9bc99d18167ef93ca", new Class[]{Object.class, Object.class}, Object.class);
        }
        // Swapping the two sources causes a ClassCastException on the first cast.
        return TravelPoiDetailKingFragment.createDataHolder((RecommendDealBean) obj, (ShelfDataBean) obj2);
    }
}
