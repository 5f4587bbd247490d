/*
 * Wires the deal info block: builds the view with the activity reference, wraps it in its
 * presenter, and passes both with the shared model to the WeaverBlock base.
 */
package com.meituan.android.travel.buy.common.block.ticketdealinfo;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

import java.lang.ref.WeakReference;

public final class TicketDealInfoBlock extends WeaverBlock {
    public TicketDealInfoBlock(Context context, RipperModel model, WeakReference<Activity> activityRef) {
        super(new TicketDealInfoPresenter(context, new TicketDealInfoView(context, activityRef)), model);
    }
}
