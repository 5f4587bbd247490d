/*
 * Exposes FatherReviewListRetrofit.parsePoiFatherReviewData as one shared RxJava Func1.
 * fetchReviewListTabs uses it to turn each JsonElement response into PoiFatherReviewData. The
 * instance is created once in the static initializer and returned by getInstance.
 */
package com.meituan.android.travel.poidetail.fatherreview;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class FatherReviewDataMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the static initializer's non-redirected branch; getInstance hands out this
     * same object to every caller.
     */
    private static FatherReviewDataMapper INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "177c3630ca0c7b0b47d56bf059908212", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "177c3630ca0c7b0b47d56bf059908212", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new FatherReviewDataMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e004b2523113c56345c9457c3de81e3", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e004b2523113c56345c9457c3de81e3", new Class[0], Func1.class) : INSTANCE;
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "df896647efc309412d2b4b5d90975493", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "df896647efc309412d2b4b5d90975493", new Class[]{Object.class}, Object.class);
        }
        // Casts the item to JsonElement, so any other type throws ClassCastException; a response
        // without a data member maps to null.
        return FatherReviewListRetrofit.parsePoiFatherReviewData((JsonElement) obj);
    }
}
