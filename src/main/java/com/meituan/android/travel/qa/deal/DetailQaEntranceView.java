/*
 * Shows a Q&A entry view for a deal, kept hidden until the presenter delivers data that can be
 * displayed. createView builds the DetailQAView, attaches tracking and a click handler, applies
 * the padding held in the DetailQaState, and starts the view hidden. When the presenter marks the
 * state with dataUpdated and a new value, onViewReady uses that flag once. It then shows and fills
 * the view if the state is displayable, and hides it otherwise. A click, when the state holds a
 * non-empty uri, is sent to DetailQaPresenter as a UriAction.
 */
package com.meituan.android.travel.qa.deal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.qa.DetailQAView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DetailQaEntranceView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in createView and null until then, which onViewUpdate checks before refreshing.
     */
    public DetailQAView qaView;

    public DetailQaEntranceView(Context context) {
        super(context);
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d59df1df4a7c87d91760c2b9165b217", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4d59df1df4a7c87d91760c2b9165b217", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Static accessor so the anonymous click listener can reach the presenter; the caller casts
     * the result to DetailQaPresenter.
     */
    public static BasePresenter presenterOf(DetailQaEntranceView view) {
        return view.getPresenter();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        Object[] objArr = {bundle, viewGroup};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8960885bcb2646b252d4c481008bde61", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8960885bcb2646b252d4c481008bde61", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.qaView = new DetailQAView(getContext2());
        // Tracking tags are bound to the same instance that is returned, so view and click events
        // are reported for the entry itself.
        IcebergTracker.bindTag(this.qaView, "deal_qa_entrance");
        IcebergTracker.viewEvent(this.qaView).bid("b_3njqa25f").channel("travel");
        IcebergTracker.clickEvent(this.qaView).bid("b_zwpbwib7").channel("travel");
        this.qaView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The uri is read from the state at click time, so a click before data arrives, or
            // with an empty uri, sends nothing.
            @Override
            public final void onClick(View view) {
                Object[] objArr = {view};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c082a77795bf8e524368cdc1513d342", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9c082a77795bf8e524368cdc1513d342", new Class[]{View.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(((DetailQaState) DetailQaEntranceView.this.getModel()).getUri())) {
                    ((DetailQaPresenter) DetailQaEntranceView.presenterOf(DetailQaEntranceView.this)).onEvent(new UriAction(((DetailQaState) DetailQaEntranceView.this.getModel()).getUri()));
                }
            }
        });
        // Uses the padding that DetailQaPresenter.setBlock writes into the state; if that has not
        // run yet, the int default of 0 applies on both sides.
        this.qaView.setPadding(((DetailQaState) getModel()).padding, 0, ((DetailQaState) getModel()).padding, 0);
        // The view starts hidden, and only onViewReady makes it visible once displayable data has
        // arrived.
        this.qaView.setVisibility(View.GONE);
        return this.qaView;
    }

    /**
     * Refreshes only after createView has built qaView and while a context and model exist; it
     * then delegates to onViewReady.
     */
    public final void onViewUpdate(View view, Bundle bundle, ViewGroup viewGroup) {
        Object[] objArr = {view, bundle, viewGroup};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e3484553643228d8decbcf08221159ce", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e3484553643228d8decbcf08221159ce", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (getContext2() != null && this.qaView != null && getModel() != null) {
            onViewReady(view, bundle, viewGroup);
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "815be9507a0df8c55046a6eb7d279df0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "815be9507a0df8c55046a6eb7d279df0", new Class[0], Integer.TYPE)).intValue();
        } else if (!((DetailQaState) getModel()).isDisplayable()) {
            return 8;
        } else {
            return 0;
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8348cafd6292bcf7ebea045e1b348775", 4611686018427387904L, new Class[0], DetailQaState.class)) {
            return (DetailQaState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8348cafd6292bcf7ebea045e1b348775", new Class[0], DetailQaState.class);
        }
        // Each new state has dataUpdated false and no value, so the entry stays hidden until the
        // presenter supplies data.
        return new DetailQaState();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        Object[] objArr = {view, bundle, viewGroup};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "de96988c9d2e5d91de3803d90a3eb4d7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "de96988c9d2e5d91de3803d90a3eb4d7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The flag is cleared before acting, so each delivered value updates the view once; later
        // calls without new data leave visibility and content as they are.
        if (((DetailQaState) getModel()).dataUpdated) {
            ((DetailQaState) getModel()).dataUpdated = false;
            // For example, data with non-empty content and isDisplay 1 shows the view and binds
            // getValue(), while isDisplay 0 or empty content hides it.
            if (((DetailQaState) getModel()).isDisplayable()) {
                this.qaView.setVisibility(View.VISIBLE);
                this.qaView.setData(((DetailQaState) getModel()).getValue());
                return;
            }
            this.qaView.setVisibility(View.GONE);
        }
    }
}
