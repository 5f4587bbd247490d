package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds the source stream to the fragment's lifecycle. Each item is paired with a lifecycle value,
 * handled by $6$2, unwrapped back to the item by $6$1, and finally run through the transformer
 * built from lifecycleSubject.
 */
public final class TravelPoiDetailKingBaseFragment$6 implements rx.Observable.Transformer {

	public static ChangeQuickRedirect changeQuickRedirect;

	public final TravelPoiDetailKingBaseFragment owner;

	public TravelPoiDetailKingBaseFragment$6(final TravelPoiDetailKingBaseFragment owner) {
		this.owner = owner;
	}

	public java.lang.Object call(final java.lang.Object o) {
		rx.Observable observable = (rx.Observable) o;
		if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, false, "97b025116c75a5657d9f1f54e385fc4b", 4611686018427387904L, new Class[]{rx.Observable.class}, rx.Observable.class)) {
			return (rx.Observable) PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, false, "97b025116c75a5657d9f1f54e385fc4b", new Class[]{rx.Observable.class}, rx.Observable.class);
		}
		TravelPoiDetailKingBaseFragment fragment = owner;
		// the fragment's lifecycle events, shared by the combining and the waiting step below
		rx.Observable lifecycle = (PatchProxy.isSupport(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "9adb995593f51da1418d78fc069f1d8e", 4611686018427387904L, new Class[0], rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "9adb995593f51da1418d78fc069f1d8e", new Class[0], rx.Observable.class) : fragment.lifecycleSubject.asObservable()).share();
		// Order matters. The pairing step must come before $6$2, which reads second, and $6$1 must
		// come last to restore the plain item.
		rx.Observable bound = observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).withLatestFrom(lifecycle, new TravelPoiDetailKingBaseFragment$6$3(this)).concatMap(new TravelPoiDetailKingBaseFragment$6$2(this, lifecycle)).map(new TravelPoiDetailKingBaseFragment$6$1(this));
		// This transformer is applied after the pairing steps, to the already unwrapped stream.
		rx.Observable.Transformer transformer = PatchProxy.isSupport(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "95384c5f31a6cabeefd0337d0cffeb42", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], fragment, TravelPoiDetailKingBaseFragment.changeQuickRedirect, false, "95384c5f31a6cabeefd0337d0cffeb42", new Class[0], rx.Observable.Transformer.class) : com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(fragment.lifecycleSubject);
		return bound.compose(transformer);
	}
}
