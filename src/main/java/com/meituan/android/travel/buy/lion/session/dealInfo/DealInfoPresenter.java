/*
 * Feeds deal details from a loaded booking session into DealInfoView's model. Once a block is
 * attached, SessionEvent messages go through DealInfoCallback to onSessionLoaded. That method
 * stores the event's deal info in the view's ValueHolder.
 */
package com.meituan.android.travel.buy.lion.session.dealInfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;

public class DealInfoPresenter extends BasePresenter<DealInfoView> {

    public DealInfoPresenter(final Context context, final DealInfoView view) {
        super(context, view);
    }

    @Override
    public final void setBlock(final RipperBlock2 ripperBlock2) {
        super.setBlock(ripperBlock2);
        // The subscription is registered only here, after super.setBlock, so the callback is wired
        // once the block exists.
        subscribeType(SessionEvent.class, DealInfoCallback.create(this));
    }

    @Override
    public final void onEvent(final Object event) {}

    public static void onSessionLoaded(final DealInfoPresenter presenter, final SessionEvent event) {
        // Null or unsuccessful events return early and leave the current model value untouched.
        if (event == null || !event.isSuccess()) {
            return;
        }
        final BookExt bookExt = event.bookExt;
        presenter.getView().getModel().setValue(bookExt.getDealInfo());
    }
}
