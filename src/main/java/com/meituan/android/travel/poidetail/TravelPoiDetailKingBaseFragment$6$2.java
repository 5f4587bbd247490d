package com.meituan.android.travel.poidetail;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reads the lifecycle value from second of each pair. A value ranked from d up to, but not
 * including, g yields rx.Observable.a(d) directly. Any other value yields stateObservable passed through
 * $6$2$1 and c(1).
 */
public final class TravelPoiDetailKingBaseFragment$6$2 implements rx.functions.Func1 {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final TravelPoiDetailKingBaseFragment$6 parent;

	public final rx.Observable stateObservable;

	public TravelPoiDetailKingBaseFragment$6$2(final TravelPoiDetailKingBaseFragment$6 parent, final rx.Observable stateObservable) {
		this.parent = parent;
		this.stateObservable = stateObservable;
	}

	public java.lang.Object call(final java.lang.Object pair) {
		return (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "faf9c9b7ba534f1f05c641202ed8eac1", 4611686018427387904L, new Class[]{Pair.class}, rx.Observable.class)) ? ((rx.Observable) (PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "faf9c9b7ba534f1f05c641202ed8eac1", new Class[]{Pair.class}, rx.Observable.class))) : (((com.trello.rxlifecycle.android.FragmentEvent) (((Pair) pair).second)).compareTo(com.trello.rxlifecycle.android.FragmentEvent.START) >= 0) && (((com.trello.rxlifecycle.android.FragmentEvent) (((Pair) pair).second)).compareTo(com.trello.rxlifecycle.android.FragmentEvent.STOP) < 0) ? rx.Observable.just(com.trello.rxlifecycle.android.FragmentEvent.START) : stateObservable.filter(new TravelPoiDetailKingBaseFragment$6$2$1(this)).take(1);
	}
}
