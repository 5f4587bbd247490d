/*
 * Builds the adult-count block's UI. It creates an AdultCountModel, wraps a GroupTourCountView,
 * and forwards the widget's callbacks to AdultCountPresenter as action objects. The presenter
 * writes model fields and sets enabled. onViewReady then pushes the whole model into the widget
 * and clears the flag, so each batch of presenter updates is applied once. Count changes coming
 * from the widget are stored in stepCount before the presenter rebroadcasts them.
 */
package com.meituan.android.travel.buy.grouptour.block.count.adultcount;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.grouptour.action.CountChangeAction;
import com.meituan.android.travel.buy.grouptour.action.CountSelectAction;
import com.meituan.android.travel.buy.grouptour.action.CountValueAction;
import com.meituan.android.travel.buy.grouptour.block.count.CountModel;
import com.meituan.android.travel.buy.grouptour.block.view.GroupTourCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AdultCountView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createView runs. AdultCountPresenter also writes into it directly through
     * setCurrentCount when it clamps the adult count.
     */
    GroupTourCountView countView;

    /**
     * All setup happens in createModel and createView. The constructor only offers itself to a
     * registered patch.
     */
    public AdultCountView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "53b02e188d0a6590e7a1a7e91ef5c9d3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "53b02e188d0a6590e7a1a7e91ef5c9d3", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * AdultCountPresenter casts getModel() to AdultCountModel, so this must keep returning that
     * type.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85bfcde75c0abd0de46ea99df76177af", 4611686018427387904L, new Class[0], AdultCountModel.class) ? (AdultCountModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85bfcde75c0abd0de46ea99df76177af", new Class[0], AdultCountModel.class) : new AdultCountModel();
    }

    /**
     * Reuses an existing countView, but installs a new listener on every call, replacing the
     * previous one.
     */
    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "045945aa9f969d3b7eb5a230c926197c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "045945aa9f969d3b7eb5a230c926197c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        if (this.countView == null) {
            this.countView = new GroupTourCountView(getContext());
        }
        this.countView.setOnNumChangeListener(new GroupTourCountView.NumChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Only a value that differs from stepCount is stored and forwarded, so a repeated
            // value produces no CountChangeAction.
            @Override
            public final void onChangeRequested(int i) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "27a56cc226b6914835860155e761c7bc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "27a56cc226b6914835860155e761c7bc", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (((AdultCountModel) AdultCountView.this.getModel()).stepCount != i) {
                    ((AdultCountModel) AdultCountView.this.getModel()).stepCount = i;
                    ((AdultCountPresenter) AdultCountView.this.getPresenter()).onEvent(new CountChangeAction(Integer.valueOf(i)));
                }
            }

            // Wraps the widget's value in a CountSelectAction, which the presenter answers with
            // the out-of-max toast.
            @Override
            public final void onIncrease(int i) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "eed203eee3c47ffacc3cfda73aa717a3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "eed203eee3c47ffacc3cfda73aa717a3", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    ((AdultCountPresenter) AdultCountView.this.getPresenter()).onEvent(new CountSelectAction(Integer.valueOf(i)));
                }
            }

            // Wraps the widget's value in a CountValueAction, which the presenter answers with the
            // out-of-min toast.
            @Override
            public final void onDecrease(int i) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "206b391772add5802e04619465afe7b3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "206b391772add5802e04619465afe7b3", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    ((AdultCountPresenter) AdultCountView.this.getPresenter()).onEvent(new CountValueAction(Integer.valueOf(i)));
                }
            }
        });
        return this.countView;
    }

    /**
     * Relies on createView having set countView. The flag is cleared before setData, and the model
     * is pushed only when enabled is set. The presenter sets the flag again on each order, refresh
     * or price-stock update.
     */
    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "cf813f8762899e92d17a3ec48bb3d013", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "cf813f8762899e92d17a3ec48bb3d013", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        if (((AdultCountModel) getModel()).enabled) {
            ((AdultCountModel) getModel()).enabled = false;
            this.countView.setData((CountModel) getModel());
        }
    }
}
