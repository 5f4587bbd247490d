/*
 * Rx mapping function that turns any object into JSON text with a new Gson on each call. A null
 * input gives the text "null".
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class BuyTicketToJsonFunc implements Func1<Object, String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The whole result is one conditional: either the patched result or Gson's output.
     */
    public final String call(Object obj) {
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d738274cc68e2e2282ecd65d37871c48", 4611686018427387904L, new Class[]{Object.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d738274cc68e2e2282ecd65d37871c48", new Class[]{Object.class}, String.class) : new Gson().toJson(obj);
    }
}
