/*
 * Builds display strings for ticket dates. formatPriceStockDate turns a price-stock entry's date
 * into month-day text plus a weekday. formatAdvanceBuyHint joins an advance-booking notice, chosen
 * by the booking rule's ahead-hour type, with an expiry text from BookDateUtils. Both return null
 * when required input is missing, and all parsing and formatting goes through the shared
 * formatters and helpers in DateUtils.
 */
package com.meituan.android.travel.buy.ticket.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticket.retrofit.bean.BookRequireResponseData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.utils.BookDateUtils;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

public final class TicketDateTextUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TicketDateTextUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5255c81181e74c145177b264bb5ad49", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5255c81181e74c145177b264bb5ad49", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for a null entry, an empty date, or any exception during parsing or formatting;
     * otherwise month-day text, one space, then the weekday. The date string is parsed twice: by
     * ymdFormatter for the month-day part and into milliseconds for the weekday.
     */
    public static String formatPriceStockDate(TicketCalendarPriceStockResponseData.PriceStock priceStock) {
        if (PatchProxy.isSupport(new Object[]{priceStock}, null, changeQuickRedirect, true, "639fd69def9a68a4b221e74076bc9c85", 4611686018427387904L, new Class[]{TicketCalendarPriceStockResponseData.PriceStock.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{priceStock}, null, changeQuickRedirect, true, "639fd69def9a68a4b221e74076bc9c85", new Class[]{TicketCalendarPriceStockResponseData.PriceStock.class}, String.class);
        } else if (priceStock != null && !TextUtils.isEmpty(priceStock.date)) {
            StringBuilder dateSb = new StringBuilder();
            try {
                Date date = DateUtils.ymdFormatter.parse(priceStock.date);
                return dateSb.append(DateUtils.monthDayFormatter.format(date)).append(" ")
                        .append(DateUtils.getChineseWeekday(DateUtils.parseToMillis(priceStock.date))).toString();
            } catch (Exception e) {
                // an unparsable date yields null
            }
        }
        return null;
    }

    /**
     * Returns null when the context, the rule or the date is missing. Otherwise it joins the
     * advance and expiry texts with a comma and skips whichever is empty, so past the first check
     * the result can be an empty string but is not null.
     */
    public static CharSequence formatAdvanceBuyHint(Context context, BookRequireResponseData.AdvanceBuyTime advanceBuyTime, String date, int expireAheadHours) {
        if (PatchProxy.isSupport(new Object[]{context, advanceBuyTime, date, new Integer(expireAheadHours)}, null, changeQuickRedirect, true, "47c39dbc6cd5a0b0ea7d00a6989ba98f", 4611686018427387904L, new Class[]{Context.class, BookRequireResponseData.AdvanceBuyTime.class, String.class, Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{context, advanceBuyTime, date, new Integer(expireAheadHours)}, null, changeQuickRedirect, true, "47c39dbc6cd5a0b0ea7d00a6989ba98f", new Class[]{Context.class, BookRequireResponseData.AdvanceBuyTime.class, String.class, Integer.TYPE}, CharSequence.class);
        } else if (context == null || advanceBuyTime == null || TextUtils.isEmpty(date)) {
            return null;
        }
        // advance booking text by ahead-hour type: 1 usable at once, 2 after hours and minutes, 3 from the notes
        String advance;
        // A second, separately keyed PatchProxy check lets the advance-text step alone be
        // redirected while the expiry and joining steps below still run.
        if (PatchProxy.isSupport(new Object[]{context, advanceBuyTime, date}, null, changeQuickRedirect, true, "f19ea5cbe101aa92ff64b64eed5a6d64", 4611686018427387904L, new Class[]{Context.class, BookRequireResponseData.AdvanceBuyTime.class, String.class}, String.class)) {
            advance = (String) PatchProxy.accessDispatch(new Object[]{context, advanceBuyTime, date}, null, changeQuickRedirect, true, "f19ea5cbe101aa92ff64b64eed5a6d64", new Class[]{Context.class, BookRequireResponseData.AdvanceBuyTime.class, String.class}, String.class);
        } else {
            advance = "";
            // The advance text also stays empty when DateUtils.parseToMillis returns 0 for the
            // date, or when the type is anything other than 1, 2 or 3.
            if (context != null && advanceBuyTime != null && date != null && DateUtils.parseToMillis(date) != 0) {
                if (advanceBuyTime.aheadHourType == 1) {
                    advance = context.getString(R.string.trip_travel__mtp_ticket_booking_date_immediately_usable);
                } else if (advanceBuyTime.aheadHourType == 2) {
                    // A minute count of zero or less leaves the advance text empty.
                    if (advanceBuyTime.aheadMinutes > 0L) {
                        // Splits the total minutes into hours and a remainder: 150 gives 2 and 30,
                        // 120 gives 2 and 0, and 45 gives 0 and 45.
                        long hours = advanceBuyTime.aheadMinutes / 60L;
                        long minutes = advanceBuyTime.aheadMinutes - 60L * hours;
                        String hourUnit = "";
                        String hourText = "";
                        // A zero part gets empty number and unit strings, so 120 minutes fills
                        // only the hour slots of the format string and 45 fills only the minute
                        // slots.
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
                        advance = context.getString(R.string.trip_travel__mtp_ticket_booking_date_hours_usable, hourText, hourUnit,
                                minuteText, minuteUnit);
                    }
                } else if (advanceBuyTime.aheadHourType == 3) {
                    // Empty notes fall back to the same text as type 1.
                    if (TextUtils.isEmpty(advanceBuyTime.aheadNotes)) {
                        advance = context.getString(R.string.trip_travel__mtp_ticket_booking_date_immediately_usable);
                    } else {
                        advance = advanceBuyTime.aheadNotes;
                    }
                }
            }
        }
        // The expiry text is computed however the advance text came out.
        String expire = BookDateUtils.getExpireText(context, date, expireAheadHours);

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(advance)) {
            sb.append(advance);
        }
        if (!TextUtils.isEmpty(expire)) {
            // The separator appears only between two non-empty parts: "A" and "B" give "A, B",
            // while "A" and an empty text give "A".
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(expire);
        }
        return sb.toString();
    }
}
