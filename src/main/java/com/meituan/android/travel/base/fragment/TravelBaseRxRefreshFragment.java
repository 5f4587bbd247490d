/*
 * Combines a pull-to-refresh scroll layout with lifecycle-event publishing for gating Rx streams.
 * Each callback emits a FragmentEvent on a per-instance BehaviorSubject, creation-side ones after
 * super and teardown ones before it. createContentView inflates the refresh view, stores it in the
 * superclass field pullToRefreshView and nests the view from createScrollContentView inside it.
 * avoidStateLoss wraps bindLifecycle in a Transformer. bindLifecycle pairs items with the latest
 * event and holds them in resubscribeWhen until the fragment is started. It then unwraps them with
 * getFirst and ends the stream through RxLifecycleAndroid.bindFragment. Every method first offers
 * itself to PatchProxy and skips its body when PatchProxy takes the call.
 */
package com.meituan.android.travel.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.TravelFpsPullToRefreshScrollView;
import com.meituan.hotel.android.compat.template.base.PullToRefreshFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Subclasses that override lifecycle callbacks must still call super, otherwise the matching event
 * is never published and gated streams wait or outlive the fragment.
 */
public abstract class TravelBaseRxRefreshFragment<D> extends PullToRefreshFragment<D> {
    /**
     * One static hook for all instances. Whenever PatchProxy.isSupport accepts it, the method's
     * work is done by PatchProxy.accessDispatch and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the latest FragmentEvent and hands it to each new direct subscriber; it is empty until
     * onAttach emits ATTACH.
     */
    private rx.subjects.BehaviorSubject<com.trello.rxlifecycle.android.FragmentEvent> lifecycleSubject;

    public TravelBaseRxRefreshFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "232c7f27c9b2d4e95a820e2e243ed47e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "232c7f27c9b2d4e95a820e2e243ed47e", new Class[0], Void.TYPE);
        } else {
            // Created for each fragment instance, so events from one fragment never gate another's
            // streams.
            this.lifecycleSubject = rx.subjects.BehaviorSubject.create();
        }
    }

    /**
     * Returns the refresh wrapper, not the content, and also stores it in the superclass field, so
     * both must refer to the same view.
     */
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e82b5bdfcfe3595c74879b0177faa266", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e82b5bdfcfe3595c74879b0177faa266", new Class[0], View.class);
        }
        // Inflated with a null parent, so nothing is attached here and the root's XML layout
        // params are not applied. The cast throws ClassCastException if the layout root is not a
        // TravelFpsPullToRefreshScrollView.
        super.pullToRefreshView = (TravelFpsPullToRefreshScrollView) LayoutInflater.from(getActivity()).inflate(R.layout.trip_travel__layout_fps_pull_to_refresh_scrollview, null);
        // createScrollContentView is called only after pullToRefreshView is assigned, so that
        // field is already set while it runs.
        View contentView = createScrollContentView();
        // The content is added to the inner view from getScrollView rather than to the wrapper, so
        // it scrolls inside the refresh container.
        pullToRefreshView.getScrollView().addView(contentView);
        return pullToRefreshView;
    }

    /**
     * Declared final so subclasses cannot replace the guard below.
     */
    @Override
    public final void setPullState(int pullState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pullState)}, this, changeQuickRedirect, false, "d40d6192a6dd7da6ae5d3f5318b99db7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pullState)}, this, changeQuickRedirect, false, "d40d6192a6dd7da6ae5d3f5318b99db7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Any Exception thrown by the superclass is printed and swallowed, so a failed state
        // change never reaches the caller; Errors still propagate.
        try {
            super.setPullState(pullState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "f2f9617e86a24167e0cc0c8d57aab499", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f2f9617e86a24167e0cc0c8d57aab499", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Emitted after super.onAttach, so observers see ATTACH only once attaching is complete.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "13f1574a2fc799ee33300f6183659a03", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "13f1574a2fc799ee33300f6183659a03", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6f23ec608d00fe2007c40ffd9e518e51", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6f23ec608d00fe2007c40ffd9e518e51", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0f7e3335854d98135b1e1564d20d4b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0f7e3335854d98135b1e1564d20d4b2", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // START is what resubscribeWhen waits for, so items held while the fragment was not
        // started are released here, after super.onStart has run.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.START);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3710928b071eb02cbd56e9d07601eb63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3710928b071eb02cbd56e9d07601eb63", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "090a696a1a6be614784dd10f949134e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "090a696a1a6be614784dd10f949134e1", new Class[0], Void.TYPE);
            return;
        }
        // PAUSE is sent before super.onPause, so a stream that bindFragment ends on PAUSE, one
        // bound during RESUME, stops while the superclass is still resumed.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "437856a79aca68a3b20150a5123140c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "437856a79aca68a3b20150a5123140c1", new Class[0], Void.TYPE);
            return;
        }
        // STOP closes the started range in resubscribeWhen; items arriving from here on are held
        // until the next onStart.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50ab982c55f51799aff2dc4e3d89c4b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50ab982c55f51799aff2dc4e3d89c4b8", new Class[0], Void.TYPE);
            return;
        }
        // DESTROY_VIEW goes out before super removes the view, so streams bound during CREATE_VIEW
        // or STOP end while the view still exists.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d5de3e1ede1092b5bda82f38119762b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d5de3e1ede1092b5bda82f38119762b", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4e178bb4bbbd7ae0891b2f26dbff369", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4e178bb4bbbd7ae0891b2f26dbff369", new Class[0], Void.TYPE);
            return;
        }
        // After DETACH, RxLifecycle has no matching end event, so binding a new stream fails with
        // an OutsideLifecycleException.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DETACH);
        super.onDetach();
    }

    /**
     * Returns a Transformer for compose(). Each stream it is applied to goes through bindLifecycle
     * with this fragment, so its items wait until the fragment is started and the stream ends at
     * the matching teardown event.
     */
    public <T> rx.Observable.Transformer<T, T> avoidStateLoss() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4db2c1edaf58a6d9057b31fd3c68697f", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4db2c1edaf58a6d9057b31fd3c68697f", new Class[0], rx.Observable.Transformer.class) : source -> bindLifecycle(this, source);
    }

    // Observes on the main thread and ties the stream to the fragment's lifecycle events.
    public static rx.Observable bindLifecycle(TravelBaseRxRefreshFragment fragment, rx.Observable source) {
        // Source items that arrive before the subject has any event are dropped by withLatestFrom,
        // because there is no lifecycle value to pair them with.
        if (PatchProxy.isSupport(new Object[]{fragment, source}, null, changeQuickRedirect, true, "50c87ac54d31f3bf828db0c8ea6e8485", 4611686018427387904L, new Class[]{TravelBaseRxRefreshFragment.class, rx.Observable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{fragment, source}, null, changeQuickRedirect, true, "50c87ac54d31f3bf828db0c8ea6e8485", new Class[]{TravelBaseRxRefreshFragment.class, rx.Observable.class}, rx.Observable.class);
        }
        // share() gives withLatestFrom and each per-item delay stream one common subscription to
        // the subject. Only the first subscriber, withLatestFrom, receives the replayed current
        // event; later subscribers see only events emitted afterwards.
        rx.Observable lifecycle = (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "4dd782db3e5f3ddc0254ba67782d23ba", 4611686018427387904L, new Class[0], rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "4dd782db3e5f3ddc0254ba67782d23ba", new Class[0], rx.Observable.class) : fragment.lifecycleSubject.asObservable()).share();
        // Items are paired with lifecycle values and each is held until its resubscribeWhen
        // emits, then getFirst unwraps them, so downstream sees source items, not pairs.
        return source.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).withLatestFrom(lifecycle, (item, event) -> Pair.create(item, event)).delay(pair -> resubscribeWhen(lifecycle, (Pair) pair)).map(pair -> getFirst((Pair) pair)).compose(PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "a16431e708c0643b1aa3eb79ea4d60db", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "a16431e708c0643b1aa3eb79ea4d60db", new Class[0], rx.Observable.Transformer.class) : com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(fragment.lifecycleSubject));
    }

    /**
     * Decides when one held item may pass. pair.second is the event current at the item's arrival,
     * and refreshLoc is the shared lifecycle stream from bindLifecycle.
     */
    public static rx.Observable resubscribeWhen(rx.Observable refreshLoc, Pair pair) {
        if (PatchProxy.isSupport(new Object[]{refreshLoc, pair}, null, changeQuickRedirect, true, "7b790a39e6f1f23cdb938521c0591fec", 4611686018427387904L, new Class[]{rx.Observable.class, Pair.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{refreshLoc, pair}, null, changeQuickRedirect, true, "7b790a39e6f1f23cdb938521c0591fec", new Class[]{rx.Observable.class, Pair.class}, rx.Observable.class);
        }
        // START, RESUME and PAUSE lie in [START, STOP), so such an item is released at once via
        // just(START); the shared stream would not replay the current START, so filtering it would
        // stall. Any other event waits for the next START. Example: an item arriving at
        // CREATE_VIEW waits for onStart, while one arriving at RESUME passes immediately.
        return ((com.trello.rxlifecycle.android.FragmentEvent) pair.second).compareTo(com.trello.rxlifecycle.android.FragmentEvent.START) >= 0 && ((com.trello.rxlifecycle.android.FragmentEvent) pair.second).compareTo(com.trello.rxlifecycle.android.FragmentEvent.STOP) < 0 ? rx.Observable.just(com.trello.rxlifecycle.android.FragmentEvent.START) : refreshLoc.filter(event -> isStarted((com.trello.rxlifecycle.android.FragmentEvent) event)).take(1);
    }

    public static Boolean isStarted(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        // Only START counts, not RESUME; onStart runs before onResume, so the take(1) filter in
        // resubscribeWhen fires on the start itself.
        return PatchProxy.isSupport(new Object[]{lifecycleEvent}, null, changeQuickRedirect, true, "6b46b62d5fd48edc292fc2a93913ebe0", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, null, changeQuickRedirect, true, "6b46b62d5fd48edc292fc2a93913ebe0", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Boolean.class) : Boolean.valueOf(lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.START);
    }

    public static Object getFirst(Pair pair) {
        // Gives back pair.first as it is; the event half added by withLatestFrom is dropped, and a
        // null item stays null.
        return PatchProxy.isSupport(new Object[]{pair}, null, changeQuickRedirect, true, "d1d7ac99ed31a99be172f45147becfa7", 4611686018427387904L, new Class[]{Pair.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{pair}, null, changeQuickRedirect, true, "d1d7ac99ed31a99be172f45147becfa7", new Class[]{Pair.class}, Object.class) : pair.first;
    }
}
