/*
 * Republishes this detail fragment's own lifecycle callbacks as FragmentEvent values on one
 * BehaviorSubject, and builds two Observable transformers on that stream. bindToLifecycle passes
 * the subject to RxLifecycleAndroid.bindFragment. avoidStateLoss returns an
 * AvoidStateLossTransformer, whose chain moves items to the main thread and pairs each with the
 * latest event through PairWithLatestEvent. WaitForStart and IsStartEvent then hold the item until
 * the fragment is started, PairFirst unwraps it, and bindToLifecycle is applied last. The outer
 * class's methods and most nested call methods begin with a PatchProxy guard; when isSupport
 * reports true, accessDispatch's result replaces the body in the else branch.
 */
package com.meituan.android.ripperweaver.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.meituan.hotel.android.compat.template.base.BaseDetailFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;

/**
 * Subclasses that override a lifecycle callback must still call it through super, or the matching
 * FragmentEvent is never emitted and held items are never released.
 */
public class TravelBaseRxDetailFragment extends BaseDetailFragment {

    /**
     * Static hook passed to every PatchProxy guard in the outer class, including the lookup that
     * AvoidStateLossTransformer makes on the fragment.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Emits the lifecycle events of this fragment.
     */
    BehaviorSubject<FragmentEvent> lifecycleSubject;

