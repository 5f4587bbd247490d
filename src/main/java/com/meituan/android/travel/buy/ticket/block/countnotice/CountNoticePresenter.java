/*
 * Copies the limit-purchase description from the combined primary response into the count-notice
 * view's string model. The subscription is registered in setBlock, so responses published before
 * setBlock runs are not seen, and onEvent ignores every event.
 */
package com.meituan.android.travel.buy.ticket.block.countnotice;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;

public class CountNoticePresenter extends BasePresenter<CountNoticeView> {
    public CountNoticePresenter(Context context, CountNoticeView view) {
        super(context, view);
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);

        subscribeType(PrimaryZipResponseData.class, CountNoticeCallback.create(this));
    }

    /**
     * Returns without writing when the response, its bookRequireData or that data is null, so the
     * model keeps its previous value; a null limitPurchaseDesc is still written.
     */
    public static void showLimitPurchaseDesc(CountNoticePresenter self, PrimaryZipResponseData calendarProductResponseData) {
        if (calendarProductResponseData != null
                && calendarProductResponseData.bookRequireData != null
                && calendarProductResponseData.bookRequireData.data != null) {
            self.getView().getModel().setValue(calendarProductResponseData.bookRequireData.data.limitPurchaseDesc);
        }
    }

    @Override
    public final void onEvent(Object event) {

    }
}
