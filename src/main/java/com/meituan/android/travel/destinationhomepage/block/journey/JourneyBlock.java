/*
 * Wires the journey section: builds a JourneyViewBlock, hands it with the event key to a
 * JourneyBlockPresenter, and passes that presenter and the model to WeaverBlock.
 */
package com.meituan.android.travel.destinationhomepage.block.journey;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

/**
 * 行程攻略
 */
public final class JourneyBlock extends WeaverBlock {

    public JourneyBlock(Context context, RipperModel model, String eventKey) {
        super(new JourneyBlockPresenter(
                context,
                new JourneyViewBlock(context),
                eventKey
        ), model);
    }
}
