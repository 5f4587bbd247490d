/*
 * Builds the popular-rank block by handing WeaverBlock a PopularRankPresenter made from the
 * context, a new PopularRankBlockView and the string argument, along with the shared model.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class PopularRankBlock extends WeaverBlock {
    public PopularRankBlock(Context context, RipperModel ripperModel, String str) {
        super(new PopularRankPresenter(context, new PopularRankBlockView(context), str), ripperModel);
    }
}
