/*
 * Wraps ExpandListBean.getData as an RxJava Func1, so a stream of JSON responses can be mapped to
 * beans, for example with Observable.map. parseBean adds a second catch around getData, so any
 * exception becomes null. Null input and unparseable JSON both produce a null bean, which
 * downstream code must handle.
 */
package com.meituan.android.travel.widgets.picasso;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ExpandListParser implements Func1<JsonElement, ExpandListBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // rx.functions.Func1
    public final ExpandListBean call(JsonElement jsonElement) {
        return parseBean(jsonElement);
    }

    public final ExpandListBean parseBean(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "d8c2155548ecac1b28b65af0e7b84333", 4611686018427387904L, new Class[]{JsonElement.class}, ExpandListBean.class)) {
            return (ExpandListBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "d8c2155548ecac1b28b65af0e7b84333", new Class[]{JsonElement.class}, ExpandListBean.class);
        }
        try {
            return ExpandListBean.getData(jsonElement);
        } catch (Exception e) {
            return null;
        }
    }
}
