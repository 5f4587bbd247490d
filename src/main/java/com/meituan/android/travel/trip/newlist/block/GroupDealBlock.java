/*
 * Renders one group-deal row of a list. createView builds a GroupDealView and registers it in the
 * ViewCache under the key "item", and bindView fetches it by that same key, fills it from a
 * TravelDealBean using the shared Picasso instance, and reports the deal to TripListTracker. A
 * click on the row does not navigate by itself: it packs the row position and the deal bean into a
 * Bundle and sends a "click/deal_list_item" TaskSignal through the PageModel. Each method first
 * lets PatchProxy take the call through changeQuickRedirect.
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
import com.meituan.android.travel.deal.GroupDealView;
import com.meituan.android.travel.trip.newlist.utils.TripListTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public final class GroupDealBlock implements BlockRenderer {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page model that receives the click signals; set in the constructor, and left null if
     * PatchProxy takes over construction.
     */
    PageModel ripperModel;
    /**
     * Image loader taken from PicassoHolder once per block and reused for every row this block
     * binds.
     */
    private Picasso picasso;

    public GroupDealBlock(PageModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, this, changeQuickRedirect, false, "3c10edcf73be36bc60ef2b028616e8ff", 6917529027641081856L, new Class[]{PageModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel}, this, changeQuickRedirect, false, "3c10edcf73be36bc60ef2b028616e8ff", new Class[]{PageModel.class}, Void.TYPE);
        } else {
            this.ripperModel = ripperModel;
            this.picasso = PicassoHolder.getInstance();
        }
    }

    @Override
    public View createView(ViewGroup parent, ViewCache finder, ItemContext presenter) {
        if (PatchProxy.isSupport(new Object[]{parent, finder, presenter}, this, changeQuickRedirect, false, "cea012c0fba22e460559709f07a74720", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent, finder, presenter}, this, changeQuickRedirect, false, "cea012c0fba22e460559709f07a74720", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        // The key "item" must match the lookup in bindView, or bindView finds no GroupDealView and
        // does nothing.
        View view = new GroupDealView(parent.getContext());
        finder.putView(view, new String[]{"item"});
        return view;
    }

    @Override
    public void bindView(ViewCache finder, ItemContext presenter, Object item) {
        // The hook signature names TravelDealBean as the item type, which matches the cast below.
        if (PatchProxy.isSupport(new Object[]{finder, presenter, item}, this, changeQuickRedirect, false, "2fb85adef986049f02f362c54b323b18", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, TravelDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, presenter, item}, this, changeQuickRedirect, false, "2fb85adef986049f02f362c54b323b18", new Class[]{ViewCache.class, ItemContext.class, TravelDealBean.class}, Void.TYPE);
        } else {
            final View dealView = finder.getView(View.class, new String[]{"item"});
            // The item must be a TravelDealBean; any other type fails here with ClassCastException
            // before the view type is checked.
            final TravelDealBean dealBean = (TravelDealBean) item;
            // If the cached view is not a GroupDealView, the listener, the binding and the
            // tracking are all skipped for this item.
            if (dealView instanceof GroupDealView) {
                // A new listener is set on every bind, so a recycled view reports the bean it
                // currently shows, not the one it showed first.
                dealView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5ce5fe9461bc05dea021e0f406cea22b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5ce5fe9461bc05dea021e0f406cea22b", new Class[]{View.class}, Void.TYPE);
                        } else {
                            Bundle bundle = new Bundle();
                            // The position is read from the presenter when the click happens, not
                            // when the row is bound; JJDealBlock sends the same signal name with
                            // the same "position" and "itemData" keys, so both row types send
                            // identical click signals.
                            bundle.putInt("position", presenter.getPosition());
                            bundle.putSerializable("itemData", dealBean);
                            TaskSignal taskSignal = new TaskSignal("click/deal_list_item", bundle);
                            ripperModel.sendSignal(taskSignal);
                        }
                    }
                });
                ((GroupDealView) dealView).bindDeal(picasso, dealBean);
                // Runs on every successful bind, including when a recycled view is bound again, so
                // the same bean can be passed here more than once.
                TripListTracker.appendDealId(dealBean);
            }
        }
    }
}
