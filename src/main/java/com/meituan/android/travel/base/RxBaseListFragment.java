/*
 * Extends the list fragment so each Android lifecycle callback is also published as a
 * FragmentEvent on one BehaviorSubject, held per fragment instance. Every override runs the same
 * way: it first asks PatchProxy whether a redirect is installed in the static changeQuickRedirect
 * for its method signature, and if so hands the call to accessDispatch and skips its own body.
 * Otherwise creation-side callbacks call super and then emit, while teardown-side callbacks emit
 * and then call super. So the subject's latest value always matches the newest callback that has
 * run.
 */
package com.meituan.android.travel.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.hotel.android.compat.template.base.BaseListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

public class RxBaseListFragment<T> extends BaseListFragment<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty and receives ATTACH through DETACH in callback order; being a BehaviorSubject,
     * it keeps the last event and replays it to anyone who subscribes later.
     */
    private rx.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject;

    public RxBaseListFragment() {
        // The string and long passed to isSupport and accessDispatch identify this constructor's
        // signature to PatchProxy; each override below passes its own pair along with its argument
        // array and parameter types.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ae193001bf8b6fe4df2e607d447782a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ae193001bf8b6fe4df2e607d447782a", new Class[0], Void.TYPE);
        } else {
            // The subject is created here rather than at declaration, so it is set up only on the
            // branch where no redirect takes over the constructor.
            this.lifecycleSubject = rx.subjects.BehaviorSubject.create();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "844c506ac543dc2193393d50875bd4a5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "844c506ac543dc2193393d50875bd4a5", new Class[]{Context.class}, Void.TYPE);
            // The return is needed because a redirected call must not also run super and emit an
            // event.
            return;
        }
        super.onAttach(context);
        // Emitting after super.onAttach means the event is seen only once the base class has
        // finished attaching.
        this.lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7304f95362cdefdba71d1a2871b1c711", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7304f95362cdefdba71d1a2871b1c711", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // CREATE is emitted after the base onCreate, so the state it set up from the saved bundle
        // is already in place.
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b446bda29c33888612252bfab260dc50", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b446bda29c33888612252bfab260dc50", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // CREATE_VIEW follows the base onViewCreated, so the view passed in has already been
        // handled by the list base class.
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "532ebe68a483c0300a3c3d58ba3b439b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "532ebe68a483c0300a3c3d58ba3b439b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ba3a1759cd8eab63bad5773ced08ca8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ba3a1759cd8eab63bad5773ced08ca8", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a4a15b98a38fab36d23172dcad36ab0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a4a15b98a38fab36d23172dcad36ab0", new Class[0], Void.TYPE);
            return;
        }
        // From here on the order flips: STOP goes out before super.onStop, so whatever reacts to
        // it runs while the fragment is still fully started.
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3946430484a4de4632ed98e5cb8e676", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3946430484a4de4632ed98e5cb8e676", new Class[0], Void.TYPE);
            return;
        }
        // PAUSE is emitted before the base onPause, the reverse of RESUME above.
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f0815469d4ec5f0259b3b72db36750f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f0815469d4ec5f0259b3b72db36750f", new Class[0], Void.TYPE);
            return;
        }
        // DESTROY_VIEW is emitted before the base class releases the view, so reactions to it
        // still find the view hierarchy present.
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb4bc2d76d7d8bd79ca6b165c0e729dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb4bc2d76d7d8bd79ca6b165c0e729dc", new Class[0], Void.TYPE);
            return;
        }
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5d90499cb7ac420c86e402f216d43d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d90499cb7ac420c86e402f216d43d3", new Class[0], Void.TYPE);
            return;
        }
        // DETACH is the last event; it goes out before super.onDetach, while the fragment still
        // holds its Context.
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
