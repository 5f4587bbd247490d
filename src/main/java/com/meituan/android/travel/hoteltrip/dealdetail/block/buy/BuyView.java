/*
 * Builds the buy block: a header view plus the purchase fragment mounted in R.id.buy_content, with
 * events sent back through BuyPresenter. createView inflates the header hidden, adds or re-shows
 * the fragment tagged hotel_package_buy_fragment, hides the one tagged hotel_only_buy_fragment and
 * runs the transaction at once. The header becomes visible only in an onViewReady that finds
 * pendingShow raised, so deal info has to reach the presenter before that call. While the header
 * is visible, each change of its top or bottom becomes a BuyPairAction, and a negative package
 * count from the fragment becomes BuyFlagAction(true).
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.buy;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyFlagAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyPairAction;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelonely.DealHotelBuyFragment;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.DealPackageBuyFragment;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.PackageCountListener;
import com.meituan.android.travel.hoteltrip.map.bean.HotelTripPoiInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * dealId, dealTag and dealGroup are used only when a new DealPackageBuyFragment is created in
     * createView.
     */
    private long dealId;
    private String dealGroup;
    private String dealTag;
    /**
     * Last header bounds sent as a BuyPairAction; both start at 0, so a visible header laid out
     * with top 0 and bottom 0 is never reported.
     */
    private int lastBottom;
    private int lastTop;
    /**
     * Set in createView; the layout listener and onViewReady both read it and expect createView to
     * have run first.
     */
    private View headerView;
    /**
     * When null, createView still builds the header but adds, shows and hides no fragment.
     */
    private FragmentManager fragmentManager;
    /**
     * Assigned as countListener only to a newly created DealPackageBuyFragment; a fragment found
     * by tag is not given it again.
     */
    private PackageCountListener onBuyListener;

    public BuyView(Context context, FragmentManager fragmentManager, long dealId, String dealTag, String dealGroup) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, new Long(dealId), dealTag, dealGroup}, this, changeQuickRedirect, false, "4e9b7b5f678d0a5593ae01eefd4639ed", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, new Long(dealId), dealTag, dealGroup}, this, changeQuickRedirect, false, "4e9b7b5f678d0a5593ae01eefd4639ed", new Class[]{Context.class, FragmentManager.class, Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        this.lastTop = 0;
        this.lastBottom = 0;
        // Only a count below zero is acted on: -1 sends BuyFlagAction(true) through the presenter,
        // while 0 or 3 do nothing.
        this.onBuyListener = new PackageCountListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPackageCountChanged(int count) {
                if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "82bb9f6d820cec52caa1aa8a3cd53c35", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "82bb9f6d820cec52caa1aa8a3cd53c35", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (count < 0) {
                    ((BuyPresenter) BuyView.this.getPresenter()).onEvent(new BuyFlagAction(true));
                }
            }
        };
        this.fragmentManager = fragmentManager;
        this.dealId = dealId;
        this.dealTag = dealTag;
        this.dealGroup = dealGroup;
    }

    /**
     * The model starts with an empty BuyInfo and with pendingShow false.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac8a4de3d87cecc30056553b541ab469", 4611686018427387904L, new Class[0], BuyModel.class) ? (BuyModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac8a4de3d87cecc30056553b541ab469", new Class[0], BuyModel.class) : new BuyModel(new BuyInfo());
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "512ac43bd13e2909c15a1755ed8c614c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "512ac43bd13e2909c15a1755ed8c614c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with the parent for layout params but not attached here; the view is returned
        // instead. It starts GONE, so nothing shows until onViewReady sees pendingShow.
        this.headerView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_buy_header, viewGroup, false);
        this.headerView.setVisibility(View.GONE);
        if (PatchProxy.isSupport(new Object[]{"hotel_package_buy_fragment", "hotel_only_buy_fragment"}, this, changeQuickRedirect, false, "8cf65914d7f5137372a7a6368407a171", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{"hotel_package_buy_fragment", "hotel_only_buy_fragment"}, this, changeQuickRedirect, false, "8cf65914d7f5137372a7a6368407a171", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (this.fragmentManager != null) {
            // Both tags are looked up first, so a fragment already registered under the package
            // tag is reused rather than added a second time.
            Fragment fragment = this.fragmentManager.findFragmentByTag("hotel_package_buy_fragment");
            Fragment otherFragment = this.fragmentManager.findFragmentByTag("hotel_only_buy_fragment");
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            if (fragment == null) {
                if (TextUtils.equals("hotel_package_buy_fragment", "hotel_only_buy_fragment")) {
                    BuyModel buyModel = (BuyModel) getModel();
                    List list;
                    if (PatchProxy.isSupport(new Object[0], buyModel, BuyModel.changeQuickRedirect, false, "c0a6cca2077716062a39a7594cec211e", 4611686018427387904L, new Class[0], List.class)) {
                        list = (List) PatchProxy.accessDispatch(new Object[0], buyModel, BuyModel.changeQuickRedirect, false, "c0a6cca2077716062a39a7594cec211e", new Class[0], List.class);
                    } else {
                        // Buyable hotels as (poiId, title) pairs, or null when there are none
                        list = new ArrayList<>();
                        if (buyModel.getValue() != null && !ListUtils.isEmpty(buyModel.getValue().poiInfos)) {
                            for (HotelTripPoiInfo hotelTripPoiInfo : buyModel.getValue().poiInfos) {
                                if (hotelTripPoiInfo != null && hotelTripPoiInfo.canBuy && hotelTripPoiInfo.poiId > 0) {
                                    list.add(new Pair(Long.valueOf(hotelTripPoiInfo.poiId), hotelTripPoiInfo.title));
                                }
                            }
                        } else {
                            list = null;
                        }
                    }
                    fragment = DealHotelBuyFragment.newInstance(list);
                } else {
                    // A new package fragment gets the deal's id, tag and group; the count listener
                    // is set on its field right after newInstance.
                    fragment = DealPackageBuyFragment.newInstance(this.dealId, this.dealTag, this.dealGroup);
                    ((DealPackageBuyFragment) fragment).countListener = this.onBuyListener;
                }
                // It is added under the same tag that is looked up above, so a later createView
                // finds and reuses it.
                transaction.add(R.id.buy_content, fragment, "hotel_package_buy_fragment");
            } else {
                // An existing fragment is shown and re-attached only as needed; one that is
                // already showing and attached adds no step here.
                if (fragment.isHidden()) {
                    transaction.show(fragment);
                }
                if (fragment.isDetached()) {
                    transaction.attach(fragment);
                }
            }
            // The hotel-only fragment is hidden unless it is absent or is the same instance as the
            // fragment kept above, so it does not show alongside that fragment.
            if (!(otherFragment == null || otherFragment == fragment)) {
                transaction.hide(otherFragment);
            }
            transaction.commit();
            // executePendingTransactions runs the committed transaction now instead of on a later
            // main-thread pass, so the fragment is in place before the header is returned.
            this.fragmentManager.executePendingTransactions();
        }
        // Fires on every layout of the header, and hidden layouts and unchanged bounds are
        // filtered out. Example: a visible header that moves from (0, 0) to top 120 and bottom 300
        // posts (120, 300) once, and a later layout at the same bounds posts nothing.
        this.headerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "22e17b2b5284a844cf9f9e75208acf60", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "22e17b2b5284a844cf9f9e75208acf60", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (BuyView.this.headerView.getVisibility() == View.VISIBLE && (BuyView.this.lastTop != top || BuyView.this.lastBottom != bottom)) {
                    // Report the visible header's new vertical bounds
                    BuyView.this.lastTop = top;
                    BuyView.this.lastBottom = bottom;
                    ((BuyPresenter) BuyView.this.getPresenter()).onEvent(new BuyPairAction(new Pair(Integer.valueOf(BuyView.this.lastTop), Integer.valueOf(BuyView.this.lastBottom))));
                }
            }
        });
        return this.headerView;
    }

    /**
     * pendingShow is used once: clearing it means a later onViewReady leaves visibility alone
     * unless another base-info event raises it again. If the flag is not yet raised, the header
     * stays GONE here.
     */
    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8bc748c6306eaa6be6327ab992524c56", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8bc748c6306eaa6be6327ab992524c56", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        if (((BuyModel) getModel()).pendingShow) {
            ((BuyModel) getModel()).pendingShow = false;
            this.headerView.setVisibility(View.VISIBLE);
        }
    }
}
