/*
 * Keeps the latest deal delivered on the MpplusRecommendEvent key and drives the top-image view
 * from it. setBlock subscribes to that key after the base class has taken the block. Each deal
 * that arrives is stored, and its image URLs are pushed into the view's model. When the view
 * reports a TopImageClickEvent, the click is recorded for statistics by deal id, and the stored
 * deal's URLs, if any, are opened in the image album screen.
 */
package com.meituan.android.travel.mpplus.topimage;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.dealdetail.TourDealImageAlbumActivity;
import com.meituan.android.travel.dealdetail.bean.DealAlbum;
import com.meituan.android.travel.mpplus.MpplusStatistics;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TopImagePresenter extends BasePresenter<TopImageBlockView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last non-null deal received; it stays null until the first one arrives, and onEvent ignores
     * clicks while it is null.
     */
    private MpplusDeal deal;

    public TopImagePresenter(final Context context, final TopImageBlockView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "ec20ce063a8934befb76829fadd5870a", 6917529027641081856L, new Class[]{Context.class, TopImageBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "ec20ce063a8934befb76829fadd5870a", new Class[]{Context.class, TopImageBlockView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "a58c530aee5b83bf605ee05712f105a1", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "a58c530aee5b83bf605ee05712f105a1", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(block);
            // Values for the MpplusRecommendEvent key are requested as MpplusDeal and delivered to
            // TopImageDealSubscriber.call.
            subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, TopImageDealSubscriber.create(this));
        }
    }

    public static void bindDeal(final TopImagePresenter presenter, final MpplusDeal deal) {
        if (PatchProxy.isSupport(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "bfa36072dd27240f2bef39bb7908e21d", 4611686018427387904L, new Class[]{TopImagePresenter.class, MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "bfa36072dd27240f2bef39bb7908e21d", new Class[]{TopImagePresenter.class, MpplusDeal.class}, Void.TYPE);
        } else if (deal != null) {
            presenter.deal = deal;
            // The list is passed as is, so a null or empty image list reaches the view, which then
            // hides the count and drops the click listener.
            presenter.getView().getModel().setValue(deal.getImgUrls());
        }
    }

    @Override
    public final void onEvent(final Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "4e046e8b2770e1719a71b58ffdd7b31e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "4e046e8b2770e1719a71b58ffdd7b31e", new Class[]{Object.class}, Void.TYPE);
        } else if (event != null && this.deal != null && event instanceof TopImageClickEvent) {
            // The click is recorded even when the deal has no images and no album opens.
            MpplusStatistics.onDealPicClick(this.deal.getDealId());
            if (!TravelCompatUtils.isCollectionEmpty(this.deal.getImgUrls())) {
                // One DealAlbum per URL, in list order; three URLs, for example, give three
                // entries, and the album opens at index 0.
                List<DealAlbum> dealAlbums = new ArrayList<>();
                for (String s : this.deal.getImgUrls()) {
                    DealAlbum dealAlbum = new DealAlbum();
                    dealAlbum.setPic(s);
                    dealAlbums.add(dealAlbum);
                }
                TourDealImageAlbumActivity.start(getContext(), dealAlbums, 0);
            }
        }
    }
}
