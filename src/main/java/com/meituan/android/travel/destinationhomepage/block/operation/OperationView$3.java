package com.meituan.android.travel.destinationhomepage.block.operation;

import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Same flow as OperationView$1, but mode 1 reports a different bid. The reported booth ids come
 * from the captured limitShopBean, while the listener gets the limit shop of the view's current
 * dataBean. So dataBean must be set when the click arrives.
 */
public final class OperationView$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OperationView operationView;
    public final OperationDataBean.LimitShopBean limitShopBean;

    public OperationView$3(OperationView operationView, OperationDataBean.LimitShopBean limitShopBean) {
        this.operationView = operationView;
        this.limitShopBean = limitShopBean;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d6df3c534a5c9898547193b5e8ad447c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d6df3c534a5c9898547193b5e8ad447c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (1 == OperationView.getClickMode(this.operationView)) {
            IcebergTracker.reportClick("b_2xlzhbuh");
            TravelReport.reportChannelHomepageTitle(String.valueOf(this.limitShopBean.getBoothResourceId()), String.valueOf(this.limitShopBean.getBoothId()), "richbutton", "flashsale");
        } else if (2 == OperationView.getClickMode(this.operationView)) {
            this.operationView.reportBoothClick(String.valueOf(this.limitShopBean.getBoothResourceId()), String.valueOf(this.limitShopBean.getBoothId()), 0);
        }
        if (OperationView.getClickListener(this.operationView) != null) {
            OperationView.getClickListener(this.operationView).onLimitShopClick(OperationView.getDataBean(this.operationView).getLimitShop());
        }
    }
}
