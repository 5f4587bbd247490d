/*
 * Sets up the fee-detail section of a deal once it has been inflated from XML. onFinishInflate
 * finds the container meant for fee rows and sets the section title to the fee-detail string. This
 * class adds no rows itself; noticeContents is left empty and exposed as a public field.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelGroupTourDealFeeDetailView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onFinishInflate runs.
     */
    public LinearLayout noticeContents;

    public TravelGroupTourDealFeeDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "2dc264f124157144dc73945821889fd4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "2dc264f124157144dc73945821889fd4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d276c951f7c0e22599789159290be74f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d276c951f7c0e22599789159290be74f", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        // Looks up the row container, then sets the title to
        // R.string.trip_travel__deal_fee_detail, so the title is fixed when inflation ends rather
        // than bound from data.
        this.noticeContents = (LinearLayout) findViewById(R.id.travel__deal_detail_notice_fee_contents);
        ((TextView) findViewById(R.id.group_deal_deal_notice_title)).setText(R.string.trip_travel__deal_fee_detail);
    }

}
