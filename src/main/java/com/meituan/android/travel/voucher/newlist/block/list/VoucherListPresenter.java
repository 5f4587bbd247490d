/*
 * Connects the voucher list view to incoming data and outgoing clicks. Once a block is attached,
 * each VoucherListViewModelBean published for that block is stored as the value of the view's
 * VoucherListModel. VoucherListView reads that value when it counts and binds rows. In the other
 * direction, the view's cell click listener calls onEvent with a VoucherAction, and this presenter
 * re-posts it. Beans can only reach the model after setBlock has run, because the subscription is
 * registered there.
 */
package com.meituan.android.travel.voucher.newlist.block.list;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.voucher.newlist.block.list.bean.VoucherListViewModelBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class VoucherListPresenter extends BasePresenter<VoucherListView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VoucherListPresenter(Context context, VoucherListView view) {
        super(context, view);
        // The redirect check runs only after the base constructor has stored the context and view.
        // Without a redirect, the constructor adds nothing further.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "715a43b166d9a34cd99b69e734f1e8ae", 6917529027641081856L, new Class[]{Context.class, VoucherListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "715a43b166d9a34cd99b69e734f1e8ae", new Class[]{Context.class, VoucherListView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "59c0aa3cda97d832197ef45809f2d1ee", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "59c0aa3cda97d832197ef45809f2d1ee", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base class receives the block before the subscription is registered, which keeps the
        // order setBlock relies on.
        super.setBlock(block);
        // Each published bean replaces the model's whole value rather than merging into it. The
        // cast holds because VoucherListView.createModel always builds a VoucherListModel.
        subscribeType(VoucherListViewModelBean.class, new Action1<VoucherListViewModelBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(VoucherListViewModelBean voucherListViewModelBean) {
                VoucherListViewModelBean bean = voucherListViewModelBean;
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "69513a6b5544b1bf881aa39319fb7c0c", 4611686018427387904L, new Class[]{VoucherListViewModelBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "69513a6b5544b1bf881aa39319fb7c0c", new Class[]{VoucherListViewModelBean.class}, Void.TYPE);
                    return;
                }
                ((VoucherListModel) VoucherListPresenter.this.getView().getModel()).setValue(bean);
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "45473daa053a0a345af542cf16f69e8d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "45473daa053a0a345af542cf16f69e8d", new Class[]{Object.class}, Void.TYPE);
        } else if (event instanceof VoucherAction) {
            postEvent(event);
        }
    }
}
