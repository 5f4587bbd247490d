/*
 * Feeds the customer-service block from the deal and records phone clicks. setBlock subscribes to
 * the MpplusRecommendEvent key for an MpplusDeal. DealSubscriber then calls setDeal, which stores
 * the deal and pushes its customer-service bean into the view's model. onEvent later logs a
 * customer-service click through MpplusStatistics using the stored deal's id. A click before any
 * deal arrives is therefore not recorded, and setBlock must run before deals can reach this
 * presenter.
 */
package com.meituan.android.travel.mpplus.customerservice;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.mpplus.MpplusStatistics;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceView> {

    /**
     * Holds the last non-null deal received. It stays null until setDeal runs, and while it is
     * null onEvent records nothing.
     */
    private MpplusDeal deal;

    public CustomerServicePresenter(Context context, CustomerServiceView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "682287fec9c552195b30763d5047a769", 6917529027641081856L, new Class[]{Context.class, CustomerServiceView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "682287fec9c552195b30763d5047a769", new Class[]{Context.class, CustomerServiceView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "86f4b38a7508175b7fc4c893c102b8ff", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "86f4b38a7508175b7fc4c893c102b8ff", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            // The block is attached through the base class before the deal subscription is added.
            super.setBlock(block);
            // Listen for the deal and show its customer service.
            subscribeKey(Event.getKey(MpplusRecommendEvent.class), MpplusDeal.class, DealSubscriber.create(this));
        }
    }

    /**
     * Subscriber method for model 'MpplusDeal'.
     *
     * @param presenter the presenter
     * @param deal      the deal
     */
    public static void setDeal(CustomerServicePresenter presenter, MpplusDeal deal) {
        if (PatchProxy.isSupport(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "9f4549398360860ec94fd7bc918d3b3c", 4611686018427387904L, new Class[]{CustomerServicePresenter.class, MpplusDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, deal}, null, changeQuickRedirect, true, "9f4549398360860ec94fd7bc918d3b3c", new Class[]{CustomerServicePresenter.class, MpplusDeal.class}, Void.TYPE);
        } else if (deal != null) {
            presenter.deal = deal;
            // The view reads this value in onViewReady. A deal whose getCustomerService is null
            // leaves the value null, and onViewReady then hides the block.
            presenter.getView().getModel().setValue(deal.getCustomerService());
        }
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "00e5a027f75bd21097f9def833f02981", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "00e5a027f75bd21097f9def833f02981", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only CustomerServiceEvent instances trigger the statistic, and only after setDeal
            // has stored a deal. CustomerServiceView.onClick passes these events in directly.
            if (event != null && deal != null && event instanceof CustomerServiceEvent) {
                MpplusStatistics.onMtServiceClick(deal.getDealId());
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
