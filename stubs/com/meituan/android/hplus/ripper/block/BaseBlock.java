// Stand-in for the hplus "ripper" block framework: the base of a block. It keeps the block's
// lifecycle state; once destroyed, streams passed through avoidStateLoss() stop delivering.
package com.meituan.android.hplus.ripper.block;

import android.os.Bundle;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseBlock implements RipperBlock2 {

    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(true);
    }

    public final boolean isDestroyed() {
        return destroyed.getValue();
    }

    @Override
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return source -> source.takeUntil(destroyed.filter(Boolean::booleanValue));
    }
}
