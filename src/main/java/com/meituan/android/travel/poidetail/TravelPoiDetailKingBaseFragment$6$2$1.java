package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Returns true only when the given state is the constant d of com.trello.rxlifecycle.android.FragmentEvent, compared
 * by identity. Any other state, null included, gives false.
 */
public final class TravelPoiDetailKingBaseFragment$6$2$1
        implements rx.functions.Func1<com.trello.rxlifecycle.android.FragmentEvent, Boolean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelPoiDetailKingBaseFragment$6$2 parent;

    public TravelPoiDetailKingBaseFragment$6$2$1(final TravelPoiDetailKingBaseFragment$6$2 parent) {
        this.parent = parent;
    }

    public java.lang.Boolean call(final com.trello.rxlifecycle.android.FragmentEvent state) {
        return (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "16c3bded7956f4153396e36dacffaa1f", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Boolean.class)) ? ((Boolean) (PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "16c3bded7956f4153396e36dacffaa1f", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Boolean.class))) : Boolean.valueOf(state == com.trello.rxlifecycle.android.FragmentEvent.START);
    }
}
