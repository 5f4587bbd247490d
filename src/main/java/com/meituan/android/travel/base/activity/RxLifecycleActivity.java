/*
 * Base activity that republishes its own lifecycle callbacks as ActivityEvent values on a
 * BehaviorSubject, and hands out a transformer bound to that subject. Entering callbacks (create,
 * start, resume) publish after calling super. Leaving callbacks (pause, stop, destroy) publish
 * before calling super, so subscribers see a leave event while the activity is still in its prior
 * state. Each method first checks PatchProxy for a redirect and runs it in place of its own body
 * when one exists.
 */
package com.meituan.android.travel.base.activity;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class RxLifecycleActivity extends TravelBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps the most recent event, so a new subscriber immediately gets the current state. It is
     * empty until onCreate publishes CREATE.
     */
    rx.subjects.BehaviorSubject<com.trello.rxlifecycle.android.ActivityEvent> lifecycleSubject;

    public RxLifecycleActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5f69863baf5293eaecf9576e33dccf0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5f69863baf5293eaecf9576e33dccf0", new Class[0], Void.TYPE);
        } else {
            // Created in the constructor so that the subject exists before any callback publishes
            // to it or bindLifecycle reads it.
            this.lifecycleSubject = rx.subjects.BehaviorSubject.create();
        }
    }

    public final <T> rx.Observable.Transformer<T, T> bindLifecycle() {
        // Each call returns a new LifecycleTransformer; apply it with compose so that items wait
        // for a started activity and stop at DESTROY.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bf94640849f47ff1e6f5cc3b51ff564", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class) ? (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bf94640849f47ff1e6f5cc3b51ff564", new Class[0], rx.Observable.Transformer.class) : new LifecycleTransformer(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2ba6bfd0a13be427e1b0075f9b1dcdb8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2ba6bfd0a13be427e1b0075f9b1dcdb8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // This is the first value the subject holds; items that reach withLatestFrom before it are
        // dropped.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.CREATE);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "379f1c7bba5ce9473d3e5ab56aef80ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "379f1c7bba5ce9473d3e5ab56aef80ba", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Publishing START releases every item that LifecycleGate is holding while it waits for
        // the next START.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.START);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dac3c3e68d2f437de69be7732c53309", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dac3c3e68d2f437de69be7732c53309", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // RESUME lies between START and STOP, so items arriving now pass the gate without waiting.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5372fbce452842a258247651378c1f87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5372fbce452842a258247651378c1f87", new Class[0], Void.TYPE);
            return;
        }
        // PAUSE still counts as started in the gate, so items keep flowing while paused.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03519a8795475cbc03101df89b439bf1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03519a8795475cbc03101df89b439bf1", new Class[0], Void.TYPE);
            return;
        }
        // Once STOP is published, items arriving after it are held until a later START.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96ef58a0a1c582ba57acd1c5078148ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96ef58a0a1c582ba57acd1c5078148ac", new Class[0], Void.TYPE);
            return;
        }
        // DESTROY ends every chain built by bindLifecycle through bindUntilEvent.
        this.lifecycleSubject.onNext(com.trello.rxlifecycle.android.ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
