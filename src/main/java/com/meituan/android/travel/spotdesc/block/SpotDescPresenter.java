package com.meituan.android.travel.spotdesc.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Presenter of a spot description block: once on its block, it gives its view each value the
 * page dispatches under its key (the white board then has the block shown again).
 */
public abstract class SpotDescPresenter<T, V extends BaseRipperView<ValueHolder<T>, ?>> extends BasePresenter<V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String key;
    private final Class<T> type;

    protected SpotDescPresenter(Context context, V view, String key, Class<T> type) {
        super(context, view);
        this.key = key;
        this.type = type;
    }

    @Override
    public void setBlock(final RipperBlock2 block) {
        super.setBlock(block);
        subscribeKey(this.key, this.type, new Action1<T>() {
            @Override
            public void call(T value) {
                SpotDescPresenter.this.view.model.setValue(value);
            }
        });
    }

    @Override
    public void onEvent(Object obj) {
    }
}
