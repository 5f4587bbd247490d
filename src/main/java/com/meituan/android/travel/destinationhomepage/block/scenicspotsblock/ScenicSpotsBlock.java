/*
 * Wires the scenic-spot block together: the view gets the fragment's listener, the presenter gets
 * that view and the event key it subscribes to, and the block joins the presenter to the shared
 * ripper model.
 */
package com.meituan.android.travel.destinationhomepage.block.scenicspotsblock;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;

public final class ScenicSpotsBlock extends WeaverBlock {
    public ScenicSpotsBlock(Context context, RipperModel ripperModel, String eventKey, TravelDestinationHomepageBaseFragment.BlockEventListener listener) {
        super(new ScenicSpotsPresenter(context, new ScenicSpotsView(context, listener), eventKey), ripperModel);
    }
}
