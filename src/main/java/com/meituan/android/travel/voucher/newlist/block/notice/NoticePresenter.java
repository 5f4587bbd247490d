/*
 * Fills the notice block's model when it is bound, and turns a help click into navigation.
 * setBlock stores the help address in the view's NoticeModel and sets both flags, so the view's
 * next onViewCreated shows the help entry and wires its listener. That listener sends a
 * HelpClickAction back into onEvent, which reads the same address from the model and opens it with
 * TravelNavigator.
 */
package com.meituan.android.travel.voucher.newlist.block.notice;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoticePresenter extends BasePresenter<NoticeView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoticePresenter(Context context, NoticeView noticeView) {
        super(context, noticeView);
        if (PatchProxy.isSupport(new Object[]{context, noticeView}, this, changeQuickRedirect, false, "d89ff1b55c5761ae9093e1886a4a551a", 6917529027641081856L, new Class[]{Context.class, NoticeView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, noticeView}, this, changeQuickRedirect, false, "d89ff1b55c5761ae9093e1886a4a551a", new Class[]{Context.class, NoticeView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        // Each method first asks PatchProxy whether a patch replaces it; if so, the patch runs and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "a2a9c3b95ab9cf84e5fcced67c087f77", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "a2a9c3b95ab9cf84e5fcced67c087f77", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base binding runs first, then the model is filled. showHelp is always true here, and
        // needsRefresh makes the view apply the values once on its next onViewCreated.
        super.setBlock(block);
        ((NoticeModel) getView().getModel()).setValue("http://i.travel.example/help/card/");
        ((NoticeModel) getView().getModel()).showHelp = true;
        ((NoticeModel) getView().getModel()).needsRefresh = true;
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "b8ac3af82809de5dc5c55f9272ce1c1e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "b8ac3af82809de5dc5c55f9272ce1c1e", new Class[]{Object.class}, Void.TYPE);
        } else if (event instanceof HelpClickAction) {
            // The address is read back from the model rather than kept in the presenter, so
            // whatever setBlock stored is what opens; events of any other type are ignored.
            String url = ((NoticeModel) getView().getModel()).getValue();
            // The localized trip_travel__voucher_help string is passed along with the address.
            TravelNavigator.openUrlWithPrice(getContext(), url, getContext().getString(R.string.trip_travel__voucher_help));
        }
    }
}
