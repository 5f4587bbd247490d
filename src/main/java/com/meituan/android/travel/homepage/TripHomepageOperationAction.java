package com.meituan.android.travel.homepage;

import com.meituan.android.travel.destinationhomepage.block.operation.OperationDataBean;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Receives the operation ads and records their status for the ad report: 1 when their content is
 * complete, 2 when it is not.
 */
public final class TripHomepageOperationAction implements Action1<OperationDataBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageOperationAction(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public void call(OperationDataBean operationDataBean) {
        TripHomepageFragment.setOperationStatus(this.fragment, OperationDataBean.checkOperationData(operationDataBean) ? 1 : 2);
        this.fragment.reportDataErrors();
    }
}
