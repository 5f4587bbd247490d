/*
 * Renders the date tips of a combined-ticket order from a TipModel. createView inflates the block
 * layout and caches the divider and the tips container; onViewCreated then reads the current
 * TipData and rebuilds the container's children. With no packages both views are hidden; when a
 * date is required but not yet picked, one prompt line is shown; otherwise each package gets a row
 * with its title and a tip line joining booking, validity and excluded-date text, with the booking
 * part in red.
 */
package com.meituan.android.travel.buy.ticketcombine.block.tip;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.android.travel.utils.BookDateUtils;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Iterator;

public class TipView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Hidden whenever no per-package rows are shown.
     */
    private View dateDivider;
    /**
     * Parent of the generated tip rows; cleared and refilled on each render.
     */
    private LinearLayout ticketTipsContainer;

    /**
     * Supplies the TipModel that TipPresenter reads through getView().getModel() and fills.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7657ece165b081c36c3334935e4d3557", 4611686018427387904L, new Class[0], TipModel.class) ? (TipModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7657ece165b081c36c3334935e4d3557", new Class[0], TipModel.class) : new TipModel();
    }

    public TipView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9ad2fd68640a2424292a2a2cb011eb97", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9ad2fd68640a2424292a2a2cb011eb97", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "eb960948e389176ece35e39daa9c731b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "eb960948e389176ece35e39daa9c731b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the parent only supplies layout params and
        // attaching is left to the caller of createView.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__ticket_combine_block_tip, viewGroup, false);
        View view = this.container;
        // A registered patch for this lookup step replaces the two findViewById calls below,
        // leaving both fields as the patch sets them.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "da50a0013e699bb1741852a0422f76f0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "da50a0013e699bb1741852a0422f76f0", new Class[]{View.class}, Void.TYPE);
        } else {
            this.dateDivider = view.findViewById(R.id.date_divider);
            this.ticketTipsContainer = (LinearLayout) view.findViewById(R.id.ticket_tips_container);
        }
        return this.container;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        // Two patch points guard rendering, one for this callback and one for the render step
        // itself; either one, when registered, replaces everything below.
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "2ee5ed4d3b3011a694f856c6505a2bb0", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "2ee5ed4d3b3011a694f856c6505a2bb0", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af3913cc8eec449bdebd6632bca04da8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af3913cc8eec449bdebd6632bca04da8", new Class[0], Void.TYPE);
        } else {
            TipModel.TipData tipData = (TipModel.TipData) getModel().getValue();
            // Nothing to show without data or with an empty package list, so both views are hidden
            // and no rows are built.
            if (tipData == null || CollectionUtils.isEmpty(tipData.packages)) {
                this.dateDivider.setVisibility(View.GONE);
                this.ticketTipsContainer.setVisibility(View.GONE);
                return;
            }
            this.ticketTipsContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated renders from stacking duplicate rows.
            this.ticketTipsContainer.removeAllViews();
            String date = tipData.date;
            // A required date that has not been picked yet replaces all package rows with a single
            // prompt line.
            if (tipData.required && TextUtils.isEmpty(date)) {
                this.dateDivider.setVisibility(View.GONE);
                TextView textView = new TextView(getContext2());
                // The size comes from a dimension resource in pixels and is converted back to sp
                // for setTextSize.
                float dimension = getContext2().getResources().getDimension(R.dimen.trip_travel__travel_text_size_h12);
                Context context = getContext2();
                int textSize;
                // Pixel dimension converted to sp
                if (PatchProxy.isSupport(new Object[]{context, new Float(dimension)}, null, DisplayUtils.changeQuickRedirect, true, "39877ecea0df591599d62adb313b876b", 4611686018427387904L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
                    textSize = ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dimension)}, null, DisplayUtils.changeQuickRedirect, true, "39877ecea0df591599d62adb313b876b", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
                } else {
                    // Rounds to the nearest sp by adding 0.5 before truncating: 36 px at a
                    // scaledDensity of 3.0 gives 12.0 + 0.5 = 12.5, truncated to 12 sp.
                    textSize = (int) ((dimension / context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textView.setTextColor(getContext2().getResources().getColor(R.color.trip_travel__grey22));
                textView.setText(getContext2().getResources().getString(R.string.trip_travel__buy_order_book_date_please_choose_date));
                // The prompt is the only child, since the container was cleared above.
                this.ticketTipsContainer.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return;
            }
            // From here either no date is required or one has been picked, so per-package rows
            // follow the divider.
            this.dateDivider.setVisibility(View.VISIBLE);
            Iterator<TCBookRequireResponseData.SubProductInfo> it = tipData.packages.iterator();
            while (it.hasNext()) {
                TCBookRequireResponseData.SubProductInfo next = it.next();
                // Each row is inflated without attaching and added to the container only after its
                // texts are set.
                View itemView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__ticket_combine_date_tips_item, this.ticketTipsContainer, false);
                TextView titleView = (TextView) itemView.findViewById(R.id.ticket_title);
                TextView tipsView = (TextView) itemView.findViewById(R.id.ticket_date_tips);
                titleView.setText(next.title);
                Context context = getContext2();
                boolean required = tipData.required;
                SpannableString spannableString;
                // A registered patch on BookDateUtils supplies the whole SpannableString instead
                // of the steps below.
                if (PatchProxy.isSupport(new Object[]{context, new Byte(required ? (byte) 1 : 0), date, next}, null, BookDateUtils.changeQuickRedirect, true, "f9a745599919075ef4f0c7393d40ce28", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, String.class, TCBookRequireResponseData.SubProductInfo.class}, SpannableString.class)) {
                    spannableString = (SpannableString) PatchProxy.accessDispatch(new Object[]{context, new Byte(required ? (byte) 1 : 0), date, next}, null, BookDateUtils.changeQuickRedirect, true, "f9a745599919075ef4f0c7393d40ce28", new Class[]{Context.class, Boolean.TYPE, String.class, TCBookRequireResponseData.SubProductInfo.class}, SpannableString.class);
                } else if (next == null) {
                    spannableString = null;
                } else {
                    boolean stockPrice = next.stockPrice;
                    // Booking text is produced for every package when no date is required; when
                    // one is required it is produced only if the picked date is today, and is null
                    // for any other date.
                    String bookDateText = PatchProxy.isSupport(new Object[]{context, new Byte(required ? (byte) 1 : 0), date, next}, null, BookDateUtils.changeQuickRedirect, true, "62a23c3af04aef87e27f11369eeb5fb3", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, String.class, TCBookRequireResponseData.SubProductInfo.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context, new Byte(required ? (byte) 1 : 0), date, next}, null, BookDateUtils.changeQuickRedirect, true, "62a23c3af04aef87e27f11369eeb5fb3", new Class[]{Context.class, Boolean.TYPE, String.class, TCBookRequireResponseData.SubProductInfo.class}, String.class) : !required ? BookDateUtils.getBookDateText(context, required, next) : !DateUtils.isToday(date) ? null : BookDateUtils.getBookDateText(context, required, next);
                    String expireText;
                    String excludeText;
                    // When stockPrice is set, expiry text comes from validDays counted against the
                    // picked date and no excluded dates are shown; otherwise a fixed validDate is
                    // used and unavailableDates may be listed.
                    if (stockPrice) {
                        expireText = BookDateUtils.getExpireText(context, date, next.validDays);
                        excludeText = null;
                    } else {
                        String validDate = next.validDate;
                        if (PatchProxy.isSupport(new Object[]{context, date, validDate}, null, BookDateUtils.changeQuickRedirect, true, "6c60e8773bd24e77e4933928b70a3ad9", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, String.class)) {
                            expireText = (String) PatchProxy.accessDispatch(new Object[]{context, date, validDate}, null, BookDateUtils.changeQuickRedirect, true, "6c60e8773bd24e77e4933928b70a3ad9", new Class[]{Context.class, String.class, String.class}, String.class);
                        } else if (TextUtils.isEmpty(validDate)) {
                            expireText = null;
                        } else {
                            // The valid date is parsed to milliseconds and reformatted with the
                            // pattern shown before it is placed in a resource string.
                            String validDateText = DateUtils.formatInChina(DateUtils.parseToMillis(validDate), 8, new SimpleDateFormat("MM\u6708dd\u65e5"));
                            // An empty formatted result drops the expiry text entirely rather than
                            // producing a string with a blank date.
                            if (TextUtils.isEmpty(validDateText)) {
                                expireText = null;
                            } else if (TextUtils.isEmpty(date)) {
                                expireText = String.format(context.getResources().getString(R.string.trip_travel__ticket_combine_expired_date), validDateText);
                            } else {
                                String travelDateText = DateUtils.formatInChina(DateUtils.parseToMillis(date), 8, new SimpleDateFormat("MM\u6708dd\u65e5"));
                                // A travel date that fails to format becomes empty text, since
                                // String.format would otherwise insert the literal "null".
                                if (travelDateText == null) {
                                    travelDateText = "";
                                }
                                expireText = String.format(context.getResources().getString(R.string.trip_travel__buy_order_book_expire_dates), travelDateText, validDateText);
                            }
                        }
                        if (TextUtils.isEmpty(next.unavailableDates)) {
                            excludeText = null;
                        } else {
                            // The resource prefix is followed directly by the raw unavailableDates
                            // string, with no separator added here.
                            excludeText = context.getResources().getString(R.string.trip_travel__ticket_combine_date_exclude) + next.unavailableDates;
                        }
                    }
                    // Non-empty parts are joined in order, booking then expiry then excluded, with
                    // ", " only between parts present: booking "A", no expiry and exclusions "B"
                    // give "A, B".
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(bookDateText)) {
                        sb.append(bookDateText);
                    }
                    if (!TextUtils.isEmpty(expireText)) {
                        if (sb.length() > 0) {
                            sb.append(", ");
                        }
                        sb.append(expireText);
                    }
                    if (!TextUtils.isEmpty(excludeText)) {
                        if (sb.length() > 0) {
                            sb.append(", ");
                        }
                        sb.append(excludeText);
                    }
                    SpannableString tipsText = new SpannableString(sb.toString());
                    if (!TextUtils.isEmpty(bookDateText)) {
                        // Red covers the booking text plus the comma after it when more text
                        // follows: a 5-character booking text in "ABCDE, F" gives a span from 0 to
                        // 6; if the booking text is the whole line, the span ends at 5. Flag 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        tipsText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trip_travel__red4)), 0, bookDateText.length() + 1 < sb.length() ? bookDateText.length() + 1 : bookDateText.length(), 33);
                    }
                    spannableString = tipsText;
                }
                // Title and tips are made visible explicitly, whatever visibility the item layout
                // gives them.
                tipsView.setText(spannableString);
                titleView.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.VISIBLE);
                this.ticketTipsContainer.addView(itemView);
            }
        }
    }
}
