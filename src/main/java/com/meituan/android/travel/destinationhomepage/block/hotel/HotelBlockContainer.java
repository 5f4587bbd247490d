/*
 * Bundles a HotelBlock presenter, a new DestinationHotelBlock view on the same context and the
 * given model into one WeaverBlock. The string becomes the presenter's shelf-data key.
 */
package com.meituan.android.travel.destinationhomepage.block.hotel;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class HotelBlockContainer extends WeaverBlock {
    public HotelBlockContainer(Context context, RipperModel arrayValueHolder, String str) {
        super(new HotelBlock(context, new DestinationHotelBlock(context), str), arrayValueHolder);
    }
}
