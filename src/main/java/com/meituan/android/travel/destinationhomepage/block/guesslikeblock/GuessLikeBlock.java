/*
 * Assembles the guess-you-like block from two parts: a GuessLikeBlockView that receives the
 * fragment's event listener, and a GuessLikePresenter that drives it. Both are handed to
 * WeaverBlock together with the RipperModel. The string argument becomes the presenter's
 * subscription key, under which the list data later arrives.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GuessLikeBlock(Context context, RipperModel ripperModel, String str, TravelDestinationHomepageBaseFragment.BlockEventListener blockEventListener) {
        // Presenter and view are built inside the super call because Java requires super to come
        // first. The view is created here, so each block gets its own view instance.
        super(new GuessLikePresenter(context, new GuessLikeBlockView(context, blockEventListener), str), ripperModel);
        if (PatchProxy.isSupport(new Object[]{context, ripperModel, str, blockEventListener}, this, changeQuickRedirect, false, "e24d441f6969970e2df43fca14e207cf", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, String.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel, str, blockEventListener}, this, changeQuickRedirect, false, "e24d441f6969970e2df43fca14e207cf", new Class[]{Context.class, RipperModel.class, String.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
        }
    }
}
