/*
 * Shows a travel-date picker row: a text for the chosen date, a clear icon, and a text that opens
 * a popup PriceCalendarWidget. Each constructor builds the day-click callback and then calls
 * initViews. initViews inflates the layout, wires both click listeners and fills the calendar with
 * labels for the next 90 days. Picking a day in the popup, calling setDate, or tapping the clear
 * icon each rewrite the same three views. Picking and clearing also report to the
 * DateChangeListener, while setDate does not, and dateType decides whether the clear icon appears
 * once a date is set.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.widgets.PriceCalendarWidget;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.calendarcard.daycard.DayCard;
import com.meituan.widget.interfaces.OnDayClickListener;
import com.meituan.widget.model.CardModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TripJJDateBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Day-of-month formatter in the China time zone, used by initViews to label calendar days from
     * the fourth one on; the static block sets it unless its PatchProxy check redirects.
     */
    public static DateUtils.DateFormatter dayFormat;
    /**
     * Holds the view returned by inflate; since the block itself is passed as root, this is the
     * block, so the white background and padding set on it apply to the whole row.
     */
    private View contentView;
    private Context context;
    /**
     * Zero, the default until setType is called, keeps the clear icon visible after a date is set;
     * any other value hides it.
     */
    private int dateType;

    /**
     * Opens the calendar popup anchored on the tapped view; the null check covers a constructor
     * that returned before initViews created the calendar.
     */
    class ChangeDateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        ChangeDateClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // As in every method here, when PatchProxy.isSupport returns true the call goes to
            // PatchProxy.accessDispatch and the body below is skipped.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dab55641c2de8e041b9a465ec439ea67", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dab55641c2de8e041b9a465ec439ea67", new Class[]{View.class}, Void.TYPE);
            } else if (TripJJDateBlock.this.calendarView != null) {
                TripJJDateBlock.this.calendarView.showPopup(view);
            }
        }
    }

    /**
     * Puts the row back into its unselected state with the same texts initViews sets, hides the
     * clear icon, and tells the listener with an empty string in place of a formatted date.
     */
    class ClearDateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        ClearDateClickListener() {
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3dcfcb017937651980fcb0c1465dd72f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3dcfcb017937651980fcb0c1465dd72f", new Class[]{View.class}, Void.TYPE);
                return;
            }
            TripJJDateBlock.this.timeText.setText("不限");
            TripJJDateBlock.this.cancelButton.setVisibility(View.GONE);
            TripJJDateBlock.this.changeText.setText("选择出游日期");
            if (TripJJDateBlock.this.dateChangeListener != null) {
                TripJJDateBlock.this.dateChangeListener.onDateSelected("");
            }
        }
    }

    /**
     * Receives the picked date formatted by DateUtils.ymdFormatter, or an empty string when the
     * clear icon is tapped.
     */
    public interface DateChangeListener {
        void onDateSelected(String str);
    }

    private TextView timeText;
    private ImageView cancelButton;
    private TextView changeText;
    private PriceCalendarWidget calendarView;
    private DateChangeListener dateChangeListener;
    /**
     * Handed to PriceCalendarWidget in initViews, so each constructor assigns it before calling
     * initViews; assigned later, the widget would be built with null.
     */
    private OnDayClickListener dayClickListener;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9b5c4e0482de887acf19f9d06153b469", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9b5c4e0482de887acf19f9d06153b469", new Class[0], Void.TYPE);
        } else {
            dayFormat = new DateUtils.DateFormatter("d", Locale.CHINA, DateUtils.chinaTimeZone);
        }
    }

    public TripJJDateBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "225caf24f997835d57972ca7c5683cd8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "225caf24f997835d57972ca7c5683cd8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Runs when a day in the popup is tapped: shows the day as month-day plus weekday, sets
        // the clear icon by dateType, switches the prompt to the change text and reports the date
        // through DateUtils.ymdFormatter.
        this.dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "c781bf339f3eda135e297400e5a40503", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "c781bf339f3eda135e297400e5a40503", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                // Dismissed before the null check, so a null card closes the popup and leaves the
                // row and listener untouched.
                TripJJDateBlock.this.calendarView.dismiss();
                if (dayCard != null) {
                    Date time = dayCard.getCalendar().getTime();
                    String monthDay = new DateUtils.DateFormatter("M-d", Locale.CHINA, DateUtils.chinaTimeZone).format(time);
                    String weekDay = new DateUtils.DateFormatter("E", Locale.CHINA, DateUtils.chinaTimeZone).format(time);
                    TripJJDateBlock.this.timeText.setText(monthDay + " " + weekDay);
                    if (TripJJDateBlock.this.dateType == 0) {
                        TripJJDateBlock.this.cancelButton.setVisibility(View.VISIBLE);
                    } else {
                        TripJJDateBlock.this.cancelButton.setVisibility(View.GONE);
                    }
                    TripJJDateBlock.this.changeText.setText("更改");
                    if (TripJJDateBlock.this.dateChangeListener != null) {
                        TripJJDateBlock.this.dateChangeListener.onDateSelected(DateUtils.ymdFormatter.format(time));
                    }
                }
            }
        };
        // context must be set before initViews, which inflates the layout through it.
        this.context = context;
        initViews();
    }

    /**
     * Same setup as the one-argument constructor; the three copies of the day callback are
     * identical and must be kept in step when one changes.
     */
    public TripJJDateBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "1bb7aa10b1b7e505f946aa32531ba11e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "1bb7aa10b1b7e505f946aa32531ba11e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "c781bf339f3eda135e297400e5a40503", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "c781bf339f3eda135e297400e5a40503", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                TripJJDateBlock.this.calendarView.dismiss();
                if (dayCard != null) {
                    Date time = dayCard.getCalendar().getTime();
                    String monthDay = new DateUtils.DateFormatter("M-d", Locale.CHINA, DateUtils.chinaTimeZone).format(time);
                    String weekDay = new DateUtils.DateFormatter("E", Locale.CHINA, DateUtils.chinaTimeZone).format(time);
                    TripJJDateBlock.this.timeText.setText(monthDay + " " + weekDay);
                    if (TripJJDateBlock.this.dateType == 0) {
                        TripJJDateBlock.this.cancelButton.setVisibility(View.VISIBLE);
                    } else {
                        TripJJDateBlock.this.cancelButton.setVisibility(View.GONE);
                    }
                    TripJJDateBlock.this.changeText.setText("更改");
                    if (TripJJDateBlock.this.dateChangeListener != null) {
                        TripJJDateBlock.this.dateChangeListener.onDateSelected(DateUtils.ymdFormatter.format(time));
                    }
                }
            }
        };
        this.context = context;
        initViews();
    }

    /**
     * Same setup again for the style-attribute constructor, including its own copy of the day
     * callback.
     */
    public TripJJDateBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "c69a72dbb2720a9ea10bd8d060b2471a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "c69a72dbb2720a9ea10bd8d060b2471a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dayClickListener = new OnDayClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(DayCard dayCard) {
                if (PatchProxy.isSupport(new Object[]{dayCard}, this, changeQuickRedirect, false, "c781bf339f3eda135e297400e5a40503", 4611686018427387904L, new Class[]{DayCard.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dayCard}, this, changeQuickRedirect, false, "c781bf339f3eda135e297400e5a40503", new Class[]{DayCard.class}, Void.TYPE);
                    return;
                }
                TripJJDateBlock.this.calendarView.dismiss();
                if (dayCard != null) {
                    Date time = dayCard.getCalendar().getTime();
                    String monthDay = new DateUtils.DateFormatter("M-d", Locale.CHINA, DateUtils.chinaTimeZone).format(time);
                    String weekDay = new DateUtils.DateFormatter("E", Locale.CHINA, DateUtils.chinaTimeZone).format(time);
                    TripJJDateBlock.this.timeText.setText(monthDay + " " + weekDay);
                    if (TripJJDateBlock.this.dateType == 0) {
                        TripJJDateBlock.this.cancelButton.setVisibility(View.VISIBLE);
                    } else {
                        TripJJDateBlock.this.cancelButton.setVisibility(View.GONE);
                    }
                    TripJJDateBlock.this.changeText.setText("更改");
                    if (TripJJDateBlock.this.dateChangeListener != null) {
                        TripJJDateBlock.this.dateChangeListener.onDateSelected(DateUtils.ymdFormatter.format(time));
                    }
                }
            }
        };
        this.context = context;
        initViews();
    }

    /**
     * Shows a date supplied from outside without notifying the DateChangeListener. The string is
     * parsed as yyyy-MM-dd in the China time zone and redisplayed as month-day plus weekday; any
     * exception from parsing or formatting falls back to showing the string unchanged. Either way
     * the clear icon and change text end up as after a calendar pick.
     */
    public void setDate(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c308a361a89fd8b5e0f29258749a6549", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c308a361a89fd8b5e0f29258749a6549", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            SimpleDateFormat ymdParser = new SimpleDateFormat("yyyy-MM-dd");
            ymdParser.setTimeZone(DateUtils.chinaTimeZone);
            // DateFormat.parse reads from the start and ignores trailing text, and
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing (month 13 becomes January of the next year).
            Date parse = ymdParser.parse(str);
            String format = new DateUtils.DateFormatter("M-d", Locale.CHINA, DateUtils.chinaTimeZone).format(parse);
            String format2 = new DateUtils.DateFormatter("E", Locale.CHINA, DateUtils.chinaTimeZone).format(parse);
            this.timeText.setText(format + " " + format2);
        } catch (Exception e) {
            this.timeText.setText(str);
        }
        if (this.dateType == 0) {
            this.cancelButton.setVisibility(View.VISIBLE);
        } else {
            this.cancelButton.setVisibility(View.GONE);
        }
        this.changeText.setText("更改");
    }

    /**
     * Only tags changeText for IcebergTracker: a click event with a fixed bid on the travel
     * channel, plus the given id stored under poi_id.
     */
    public void setPoiId(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2ea04c92654861b57b51251cec491cb1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2ea04c92654861b57b51251cec491cb1", new Class[]{String.class}, Void.TYPE);
            return;
        }
        IcebergTracker.clickEvent(this.changeText).bid("c_fH26K_1031b").channel("travel");
        IcebergTracker.extras(this.changeText).put("poi_id", str);
    }

    /**
     * Called once from each constructor, after dayClickListener and context are set.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6ada0ba72e9dbce596aef5f185e993f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6ada0ba72e9dbce596aef5f185e993f", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's views to the block and returns the
        // block itself.
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__jj_date_block, this);
        this.contentView.setBackgroundColor(getResources().getColor(android.R.color.white));
        // 10dp left and right, 15dp top and bottom, converted to pixels by BaseConfig.dp2px.
        int dp2px = BaseConfig.dp2px(10);
        int dp2px2 = BaseConfig.dp2px(15);
        this.contentView.setPadding(dp2px, dp2px2, dp2px, dp2px2);
        this.timeText = (TextView) this.contentView.findViewById(R.id.traveltime);
        this.timeText.setText("不限");
        this.cancelButton = (ImageView) this.contentView.findViewById(R.id.traveltime_cancle);
        this.cancelButton.setOnClickListener(new ClearDateClickListener());
        this.changeText = (TextView) this.contentView.findViewById(R.id.traveltime_change);
        // The widget receives dayClickListener here, which is why the constructors assign it
        // first.
        this.calendarView = new PriceCalendarWidget(getContext(), this.dayClickListener);
        PriceCalendarWidget priceCalendarWidget = this.calendarView;
        Map<Date, CardModel> hashMap;
        Calendar calendar;
        Date time;
        String format;
        CardModel cardModel;
        // A second PatchProxy check guards only the 90-day label setup; if it redirects, no map is
        // built, but the change text and its click listener below are still set.
        if (PatchProxy.isSupport(new Object[]{priceCalendarWidget}, this, changeQuickRedirect, false, "b0eb5064170f9c07222d611b2e05275d", 4611686018427387904L, new Class[]{PriceCalendarWidget.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceCalendarWidget}, this, changeQuickRedirect, false, "b0eb5064170f9c07222d611b2e05275d", new Class[]{PriceCalendarWidget.class}, Void.TYPE);
        } else if (priceCalendarWidget != null) {
            hashMap = new HashMap<>();
            calendar = Calendar.getInstance();
            calendar.setTimeZone(DateUtils.chinaTimeZone);
            // Label the next 90 days; the first three get relative day names.
            for (int i2 = 0; i2 < 90; i2++) {
                // The calendar is reset to server time on every pass, so entry i2 is now plus i2
                // days rather than a running sum; keys keep the current time of day because
                // nothing clears the hour fields.
                calendar.setTime(new Date(ServerTime.currentTimeMillis()));
                // Field 5 is Calendar.DATE, so this adds i2 days and rolls over month and year
                // ends.
                calendar.add(5, i2);
                time = calendar.getTime();
                if (i2 == 0) {
                    format = "今天";
                } else if (i2 == 1) {
                    format = "明天";
                } else if (i2 == 2) {
                    format = "后天";
                } else {
                    // From i2 = 3 on, the label is the day of the month produced by dayFormat.
                    format = dayFormat.format(time);
                }
                cardModel = new CardModel();
                cardModel.setPriceText(format);
                hashMap.put(time, cardModel);
            }
            // The map holds 90 entries, from today through 89 days ahead.
            priceCalendarWidget.setDateMap(hashMap);
        }
        // Initial prompt, the same text the clear listener restores.
        this.changeText.setText("选择出游日期");
        this.changeText.setOnClickListener(new ChangeDateClickListener());
    }

    /**
     * Only one listener is kept; a later call replaces it, and null silences the callbacks since
     * both callers check for null.
     */
    public void setOnDateChangeListener(DateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    /**
     * Affects only later picks and setDate calls; the clear icon's current visibility is left as
     * it is.
     */
    public void setType(int i) {
        this.dateType = i;
    }
}