    public TravelBaseRxDetailFragment() {
        // The else branch is the normal body and runs only when isSupport reports false; every
        // guarded method below follows this same shape.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc4e7a8b378ed664d909458a639a91b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc4e7a8b378ed664d909458a639a91b1", new Class[0], Void.TYPE);
        } else {
            // A BehaviorSubject starts with no value, so subscribers see nothing until ATTACH.
            // From then on, each new subscriber first receives the latest event.
            lifecycleSubject = BehaviorSubject.create();
        }
    }

    /**
     * Any Exception thrown by the superclass is printed and not rethrown, so callers of setState never
     * see it.
     */
    @Override
    public void setState(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d99abf30aeed94571ea77e7af017155c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d99abf30aeed94571ea77e7af017155c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            try {
                super.setState(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "33fca21fdc4b578bf7c0949fd2a5945f", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "33fca21fdc4b578bf7c0949fd2a5945f", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // On the way up, super runs before the event is emitted, so subscribers reacting to
            // FragmentEvent.ATTACH through FragmentEvent.RESUME see the fragment already in that state.
            super.onAttach(activity);
            lifecycleSubject.onNext(FragmentEvent.ATTACH);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "066f007221765d977b6cfaed9e2e5fb1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "066f007221765d977b6cfaed9e2e5fb1", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
            lifecycleSubject.onNext(FragmentEvent.CREATE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "21b15d765b7ef5f0e3b6eb4f5945155b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "21b15d765b7ef5f0e3b6eb4f5945155b", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, bundle);
            // CREATE_VIEW comes from onViewCreated, so it is emitted after the view already
            // exists.
            lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afdfffdaa0b3d0417d413df0fbcffb01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afdfffdaa0b3d0417d413df0fbcffb01", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            // Held items are released synchronously from inside this onNext, because no scheduler
            // sits between the subject and the rest of the chain. Each released item therefore
            // runs after super.onStart has finished.
            lifecycleSubject.onNext(FragmentEvent.START);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d28dd026ba5832149cce9127a1ac051", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d28dd026ba5832149cce9127a1ac051", new Class[0], Void.TYPE);
        } else {
            super.onResume();
            // RESUME is still inside WaitForStart's passing range, so items keep flowing straight
            // through.
            lifecycleSubject.onNext(FragmentEvent.RESUME);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0810498f52114dd0a92a9e3bb9e3427", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0810498f52114dd0a92a9e3bb9e3427", new Class[0], Void.TYPE);
        } else {
            // On the way down the order is reversed. The event goes out before super tears
            // anything down, so work reacting to FragmentEvent.PAUSE through FragmentEvent.DETACH can stop while the fragment is
            // still intact.
            lifecycleSubject.onNext(FragmentEvent.PAUSE);
            super.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bab8e691c18f3763a7231a62b4212d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bab8e691c18f3763a7231a62b4212d7", new Class[0], Void.TYPE);
        } else {
            // STOP is the first event outside WaitForStart's passing range. Items arriving from
            // here until the next START are held.
            lifecycleSubject.onNext(FragmentEvent.STOP);
            super.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d1fb9f64add35219da85dc314357544", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d1fb9f64add35219da85dc314357544", new Class[0], Void.TYPE);
        } else {
            lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
            super.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99b098fe35825ef6d05b1dbc9041f8fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99b098fe35825ef6d05b1dbc9041f8fc", new Class[0], Void.TYPE);
        } else {
            lifecycleSubject.onNext(FragmentEvent.DESTROY);
            super.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "010d3e38bbbce05c1eb338704f19f560", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "010d3e38bbbce05c1eb338704f19f560", new Class[0], Void.TYPE);
        } else {
            // Nothing completes the subject, so it keeps DETACH as its latest value for any later
            // subscriber.
            lifecycleSubject.onNext(FragmentEvent.DETACH);
            super.onDetach();
        }
    }

    /**
     * Builds a new transformer on every call, each holding this fragment. See
     * AvoidStateLossTransformer for how items are paired with events and gated on FragmentEvent.START.
     */
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "331c558ebd8fe9e5cbd05acdb6b4c2c8", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "331c558ebd8fe9e5cbd05acdb6b4c2c8", new Class[0], Observable.Transformer.class);
        } else {
            return new AvoidStateLossTransformer(this);
        }
    }

    /**
     * Final, unlike avoidStateLoss, so subclasses cannot replace the binding that
     * AvoidStateLossTransformer applies as its last step.
     */
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a01d81f7eff93bdb9f81a23606004c66", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a01d81f7eff93bdb9f81a23606004c66", new Class[0], Observable.Transformer.class);
        } else {
            // bindFragment reads the latest event when the stream is subscribed and ends the
            // stream at the matching teardown event. For example, subscribing while resumed ends
            // the stream at PAUSE.
            return RxLifecycleAndroid.bindFragment(lifecycleSubject);
        }
    }

    /**
     * Raw Transformer; call receives the source Observable and returns the gated one. It keeps the
     * fragment so it can reach lifecycleSubject and bindToLifecycle.
     */
    public static final class AvoidStateLossTransformer implements Observable.Transformer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelBaseRxDetailFragment fragment;

        public AvoidStateLossTransformer(TravelBaseRxDetailFragment travelBaseRxDetailFragment) {
            this.fragment = travelBaseRxDetailFragment;
        }

        public final Object call(Object obj) {
            Observable originSource = (Observable) obj;
            if (PatchProxy.isSupport(new Object[]{originSource}, this, changeQuickRedirect, false, "e7f356d1c2bb51e95ff3392209d53384", 4611686018427387904L, new Class[]{Observable.class}, Observable.class)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{originSource}, this, changeQuickRedirect, false, "e7f356d1c2bb51e95ff3392209d53384", new Class[]{Observable.class}, Observable.class);
            }
            // In the chain below, observeOn runs the pairing, the gate and everything downstream
            // on the main thread, where the lifecycle callbacks fire. withLatestFrom drops any
            // item that arrives before the subject's first event, so items emitted before onAttach
            // are lost. concatMap keeps order, so one held item also holds every item behind it.
            TravelBaseRxDetailFragment fragment = this.fragment;
            // replay(1).refCount lets withLatestFrom and each WaitForStart wait share one
            // subscription to the subject, and hands each new subscriber the latest event. The
            // upstream connection is dropped when the last of them unsubscribes.
            final Observable lifeSubject = (PatchProxy.isSupport(new Object[0], fragment, TravelBaseRxDetailFragment.changeQuickRedirect, false,
                    "a207e12a49beed4599265cb2af2862aa", 4611686018427387904L, new Class[0], Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[0], fragment, TravelBaseRxDetailFragment.changeQuickRedirect, false,
                    "a207e12a49beed4599265cb2af2862aa", new Class[0], Observable.class) : fragment.lifecycleSubject.asObservable()).replay(1).refCount();
            // The chain pairs items with the latest event, gates them on FragmentEvent.START, and unwraps them. It
            // then passes through bindToLifecycle as its last step.
            return originSource.observeOn(AndroidSchedulers.mainThread()).withLatestFrom(lifeSubject, new PairWithLatestEvent(this))
                    .concatMap(new WaitForStart(this, lifeSubject)).map(new PairFirst(this))
                    .compose(this.fragment.bindToLifecycle());
        }
    }

    /**
     * Final mapping step: returns the item half of the pair that WaitForStart passed on, restoring
     * the source's element type.
     */
    public static final class PairFirst implements Func1 {
        public final AvoidStateLossTransformer outer;

        public PairFirst(AvoidStateLossTransformer outer) {
            this.outer = outer;
        }

        public final Object call(Object obj) {
            return ((Pair) obj).first;
        }
    }

    /**
     * Function given to concatMap. subject is the shared, replayed lifecycle stream built in
     * AvoidStateLossTransformer.call, and it is subscribed anew for each held item.
     */
    public static final class WaitForStart implements Func1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final AvoidStateLossTransformer outer;
        public final Observable subject;

        public WaitForStart(AvoidStateLossTransformer outer, Observable subject) {
            this.outer = outer;
            this.subject = subject;
        }

        /**
         * The input is a pair built by PairWithLatestEvent, and its second half is cast to
         * FragmentEvent. The range test follows its compareTo: FragmentEvent.START is inclusive and FragmentEvent.STOP, emitted by onStop, is
         * exclusive.
         */
        public final Object call(Object obj) {
            // Example: with latest RESUME, or PAUSE, which also sorts between START and STOP, the
            // pair is emitted at once. With latest CREATE_VIEW or STOP, it waits, and take(1) ends
            // the wait at the first START, re-emitting the same pair.
            Pair pair = (Pair) obj;
            if (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect, false, "54ff7b9427570edae536252be48da8a3", 4611686018427387904L, new Class[]{Pair.class}, Observable.class)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect, false, "54ff7b9427570edae536252be48da8a3", new Class[]{Pair.class}, Observable.class);
            }
            // Passes at once while the latest event lies between FragmentEvent.START and FragmentEvent.STOP, otherwise waits for the next FragmentEvent.START;
            // either way the pair goes on, for PairFirst to unwrap
            return (((FragmentEvent) pair.second).compareTo(FragmentEvent.START) >= 0 && ((FragmentEvent) pair.second).compareTo(FragmentEvent.STOP) < 0) ? Observable.just(pair)
                    : this.subject.filter(new IsStartEvent(this)).take(1).map(event -> pair);
        }
    }

    /**
     * Filter predicate that WaitForStart applies to the shared lifecycle stream.
     */
    public static final class IsStartEvent implements Func1<FragmentEvent, Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final WaitForStart outer;

        public IsStartEvent(WaitForStart outer) {
            this.outer = outer;
        }

        /**
         * Matches only FragmentEvent.START, the event onStart emits, so a held item resumes at the next onStart.
         * Events from onResume or onPause never match.
         */
        public final Boolean call(FragmentEvent event) {
            // Identity comparison is enough because FragmentEvent is an enum.
            return (Boolean) (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a0c0c394ef1f896cc24493dbc38d9e57", 4611686018427387904L,
                    new Class[]{FragmentEvent.class}, Boolean.class) ? PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false,
                    "a0c0c394ef1f896cc24493dbc38d9e57", new Class[]{FragmentEvent.class}, Boolean.class) :
                    Boolean.valueOf(event == FragmentEvent.START));
        }
    }

    /**
     * Combiner for withLatestFrom. item is the source value and latest is the lifecycle event
     * current when the item arrives.
     */
    public static final class PairWithLatestEvent implements Func2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final AvoidStateLossTransformer outer;

        public PairWithLatestEvent(AvoidStateLossTransformer outer) {
            this.outer = outer;
        }

        /**
         * Pairs each item with the most recent lifecycle event, so that WaitForStart
         * can decide from pair.second alone whether to pass or hold it. The latest value must be a FragmentEvent.
         */
        public final Object call(Object item, Object latest) {
            FragmentEvent event = (FragmentEvent) latest;
            // Builds an android.util.Pair; WaitForStart reads its second half and PairFirst its
            // first.
            return (Pair) (PatchProxy.isSupport(new Object[]{item, event}, this, changeQuickRedirect, false, "b6ec6aca080befb4d79697a490614356", 4611686018427387904L, new Class[]{Object.class, FragmentEvent.class}, Pair.class) ? PatchProxy.accessDispatch(new Object[]{item, event}, this, changeQuickRedirect, false, "b6ec6aca080befb4d79697a490614356", new Class[]{Object.class, FragmentEvent.class}, Pair.class) : new Pair(item, event));
        }
    }
}
