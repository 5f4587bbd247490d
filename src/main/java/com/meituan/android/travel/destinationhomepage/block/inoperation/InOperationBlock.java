/*
 * Builds the middle operation banner block: it creates a view with the fragment's event listener,
 * gives that view and operationKey to a new presenter, and hands the presenter and the supplied
 * model to WeaverBlock.
 */
package com.meituan.android.travel.destinationhomepage.block.inoperation;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;

/**
 * 目的地首页中部运营位的 Block
 */
public final class InOperationBlock extends WeaverBlock {
    public InOperationBlock(Context context, RipperModel model, String operationKey, TravelDestinationHomepageBaseFragment.BlockEventListener eventListener) {
        super(new InOperationPresenter(context, new InOperationView(context, eventListener), operationKey), model);
    }
}
