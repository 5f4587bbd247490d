/*
 * Converts a suggestion response, held as a JsonElement, into a TravelSearchSuggest94Item by
 * parsing only its "data" member with the Gson from TravelGsonHelper. A single stateless instance
 * is built in the static block and returned by getInstance as an RxJava Func1, the shape
 * Observable.map takes. In call, a redirect on this class can replace the whole step, then a
 * redirect on SearchRequests can replace the parse, and only after both checks does Gson run.
 */
package com.meituan.android.travel.search.search.rx;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.model.request.ztc.TravelSearchSuggest94Item;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class Suggest94Converter implements Func1<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once during class initialization, on the branch where the static block is not
     * redirected.
     */
    private static Suggest94Converter INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1c3c96f3b4144c397a03ac051db3a28d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1c3c96f3b4144c397a03ac051db3a28d", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new Suggest94Converter();
        }
    }

    /**
     * The argument must be a JsonElement holding a JSON object; other input fails at the cast or
     * at getAsJsonObject.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c8f40071ad155d8f52032daa9b5f3649", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c8f40071ad155d8f52032daa9b5f3649", new Class[]{Object.class}, Object.class);
        }
        JsonElement element = (JsonElement) obj;
        // This check reads SearchRequests.changeQuickRedirect, not this class's field, so the
        // parse can be redirected from there. A missing "data" member yields a null element, and
        // Gson's fromJson then returns null instead of throwing.
        if (PatchProxy.isSupport(new Object[]{element}, null, SearchRequests.changeQuickRedirect, true, "097e1d02389ff44adf71a898e1344c81", 4611686018427387904L, new Class[]{JsonElement.class}, TravelSearchSuggest94Item.class)) {
            return (TravelSearchSuggest94Item) PatchProxy.accessDispatch(new Object[]{element}, null, SearchRequests.changeQuickRedirect, true, "097e1d02389ff44adf71a898e1344c81", new Class[]{JsonElement.class}, TravelSearchSuggest94Item.class);
        }
        // Parses the "data" object of the response
        return TravelGsonHelper.getGsonProvider().get().fromJson(element.getAsJsonObject().get("data"), TravelSearchSuggest94Item.class);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "81f5f830964f6fd76fbd2aa603227f03", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "81f5f830964f6fd76fbd2aa603227f03", new Class[0], Func1.class);
        }
        return INSTANCE;
    }
}
