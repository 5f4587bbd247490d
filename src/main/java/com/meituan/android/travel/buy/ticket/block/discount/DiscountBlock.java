/*
 * Builds a discount block by passing WeaverBlock a TicketDiscountPresenter, which gets the
 * context, id, value and a DiscountBlock2 view holding the activity reference, together with the
 * given ripper model.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

import java.lang.ref.WeakReference;

public final class DiscountBlock extends WeaverBlock {
    public DiscountBlock(WeakReference<Activity> activityRef, Context context, long id, String value, RipperModel ripperModel) {
        super(new TicketDiscountPresenter(context, id, value, new DiscountBlock2(context, activityRef)), ripperModel);
    }
}
