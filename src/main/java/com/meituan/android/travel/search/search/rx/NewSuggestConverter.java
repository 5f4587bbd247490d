/*
 * Converts a suggestion response, held as a JsonElement, into a TravelSearchNewSuggestItem by
 * parsing only its "data" member with the Gson from TravelGsonHelper. One stateless instance is
 * built in the static block and handed out by getInstance as an RxJava Func1, the shape
 * Observable.map takes. In call, a redirect on this class can replace the whole step first, then a
 * redirect on SearchRequests can replace the parse, and only then does Gson run.
 */
package com.meituan.android.travel.search.search.rx;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.model.request.TravelSearchNewSuggestItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class NewSuggestConverter implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once during class initialization, and only when the static block is not redirected.
     */
    private static NewSuggestConverter INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5e52d57bad75cbdb77a584460a574caf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5e52d57bad75cbdb77a584460a574caf", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new NewSuggestConverter();
        }
    }

    /**
     * The argument must be a JsonElement that is a JSON object; anything else fails at the cast or
     * at getAsJsonObject.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2be07dc679d6ee3d878a665b426d1ed6", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2be07dc679d6ee3d878a665b426d1ed6", new Class[]{Object.class}, Object.class);
        }
        JsonElement element = (JsonElement) obj;
        // Checked against SearchRequests.changeQuickRedirect rather than this class's field, so
        // the parse can be redirected from there. A response without "data" gives a null element,
        // which Gson's fromJson turns into a null result.
        if (PatchProxy.isSupport(new Object[]{element}, null, SearchRequests.changeQuickRedirect, true, "005336421c54eade0aef8fbc5aed7121", 4611686018427387904L, new Class[]{JsonElement.class}, TravelSearchNewSuggestItem.class)) {
            return (TravelSearchNewSuggestItem) PatchProxy.accessDispatch(new Object[]{element}, null, SearchRequests.changeQuickRedirect, true, "005336421c54eade0aef8fbc5aed7121", new Class[]{JsonElement.class}, TravelSearchNewSuggestItem.class);
        }
        // Parses the "data" object of the response
        return TravelGsonHelper.getGsonProvider().get().fromJson(element.getAsJsonObject().get("data"), TravelSearchNewSuggestItem.class);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a19abd600857159f0f7eaa7b5a21988e", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a19abd600857159f0f7eaa7b5a21988e", new Class[0], Func1.class);
        }
        return INSTANCE;
    }
}
