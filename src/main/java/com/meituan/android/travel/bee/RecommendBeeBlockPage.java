/*
 * Builds the block page that the fragment creates in onViewCreated. It keeps the activity context
 * and, when asked for its blocks, returns a single RecommendBeeBlock wired to the page's own
 * whiteboard. The fragment uses that same whiteboard to register the model, subscribe to results
 * and request data.
 */
package com.meituan.android.travel.bee;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.travel.bee.block.RecommendBeeBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class RecommendBeeBlockPage extends BlockWeaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor, and left null if the PatchProxy branch takes over there;
     * createBlocks passes it to the block.
     */
    private Context context;

    public RecommendBeeBlockPage(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7c1d1821252c2650d84680caf6551fe4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7c1d1821252c2650d84680caf6551fe4", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    @Override
    public final ViewGroup getContainerView() {
        return this.containerView;
    }

    @Override
    public final List<RipperBlock2> createBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f623b3c296165e61bc03d1c9bebdef9", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f623b3c296165e61bc03d1c9bebdef9", new Class[0], List.class);
        }
        // The page holds exactly one block. Sharing getWhiteBoard() puts that block on the same
        // whiteboard the fragment and the model use.
        List<RipperBlock2> blocks = new ArrayList();
        blocks.add(new RecommendBeeBlock(this.context, getWhiteBoard()));
        return blocks;
    }
}
