package com.meituan.android.travel.poidetail;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reads the lifecycle value from second of each pair. A value ranked from d up to, but not
 * including, g yields rx.d.a(d) directly. Any other value yields stateObservable passed through
 * $6$2$1 and c(1).
 */
public final class TravelPoiDetailKingBaseFragment$6$2 implements rx.functions.g {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final TravelPoiDetailKingBaseFragment$6 parent;

	public final rx.d stateObservable;

	public TravelPoiDetailKingBaseFragment$6$2(final TravelPoiDetailKingBaseFragment$6 parent, final rx.d stateObservable) {
		this.parent = parent;
		this.stateObservable = stateObservable;
	}

	public java.lang.Object call(final java.lang.Object pair) {
		return (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "faf9c9b7ba534f1f05c641202ed8eac1", 4611686018427387904L, new Class[]{Pair.class}, rx.d.class)) ? ((rx.d) (PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "faf9c9b7ba534f1f05c641202ed8eac1", new Class[]{Pair.class}, rx.d.class))) : (((com.trello.rxlifecycle.b) (((Pair) pair).second)).compareTo(com.trello.rxlifecycle.b.d) >= 0) && (((com.trello.rxlifecycle.b) (((Pair) pair).second)).compareTo(com.trello.rxlifecycle.b.g) < 0) ? rx.d.a(com.trello.rxlifecycle.b.d) : stateObservable.c(new TravelPoiDetailKingBaseFragment$6$2$1(this)).c(1);
	}
}
