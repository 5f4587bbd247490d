package com.meituan.android.travel.pay;

import android.app.Activity;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.OrderInfoRequest;
import com.meituan.android.travel.model.request.GroupTourOrderInfoResponseData;
import com.meituan.android.travel.travel.RequestTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Background order info request started by the repay action. It keeps the fragment so it can show
 * progress and update the fragment's order id.
 */
public final class GroupTourPayResultFragment$1 extends RequestTask<GroupTourOrderInfoResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourPayResultFragment fragment;

    public GroupTourPayResultFragment$1(GroupTourPayResultFragment groupTourPayResultFragment, Activity activity, OrderInfoRequest orderInfoRequest) {
        super(activity, orderInfoRequest);
        this.fragment = groupTourPayResultFragment;
    }

    @Override
    public final void onDataLoaded(GroupTourOrderInfoResponseData groupTourOrderInfoResponseData) {
        if (PatchProxy.isSupport(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "eb4934921e7417263468272c6110ff5e", 4611686018427387904L, new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "eb4934921e7417263468272c6110ff5e", new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE);
        } else if (isActivityAlive()) {
            super.onDataLoaded(groupTourOrderInfoResponseData);
            if (groupTourOrderInfoResponseData != null) {
                GroupTourPayResultFragment.setOrderId(this.fragment, groupTourOrderInfoResponseData.orderId);
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        GroupTourOrderInfoResponseData groupTourOrderInfoResponseData = (GroupTourOrderInfoResponseData) obj;
        if (PatchProxy.isSupport(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "d1ca7f79d1e5f9673f06d028600c9bda", 4611686018427387904L, new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "d1ca7f79d1e5f9673f06d028600c9bda", new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE);
        } else if (isActivityAlive()) {
            GroupTourPayResultFragment.hideProgress(this.fragment);
            super.onPostExecute(groupTourOrderInfoResponseData);
        }
    }

    @Override
    public final void onPreExecute() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8f870e06783c2d647208d8b5302be59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (isActivityAlive()) {
                GroupTourPayResultFragment.showProgress(this.fragment, R.string.trip_travel__group_tour_buy_order_repay_wait);
                super.onPreExecute();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8f870e06783c2d647208d8b5302be59", new Class[0], Void.TYPE);
    }
}
