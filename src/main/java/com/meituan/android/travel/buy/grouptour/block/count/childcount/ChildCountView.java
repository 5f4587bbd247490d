/*
 * Hosts a GroupTourCountView widget for the child count and links it to ChildCountPresenter in
 * both directions. createModel supplies the ChildCountModel that the presenter casts to.
 * createView builds or reuses the widget and turns its increase, decrease and change callbacks
 * into action objects for the presenter's onEvent. onViewReady pushes the model into the widget
 * when the presenter has set enabled, clearing the flag first.
 */
package com.meituan.android.travel.buy.grouptour.block.count.childcount;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.grouptour.action.CountChangeAction;
import com.meituan.android.travel.buy.grouptour.action.CountSelectAction;
import com.meituan.android.travel.buy.grouptour.action.CountValueAction;
import com.meituan.android.travel.buy.grouptour.block.count.CountModel;
import com.meituan.android.travel.buy.grouptour.block.view.GroupTourCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChildCountView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily in createView and then reused; ChildCountPresenter.applyPriceStocks writes to
     * it directly.
     */
    GroupTourCountView countView;

    /**
     * getMaxPresenter, getMinPresenter and getPresenter all return the same getPresenter() result;
     * the listener below calls them from its anonymous class.
     */
    public static BasePresenter getMaxPresenter(ChildCountView childCountView) {
        return childCountView.getPresenter();
    }

    public static BasePresenter getMinPresenter(ChildCountView childCountView) {
        return childCountView.getPresenter();
    }

    public static BasePresenter getPresenter(ChildCountView childCountView) {
        return childCountView.getPresenter();
    }

    public ChildCountView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "71abca99cae82f7b53f21b1ae70c36b3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "71abca99cae82f7b53f21b1ae70c36b3", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // The presenter casts getModel() to ChildCountModel throughout, so the model created here
        // must stay of that type.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a6ea185826d29f5acf7ce7034b4300c", 4611686018427387904L, new Class[0], ChildCountModel.class)) {
            return new ChildCountModel();
        }
        return (ChildCountModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a6ea185826d29f5acf7ce7034b4300c", new Class[0], ChildCountModel.class);
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "bcadf17cc3f68f5be75f55ef72189059", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "bcadf17cc3f68f5be75f55ef72189059", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The widget survives repeated createView calls; only the listener is set again on each
        // call.
        if (this.countView == null) {
            this.countView = new GroupTourCountView(getContext2());
        }
        this.countView.setOnNumChangeListener(new GroupTourCountView.NumChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onIncrease(int i) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "d36bcab96f79bfae76690785a25ad36c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "d36bcab96f79bfae76690785a25ad36c", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                ((ChildCountPresenter) ChildCountView.getMaxPresenter(ChildCountView.this)).onEvent(new CountSelectAction(Integer.valueOf(i)));
            }

            @Override
            public final void onDecrease(int i) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "1c439cdee6bb9d2501f922e2e5a26626", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "1c439cdee6bb9d2501f922e2e5a26626", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                ((ChildCountPresenter) ChildCountView.getMinPresenter(ChildCountView.this)).onEvent(new CountChangeAction(Integer.valueOf(i)));
            }

            @Override
            public final void onChangeRequested(int i) {
                // A request equal to the current maxCount is dropped. Otherwise maxCount is
                // written here first, and on CountValueAction the presenter writes the same value
                // again and posts a refresh. For example, maxCount 2 and a request of 3 give one
                // refresh carrying 3.
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "deffa8a79d598fdc5ff8d314b8c7f09f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "deffa8a79d598fdc5ff8d314b8c7f09f", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (((ChildCountModel) ChildCountView.this.getModel()).maxCount != i) {
                    ((ChildCountModel) ChildCountView.this.getModel()).maxCount = i;
                    ((ChildCountPresenter) ChildCountView.getPresenter(ChildCountView.this)).onEvent(new CountValueAction(Integer.valueOf(i)));
                }
            }
        });
        return this.countView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "717a71065465709276f911590e99b41b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "717a71065465709276f911590e99b41b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Push model data to the count view only when it has changed
        if (((ChildCountModel) getModel()).enabled) {
            ((ChildCountModel) getModel()).enabled = false;
            // The presenter's order-result, step-count and price-stock handlers set enabled. The
            // widget receives the whole model as a CountModel, so every field those handlers wrote
            // reaches it in one setData call.
            this.countView.setData((CountModel) getModel());
        }
    }
}
