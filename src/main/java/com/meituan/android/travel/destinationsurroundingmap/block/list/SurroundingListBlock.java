/*
 * Assembles the surrounding-list block by pairing a SurroundingListPresenter with a new
 * SurroundingListView on the same context and handing both to the given model.
 */
package com.meituan.android.travel.destinationsurroundingmap.block.list;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class SurroundingListBlock extends WeaverBlock  {
    public SurroundingListBlock(Context context, RipperModel model) {
        super(new SurroundingListPresenter(context, new SurroundingListView(context)), model);
    }
}
