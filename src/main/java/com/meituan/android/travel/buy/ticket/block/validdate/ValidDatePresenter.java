/*
 * Decides whether to show a valid-date row, based on the combined primary response. setBlock
 * subscribes a ValidDateSubscriber for PrimaryZipResponseData, and that subscriber forwards each
 * value to the static handleResponse. The method goes on only if the booking-requirement part
 * succeeded, the order-level case does not apply, and a non-required travel date comes with a
 * valid date. If the valid day has ended, it posts a ValidDateEvent. Otherwise it fills a
 * ValidDateInfo into the view's model and posts a TicketStockInfo under the ShowDialogEvent key.
 */
package com.meituan.android.travel.buy.ticket.block.validdate;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.utils.DateUtils;

import java.text.ParseException;

public class ValidDatePresenter extends BasePresenter<ValidDateView> {

    public ValidDatePresenter(final Context context, final ValidDateView view) {
        super(context, view);
    }

    /**
     * Every event is ignored here; this presenter reacts only through the subscription made in
     * setBlock.
     */
    @Override
    public final void onEvent(final Object event) {
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        super.setBlock(block);
        // PrimaryZipResponseData values published on the block reach handleResponse through
        // ValidDateSubscriber.
        subscribeType(PrimaryZipResponseData.class, ValidDateSubscriber.create(this));
    }

    /**
     * Works on the presenter passed in rather than on an instance, because the subscriber supplies
     * the presenter it stored.
     */
    public static void handleResponse(final ValidDatePresenter presenter,
            final PrimaryZipResponseData primaryZipResponseData) {
        // Nothing happens for a null response, a missing booking-requirement part, or one that did
        // not succeed.
        if (primaryZipResponseData == null
                || primaryZipResponseData.bookRequireData == null
                || !primaryZipResponseData.bookRequireData.isSuccess()) {
            return;
        }
        BookRequireResponseData.ResponseData data = primaryZipResponseData.bookRequireData.data;
        // When order-level input is required and its data is already present, neither the model
        // nor any event is touched.
        if (data.orderLevelRequired && primaryZipResponseData.orderLevelData != null) {
            return;
        }
        // Only an existing travel date that is not required, together with a non-empty valid date,
        // gets past this point.
        if (data.travelDate == null
                || data.travelDate.required
                || TextUtils.isEmpty(data.validDate)) {
            return;
        }

        // end of the valid day: parsed date plus one day in milliseconds
        long validUntil = 0;
        // If parsing fails, validUntil stays 0, which is below any positive server time, so an
        // unparsable date takes the expired branch. The constant 86400000 equals 24 × 60 × 60 ×
        // 1000.
        try {
            validUntil = DateUtils.ymdFormatter.parse(data.validDate).getTime() + 86400000L;
        } catch (ParseException ignored) {
        }
        long now = ServerTime.now();
        // A valid day that ended before now posts ValidDateEvent and leaves the view model as it
        // was.
        if (validUntil < now) {
            presenter.postEvent(new ValidDateEvent());
        } else {
            ValidDateInfo info = new ValidDateInfo();
            info.validDate = data.validDate;
            // Builds the price string from sellPriceByCent through PriceFormatUtils and inserts it
            // into the book-price string resource.
            info.priceText = presenter.getContext().getString(R.string.trip_travel__buy_order_book_price,
                    PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(data.sellPriceByCent)));
            // Channel 1 hides the row; otherwise hidden keeps its default of false.
            if (data.channel == 1) {
                info.hidden = true;
            }
            // The row is also hidden when the calendar price data succeeded and reports
            // hasSendOrder; either condition alone is enough.
            if (primaryZipResponseData.calendarPriceData != null
                    && primaryZipResponseData.calendarPriceData.isSuccess()
                    && primaryZipResponseData.calendarPriceData.data.hasSendOrder) {
                info.hidden = true;
            }

            // The model value is set before the keyed stock event is posted.
            presenter.getView().getModel().setValue(info);

            TicketStockInfo stock = new TicketStockInfo();
            stock.name = data.validDate;
            stock.maxCount = data.sellPriceByCent;
            stock.minCount = Integer.MAX_VALUE;
            stock.available = true;
            stock.selected = false;
            stock.validUntil = data.dealInfo != null ? data.dealInfo.getDealId() : 0;

            // The stock record goes out under the ShowDialogEvent key, with the valid date as its
            // name.
            presenter.postKeyedEvent(Event.getKey(ShowDialogEvent.class), stock);
        }
    }
}
