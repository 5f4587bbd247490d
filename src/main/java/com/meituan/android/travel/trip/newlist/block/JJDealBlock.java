/*
 * Renders one deal row with a JJDealviewNew. createView registers the view in the ViewCache under
 * "item". bindView converts the bean's deal through JJDealNewCellData.fromDeal, binds the result
 * with the shared Picasso instance, reports the bean to TripListTracker, and installs a click
 * listener. That listener sends a "click/deal_list_item" TaskSignal carrying the row position and
 * the bean through the PageModel. Unlike GroupDealBlock, this block skips a bean whose deal is
 * null. Each method first offers the call to PatchProxy through changeQuickRedirect.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.hoteltrip.list.JJDealviewNew;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.trip.newlist.utils.TripListTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public final class JJDealBlock implements BlockRenderer {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page model that receives the row click signal; null if PatchProxy takes over the
     * constructor.
     */
    PageModel ripperModel;
    /**
     * Loader from PicassoHolder, reused for every bind and passed to JJDealviewNew.bind.
     */
    private Picasso picasso;

    public JJDealBlock(PageModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, this, changeQuickRedirect, false, "fedaa78af7708b13abd7aa6e474c8d09", 6917529027641081856L, new Class[]{PageModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel}, this, changeQuickRedirect, false, "fedaa78af7708b13abd7aa6e474c8d09", new Class[]{PageModel.class}, Void.TYPE);
        } else {
            this.ripperModel = ripperModel;
            this.picasso = PicassoHolder.getInstance();
        }
    }

    @Override
    public View createView(ViewGroup parent, ViewCache finder, ItemContext presenter) {
        if (PatchProxy.isSupport(new Object[]{parent, finder, presenter}, this, changeQuickRedirect, false, "fca138a74dd9e98057eb5afeccf39166", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent, finder, presenter}, this, changeQuickRedirect, false, "fca138a74dd9e98057eb5afeccf39166", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        // The view is built in code and stored under "item"; bindView depends on that key to find
        // it again.
        View jjDealView = new JJDealviewNew(parent.getContext());
        finder.putView(jjDealView, new String[]{"item"});

        return jjDealView;
    }

    @Override
    public void bindView(ViewCache finder, ItemContext presenter, Object item) {
        // The hook signature declares TravelDealBean as the item type, the same type the cast
        // below expects.
        if (PatchProxy.isSupport(new Object[]{finder, presenter, item}, this, changeQuickRedirect, false, "575c61237bdee7d0306fc0bae6acd546", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, TravelDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, presenter, item}, this, changeQuickRedirect, false, "575c61237bdee7d0306fc0bae6acd546", new Class[]{ViewCache.class, ItemContext.class, TravelDealBean.class}, Void.TYPE);
        } else {
            final View dealView = finder.getView(View.class, new String[]{"item"});
            // Any item that is not a TravelDealBean fails this cast with ClassCastException.
            final TravelDealBean dealBean = (TravelDealBean) item;
            // Both checks must pass: the view must be a JJDealviewNew and the bean must hold a
            // deal. If either fails, no listener is set, nothing is bound and nothing is tracked.
            if (dealView instanceof JJDealviewNew && dealBean.deal != null) {
                // Set again on each bind so the listener always refers to the bean being shown
                // now.
                dealView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c8e01ab8c51aafdf5f1ce43026bbdf1e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c8e01ab8c51aafdf5f1ce43026bbdf1e", new Class[]{View.class}, Void.TYPE);
                        } else {
                            Bundle bundle = new Bundle();
                            // The presenter position is read when the click happens, and the bean
                            // goes into the Bundle whole under "itemData" for the receiver of the
                            // signal.
                            bundle.putInt("position", presenter.getPosition());
                            bundle.putSerializable("itemData", dealBean);
                            TaskSignal taskSignal = new TaskSignal("click/deal_list_item", bundle);
                            ripperModel.sendSignal(taskSignal);
                        }
                    }
                });
                // The view binds JJDealNewCellData rather than the bean, so the deal is converted
                // first; item is the same object as dealBean.
                JJDealNewCellData baseDeal = JJDealNewCellData.fromDeal(((TravelDealBean) item).deal);
                ((JJDealviewNew) dealView).bind(picasso, baseDeal);
                // Called on every bind that passes the checks, so a rebound row reports its bean
                // again.
                TripListTracker.appendDealId(dealBean);
            }
        }
    }
}
