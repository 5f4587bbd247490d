/*
 * Assembles the traffic block: a TrafficBlockPresenter over a fresh TrafficViewBlock, listening on
 * eventKey, bound to the given RipperModel.
 */
package com.meituan.android.travel.destinationhomepage.block.traffic;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class TrafficBlock extends WeaverBlock {
    public TrafficBlock(Context ctx,RipperModel model,String eventKey) {
        super(new TrafficBlockPresenter(ctx, new TrafficViewBlock(ctx),eventKey), model);
    }
}
