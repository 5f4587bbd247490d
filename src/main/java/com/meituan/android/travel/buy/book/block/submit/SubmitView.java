/*
 * Renders a single submit button whose visibility follows SubmitViewModel.ready. createModel
 * supplies that model. createView inflates the button as the block's whole view and wires its
 * click to SubmitPresenter.onEvent with a new EmptyAction. onViewCreated reads ready to show or
 * hide the button. The presenter sets ready, and this view only reads it.
 */
package com.meituan.android.travel.buy.book.block.submit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.book.block.submit.viewmodel.SubmitViewModel;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SubmitView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflated layout root itself: it is both the returned view and the click target, assigned
     * in createView before onViewCreated reads it.
     */
    private View submitButton;

    public SubmitView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eb8f8fefb606cc04d3b9bb096d64260a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eb8f8fefb606cc04d3b9bb096d64260a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * The holder is a SubmitViewModel, and getModel() is cast back to that type here and in the
     * presenter, so returning any other ValueHolder would make those casts throw.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c34182a62aeeaf14be2edf0b55cb2a8", 4611686018427387904L, new Class[0], SubmitViewModel.class) ? (SubmitViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c34182a62aeeaf14be2edf0b55cb2a8", new Class[0], SubmitViewModel.class) : new SubmitViewModel();
    }

    @Override
    public final View createView(Bundle savedViewState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedViewState, container}, this, changeQuickRedirect, false, "3dda36986900561aa71dfbddf08f2860", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedViewState, container}, this, changeQuickRedirect, false, "3dda36986900561aa71dfbddf08f2860", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the inflated button is only returned and is not added to
        // container here.
        submitButton = LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__view_ticket_book_submit, container, false);
        // Each click sends a fresh EmptyAction. The cast requires this view to be paired with a
        // SubmitPresenter.
        submitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "aa408feef5bbd92c557c3a9f34fef0be", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "aa408feef5bbd92c557c3a9f34fef0be", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ((SubmitPresenter) getPresenter()).onEvent(new EmptyAction());
            }
        });
        return submitButton;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedState, container}, this, changeQuickRedirect, false, "8ed299a8d90b39a91066feb7134e5720", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedState, container}, this, changeQuickRedirect, false, "8ed299a8d90b39a91066feb7134e5720", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // GONE rather than INVISIBLE, so a button that is not ready takes no space in the layout.
        submitButton.setVisibility(((SubmitViewModel) getModel()).ready ? View.VISIBLE : View.GONE);
    }
}
