package com.meituan.android.travel.spotdesc.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * View of a spot description block: shown only once its presenter gave it a value, and bound
 * again each time the value changes.
 */
public abstract class SpotDescView<T> extends BaseRipperView<ValueHolder<T>, BasePresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected SpotDescView(Context context) {
        super(context);
    }

    @Override
    public ValueHolder<T> createModel() {
        return new ValueHolder<>();
    }

    @Override
    public boolean isCacheable() {
        return this.model.getValue() != null && isShown(this.model.getValue());
    }

    /** Whether the value has anything to show. */
    protected boolean isShown(T value) {
        return true;
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (this.model.getValue() != null) {
            bind(view, this.model.getValue());
        }
    }

    protected abstract void bind(View view, T value);
}
