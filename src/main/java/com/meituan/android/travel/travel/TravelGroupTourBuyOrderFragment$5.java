/*
 * Task that submits the group-tour order request and reports the result. Before running, it shows
 * a waiting message on the fragment. In the background it executes the stored OrderInfoRequest,
 * and afterwards it hides the progress indicator and passes the response to the base class's
 * onPostExecute. In onSucceed it stores the returned orderId on the fragment, reports the order's
 * strategy/activity pairs to growth tracking and writes a business order record with the deal id
 * and that stored id. The post-execute and success steps are skipped when isActivityValid is
 * false.
 */
package com.meituan.android.travel.travel;

import android.app.Activity;
import android.util.Pair;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.OrderInfoRequest;
import com.meituan.android.travel.model.request.GroupTourOrderInfoResponseData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.forgrowth.GrowthTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TravelGroupTourBuyOrderFragment$5 extends RequestTask<GroupTourOrderInfoResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderFragment fragment;
    /**
     * The request that loadOrderInfo executes; it is kept apart from the request given to the
     * superclass constructor.
     */
    public final OrderInfoRequest orderRequest;

    /**
     * The first request goes to RequestTask, and the second is kept in orderRequest for execution
     * here.
     */
    public TravelGroupTourBuyOrderFragment$5(TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment, Activity activity, OrderInfoRequest request, OrderInfoRequest orderInfoRequest) {
        super(activity, request);
        this.fragment = travelGroupTourBuyOrderFragment;
        this.orderRequest = orderInfoRequest;
    }

    @Override
    public void onPreExecute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f130f7e9c537352b73e8a1170c678b68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f130f7e9c537352b73e8a1170c678b68", new Class[0], Void.TYPE);
            return;
        }
        // The base pre-execute step runs before the wait message is shown.
        super.onPreExecute();
        TravelGroupTourBuyOrderFragment.showLoading(this.fragment, R.string.trip_travel__group_tour_buy_order_submit_wait);
    }

    @Override
    public GroupTourOrderInfoResponseData loadOrderInfo() throws Exception {
        // Runs the request synchronously and casts its result; any exception from execute
        // propagates out of doInBackground.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5033b016848d52b07655fec83891ba95", 4611686018427387904L, new Class[0], GroupTourOrderInfoResponseData.class) ? (GroupTourOrderInfoResponseData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5033b016848d52b07655fec83891ba95", new Class[0], GroupTourOrderInfoResponseData.class) : (GroupTourOrderInfoResponseData) this.orderRequest.execute();
    }

    @Override
    public Object doInBackground() throws Exception {
        // Only delegates to loadOrderInfo, so a patch on either method changes what is loaded.
        return loadOrderInfo();
    }

    @Override
    public void onPostExecute(Object obj) {
        // The untyped result is cast first, so the patch check and the base call both get the
        // typed response.
        GroupTourOrderInfoResponseData groupTourOrderInfoResponseData = (GroupTourOrderInfoResponseData) obj;
        if (PatchProxy.isSupport(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "572802cc4acac0a83953abfb2484a6ab", 4611686018427387904L, new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "572802cc4acac0a83953abfb2484a6ab", new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE);
        } else if (isActivityValid()) {
            // For an invalid activity, hiding the progress and the base handling are both skipped.
            TravelGroupTourBuyOrderFragment.hideProgress(this.fragment);
            super.onPostExecute(groupTourOrderInfoResponseData);
        }
    }

    @Override
    public void onSucceed(GroupTourOrderInfoResponseData groupTourOrderInfoResponseData) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "7799465e426b8ab20cf4268e0e2f7238", 4611686018427387904L, new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "7799465e426b8ab20cf4268e0e2f7238", new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE);
        } else if (isActivityValid()) {
            // The base success handling runs first, even for a null response; the tracking below
            // runs only for a non-null response.
            super.onSucceed(groupTourOrderInfoResponseData);
            if (groupTourOrderInfoResponseData != null) {
                // The order id is stored through setBookDate and read back through getBookDate, so
                // the growth event and the business record both carry this same value.
                TravelGroupTourBuyOrderFragment.setBookDate(this.fragment, groupTourOrderInfoResponseData.orderId);
                long bookDate = TravelGroupTourBuyOrderFragment.getBookDate(this.fragment);
                List promotionPairs = TravelGroupTourBuyOrderFragment.getPromotionPairs(this.fragment);
                // Growth tracking: report the traffic strategy / activity pairs of this order
                if (PatchProxy.isSupport(new Object[]{new Long(bookDate), promotionPairs}, null, GrowthTracker.changeQuickRedirect, true, "ebb4c7d18583408b8fd0c82adc0495d1", 4611686018427387904L, new Class[]{Long.TYPE, List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(bookDate), promotionPairs}, null, GrowthTracker.changeQuickRedirect, true, "ebb4c7d18583408b8fd0c82adc0495d1", new Class[]{Long.TYPE, List.class}, Void.TYPE);
                } else {
                    List arrayList = new ArrayList();
                    // Each pair becomes a map with the keys strategy and activity, and a null half
                    // is written as an empty string. For example, a pair ("s1", null) yields
                    // {strategy=s1, activity=}. When CollectionUtils2.isEmpty reports the list
                    // empty, arrayList stays empty and the event is still written.
                    if (!CollectionUtils2.isEmpty((Collection) promotionPairs)) {
                        for (Pair pair : (List<Pair>) promotionPairs) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("strategy", pair.first == null ? "" : (String) pair.first);
                            hashMap.put("activity", pair.second == null ? "" : (String) pair.second);
                            arrayList.add(hashMap);
                        }
                    }
                    // A click-type event whose label bundles the stored id with the pair maps.
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.val_bid = "b_IhYIk";
                    eventInfo.val_act = "流量策略";
                    eventInfo.val_lab = new GrowthTracker.EventLabel(bookDate, arrayList);
                    eventInfo.event_type = "click";
                    GrowthTracker.getChannel().writeEvent(eventInfo);
                }
                // The business order record goes to the travel channel, keyed by the page info key
                // of the fragment's activity.
                String generatePageInfoKey = AppUtil.generatePageInfoKey(this.fragment.getActivity());
                Map hashMap2 = new HashMap();
                hashMap2.put("deal_id", TravelGroupTourBuyOrderFragment.getDealId(this.fragment));
                // The order_id value is read from the fragment again, which is the orderId stored
                // above.
                hashMap2.put("order_id", TravelGroupTourBuyOrderFragment.getBookDate(this.fragment));
                Statistics.getChannel("travel").writeBizOrder(generatePageInfoKey, "b_mbo51pao", hashMap2);
            }
        }
    }
}
