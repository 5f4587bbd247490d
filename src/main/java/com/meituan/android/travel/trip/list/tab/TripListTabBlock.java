/*
 * Builds a three-tab header from an inflated layout and keeps each tab's title TextView and
 * indicator-line TextView at the same index (0 attractions, 1 group, 2 view hotel) in tabTexts and
 * tabLines. A tap on a tab's container becomes a string key that goes to the TripListTabPresenter
 * given through setPresenter, and the presenter calls back into highlightTab with that tab's
 * index. The presenter also reaches into the two lists directly to set titles, and shows or hides
 * the whole tab row with setSelectTabVisible. Most methods first offer the call to PatchProxy,
 * which may run a replacement and skip the body.
 */
package com.meituan.android.travel.trip.list.tab;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TripListTabBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Static redirect hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so TripListTabPresenter.updateTabs can set titles by index; the order of the
     * adds in the constructor fixes each tab's index.
     */
    List<TextView> tabTexts;
    List<TextView> tabLines;
    private TextView attractionsText, groupText, viewHotelText;
    private TextView attractionsLine, groupLine, viewHotelLine;
    private TripListTabPresenter presenter;
    /**
     * Row holding all three tabs, hidden or shown as a whole by setSelectTabVisible.
     */
    private LinearLayout selectTabContainer;

    public TripListTabBlock(Context context) {
        super(context);
        // Two PatchProxy checks run in turn; if either one dispatches, the constructor returns
        // before inflating, and every view field stays null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "193303e01336d8837911527b5f3ca4a2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "193303e01336d8837911527b5f3ca4a2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fd5dffa5afe79744d123eafb856e3130", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fd5dffa5afe79744d123eafb856e3130", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search this block's own children.
        View view = inflate(context, R.layout.trip_travel__list_tab_block, this);
        setOrientation(VERTICAL);
        tabTexts = new ArrayList<>();
        tabLines = new ArrayList<>();
        // Tabs must be added in the order attractions, group, view hotel, because highlightTab and
        // the presenter address them as 0, 1 and 2.
        attractionsText = (TextView) view.findViewById(R.id.attractions);
        tabTexts.add(attractionsText);
        groupText = (TextView) view.findViewById(R.id.group);
        tabTexts.add(groupText);
        viewHotelText = (TextView) view.findViewById(R.id.view_hotel);
        tabTexts.add(viewHotelText);

        attractionsLine = (TextView) view.findViewById(R.id.attractions_line);
        tabLines.add(attractionsLine);
        groupLine = (TextView) view.findViewById(R.id.group_line);
        tabLines.add(groupLine);
        viewHotelLine = (TextView) view.findViewById(R.id.view_hotel_line);
        tabLines.add(viewHotelLine);

        selectTabContainer = (LinearLayout) view.findViewById(R.id.selectTab);
        // Clicks are taken on the containers rather than on the text views, so onClick switches on
        // container ids.
        View attractionsContainer = view.findViewById(R.id.attractions_container);
        View groupContainer = view.findViewById(R.id.group_container);
        View viewHotelContainer = view.findViewById(R.id.view_hotel_container);
        IcebergTracker.bindTag(attractionsContainer, "attractions_container");
        IcebergTracker.bindTag(groupContainer, "group_container");
        IcebergTracker.bindTag(viewHotelContainer, "view_hotel_container");
        attractionsContainer.setOnClickListener(this);
        groupContainer.setOnClickListener(this);
        viewHotelContainer.setOnClickListener(this);
    }

    /**
     * Must be called before any tab is tapped, because onClick calls the presenter without a null
     * check.
     */
    public void setPresenter(TripListTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "51dcc7b55b25a55e60cf72a9504462bf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "51dcc7b55b25a55e60cf72a9504462bf", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The attractions container sends the key "category", not "attractions", and selectTab
        // maps each key back to index 0, 1 or 2; a click from any other view does nothing.
        int i = v.getId();
        if (i == R.id.attractions_container) {
            presenter.selectTab("category");

        } else if (i == R.id.group_container) {
            presenter.selectTab("group");

        } else if (i == R.id.view_hotel_container) {
            presenter.selectTab("view_hotel");

        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden tab row gives up its space in the layout.
     */
    public final void setSelectTabVisible(boolean show) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "89e105a9a893807cd9eeb3012dde1f17", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "89e105a9a893807cd9eeb3012dde1f17", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (show) {
            selectTabContainer.setVisibility(VISIBLE);
        } else {
            selectTabContainer.setVisibility(GONE);
        }
    }

    /**
     * Counts title views, which is three after the constructor, not the number of tabs in the
     * presenter's list.
     */
    public int getTabListSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f64982bffc149ef5ff57fe25027edc42", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f64982bffc149ef5ff57fe25027edc42", new Class[0], Integer.TYPE)).intValue();
        }
        return tabTexts.size();
    }

    public final void highlightTab(int pos) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pos)}, this, changeQuickRedirect, false, "942904ed88530a2be826a68378665e96", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pos)}, this, changeQuickRedirect, false, "942904ed88530a2be826a68378665e96", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // pos must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException here,
        // before any color changes. The array marks one tab: for example pos 1 gives {false, true,
        // false}, so the group line and group text take the indicator color, the other lines turn
        // transparent and the other texts turn grey.
        boolean[] tabs = new boolean[3];
        tabs[pos] = true;
        attractionsLine.setBackgroundColor(getResources().getColor(tabs[0] ? R.color.trip_travel__guesslike_indicator_new : R.color.trip_travel__transparent));
        groupLine.setBackgroundColor(getResources().getColor(tabs[1] ? R.color.trip_travel__guesslike_indicator_new : R.color.trip_travel__transparent));
        viewHotelLine.setBackgroundColor(getResources().getColor(tabs[2] ? R.color.trip_travel__guesslike_indicator_new : R.color.trip_travel__transparent));
        attractionsText.setTextColor(getResources().getColor(tabs[0] ? R.color.trip_travel__guesslike_indicator_new : R.color.trip_travel__grey7));
        groupText.setTextColor(getResources().getColor(tabs[1] ? R.color.trip_travel__guesslike_indicator_new : R.color.trip_travel__grey7));
        viewHotelText.setTextColor(getResources().getColor(tabs[2] ? R.color.trip_travel__guesslike_indicator_new : R.color.trip_travel__grey7));
    }
}
