/*
 * Holds the deal shown in the buy bar and turns a buy click into opening the order page. Once
 * setBlock runs, deals published under the MpplusRecommendEvent key arrive through
 * BuyBarDealAction into bindDeal, which keeps the deal in a field and pushes it into the view's
 * model. A BuyClickEvent sent from BuyBarView.onClick then reads that field, so clicks before any
 * deal has been bound do nothing. The methods ask PatchProxy whether a patch handles the call and
 * run their own body only when none does.
 */
package com.meituan.android.travel.mpplus.buybar;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.ticketcombine.activity.helper.SubmitOrderHelper;
import com.meituan.android.travel.mpplus.MpplusConstants;
import com.meituan.android.travel.mpplus.MpplusStatistics;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuyBarPresenter extends BasePresenter<BuyBarView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last non-null deal received; onEvent reads its id, and it stays null until bindDeal has run.
     */
    private MpplusDeal deal;

    public BuyBarPresenter(Context context, BuyBarView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "697ba0bc536d0202c937d68467a5a498", 6917529027641081856L, new Class[]{Context.class, BuyBarView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "697ba0bc536d0202c937d68467a5a498", new Class[]{Context.class, BuyBarView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "3228ed7efe7aa2a374785b8097b5156a", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "3228ed7efe7aa2a374785b8097b5156a", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(block);
            // Registers BuyBarDealAction for the key derived from MpplusRecommendEvent, passing
            // MpplusDeal as the value type; nothing reaches bindDeal before this runs.
            subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, BuyBarDealAction.of(this));
        }
    }

    /**
     * Called from BuyBarDealAction; a null deal leaves both the field and the view model
     * unchanged, so an earlier deal stays shown.
     */
    public static void bindDeal(BuyBarPresenter presenter, MpplusDeal deal) {
        if (PatchProxy.isSupport(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "3de7d6e69215683c2ecada5e5443aca6", 4611686018427387904L, new Class[]{BuyBarPresenter.class, MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "3de7d6e69215683c2ecada5e5443aca6", new Class[]{BuyBarPresenter.class, MpplusDeal.class}, Void.TYPE);
        } else if (deal != null) {
            presenter.deal = deal;
            // Setting the model value is how the deal reaches BuyBarView, whose onViewReady reads
            // it back with getModel().getValue().
            presenter.getView().getModel().setValue(deal);
        }
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "9e49370c4ba0cb76625a2c2715995595", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "9e49370c4ba0cb76625a2c2715995595", new Class[]{Object.class}, Void.TYPE);
        } else if (event != null && deal != null && event instanceof BuyClickEvent) {
            // The click is reported before navigation, so it is recorded even when the context is
            // null and no page opens.
            MpplusStatistics.onBookClick(deal.getDealId());
            Context context = getContext();
            long dealId = deal.getDealId();
            // This block uses MpplusConstants' patch hook, so a patch there can replace the whole
            // open-order step for this context and deal id.
            if (PatchProxy.isSupport(new Object[]{context, new Long(dealId)}, null, MpplusConstants.changeQuickRedirect, true, "7e624366f723f35c99e25acf4401852a", 4611686018427387904L, new Class[]{Context.class, long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Long(dealId)}, null, MpplusConstants.changeQuickRedirect, true, "7e624366f723f35c99e25acf4401852a", new Class[]{Context.class, long.class}, Void.TYPE);
            } else if (context != null) {
                // Pass the deal id to the order helper and open the page it builds
                SubmitOrderHelper helper = SubmitOrderHelper.getInstance();
                // When patched, the returned helper replaces the singleton for the intent step
                // below; otherwise the id is appended only if the helper has a config.
                if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, helper, SubmitOrderHelper.changeQuickRedirect, false, "1b11b5b9af6788afbda106064febb914", 4611686018427387904L, new Class[]{long.class}, SubmitOrderHelper.class)) {
                    helper = (SubmitOrderHelper) PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, helper, SubmitOrderHelper.changeQuickRedirect, false, "1b11b5b9af6788afbda106064febb914", new Class[]{long.class}, SubmitOrderHelper.class);
                } else if (helper.config != null) {
                    helper.config.appendParam("dealId", Long.valueOf(dealId));
                }
                Intent intent;
                if (PatchProxy.isSupport(new Object[0], helper, SubmitOrderHelper.changeQuickRedirect, false, "3276d1e2dfc52a61d5e1aa9a758638d7", 4611686018427387904L, new Class[0], Intent.class)) {
                    intent = (Intent) PatchProxy.accessDispatch(new Object[0], helper, SubmitOrderHelper.changeQuickRedirect, false, "3276d1e2dfc52a61d5e1aa9a758638d7", new Class[0], Intent.class);
                } else {
                    // The intent is built after dealId was appended, so it carries that parameter
                    // when a config is present.
                    intent = helper.config != null ? helper.config.buildIntent() : null;
                }
                context.startActivity(intent);
            }
        }
    }
}
