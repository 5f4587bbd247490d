package com.meituan.android.ripperweaver.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.meituan.hotel.android.compat.template.base.BaseDetailFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Detail fragment that reports each of its lifecycle callbacks to lifecycleSubject, so streams
 * composed with bindToLifecycle or avoidStateLoss can react to the fragment's state.
 */
public class TravelBaseRxDetailFragment extends BaseDetailFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Emits the lifecycle events of this fragment.
     */
    BehaviorSubject<FragmentEvent> lifecycleSubject;

    public TravelBaseRxDetailFragment() {
        // When PatchProxy reports support for this signature, the dispatched call replaces the
        // whole body. The same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc4e7a8b378ed664d909458a639a91b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc4e7a8b378ed664d909458a639a91b1", new Class[0], Void.TYPE);
        } else {
            // Created here because every lifecycle override pushes into it, so it must exist
            // before onAttach, the first callback that emits.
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
            lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afdfffdaa0b3d0417d413df0fbcffb01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afdfffdaa0b3d0417d413df0fbcffb01", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            lifecycleSubject.onNext(FragmentEvent.START);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d28dd026ba5832149cce9127a1ac051", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d28dd026ba5832149cce9127a1ac051", new Class[0], Void.TYPE);
        } else {
            super.onResume();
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
            lifecycleSubject.onNext(FragmentEvent.DETACH);
            super.onDetach();
        }
    }

    /**
     * Builds a new transformer on every call, each holding this fragment. See
     * TravelBaseRxDetailFragment$1 for how items are paired with events and gated on FragmentEvent.START.
     */
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "331c558ebd8fe9e5cbd05acdb6b4c2c8", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "331c558ebd8fe9e5cbd05acdb6b4c2c8", new Class[0], Observable.Transformer.class);
        } else {
            return new TravelBaseRxDetailFragment$1(this);
        }
    }

    /**
     * Final so subclasses cannot replace the binding, because avoidStateLoss also applies it at
     * the end of its chain.
     */
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a01d81f7eff93bdb9f81a23606004c66", 4611686018427387904L, new Class[0], Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a01d81f7eff93bdb9f81a23606004c66", new Class[0], Observable.Transformer.class);
        } else {
            return RxLifecycleAndroid.bindFragment(lifecycleSubject);
        }
    }
}
