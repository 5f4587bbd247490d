/*
 * Builds one shelf of travel deals inside a vertical LinearLayout: a title row with an optional
 * icon, a module name with a bracketed count and an optional travel-date label, then a list of
 * deal cells, each followed by a divider row, and a "view more" footer. The constructors inflate
 * and style the fixed child views once through initView, and setData fills them from a
 * TravelJJNewShelfData. Deal rows are created by addDealCells, either at bind time or when the
 * footer expands the list in place. The shelf's poiId, set only by the id constructor, is attached
 * to every Iceberg and Statistics event the view sends.
 */
package com.meituan.android.travel.hoteltrip.newshelf.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.util.ColorUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.hoteltrip.list.JJDealCellNewView;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TravelJJNewShelfView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView icon;
    private TextView nameText;
    private TextView supplementText;
    private TextView calendarText;
    private LinearLayout jjNewShelfLayout;
    private TextView click2expandText;
    private FrameLayout click2expand;
    /**
     * Set only through setOnCalenderClickListener; while it is null, taps on the date label do
     * nothing and send no click event.
     */
    private OnCalenderClickListener calenderClickListener;
    /**
     * Package-private and assigned only by the (Context, int) constructor, so views built through
     * the other constructors report 0 as poi_id.
     */
    int poiId;
    private Picasso picasso;

    private LinearLayout shelfTitleLayout;

    /**
     * Receives the tapped date label, so the host can react to it, for example by opening a date
     * picker.
     */
    public interface OnCalenderClickListener {
        void onCalenderClick(View v);
    }

    /**
     * Delegates to the two-argument constructor, which inflates the layout, and then records the
     * POI id used in tracking.
     */
    public TravelJJNewShelfView(final Context context, int id) {
        this(context, null);
        // When PatchProxy.isSupport reports a replacement, the call is routed through
        // PatchProxy.accessDispatch and the rest of the body is skipped, so poiId stays 0 here;
        // every method below starts with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, id}, this, changeQuickRedirect, false, "2575b09aca7b7299bc4dcd3a44c1d6f0", 6917529027641081856L, new Class[]{Context.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(id)}, this, changeQuickRedirect, false, "2575b09aca7b7299bc4dcd3a44c1d6f0", new Class[]{Context.class, int.class}, Void.TYPE);
            return;
        }
        this.poiId = id;
    }

    public TravelJJNewShelfView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "4058c6d448c75cc46ba174a7bf528362", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "4058c6d448c75cc46ba174a7bf528362", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The constructor that does the setup: vertical stacking, one Picasso instance for all deal
     * cells, and the inflation done in initView.
     */
    public TravelJJNewShelfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "1fbfc3b8cdc9d703022baf73b959bf89", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "1fbfc3b8cdc9d703022baf73b959bf89", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // Kept as a field so every JJDealCellNewView built in addDealCells binds its images
        // through the same Picasso instance.
        picasso = Picasso.with(context);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa83a9265aa4e066abee683cb758b6dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa83a9265aa4e066abee683cb758b6dc", new Class[0], Void.TYPE);
            return;
        }
        // The layout is inflated with this view as its root and attached to it, so the returned
        // view is this view and the lookups below search its new children.
        View view = inflate(getContext(), R.layout.trip_travel__jjnewshelf_view, this);

        shelfTitleLayout = (LinearLayout) view.findViewById(R.id.shelf_title_layout);
        // The cast assumes the title row's parent in the inflated layout is a LinearLayout;
        // otherwise this throws a ClassCastException.
        LayoutParams layoutParams = (LayoutParams) shelfTitleLayout.getLayoutParams();
        layoutParams.height = DisplayUtils.dp2px(getContext(), 49);
        // The title row stays hidden until setData finds a module name or a calendar to show.
        shelfTitleLayout.setVisibility(GONE);

        icon = (ImageView) view.findViewById(R.id.icon);
        layoutParams = (LayoutParams) icon.getLayoutParams();
        layoutParams.width = DisplayUtils.dp2px(getContext(), 14);
        layoutParams.height = DisplayUtils.dp2px(getContext(), 14);
        // Fixes the icon at 14dp square with an 8dp gap before the name, whatever the inflated
        // layout declares.
        layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 8);
        icon.setLayoutParams(layoutParams);


        nameText = (TextView) view.findViewById(R.id.name);

        supplementText = (TextView) view.findViewById(R.id.supplement);
        supplementText.setTextColor(0xff333333);
        supplementText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimension(R.dimen.trip_travel__travel_text_size_h15));
        supplementText.setBackground(null);

        calendarText = (TextView) view.findViewById(R.id.calendar);

        //给日历添加点击事件
        calendarText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "749a01bbca5829be3c3fe54caece55d2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "749a01bbca5829be3c3fe54caece55d2", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The click is only tracked when a listener consumes it, so the bid event and
                    // poi_id extra are never sent for an unhandled tap.
                    if (null != calenderClickListener) {
                        calenderClickListener.onCalenderClick(v);
                        IcebergTracker.clickEvent(v).bid("b_3afgyuyc_1204b").channel("travel");
                        IcebergTracker.extras(v).put("poi_id", String.valueOf(poiId));
                    }
                }
            }
        });

        // Container for the generated deal rows; setData clears it and addDealCells appends a cell
        // and a divider to it for each deal it binds.
        jjNewShelfLayout = (LinearLayout) view.findViewById(R.id.jj_new_shelf_layout);
        jjNewShelfLayout.setBackgroundColor(0xffffffff);

        click2expandText = (TextView) view.findViewById(R.id.click2expand_text);
        click2expandText.setTextColor(0xff06c1ae);

        click2expand = (FrameLayout) view.findViewById(R.id.click2expand);
        click2expand.setBackgroundColor(0xffffffff);
        // The footer starts hidden, and setData shows it only when more deals exist than
        // showCount.
        click2expand.setVisibility(GONE);

    }

    /**
     * Must run on the UI thread because it rebuilds child views; it can be called again with new
     * data, because the deal rows are cleared first and the footer listener is replaced.
     */
    public void setData(final TravelJJNewShelfData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "56a54912a48f0ef8d25a955f75c8357c", 4611686018427387904L, new Class[]{TravelJJNewShelfData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "56a54912a48f0ef8d25a955f75c8357c", new Class[]{TravelJJNewShelfData.class}, Void.TYPE);
            return;
        }
        // Without this, a second bind would add its cells below the old ones.
        jjNewShelfLayout.removeAllViews();

        if (!TextUtils.isEmpty(data.getIcon())) {
            icon.setVisibility(View.VISIBLE);
            CollectionUtils2.loadImage(getContext(), data.getIcon(), icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        // The title row shows when either a name or a date will appear in it; for example, a null
        // name with a calendar still shows the row, with only the date label visible.
        if (!TextUtils.isEmpty(data.moduleName) || data.calendar != null) {
            shelfTitleLayout.setVisibility(VISIBLE);
        } else {
            shelfTitleLayout.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(data.moduleName)) {
            nameText.setVisibility(GONE);
            supplementText.setVisibility(GONE);
        } else {
            nameText.setVisibility(VISIBLE);
            supplementText.setVisibility(VISIBLE);
            nameText.setText(data.moduleName);
        }
        // A view event for the title row is recorded on every bind, even when the row is hidden.
        IcebergTracker.viewEvent(shelfTitleLayout).bid("b_3afgyuyc_1204a").channel("travel");
        IcebergTracker.extras(shelfTitleLayout).put("poi_id", String.valueOf(poiId));

        if (data.calendar != null) {
            calendarText.setVisibility(VISIBLE);
            try {
                // A value that ymdFormatter can parse is shown in month-day form after the label;
                // any text it cannot parse falls into the catch and is shown unchanged.
                Date date = DateUtils.ymdFormatter.parse(data.calendar.content);
                calendarText.setText("出行日期：" + DateUtils.monthDayFormatter.format(date));
            } catch (ParseException e) {
                calendarText.setText("出行日期：" + data.calendar.content);
            }
            // The text colour comes from the server string through ColorUtils.parseColor; it is
            // applied whether or not the date parsed.
            calendarText.setTextColor(ColorUtils.parseColor(data.calendar.textColor));
        } else {
            calendarText.setVisibility(GONE);
        }

        // Worked cases: count 8 and showCount 3 give rest 5, so three rows show and the footer
        // offers five more; count 3 and showCount 5 give rest -2, so all three rows show and the
        // footer stays hidden.
        int rest = data.count - data.showCount;

        int showSize;
        supplementText.setText("[" + data.count + "]");
        if (rest <= 0) {
            click2expand.setVisibility(GONE);
            showSize = data.count;
        } else {
            click2expand.setVisibility(VISIBLE);
            // The arrow points down when the extra rows will open in place (count at most 5) and
            // right when the tap opens data.uri, matching the branch in the footer listener.
            if (data.count <= 5) {
                click2expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__ic_arrow_down_green, 0);
            } else {
                click2expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__ic_arrow_right_green, 0);
            }
            click2expandText.setText("查看其他" + rest + "个" + data.moduleName);
            showSize = data.showCount;
        }

        // The first showSize deals are bound now; in the expandable case the rest are only added
        // if the footer opens them in place.
        addDealCells(0, showSize, data);

        // The listener captures this call's data, so a later setData replaces it and the footer
        // never acts on stale data.
        click2expandText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "80190521304e47e6e0247d69e26608b0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "80190521304e47e6e0247d69e26608b0", new Class[]{View.class}, Void.TYPE);
                } else {
                    String globalId = data.globalId;

                    // The Statistics tag is updated before the Iceberg click event is filled in
                    // and before any navigation happens.
                    sendClick2expand(globalId);

                    IcebergTracker.clickEvent(v).bid("b_3afgyuyc_1204d").channel("travel");
                    IcebergTracker.extras(v)
                            .put("poi_id", String.valueOf(poiId))
                            .put("global_id", globalId)
                            .put("source", "hotel_poi_view_more");

                    // With count 4 and showCount 2, rows 2 and 3 are added under the first two and
                    // the footer hides; with count 8 the condition fails and data.uri opens
                    // instead, leaving the shelf as it is.
                    if (data.showCount <= data.count && data.count <= 5) {
                        addDealCells(data.showCount, data.count, data);
                        click2expand.setVisibility(GONE);
                    } else {
                        CollectionUtils2.openUri(getContext(), data.uri);
                    }
                }
            }
        });
    }

    /**
     * Writes the expand click's poi_id, global_id and source into the travel channel tag; poi_id
     * goes in as an Integer here, unlike the String in the Iceberg extras.
     */
    private void sendClick2expand(String globalId) {
        if (PatchProxy.isSupport(new Object[]{globalId}, this, changeQuickRedirect, false, "819ad64355d10778d36c9ee4964a0371", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{globalId}, this, changeQuickRedirect, false, "819ad64355d10778d36c9ee4964a0371", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("poi_id", poiId);
        map.put("global_id", globalId);
        map.put("source", "hotel_poi_view_more");

        Statistics.getChannel("travel").updateTag("travel", map);
    }



    /**
     * Appends rows for deal indexes from start up to but not including end; data.deals must hold
     * at least end entries, otherwise get throws IndexOutOfBoundsException.
     */
    private void addDealCells(final int start, final int end, final TravelJJNewShelfData data) {
        if (PatchProxy.isSupport(new Object[]{start, end, data}, this, changeQuickRedirect, false, "09047019fa4f6f7ff70d965a850de7c1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, TravelJJNewShelfData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(start), new Integer(end), data}, this, changeQuickRedirect, false, "09047019fa4f6f7ff70d965a850de7c1", new Class[]{Integer.TYPE, Integer.TYPE, TravelJJNewShelfData.class}, Void.TYPE);
            return;
        }
        // An inverted range adds nothing; an equal start and end also adds nothing, because the
        // loop does not run.
        if (start > end) {
            return;
        }
        for (int i = start; i < end; i++) {
            final JJDealCellNewView dealCell = new JJDealCellNewView(getContext());
            // Each divider is 1px high with 8dp and 10dp side margins and sits below its own cell.
            View divider = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            layoutParams.leftMargin = DisplayUtils.dp2px(getContext(), 8);
            layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), 10);
            divider.setLayoutParams(layoutParams);
            divider.setBackgroundColor(0xffdfe2e5);

            final TravelListDeal deal = data.deals.get(i);
            // The deal's stid is looked up by its id before conversion, so fromDeal sees it; a
            // missing key leaves stid null.
            deal.stid = data.stidMap.get(deal.id);
            final JJDealNewCellData cellData = JJDealNewCellData.fromDeal(deal);
            // A deal that cannot be converted is skipped, and its cell and divider are never
            // added, so no row is left blank.
            if (cellData == null) {
                continue;
            }
            dealCell.setSoldOutStyle(!cellData.hasRemain);
            dealCell.bind(picasso, cellData);
            // The deal's index in data.deals is kept, not its place among the added rows, so a
            // skipped deal leaves a gap in the reported positions.
            final int position = i;
            dealCell.setOnDealCellClickListener(new JJDealCellNewView.OnDealCellClickListener() {
                @Override
                public void onDealClick(String uri) {
                    if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "55c48297c73b4fc259297c895fb2db79", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "55c48297c73b4fc259297c895fb2db79", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // The stid is read again from stidMap when the deal is tapped, not taken from
                    // deal.stid.
                    String stid = data.stidMap.get(deal.id);
                    String globalId = data.globalId;

                    sendDealCellClick(stid, String.valueOf(position), String.valueOf(cellData.id), globalId);

                    IcebergTracker.clickEvent(dealCell).bid("b_3afgyuyc_1204c").channel("travel");
                    IcebergTracker.extras(dealCell)
                            .put("poi_id", String.valueOf(poiId))
                            .put("stid", stid)
                            .put("deal_id", String.valueOf(cellData.id))
                            .put("position", String.valueOf(position))
                            .put("global_id", globalId)
                            .put("source", "hotel_poi_deal");

                    // When the calendar content is not empty, it is appended to the cell's uri as
                    // a defaultDate query parameter joined with '&'; the value is not URL-encoded.
                    StringBuilder getUri = new StringBuilder(uri);
                    String date = data.calendar != null ? data.calendar.content : null;
                    if (!TextUtils.isEmpty(date)) {
                        getUri.append("&").append("defaultDate").append("=").append(date);
                    }
                    TravelNavigator.openUrl(getContext(), getUri.toString());
                }
            });
            // The cell is added before its divider, so every deal row, the last one included, ends
            // with a divider.
            jjNewShelfLayout.addView(dealCell);
            jjNewShelfLayout.addView(divider);
        }
    }


    /**
     * Mirrors the Iceberg extras of a deal tap in the Statistics travel tag; it overwrites the map
     * given to updateTag, in the same way as sendClick2expand.
     */
    private void sendDealCellClick (String stid, String position, String dealId, String globalId) {
        if (PatchProxy.isSupport(new Object[]{stid, position, dealId, globalId}, this, changeQuickRedirect, false, "c42783314c5ff4ebe72bcbcdbfe8e41d", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stid, position, dealId, globalId}, this, changeQuickRedirect, false, "c42783314c5ff4ebe72bcbcdbfe8e41d", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("poi_id", poiId);
        map.put("source", "hotel_poi_deal");
        map.put("stid", stid);
        map.put("deal_id", dealId);
        map.put("position", position);
        map.put("global_id", globalId);

        Statistics.getChannel("travel").updateTag("travel", map);
    }

    /**
     * Replaces any earlier listener; passing null turns off handling and tracking of calendar
     * taps.
     */
    public void setOnCalenderClickListener(OnCalenderClickListener calenderClickListener) {
        this.calenderClickListener = calenderClickListener;
    }
}
