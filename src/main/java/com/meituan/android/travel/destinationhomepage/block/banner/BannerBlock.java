/*
 * Sets up the banner block by building a BannerView around the fragment's event listener, wrapping
 * it in a BannerPresenter keyed by the given string, and passing both to WeaverBlock with the
 * page's RipperModel. getBannerView exposes the block's current view as a ScrollListener, so the
 * page's scroll offsets can reach the view.
 */
package com.meituan.android.travel.destinationhomepage.block.banner;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BannerBlock(Context context, RipperModel ripperModel, String str, TravelDestinationHomepageBaseFragment.BlockEventListener blockEventListener) {
        super(new BannerPresenter(context, new BannerView(context, blockEventListener), str), ripperModel);
        // The super call above has already run by this point, so a registered patch redirect
        // receives the arguments after the presenter and view exist.
        if (PatchProxy.isSupport(new Object[]{context, ripperModel, str, blockEventListener}, this, changeQuickRedirect, false, "87c6eb204ec997a0f6aeec332b2eed51", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, String.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel, str, blockEventListener}, this, changeQuickRedirect, false, "87c6eb204ec997a0f6aeec332b2eed51", new Class[]{Context.class, RipperModel.class, String.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
        }
    }

    public final ScrollListener getBannerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "921a7505558f97febd3a9825a63eb5b5", 4611686018427387904L, new Class[0], ScrollListener.class)) {
            return (ScrollListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "921a7505558f97febd3a9825a63eb5b5", new Class[0], ScrollListener.class);
        }
        // The cast works when the current view is the BannerView built in the constructor, which
        // implements ScrollListener.
        return (ScrollListener) currentView();
    }

    /**
     * Receives a scroll offset; BannerView turns it into the container's alpha.
     */
    public interface ScrollListener {
        void onScroll(float f);
    }
}
