/*
 * Renders a Q&A block. It builds a DetailQAView lazily, binds it to the QaModel value whenever
 * that model is flagged as updated, and reports clicks and visibility to QaPresenter as actions. A
 * click sends a StringAction carrying the data's uri. The view becoming shown sends a
 * NullDataAction, routed through QaVisibilityListener and the static onVisibilityChanged. The
 * model's needsUpdate flag decides whether onViewReady rebinds, and the presenter's expanded flag
 * decides whether the container's visibility is synced.
 */
package com.meituan.android.travel.poidetail.blocks.qa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.base.action.NullDataAction;
import com.meituan.android.travel.base.action.StringAction;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.qa.DetailQAView;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QaBlockView extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once, together with qaView, in createView. It holds a QaVisibilityListener, which
     * forwards each state change to onVisibilityChanged.
     */
    public VisibilityTracker visibilityHelper;
    private DetailQAView qaView;

    public QaBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dc70563fa0ea1ff4373ff0ab12441751", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dc70563fa0ea1ff4373ff0ab12441751", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Returns a fresh QaModel. Its needsUpdate flag starts true, so the first onViewReady binds
     * data.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c01f0995d279befca234a859bbdb217", 4611686018427387904L, new Class[0], QaModel.class) ? (QaModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c01f0995d279befca234a859bbdb217", new Class[0], QaModel.class) : new QaModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "7624ed092574648397d0b741a3db282a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "7624ed092574648397d0b741a3db282a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The view, its click listener and its visibility tracker are built on the first call
        // only; later calls return the same qaView.
        if (this.qaView == null) {
            this.qaView = new DetailQAView(getContext2());
            this.qaView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "78b35291f64f4f3ba292a8afaa38a483", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "78b35291f64f4f3ba292a8afaa38a483", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The model is read at click time, so the latest value stored by the presenter
                    // is used; with no value yet, the click does nothing.
                    DetailQaResponse.DetailQaData value = ((QaModel) QaBlockView.this.getModel()).getValue();
                    if (value != null) {
                        ((QaPresenter) QaBlockView.getPresenter(QaBlockView.this)).onEvent(new StringAction(value.uri));
                    }
                }
            });
            this.visibilityHelper = new VisibilityTracker(this.qaView, QaVisibilityListener.create(this), 0.5f);
        }
        return this.qaView;
    }

    /**
     * Only the Show state produces an event, and other states are ignored. The presenter turns the
     * NullDataAction into a tracking event marked "view".
     */
    public static void onVisibilityChanged(QaBlockView qaBlockView, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{qaBlockView, visibilityState}, null, changeQuickRedirect, true, "0eb4658a57654fb6c4e8ff54c7d0554d", 4611686018427387904L, new Class[]{QaBlockView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{qaBlockView, visibilityState}, null, changeQuickRedirect, true, "0eb4658a57654fb6c4e8ff54c7d0554d", new Class[]{QaBlockView.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            ((QaPresenter) qaBlockView.getPresenter()).onEvent(new NullDataAction());
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0c81e3186e3aec30e01afeb673d3ff82", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0c81e3186e3aec30e01afeb673d3ff82", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        QaModel qaModel = (QaModel) getModel();
        // The flag is cleared before binding, so repeated onViewReady calls bind each value only
        // once; QaModel.setValue sets the flag again for the next value. For example, setValue(d)
        // followed by two onViewReady calls passes d to setData once.
        if (qaModel.needsUpdate) {
            qaModel.needsUpdate = false;
            DetailQaResponse.DetailQaData value = qaModel.getValue();
            // The value can be null, because the presenter stores null for any payload that is not
            // DetailQaData; setData receives it as is.
            this.qaView.setData(value);
            // expanded comes from the presenter's constructor flag; when it is false, the
            // container's visibility is left alone.
            if (((QaPresenter) getPresenter()).expanded) {
                // The container follows the visibility of the Q&A view.
                viewGroup.setVisibility(this.qaView.getVisibility());
            }
        }
    }

    /**
     * Ready means that qaView exists and that its visibility is exactly VISIBLE; GONE or INVISIBLE
     * both report false.
     */
    @Override
    public final boolean isReady() {
        // This is false until createView has created qaView.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cdc3904a732f160f5c98698b661c862", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cdc3904a732f160f5c98698b661c862", new Class[0], Boolean.TYPE)).booleanValue() : this.qaView != null && this.qaView.getVisibility() == View.VISIBLE;
    }

    /**
     * Static accessor that lets the anonymous click listener reach the presenter.
     */
    public static BasePresenter getPresenter(QaBlockView qaBlockView) {
        return qaBlockView.getPresenter();
    }
}
