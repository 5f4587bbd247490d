/*
 * Assembles the network-error block from a NetErrorPresenter that drives a NetErrorView, both
 * built on the same context, together with the caller's model.
 */
package com.meituan.android.travel.destinationmap.block.neterror;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;

public final class NetErrorBlock extends WeaverBlock {

    public NetErrorBlock(Context context, RipperModel model) {
        super(new NetErrorPresenter(context, new NetErrorView(context)), model);
    }
}
