package com.meituan.android.travel.poidetail;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Pairs each item with a lifecycle value as Pair(item, state). $6$2 then reads second and $6$1
 * reads first.
 */
public final class TravelPoiDetailKingBaseFragment$6$3
        implements rx.functions.Func2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelPoiDetailKingBaseFragment$6 parent;

    public TravelPoiDetailKingBaseFragment$6$3(final TravelPoiDetailKingBaseFragment$6 parent) {
        this.parent = parent;
    }

    @SuppressWarnings("unchecked")
    public java.lang.Object call(final java.lang.Object o, final java.lang.Object state) {
        // The state is cast up front, so a value of another type fails here.
        com.trello.rxlifecycle.android.FragmentEvent event = (com.trello.rxlifecycle.android.FragmentEvent) state;
        return (PatchProxy.isSupport(new Object[]{o, event}, this, changeQuickRedirect, false, "f82eb2845070437002004ab28a3681ea", 4611686018427387904L, new Class[]{Object.class, com.trello.rxlifecycle.android.FragmentEvent.class}, Pair.class)) ? ((Pair) (PatchProxy.accessDispatch(new Object[]{o, event}, this, changeQuickRedirect, false, "f82eb2845070437002004ab28a3681ea", new Class[]{Object.class, com.trello.rxlifecycle.android.FragmentEvent.class}, Pair.class))) : new Pair(o, event);
    }
}
