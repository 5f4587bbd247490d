package com.meituan.android.travel.insurance.activity;

import android.text.TextUtils;

import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.android.travel.insurance.block.InsuranceListBlock;
import com.meituan.android.travel.insurance.request.InsuranceRequestMessageHolder;
import com.meituan.android.travel.insurance.response.TravelTicketInsuranceListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Success handler of the insurance list request. A null response with a server message asks
 * through showConfirmDialog; a null response or an empty list shows the empty state. Otherwise it
 * shows the title and one row per insurance, then the "no insurance" row last, so a matching
 * preselected package is built before that row.
 */
public final class BuyInsuranceActivity$4 implements Action1<TravelTicketInsuranceListResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final BuyInsuranceActivity activity;

    public BuyInsuranceActivity$4(BuyInsuranceActivity buyInsuranceActivity) {
        this.activity = buyInsuranceActivity;
    }

    @Override
    public final void call(TravelTicketInsuranceListResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0c5b1f0e8a7d4c2b9e6f3a1d5c7b9e2f", 4611686018427387904L, new Class[]{TravelTicketInsuranceListResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0c5b1f0e8a7d4c2b9e6f3a1d5c7b9e2f", new Class[]{TravelTicketInsuranceListResponse.class}, Void.TYPE);
            return;
        }
        this.activity.response = response;
        if (response == null && !TextUtils.isEmpty(InsuranceRequestMessageHolder.getMessage())) {
            BuyInsuranceActivity.showConfirmDialog(this.activity, InsuranceRequestMessageHolder.getMessage());
            return;
        }
        if (response == null || response.insuranceList == null || response.insuranceList.isEmpty()) {
            BuyInsuranceActivity.showEmpty(this.activity, 2);
            return;
        }
        if (!TextUtils.isEmpty(response.title)) {
            this.activity.listTitleView.setText(response.title);
        }
        InsuranceListBlock listBlock = this.activity.insuranceListBlock;
        WeakReference<InsuranceListBlock> listBlockRef = new WeakReference<>(listBlock);
        List<Insurance> rows = new ArrayList<>(response.insuranceList);
        rows.add(null);
        // Items is set before the rows are built: a row that starts checked unchecks the others
        // in it.
        listBlock.items = new ArrayList<>();
        listBlock.listView.removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            InsuranceListBlock.InsuranceItem item = InsuranceListBlock.InsuranceItem.create(listBlockRef, rows.get(i), i, rows.size());
            listBlock.items.add(item);
            if (item.itemView != null) {
                listBlock.listView.addView(item.itemView);
            }
        }
        this.activity.setViewState(1);
    }
}
