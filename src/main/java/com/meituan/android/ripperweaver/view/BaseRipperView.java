/*
 * Supplies the shared base for views that pair a model of type M with a presenter of type P. The
 * constructor stores the context and builds the model through the subclass's createModel, so the
 * model exists before any view callback. The public presenter field is not set here and must hold
 * a presenter before onViewCreated runs. onViewCreated proceeds only when the context, the view
 * and the model are all non-null. It then lets the subclass bind the view in onViewReady, and only
 * afterwards sends the presenter a ViewCreatedAction.
 */
package com.meituan.android.ripperweaver.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.view.ViewLayer;
import com.meituan.android.ripperweaver.action.ViewCreatedAction;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RBP View的基类
 */
public abstract class BaseRipperView<M extends ValueHolder, P extends BasePresenter> implements ViewLayer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public P presenter;
    public M model;

    protected ViewGroup container;
    private Context context;

    /**
     * createModel is called from this constructor, so a subclass override runs before the
     * subclass's own field initializers and must not depend on them.
     */
    public BaseRipperView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "99ba78f5662839fb5ae16f5ca9e1d2d2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "99ba78f5662839fb5ae16f5ca9e1d2d2", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
            this.model = createModel();
        }
    }

    public abstract M createModel();

    public final boolean isValid() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Nothing happens if the context, the view or the model is null. Otherwise onViewReady
     * completes before the presenter receives ViewCreatedAction, so presenter code sees a view the
     * subclass has already bound.
     */
    public void onViewCreated(final View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "ab9810c8cd3e18f45334cf64158cefb8", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "ab9810c8cd3e18f45334cf64158cefb8", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        if (null != context && null != view && model != null) {
            onViewReady(view, savedInstanceState, container);
            presenter.onEvent(new ViewCreatedAction());
        }
    }

    /**
     * An empty hook for subclasses, called only from onViewCreated after its null checks pass.
     */
    public void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
    }

    public final P getPresenter() {
        return presenter;
    }

    /**
     * Returns the same stored context as getContext.
     */
    public final Context getContext2() {
        return context;
    }

    public final Context getContext() {
        return context;
    }

    public final M getModel() {
        return model;
    }
}
