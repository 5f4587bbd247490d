/*
 * Captures an activity, a flag and a keyword when it is created, so that a suggestion result
 * emitted later can be passed on together with them. create builds a new listener on each call.
 * call casts the emitted value to TravelSearchSuggest94Item and hands it, with the three captured
 * values, to TravelSearchActivity.handleSuggestResult. All three fields are final, so each
 * listener stays bound to the values it was made with.
 */
package com.meituan.android.travel.search.search;

import com.meituan.android.travel.model.request.ztc.TravelSearchSuggest94Item;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SearchSuggestClickListener implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelSearchActivity activity;
    private final boolean enabled;
    private final String keyword;

    public SearchSuggestClickListener(TravelSearchActivity activity, boolean enabled, String keyword) {
        this.activity = activity;
        this.enabled = enabled;
        this.keyword = keyword;
    }

    public static Action1 create(TravelSearchActivity activity, boolean enabled,
            String keyword) {
        // For the dispatch arguments the boolean is boxed as a Byte of 1 or 0, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(enabled ? (byte) 1 : (byte) 0), keyword}, null, changeQuickRedirect, true, "322edbfa681cb0440f710d5f7c9bfe8c", 4611686018427387904L, new Class[]{TravelSearchActivity.class, Boolean.TYPE, String.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{activity, new Byte(enabled ? (byte) 1 : (byte) 0), keyword}, null, changeQuickRedirect, true, "322edbfa681cb0440f710d5f7c9bfe8c", new Class[]{TravelSearchActivity.class, Boolean.TYPE, String.class}, Action1.class);
        }
        return new SearchSuggestClickListener(activity, enabled, keyword);
    }

    @Override
    public void call(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f96311c5748f733831ce5b4db84ca90a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f96311c5748f733831ce5b4db84ca90a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // This is a static call that receives the captured activity; a value of any other type
            // fails the cast with ClassCastException.
            TravelSearchActivity.handleSuggestResult(this.activity, this.enabled, this.keyword, (TravelSearchSuggest94Item) data);
        }
    }
}
