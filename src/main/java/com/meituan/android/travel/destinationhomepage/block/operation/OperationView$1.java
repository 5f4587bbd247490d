package com.meituan.android.travel.destinationhomepage.block.operation;

import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the flash sale block. Mode 1 reports the click with its bid and the
 * "flashsale" title, and mode 2 reports a booth click at position 0. The captured limitShopBean
 * supplies only the reported ids. The listener receives getLimitShop() of the view's current
 * dataBean at click time, so dataBean must be set then.
 */
public final class OperationView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OperationView operationView;
    public final OperationDataBean.LimitShopBean limitShopBean;

    public OperationView$1(OperationView operationView, OperationDataBean.LimitShopBean limitShopBean) {
        this.operationView = operationView;
        this.limitShopBean = limitShopBean;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bc3af6a6e436c8c34ac28b9262c71fbc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bc3af6a6e436c8c34ac28b9262c71fbc", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (OperationView.getClickMode(this.operationView) == 1) {
            IcebergTracker.reportClick("b_anre8nh9");
            TravelReport.reportChannelHomepageTitle(String.valueOf(this.limitShopBean.getBoothResourceId()), String.valueOf(this.limitShopBean.getBoothId()), "richbutton", "flashsale");
        } else if (OperationView.getClickMode(this.operationView) == 2) {
            this.operationView.reportBoothClick(String.valueOf(this.limitShopBean.getBoothResourceId()), String.valueOf(this.limitShopBean.getBoothId()), 0);
        }
        if (OperationView.getClickListener(this.operationView) != null) {
            OperationView.getClickListener(this.operationView).onLimitShopClick(OperationView.getDataBean(this.operationView).getLimitShop());
        }
    }
}
