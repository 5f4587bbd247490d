/*
 * Builds the insurance block by giving WeaverBlock a new InsurancePresenter, which receives a
 * fresh InsuranceView, and attaching it under the parent model.
 */
package com.meituan.android.travel.buy.ticket.block.insurance;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class InsuranceBlock extends WeaverBlock {
    public InsuranceBlock(Context context, long dealId, String orderSource, RipperModel parent) {
        super(new InsurancePresenter(context, dealId, orderSource, new InsuranceView(context)), parent);
    }
}
