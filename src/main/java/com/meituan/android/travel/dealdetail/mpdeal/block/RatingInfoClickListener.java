/*
 * Handles a tap on the rating row: it first writes the block's click statistics event, then parses
 * the rating info's uri and starts the activity that the helper's intent builder makes from it.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.net.Uri;
import android.view.View;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.MeituanUriHelper;

final class RatingInfoClickListener implements View.OnClickListener {

    private final TravelDealInfoBlock block;
    private final WeakDealV2.RatingInfo  info;

    public RatingInfoClickListener(TravelDealInfoBlock block,  WeakDealV2.RatingInfo info) {
        this.block = block;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The event is written before navigation and reads the block's current dealId.
        TravelDealInfoBlock.sendClickEvent(block);
        MeituanUriHelper.UriIntentBuilder builder = new MeituanUriHelper.UriIntentBuilder(Uri.parse(info.uri));
        block.getContext().startActivity(builder.buildIntent());
    }
}
