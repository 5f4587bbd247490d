package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds the source stream to the fragment's lifecycle. Each item is paired with a lifecycle value,
 * handled by $6$2, unwrapped back to the item by $6$1, and finally run through the transformer
 * built from lifecycleSubject.
 */
public final class TravelPoiDetailKingBaseFragment$6 implements rx.d.c {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final TravelPoiDetailKingBaseFragment owner;

	public TravelPoiDetailKingBaseFragment$6(final TravelPoiDetailKingBaseFragment owner) {
		this.owner = owner;
	}

	public java.lang.Object call(final java.lang.Object o) {
		rx.d observable = (rx.d) o;
		if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, false, "97b025116c75a5657d9f1f54e385fc4b", 4611686018427387904L, new Class[]{rx.d.class}, rx.d.class)) {
			return (rx.d) PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, false, "97b025116c75a5657d9f1f54e385fc4b", new Class[]{rx.d.class}, rx.d.class);
		}
		TravelPoiDetailKingBaseFragment fragment = owner;
		// the fragment's lifecycle events, shared by the combining and the waiting step below
		rx.d lifecycle = (PatchProxy.isSupport(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "9adb995593f51da1418d78fc069f1d8e", 4611686018427387904L, new Class[0], rx.d.class) ? (rx.d) PatchProxy.accessDispatch(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "9adb995593f51da1418d78fc069f1d8e", new Class[0], rx.d.class) : fragment.lifecycleSubject.c()).k();
		// Order matters. The pairing step must come before $6$2, which reads second, and $6$1 must
		// come last to restore the plain item.
		rx.d bound = observable.a(rx.android.schedulers.a.a()).a(lifecycle, new TravelPoiDetailKingBaseFragment$6$3(this)).b(new TravelPoiDetailKingBaseFragment$6$2(this, lifecycle)).f(new TravelPoiDetailKingBaseFragment$6$1(this));
		// This transformer is applied after the pairing steps, to the already unwrapped stream.
		rx.d.c transformer = PatchProxy.isSupport(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "95384c5f31a6cabeefd0337d0cffeb42", 4611686018427387904L, new Class[0], rx.d.c.class) ? (rx.d.c) PatchProxy.accessDispatch(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "95384c5f31a6cabeefd0337d0cffeb42", new Class[0], rx.d.c.class) : com.trello.rxlifecycle.c.b(fragment.lifecycleSubject);
		return bound.a(transformer);
	}
}
