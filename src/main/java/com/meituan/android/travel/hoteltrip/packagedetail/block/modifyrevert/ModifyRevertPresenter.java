/*
 * Fills the refund text of the ModifyRevert block from the page's primary response. Once setBlock
 * attaches the block, it subscribes to PrimaryZipResponseData events. Each event copies the
 * response's refund string into the ModifyRevertData held by the view's model. ModifyRevertView
 * reads that same field in onViewCreated to build or hide its text row. The view's model must be a
 * ModifyRevertViewModel, or the cast in the callback fails.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert.viewmodel.ModifyRevertViewModel;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ModifyRevertPresenter extends BasePresenter<ModifyRevertView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ModifyRevertPresenter(Context context, ModifyRevertView modifyRevertView) {
        super(context, modifyRevertView);
        // Unlike the other patched methods, this one does not return after dispatching, but super
        // has already run and nothing follows.
        if (PatchProxy.isSupport(new Object[]{context, modifyRevertView}, this, changeQuickRedirect, false, "71c81bf38af78fe0f4f8402946ca53b9", 6917529027641081856L, new Class[]{Context.class, ModifyRevertView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, modifyRevertView}, this, changeQuickRedirect, false, "71c81bf38af78fe0f4f8402946ca53b9", new Class[]{Context.class, ModifyRevertView.class}, void.class);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 nestService) {
        if (PatchProxy.isSupport(new Object[]{nestService}, this, changeQuickRedirect, false, "f6f52e8a0d4b61be241e17de3c7be24e", 4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{nestService}, this, changeQuickRedirect, false, "f6f52e8a0d4b61be241e17de3c7be24e", new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        // The parent's setBlock runs before the subscription is made, and the callback reaches the
        // model only through getView().
        super.setBlock(nestService);
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class,
                new Action1<PrimaryZipResponseData>() {
                    @Override
                    public void call(PrimaryZipResponseData data) {

                        // Every link from the event to its inner data is checked, so a partial
                        // response leaves the earlier refund unchanged. A null refund inside
                        // complete data is still copied, and the view treats it like an empty
                        // string and hides the block.
                        if (data != null && data.packageDetailResponseData != null && data.packageDetailResponseData.data != null) {

                            ((ModifyRevertViewModel) getView().getModel()).getValue().refund = data.packageDetailResponseData.data.refund;
                        }


                    }
                });
    }

    /**
     * All events passed here are ignored; the refund arrives only through the subscription in
     * setBlock.
     */
    @Override
    public final void onEvent(Object o) {

    }
}
