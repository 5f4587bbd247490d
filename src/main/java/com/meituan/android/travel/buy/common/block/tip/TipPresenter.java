/*
 * Drives the tip block through the four handlers that setBlock registers. A primary response must
 * come first, because it creates the TipInfo model and records the booking mode, rules and
 * channel. The later handlers edit that model in place and do nothing while it is null. Choosing a
 * ticket rebuilds tipText, posts a RefundTipModel and requests data under the RefundTip key; the
 * RefundTip that comes back fills message and color. DealModifyInfo toggles enabled, and a
 * TicketDealInfoConstants event clears the dealChanged flag and posts a click statistic.
 */
package com.meituan.android.travel.buy.common.block.tip;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoConstants;
import com.meituan.android.travel.buy.common.event.ShowDialogEvent;
import com.meituan.android.travel.buy.common.event.StatisticsEvent;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.buy.ticket.data.TicketStockInfo;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.RefundTip;
import com.meituan.android.travel.utils.BookDateUtils;
import com.meituan.android.travel.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class TipPresenter extends BasePresenter<RefundTipView> {

    private long dealId;

    /**
     * These fields are written by applyPrimaryData and read by updateTipText. frontierTime and
     * validDays are assigned only when a travel date is required, and useNote only in instant-book
     * mode.
     */
    private BookRequireResponseData.AdvanceBuyTime frontierTime;
    private boolean dateRequired;
    private int validDays;
    private String useNote;
    private boolean instantBook;
    /**
     * Taken from the book-require response and forwarded to RefundTipModel; the value 1, together
     * with an optional travel date, selects instant booking.
     */
    private long channel;

    public TipPresenter(Context context, RefundTipView view, long dealId) {
        super(context, view);
        this.dealId = dealId;
    }

    @Override
    public void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        subscribeType(PrimaryZipResponseData.class, PrimaryZipCallback.create(this));
        // Ticket stock info is received under the ShowDialogEvent key, not by its type, and this
        // callback captures the block passed in.
        subscribeKey(Event.getKey(ShowDialogEvent.class), TicketStockInfo.class, TicketDataCallback.create(this, block));
        subscribeType(RefundTip.class, RefundTipCallback.create(this));
        subscribeKey(Event.getKey(DealModifyInfo.class), DealModifyInfo.class, new Action1<DealModifyInfo>() {
            @Override
            public final void call(DealModifyInfo dealModifyInfo) {
                // With no model value yet the event is ignored. A successful modification disables
                // the tip, and a null or failed one enables it again.
                TipInfo tipInfo = getView().getModel().getValue();
                if (tipInfo != null) {
                    if (dealModifyInfo != null && dealModifyInfo.isSuccess()) {
                        tipInfo.enabled = false;
                    } else {
                        tipInfo.enabled = true;
                    }
                }

            }
        });
    }


    /**
     * Replaces the model value with a fresh TipInfo, but only when data is non-null and
     * bookRequireData succeeded; otherwise the model is left unchanged.
     */
    public static void applyPrimaryData(TipPresenter presenter, PrimaryZipResponseData data) {
        if (data != null) {
            if (data.bookRequireData != null && data.bookRequireData.isSuccess()) {
                BookRequireResponseData.ResponseData responseData = data.bookRequireData.data;
                TipInfo tipInfo = new TipInfo();
                presenter.channel = responseData.channel;
                BookRequireResponseData.LabelRequiredData travelDate = responseData.travelDate;

                // Three modes are possible. Channel 1 with an optional travel date means instant
                // booking. A required travel date means date booking, where the text is built per
                // chosen date. Anything else, including a null travelDate, hides the tip. For
                // example, channel 2 with required true takes the second branch.
                if (presenter.channel == 1L && travelDate != null && !travelDate.required) {
                    presenter.instantBook = true;
                    presenter.dateRequired = false;
                    tipInfo.visible = true;

                    tipInfo.bookNotes = responseData.dealInfo == null ? null : responseData.dealInfo.getBookNotes();
                    presenter.useNote = responseData.useNote;
                } else if (travelDate != null && travelDate.required) {
                    presenter.instantBook = false;
                    presenter.dateRequired = true;

                    presenter.frontierTime = responseData.frontierTime;
                    presenter.validDays = responseData.validDays;
                    tipInfo.visible = true;
                    tipInfo.bookNotes = responseData.dealInfo == null ? null : responseData.dealInfo.getBookNotes();
                } else {
                    presenter.instantBook = false;
                    presenter.dateRequired = false;
                    tipInfo.visible = false;
                }

                // Defaults to false. onEvent resets this whiteboard flag, so the next primary
                // response reads false.
                tipInfo.dealChanged = presenter.whiteBoard.getValue("dealChanged", Boolean.class, false);

                // hasSendOrder stays false unless the calendar price data succeeded.
                if (data.calendarPriceData != null && data.calendarPriceData.isSuccess()) {
                    tipInfo.hasSendOrder = data.calendarPriceData.data.hasSendOrder;
                }

                // Falls back to 0 without dealInfo; onEvent reports this id as deal_id.
                tipInfo.dealId = responseData.dealInfo == null ? 0 : responseData.dealInfo.getDealId();
                presenter.getView().getModel().setValue(tipInfo);

            }
        }
    }

    /**
     * Runs on each ticket selection. While no model value exists it does nothing, which includes
     * making no refund-tip request.
     */
    public static void updateTipText(TipPresenter presenter, RipperBlock2 block, TicketStockInfo ticketStockInfo) {
        TipInfo tipInfo = presenter.getView().getModel().getValue();
        if (tipInfo != null) {
            // Date mode rebuilds tipText and sets changed. Instant mode copies useNote and leaves
            // changed as it was. In any other mode tipText is kept.
            if (presenter.dateRequired) {
                Context context = presenter.getContext();
                BookRequireResponseData.AdvanceBuyTime frontierTime = presenter.frontierTime;
                String date = ticketStockInfo.name;
                int validDays = presenter.validDays;
                CharSequence text;
                // Advance-purchase notice followed by the validity period, separated by a comma
                if (context != null && frontierTime != null && !TextUtils.isEmpty(date)) {
                    String aheadText = "";
                    // Advance notice applies only when the chosen date is today; for any other
                    // date only the validity text is shown.
                    if (DateUtils.isToday(date)) {
                        // Type 1 means usable at once, type 2 spells out aheadMinutes, and type 3
                        // uses aheadNotes or falls back to usable at once. Any other type adds no
                        // ahead text.
                        if (frontierTime.aheadHourType == 1) {
                            aheadText = context.getString(R.string.trip_travel__buy_order_book_date_immediately_usable);
                        } else if (frontierTime.aheadHourType == 2) {
                            if (frontierTime.aheadMinutes > 0L) {
                                // Example: 150 minutes gives 2 hours and 30 minutes. 120 gives 2
                                // and 0, so both minute placeholders become empty strings, while
                                // 45 leaves the hour placeholders empty. A value of zero or less
                                // leaves aheadText empty.
                                long hours = frontierTime.aheadMinutes / 60L;
                                long minutes = frontierTime.aheadMinutes - 60L * hours;
                                String hourUnit = "";
                                String hourText = "";
                                if (hours > 0L) {
                                    hourUnit = context.getString(R.string.trip_travel__buy_order_book_date_hour_unit);
                                    hourText = String.valueOf(hours);
                                }
                                String minuteUnit = "";
                                String minuteText = "";
                                if (minutes > 0L) {
                                    minuteUnit = context.getString(R.string.trip_travel__buy_order_book_date_second_unit);
                                    minuteText = String.valueOf(minutes);
                                }
                                aheadText = context.getString(R.string.trip_travel__buy_order_book_date_hours_usable,
                                        hourText, hourUnit, minuteText, minuteUnit);
                            }
                        } else if (frontierTime.aheadHourType == 3) {
                            if (TextUtils.isEmpty(frontierTime.aheadNotes)) {
                                aheadText = context.getString(R.string.trip_travel__buy_order_book_date_immediately_usable);
                            } else {
                                aheadText = frontierTime.aheadNotes;
                            }
                        }
                    }
                    String validText = BookDateUtils.getExpireText(context, date, validDays);
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(aheadText)) {
                        builder.append(aheadText);
                    }
                    if (!TextUtils.isEmpty(validText)) {
                        // The comma goes in only when both parts exist, so "A" and "B" give "A,
                        // B". Either part alone has no comma, and two empty parts give an empty
                        // string rather than null.
                        if (builder.length() > 0) {
                            builder.append(", ");
                        }
                        builder.append(validText);
                    }
                    text = builder.toString();
                } else {
                    text = null;
                }

                // The new text is compared with the previous tipText before that field is
                // overwritten.
                tipInfo.changed = !TextUtils.equals(text, tipInfo.tipText);
                tipInfo.tipText = text;
            } else if (presenter.instantBook) {
                tipInfo.tipText = presenter.useNote;
            }

            // The same name that served as the date is used to identify the ticket in the
            // refund-tip request.
            String tempTicket = ticketStockInfo.name;
            // The posted model and the requestData call share the RefundTip key; the result
            // arrives through RefundTipCallback at applyRefundTip.
            presenter.postEvent(new RefundTipModel(presenter.getContext(), Event.getKey(RefundTip.class), block, presenter.dealId, tempTicket, presenter.channel));
            presenter.resolveWhiteBoard().requestData(Event.getKey(RefundTip.class));
        }

    }

    /**
     * A null refundTip clears message and color. changed is reassigned here and compares only
     * message, so a change in color alone leaves it false and overrides the flag set by
     * updateTipText.
     */
    public static void applyRefundTip(TipPresenter presenter, RefundTip refundTip) {
        TipInfo info = presenter.getView().getModel().getValue();
        if (info != null) {
            info.changed = !TextUtils.equals(refundTip == null ? null : refundTip.message, info.message);
            info.message = refundTip == null ? null : refundTip.message;
            info.color = refundTip != null ? refundTip.color : null;
        }

    }

    /**
     * Only TicketDealInfoConstants events are handled. The statistic carries deal_id when a model
     * exists, otherwise an empty label map.
     */
    @Override
    public void onEvent(Object obj) {
        if (obj != null) {
            if (obj instanceof TicketDealInfoConstants) {
                whiteBoard.putValue("dealChanged", false);
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "b_YJBoS";
                eventInfo.event_type = "click";
                Map<String, Object> map = new HashMap<>();
                if (getView().getModel().getValue() != null) {
                    map.put("deal_id", getView().getModel().getValue().dealId);
                }

                eventInfo.val_lab = map;

                StatisticsEvent statisticsEvent = new StatisticsEvent();
                statisticsEvent.eventInfo = eventInfo;
                postEvent(statisticsEvent);
            }
        }
    }
}
