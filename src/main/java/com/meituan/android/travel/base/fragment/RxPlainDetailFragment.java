/*
 * Publishes each fragment lifecycle callback as a FragmentEvent on a per-instance BehaviorSubject,
 * and offers static helpers that hold a stream's items until the fragment is started.
 * Creation-side callbacks call super first and then emit. Teardown callbacks emit first and then
 * call super. bindLifecycle pairs each source item with the latest event and lets resubscribeWhen
 * decide when the item may pass. getFirst then unwraps it, and RxLifecycleAndroid.bindFragment on
 * the same subject ends the stream. Every method first offers itself to PatchProxy and skips its
 * own body when PatchProxy takes the call.
 */
package com.meituan.android.travel.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.meituan.hotel.android.compat.template.base.PlainDetailFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A subclass that overrides a lifecycle callback must call super, or that callback's event never
 * reaches the subject and streams gated on it stall or never end.
 */
public abstract class RxPlainDetailFragment<D> extends PlainDetailFragment<D> {
    /**
     * Static and shared by all instances. Each method passes it to PatchProxy.isSupport, and when
     * that returns true the call goes to PatchProxy.accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps the most recent lifecycle event and replays it to each new direct subscriber, so a
     * stream bound mid-life learns the current state at once; before onAttach it holds no event.
     */
    private rx.subjects.BehaviorSubject<com.trello.rxlifecycle.android.FragmentEvent> lifecycleSubject;

