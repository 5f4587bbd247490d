/*
 * Assembles the head POI block by handing a new HeadViewSpotBlockView to a new
 * HeadViewSpotPresenter, then passing that presenter and the model to WeaverBlock.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.headviewspot;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public class HeadViewSpotBlock extends WeaverBlock {
    public HeadViewSpotBlock(Context context, RipperModel model) {
        super(new HeadViewSpotPresenter(context, new HeadViewSpotBlockView(context)), model);
    }
}
