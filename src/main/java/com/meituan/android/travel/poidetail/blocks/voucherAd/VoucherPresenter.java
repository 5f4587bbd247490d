/*
 * Connects the voucher block to incoming AdvertisementVoucherResult objects and tears down its
 * view when the fragment is destroyed. setBlock registers a subscription by result type. Each
 * result then passes through VoucherResultCallback into applyVoucherResult, which marks the
 * block's AdvertiseVoucherModel for refresh and hands it the result. Untyped events reaching
 * onEvent are ignored. On the DESTROY lifecycle event, the block's PoiAdvertiseVoucherView loses
 * its adapter and channel references, and then the block drops the view.
 */
package com.meituan.android.travel.poidetail.blocks.voucherAd;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoucherPresenter extends BasePresenter<AdvertiseVoucherBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VoucherPresenter(Context context, AdvertiseVoucherBlock advertiseVoucherBlock) {
        super(context, advertiseVoucherBlock);
        // No early return is needed after the dispatch, since the constructor has nothing after
        // this check.
        if (PatchProxy.isSupport(new Object[]{context, advertiseVoucherBlock}, this, changeQuickRedirect, false, "e9c7c9bafe41b16c40d21f8b6d9402e4", 6917529027641081856L, new Class[]{Context.class, AdvertiseVoucherBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, advertiseVoucherBlock}, this, changeQuickRedirect, false, "e9c7c9bafe41b16c40d21f8b6d9402e4", new Class[]{Context.class, AdvertiseVoucherBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "abe1838a0a1d7e4b22e3b7a3788ce64e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "abe1838a0a1d7e4b22e3b7a3788ce64e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeType(AdvertisementVoucherResult.class, VoucherResultCallback.create(this));
    }

    @Override
    public final void onEvent(Object obj) {
    }

    /**
     * needsRefresh and poiId are written before setValue, so they are in place when the model
     * takes the new result. poiId is read from the whiteboard at that time.
     */
    public static void applyVoucherResult(VoucherPresenter voucherPresenter, AdvertisementVoucherResult advertisementVoucherResult) {
        // Static, so the redirect check passes null as the target and true as the static flag.
        if (PatchProxy.isSupport(new Object[]{voucherPresenter, advertisementVoucherResult}, null, changeQuickRedirect, true, "8d64b03a48298c38b66ad10870196783", 4611686018427387904L, new Class[]{VoucherPresenter.class, AdvertisementVoucherResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherPresenter, advertisementVoucherResult}, null, changeQuickRedirect, true, "8d64b03a48298c38b66ad10870196783", new Class[]{VoucherPresenter.class, AdvertisementVoucherResult.class}, Void.TYPE);
            return;
        }
        ((AdvertiseVoucherModel) voucherPresenter.getView().getModel()).needsRefresh = true;
        ((AdvertiseVoucherModel) voucherPresenter.getView().getModel()).poiId = voucherPresenter.whiteBoard.getValue("poiId", Long.class);
        ((AdvertiseVoucherModel) voucherPresenter.getView().getModel()).setValue(advertisementVoucherResult);
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e8ef0d4aea8a8e1c0b0d1fceec81dbe9", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e8ef0d4aea8a8e1c0b0d1fceec81dbe9", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(event);
        if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            // Teardown has two nested steps, each skipped when its own redirect takes the call:
            // first the view's adapter and channel are cleared, then the block's reference to the
            // view. Nothing happens when the block has no view.
            AdvertiseVoucherBlock view = getView();
            if (PatchProxy.isSupport(new Object[0], view, AdvertiseVoucherBlock.changeQuickRedirect, false, "49fd4879c46fd2f7727aab4902a83a81", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, AdvertiseVoucherBlock.changeQuickRedirect, false, "49fd4879c46fd2f7727aab4902a83a81", new Class[0], Void.TYPE);
            } else if (view.advertiseVoucherView != null) {
                PoiAdvertiseVoucherView poiAdvertiseVoucherView = view.advertiseVoucherView;
                if (PatchProxy.isSupport(new Object[0], poiAdvertiseVoucherView, PoiAdvertiseVoucherView.changeQuickRedirect, false, "6393dd8156a991d3bf987e1f9f11d2fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], poiAdvertiseVoucherView, PoiAdvertiseVoucherView.changeQuickRedirect, false, "6393dd8156a991d3bf987e1f9f11d2fb", new Class[0], Void.TYPE);
                } else {
                    // Each field is nulled only if it is set, and the end state is null either
                    // way.
                    if (poiAdvertiseVoucherView.adapter != null) {
                        poiAdvertiseVoucherView.adapter = null;
                    }
                    if (poiAdvertiseVoucherView.channel != null) {
                        poiAdvertiseVoucherView.channel = null;
                    }
                }
                view.advertiseVoucherView = null;
            }
        }
    }
}