    public RxPlainDetailFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4aecac894157f68dc8d2deef07d4eb28", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aecac894157f68dc8d2deef07d4eb28", new Class[0], Void.TYPE);
        } else {
            // Built per instance, so each fragment keeps its own event history.
            this.lifecycleSubject = rx.subjects.BehaviorSubject.create();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "45092a9c47e7097642c096ecd347dc64", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "45092a9c47e7097642c096ecd347dc64", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Emitted after super.onAttach, so observers see ATTACH only once the superclass has
        // finished attaching.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "982eb5548fdda0dc7c01fb4ec6ced480", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "982eb5548fdda0dc7c01fb4ec6ced480", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c66b1ac9fe190121175928e13bc2e665", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c66b1ac9fe190121175928e13bc2e665", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93e4658ca0f9b265ab82d73b78078033", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93e4658ca0f9b265ab82d73b78078033", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.START);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae43dbe7ba573a6c05f6acfb90f6eadb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae43dbe7ba573a6c05f6acfb90f6eadb", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55dd6abd96ca6f8ddbf78d3a3ff9cc52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55dd6abd96ca6f8ddbf78d3a3ff9cc52", new Class[0], Void.TYPE);
            return;
        }
        // PAUSE goes out before super.onPause, the reverse of the start-side order, so a stream
        // that bindFragment ends on PAUSE, one bound during RESUME, is unsubscribed while the
        // superclass is still resumed.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f846c09455076a6edd1c663249867a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f846c09455076a6edd1c663249867a0", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5568b95e7695eac21e6d0a670c041886", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5568b95e7695eac21e6d0a670c041886", new Class[0], Void.TYPE);
            return;
        }
        // DESTROY_VIEW is emitted before super tears the view down, so streams bound during
        // CREATE_VIEW or STOP end while their views still exist.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cc44d8fee0b3b1c82f7290086dbbd20", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cc44d8fee0b3b1c82f7290086dbbd20", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c641e3ecb5e3f251896158f048a1dcfc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c641e3ecb5e3f251896158f048a1dcfc", new Class[0], Void.TYPE);
            return;
        }
        // DETACH is the last event; RxLifecycle's fragment mapping has no end event for it, so
        // binding a stream after this point fails with an OutsideLifecycleException.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.FragmentEvent.DETACH);
        super.onDetach();
    }

    // Observes on the main thread and ties the stream to the fragment's lifecycle events.
    public static rx.Observable bindLifecycle(RxPlainDetailFragment fragment, rx.Observable source) {
        // Until the subject holds an event, withLatestFrom has nothing to pair with, so source
        // items arriving before onAttach are dropped rather than queued.
        if (PatchProxy.isSupport(new Object[]{fragment, source}, null, changeQuickRedirect, true, "7ea0df5b947cfbd78a4f948b26b86f26", 4611686018427387904L, new Class[]{RxPlainDetailFragment.class, rx.Observable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{fragment, source}, null, changeQuickRedirect, true, "7ea0df5b947cfbd78a4f948b26b86f26", new Class[]{RxPlainDetailFragment.class, rx.Observable.class}, rx.Observable.class);
        }
        // share() lets withLatestFrom and every per-item resubscribeWhen stream reuse one
        // subscription to the subject. Only that first subscriber receives the subject's replayed
        // event; later ones see only new events.
        rx.Observable lifecycle = (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "756fcf3664c1a1b94ce242e525e23b6f", 4611686018427387904L, new Class[0], rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "756fcf3664c1a1b94ce242e525e23b6f", new Class[0], rx.Observable.class) : fragment.lifecycleSubject.asObservable()).share();
        // Each item is paired with a lifecycle value and held back until resubscribeWhen's stream
        // says the fragment is started; getFirst unwraps it again, so subscribers receive the
        // source items rather than pairs.
        return source.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).withLatestFrom(lifecycle, (item, event) -> Pair.create(item, event)).delay(pair -> resubscribeWhen(lifecycle, (Pair) pair)).map(pair -> getFirst((Pair) pair)).compose(PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "caf8d759657feff47ba5e35431a82a27", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "caf8d759657feff47ba5e35431a82a27", new Class[0], rx.Observable.Transformer.class) : com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(fragment.lifecycleSubject));
    }

    /**
     * Builds the per-item delay stream for bindLifecycle; pair.second is the lifecycle event that
     * was current when the item arrived, and the item is released when the returned stream first
     * emits.
     */
    public static rx.Observable resubscribeWhen(rx.Observable source2, Pair pair) {
        if (PatchProxy.isSupport(new Object[]{source2, pair}, null, changeQuickRedirect, true, "e492129683a970848f8bd9719d791508", 4611686018427387904L, new Class[]{rx.Observable.class, Pair.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{source2, pair}, null, changeQuickRedirect, true, "e492129683a970848f8bd9719d791508", new Class[]{rx.Observable.class, Pair.class}, rx.Observable.class);
        }
        // In FragmentEvent order, START, RESUME and PAUSE fall in [START, STOP), so such an item
        // passes at once via just(START). The shared stream does not replay the current START, so
        // waiting on it would stall a started fragment. Example: an item arriving after
        // CREATE_VIEW is held until onStart emits START. One arriving after STOP waits for the
        // next onStart. If bindFragment's end event comes first, the held item is never delivered.
        return ((com.trello.rxlifecycle.android.FragmentEvent) pair.second).compareTo(com.trello.rxlifecycle.android.FragmentEvent.START) >= 0 && ((com.trello.rxlifecycle.android.FragmentEvent) pair.second).compareTo(com.trello.rxlifecycle.android.FragmentEvent.STOP) < 0 ? rx.Observable.just(com.trello.rxlifecycle.android.FragmentEvent.START) : source2.filter(event -> isStarted((com.trello.rxlifecycle.android.FragmentEvent) event)).take(1);
    }

    public static Boolean isStarted(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        // True only for START itself, not RESUME. Android calls onStart before onResume, so the
        // take(1) filter in resubscribeWhen fires on the start.
        return PatchProxy.isSupport(new Object[]{lifecycleEvent}, null, changeQuickRedirect, true, "e1d8fc8550011b8ec72910ee084effc5", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, null, changeQuickRedirect, true, "e1d8fc8550011b8ec72910ee084effc5", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Boolean.class) : Boolean.valueOf(lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.START);
    }

    public static Object getFirst(Pair pair) {
        // Returns pair.first unchanged; the lifecycle half is discarded, and a null item stays
        // null.
        return PatchProxy.isSupport(new Object[]{pair}, null, changeQuickRedirect, true, "35fa88d93d60eac9e85d1fbe84a3f7f2", 4611686018427387904L, new Class[]{Pair.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{pair}, null, changeQuickRedirect, true, "35fa88d93d60eac9e85d1fbe84a3f7f2", new Class[]{Pair.class}, Object.class) : pair.first;
    }
}
