/*
 * Handles a tap on the order-detail button of one package on the pay result fragment. At click
 * time it looks up the package at index in packageDetail.packages. When that package has a detail
 * URL, it updates the travel tag and asks the fragment to open the URL. A package without a URL
 * makes the tap do nothing.
 */
package com.meituan.android.travel.pay;

import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.travel.pay.bean.PackageDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 跳转订单详情按钮的点击处理
 */
public final class MtpPayOrderDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MtpPayResultFragment fragment;
    public final PackageDetail packageDetail;
    /**
     * Position within packageDetail.packages, which is read again at click time.
     */
    public final int index;

    public MtpPayOrderDetailClickListener(MtpPayResultFragment mtpPayResultFragment, PackageDetail packageDetail, int i) {
        this.fragment = mtpPayResultFragment;
        this.packageDetail = packageDetail;
        this.index = i;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports support, the click is dispatched there and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "24a2b8f78cf169c5623bab4fcbbb7f13", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "24a2b8f78cf169c5623bab4fcbbb7f13", new Class[]{View.class}, Void.TYPE);
        } else if (this.packageDetail.packages.get(this.index).detailUrl != null) {
            HashMap hashMap = new HashMap();
            // The tag is updated before navigation starts.
            hashMap.put("B", "paydetail");
            Statistics.getChannel("travel").updateTag("travel", hashMap);
            this.fragment.openOrderDetail(this.packageDetail.packages.get(this.index).detailUrl);
        }
    }
}
