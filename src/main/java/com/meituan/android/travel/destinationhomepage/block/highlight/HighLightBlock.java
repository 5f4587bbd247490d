package com.meituan.android.travel.destinationhomepage.block.highlight;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

/**
 * Wires a HighlightBlock presenter, with its own HighlightViewBlock and the given event key, to the
 * model.
 */
public final class HighLightBlock extends WeaverBlock {

    public HighLightBlock(Context context, RipperModel model, String eventKey) {
        super(new HighlightBlock(context, new HighlightViewBlock(context), eventKey), model);
    }

}
