/*
 * Shows a scrollable run of months, one per section, each holding a single CalendarView row under
 * a header with that month's year and month number. The constructor fixes one start time, raising
 * it to current server time when it is missing or not in the future. Headers and calendar rows
 * both offset from that same value by their section index. The public currentNum and
 * dateSelectedListener are read only when a row is first built, so they must be set before the
 * list requests views.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public class CalendarListAdapter extends SectionedAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private long startTime;
    private LayoutInflater inflater;
    public int currentNum;
    /**
     * Number of month sections shown, returned as the section count.
     */
    private int monthCount;
    public CalendarView.OnDateSelectListener dateSelectedListener;

    @Override
    final public Object getSectionItem(int section, int position) {
        // Rows carry no data object; each month row is built from its section index alone.
        return null;
    }

    @Override
    final public long getSectionItemId(int section, int position) {
        return 0;
    }

    @Override
    final public int computeSectionCount() {
        return monthCount;
    }

    @Override
    final public int computeSectionSize(int section) {
        // One row per month, because a single CalendarView draws the whole month grid.
        return 1;
    }

    @Override
    final public View getSectionItemView(int section, int position, View convertView, ViewGroup parent) {
        // When PatchProxy reports a redirect for this method, its result replaces the body below.
        if (PatchProxy.isSupport(new Object[]{section, position, convertView, parent}, this, changeQuickRedirect, false, "74dc603793e94d23b0cc76599d7bd8ed", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{section, position, convertView, parent}, this, changeQuickRedirect, false, "74dc603793e94d23b0cc76599d7bd8ed", new Class[]{Integer.TYPE, Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        Context context = parent.getContext();
        if (convertView == null) {
            // A new row gets the start time and the section as its month offset. currentNum and
            // the listener are applied only on this creation path.
            convertView = new CalendarView(context, startTime, section);
            ((CalendarView) convertView).setCurrentNum(currentNum);
            if (dateSelectedListener != null) {
                ((CalendarView) convertView).setOnDateSelectedChangeListener(dateSelectedListener);
            }
        } else {
            ((CalendarView) convertView).setMonthOffset(section);
            ((CalendarView) convertView).refresh();
        }
        return convertView;
    }

    @Override
    public final View getSectionHeaderView(int sectionPosition, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{sectionPosition, convertView, parent}, this, changeQuickRedirect, false, "fe529ec0953bb726ee5a17a52274ef4e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{sectionPosition, convertView, parent}, this, changeQuickRedirect, false, "fe529ec0953bb726ee5a17a52274ef4e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        CalendarHeaderHolder holder;
        if (convertView != null) {
            holder = (CalendarHeaderHolder) convertView.getTag();
        } else {
            // The layout is inflated without a parent, and the holder is stored as the tag so
            // later reuse skips the findViewById lookups.
            convertView = inflater.inflate(R.layout.trip_travel__listitem_calendar_header, null);
            holder = new CalendarHeaderHolder();
            holder.yearText = (TextView) convertView.findViewById(R.id.calendar_header_text_year);
            holder.monthText = (TextView) convertView.findViewById(R.id.calendar_header_text_month);
            convertView.setTag(holder);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        // Calendar.MONTH is zero-based and rolls into the next year. A start month index of 10
        // plus section 3 gives month index 1 of the following year, which is shown as 2 with that
        // year.
        c.add(Calendar.MONTH, sectionPosition);
        holder.monthText.setText(String.valueOf(c.get(Calendar.MONTH) + 1));
        holder.yearText.setText(String.valueOf(c.get(Calendar.YEAR)));
        return convertView;
    }

    public CalendarListAdapter(Context context, long startTime, int monthCount) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(startTime), new Integer(monthCount)}, this, changeQuickRedirect, false, "e744b2cbbc5d8bc312e1ae6505156720", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(startTime), new Integer(monthCount)}, this, changeQuickRedirect, false, "e744b2cbbc5d8bc312e1ae6505156720", new Class[]{Context.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        long realTime = ServerTime.currentTimeMillis();
        // A start time of zero or less, or one not after server time, is replaced by server now,
        // so the calendar never starts in the past.
        if (startTime <= 0 || startTime <= realTime) {
            this.startTime = realTime;
        } else {
            this.startTime = startTime;
        }
        this.monthCount = monthCount;
        // The inflater is taken once here and reused by every header view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Caches the header's two text views on the row via its tag.
     */
    private static final class CalendarHeaderHolder {
        public TextView yearText;
        public TextView monthText;
    }
}
