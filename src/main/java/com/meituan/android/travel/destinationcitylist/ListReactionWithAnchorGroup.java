/*
 * Builds a two-pane city picker: a left ListView of group tabs and a right AnchorListView of city
 * rows, both fed from one TripDestinationCityListBean through setData. convert flattens the bean
 * into anchor rows (a locate/browsed cell, then for each group a CityGroupItem header followed by
 * rows of two or three cells, then a trailing EmptyItem). Tapping a left tab jumps the right list
 * to that group's header, and user-driven scrolling of the right list moves the left selection to
 * the group whose header is nearest the top. A city tap sends analytics, hands the city name to
 * CollectionUtils2.selectCity and finishes the hosting Activity. Each public and private method
 * first asks PatchProxy.isSupport; when it reports true, the call goes to accessDispatch and the
 * body below is skipped.
 */
package com.meituan.android.travel.destinationcitylist;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationcitylist.adapter.LeftCityAdapter;
import com.meituan.android.travel.destinationcitylist.adapter.RightCityAdapter;
import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.android.travel.destinationcitylist.item.CellListItem;
import com.meituan.android.travel.destinationcitylist.item.EmptyItem;
import com.meituan.android.travel.destinationcitylist.item.PrimaryCellItem;
import com.meituan.android.travel.destinationcitylist.item.SecondaryCellItem;
import com.meituan.android.travel.destinationcitylist.item.CityGroupItem;
import com.meituan.android.travel.destinationcitylist.item.SingleCellItem;
import com.meituan.android.travel.destinationcitylist.view.LocationView;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.widgets.AnchorListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListReactionWithAnchorGroup extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView leftListView;
    private AnchorListView anchorListView;
    private LeftCityAdapter leftAdapter;
    private RightCityAdapter rightAdapter;
    /**
     * True only while the right list is in a touch-scroll or fling state; onScroll ignores every
     * scroll event while it is false.
     */
    private boolean userScrolling;
    /**
     * Left tab models from bean.getCityListLeftBeans(); their selected flags are the single source
     * of which tab is highlighted, and onCityClicked reads them back for analytics.
     */
    private List<TripDestinationCityListBean.ItemsBean> leftItems;
    /**
     * Flattened right-list rows built by convert; positions in this list are the positions used
     * with AnchorListView.setSelection and onScroll's firstVisibleItem.
     */
    private List<AnchorItem> anchorItems;
    // 左边选中item，scroll到最下面
    private int scrollOffset;
    /**
     * Only read inside setData, where it is copied onto the right adapter, so it must be set
     * before setData to take effect.
     */
    private LocationView.OnRequestLocationListener locationCityListener;

    /**
     * Always the first row (index 0) of anchorItems; it is rebuilt on every convert call.
     */
    private CellListItem locateItem;

    /**
     * Created once in the constructor and passed to each new RightCityAdapter, so all city taps in
     * the right list land here.
     */
    private CityClickListener cityClickListener;

    /**
     * Linear scan for the header row whose group equals targetGroup, returning its index in
     * anchorItems. Returns -1 when anchorItems or targetGroup is null or no header matches;
     * matching goes through ItemsBean.equals, so left tab beans must compare equal to the groups
     * in bean.items.
     */
    public static int findAnchorPosition(ListReactionWithAnchorGroup listReactionWithAnchorGroup,
                                         TripDestinationCityListBean.ItemsBean targetGroup) {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // search below is skipped.
        if (PatchProxy.isSupport(new Object[]{targetGroup}, listReactionWithAnchorGroup, changeQuickRedirect, false,
                "3447c7c6e3fc720276cb84545f67b1a9", 4611686018427387904L, new Class[]{TripDestinationCityListBean.ItemsBean.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{targetGroup}, listReactionWithAnchorGroup, changeQuickRedirect, false, "3447c7c6e3fc720276cb84545f67b1a9", new Class[]{TripDestinationCityListBean.ItemsBean.class}, Integer.TYPE);
        }
        if (listReactionWithAnchorGroup.anchorItems == null || targetGroup == null) {
            return -1;
        }
        for (int i = 0; i < listReactionWithAnchorGroup.anchorItems.size(); i++) {
            if (listReactionWithAnchorGroup.anchorItems.get(i) instanceof CityGroupItem &&
                    targetGroup.equals(((CityGroupItem) listReactionWithAnchorGroup.anchorItems.get(i)).group)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks backwards from position (clamped to the last index) for the closest header at or above
     * it, then forwards if none exists above. Example: rows [locate, headerA, cell, cell, headerB,
     * cell] with position 3 returns headerA; position 0 has no header at or above, so the forward
     * scan returns headerA.
     */
    public static CityGroupItem findNearestHeader(ListReactionWithAnchorGroup listReactionWithAnchorGroup, int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, listReactionWithAnchorGroup, changeQuickRedirect, false,
                "100d2881c78de160db1ee1c396cbec21", 4611686018427387904L, new Class[]{Integer.TYPE}, CityGroupItem.class)) {
            return (CityGroupItem) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, listReactionWithAnchorGroup, changeQuickRedirect, false, "100d2881c78de160db1ee1c396cbec21", new Class[]{Integer.TYPE}, CityGroupItem.class);
        }
        for (int i = Math.min(position, listReactionWithAnchorGroup.anchorItems.size() - 1); i >= 0; i--) {
            if (listReactionWithAnchorGroup.anchorItems.get(i) instanceof CityGroupItem) {
                return (CityGroupItem) listReactionWithAnchorGroup.anchorItems.get(i);
            }
        }
        // Reached only when no header sits at or above position, which happens for rows before the
        // first header such as the locate row; returns null when the list holds no header at all.
        for (int i = position; i < listReactionWithAnchorGroup.anchorItems.size(); i++) {
            if (listReactionWithAnchorGroup.anchorItems.get(i) instanceof CityGroupItem) {
                return (CityGroupItem) listReactionWithAnchorGroup.anchorItems.get(i);
            }
        }
        return null;
    }

    /**
     * Static accessors used by the anonymous listeners below to read or change this view's private
     * state through an explicit instance argument.
     */
    public static List getLeftItems(ListReactionWithAnchorGroup listReactionWithAnchorGroup) {
        return listReactionWithAnchorGroup.leftItems;
    }

    /**
     * Stores the flag and hands the same value back, so callers can use it inline.
     */
    public static boolean setUserScrolling(ListReactionWithAnchorGroup listReactionWithAnchorGroup, boolean userScrolling) {
        listReactionWithAnchorGroup.userScrolling = userScrolling;
        return userScrolling;
    }

    public static void selectLeftItemAt(ListReactionWithAnchorGroup listReactionWithAnchorGroup, int i) {
        listReactionWithAnchorGroup.selectLeftItem(i);
    }

    public static boolean isUserScrolling(ListReactionWithAnchorGroup listReactionWithAnchorGroup) {
        return listReactionWithAnchorGroup.userScrolling;
    }

    public static ListView getLeftListView(ListReactionWithAnchorGroup listReactionWithAnchorGroup) {
        return listReactionWithAnchorGroup.leftListView;
    }

    public static int getScrollOffset(ListReactionWithAnchorGroup listReactionWithAnchorGroup) {
        return listReactionWithAnchorGroup.scrollOffset;
    }

    public static AnchorListView getAnchorListView(ListReactionWithAnchorGroup listReactionWithAnchorGroup) {
        return listReactionWithAnchorGroup.anchorListView;
    }

    /**
     * The one- and two-argument constructors chain into the three-argument one, where all setup
     * happens.
     */
    public ListReactionWithAnchorGroup(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b9cbea653ae6ad5a99c00f4e87e9930d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b9cbea653ae6ad5a99c00f4e87e9930d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ListReactionWithAnchorGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "4bd40d11a7e10ba7b98685c9dd998dd5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "4bd40d11a7e10ba7b98685c9dd998dd5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ListReactionWithAnchorGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "50de1ed9aae5a2f87e8247c15f000e00", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "50de1ed9aae5a2f87e8247c15f000e00", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Assigned before the second PatchProxy check, so the click listener exists even when the
        // layout setup below is dispatched elsewhere.
        cityClickListener = new CityClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCityClicked(String cityName, String cityId, int tabIndex, int cellPos) {
                if (PatchProxy.isSupport(new Object[]{cityName, cityId, new Integer(tabIndex), new Integer(cellPos)}, this, changeQuickRedirect, false, "3af560128c7da16278c6f7020fe6d8aa", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cityName, cityId, new Integer(tabIndex), new Integer(cellPos)}, this, changeQuickRedirect, false, "3af560128c7da16278c6f7020fe6d8aa", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Uses the currently highlighted left tab to get the module name for analytics;
                // with no selected tab no event is sent, but the city is still selected below.
                TripDestinationCityListBean.ItemsBean clickedItem = null;
                for (TripDestinationCityListBean.ItemsBean item : leftItems) {
                    if (item.getSelected()) {
                        clickedItem = item;
                        break;
                    }
                }

                if (clickedItem != null) {
                    String tabName = clickedItem.tabTitle;
                    /*MGE  目的地-选择目的地*/
                    if (PatchProxy.isSupport(new Object[]{tabName, new Integer(tabIndex), new Integer(cellPos)}, null, DestinationCityMge.changeQuickRedirect, true, "13c6736b93e67f29f318ce8585c381fb", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tabName, new Integer(tabIndex), new Integer(cellPos)}, null, DestinationCityMge.changeQuickRedirect, true, "13c6736b93e67f29f318ce8585c381fb", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        MgeEventBuilder mge = new MgeEventBuilder();
                        Map<String, Object> labels = new HashMap<>();
                        // module_name is added only for a non-empty tab title, and position only
                        // for cellPos of 0 or more, so a negative cellPos omits the position label
                        // from both the event and the tag map.
                        if (!TextUtils.isEmpty(tabName)) {
                            mge.addLabel("module_name", tabName);
                            labels.put("module_name", tabName);
                        }
                        labels.put("title", tabIndex);
                        if (cellPos >= 0) {
                            mge.addLabel("position", Integer.valueOf(cellPos));
                            labels.put("position", cellPos);
                        }
                        // The same labels are also stored as a tag on the "travel" statistics
                        // channel, nested under the page key, before the click event is sent.
                        Map<String, Object> tags = new HashMap<>();
                        tags.put("landingpage_travel_selectcity", labels);
                        Statistics.getChannel("travel").updateTag("travel", tags);
                        mge.eventName = EventName.CLICK;
                        mge.valCid = "citydestination_travel_selectcity";
                        mge.valBid = "b_c31ff177";
                        mge.addLabel("title", Integer.valueOf(tabIndex));
                        mge.send();
                    }
                }

                // The city choice is handed on by name only; cityId is not used here. The screen
                // closes only when the view's context is an Activity.
                Context context = getContext();
                CollectionUtils2.selectCity(context, cityName);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        };
        // If this check dispatches, the constructor returns before inflating, leaving leftListView
        // and anchorListView null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ec374dc064874f870c5698f3602e3d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ec374dc064874f870c5698f3602e3d0", new Class[0], Void.TYPE);
            return;
        }
        // Stored once; onScroll uses it to set how far above the bottom edge a newly selected left
        // tab is placed.
        scrollOffset = CollectionUtils2.dp2px(50);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout must provide both ids looked up next, because the casts to ListView and
        // AnchorListView depend on them.
        inflate(getContext(), R.layout.trip_travel__destination_city_list_view, this);
        leftListView = (ListView) findViewById(R.id.listView_destination_city_list);
        leftListView.setVerticalScrollBarEnabled(false);
        anchorListView = (AnchorListView) findViewById(R.id.anchorList_destination_city_list);
        anchorListView.setVerticalScrollBarEnabled(false);
        anchorListView.setShadowVisible(false);
        // Scroll-state changes switch userScrolling on for touch and fling and off at idle, and
        // onScroll uses that flag to sync the left tabs only for user scrolls. Jumps made through
        // setSelection after a tab tap do not pass through touch or fling states, so they do not
        // move the selection back.
        anchorListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, "e605dfcacfdc9608124fccb70271b80a", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, "e605dfcacfdc9608124fccb70271b80a", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Any state other than the three listed leaves userScrolling unchanged.
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        setUserScrolling(ListReactionWithAnchorGroup.this, false);
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        setUserScrolling(ListReactionWithAnchorGroup.this, true);
                        break;
                    case SCROLL_STATE_FLING:
                        setUserScrolling(ListReactionWithAnchorGroup.this, true);
                        break;
                }
            }

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, "2b7db4bd33af60e3fab516134c148ebb", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, "2b7db4bd33af60e3fab516134c148ebb", new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (!isUserScrolling(ListReactionWithAnchorGroup.this)) {
                    return;
                }
                // The header nearest the first visible row decides which group is current, even
                // when that header has already scrolled off the top.
                CityGroupItem currentCityGroup = findNearestHeader(ListReactionWithAnchorGroup.this, firstVisibleItem);
                // The top of the list (first row is the locate cell) or a list with no headers
                // both fall back to selecting tab 0 in the else branch.
                if (firstVisibleItem != 0 && currentCityGroup != null) {
                    TripDestinationCityListBean.ItemsBean group = currentCityGroup.group;
                    // Maps the header's group back to a left tab by indexOf, which again relies on
                    // the beans comparing equal; a group with no matching tab leaves the left side
                    // unchanged.
                    int cityGroupIndex = getLeftItems(ListReactionWithAnchorGroup.this).indexOf(group);
                    if (cityGroupIndex != -1) {
                        selectLeftItemAt(ListReactionWithAnchorGroup.this, cityGroupIndex);
                        int startVisibleIndex = getLeftListView(ListReactionWithAnchorGroup.this).getFirstVisiblePosition();
                        int endVisibleIndex = getLeftListView(ListReactionWithAnchorGroup.this).getLastVisiblePosition();
                        // The left list is moved only when the selected tab is at or beyond a
                        // visible edge: at or above the first visible row it is pinned to the top.
                        // At or below the last visible row it is placed scrollOffset above the
                        // bottom, otherwise it is not moved.
                        if (cityGroupIndex <= startVisibleIndex) {
                            getLeftListView(ListReactionWithAnchorGroup.this).setSelectionFromTop(cityGroupIndex, 0);
                        } else if (cityGroupIndex >= endVisibleIndex) {
                            // Example: if getHeight() is 800 and scrollOffset is 150, the tab's
                            // top lands at 650, keeping it near the bottom edge with room below.
                            getLeftListView(ListReactionWithAnchorGroup.this)
                                    .setSelectionFromTop(cityGroupIndex, getLeftListView(ListReactionWithAnchorGroup.this).getHeight() - getScrollOffset(ListReactionWithAnchorGroup.this));
                        }
                    }
                } else {
                    // Highlights the first tab and scrolls the left list back to its top.
                    selectLeftItemAt(ListReactionWithAnchorGroup.this, 0);
                    getLeftListView(ListReactionWithAnchorGroup.this).setSelectionFromTop(0, 0);
                }
            }
        });
    }

    /**
     * 选中
     */
    private void selectLeftItem(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "cbb72c2c1a6ad07535278bea9b26d601", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "cbb72c2c1a6ad07535278bea9b26d601", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Clears every flag before setting one, so exactly one tab is selected afterwards; index
        // must be within leftItems and leftAdapter must already exist.
        for (TripDestinationCityListBean.ItemsBean item : leftItems) {
            item.setSelected(false);
        }
        leftItems.get(index).setSelected(true);
        leftAdapter.notifyDataSetChanged();
    }

    public void setLocationCityListener(LocationView.OnRequestLocationListener listener) {
        this.locationCityListener = listener;
    }

    /**
     * Rebuilds both panes from a new bean. It sends a list-view analytics event on every call,
     * installs the left tabs with tab 0 selected, and installs the flattened right rows.
     */
    public void setData(TripDestinationCityListBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "d1c924a671835d0ec9672a1e5c3918c4", 4611686018427387904L, new Class[]{TripDestinationCityListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "d1c924a671835d0ec9672a1e5c3918c4", new Class[]{TripDestinationCityListBean.class}, Void.TYPE);
            return;
        }
        /*MGE 目的地-城市列表展示*/
        MgeEventBuilder viewMge = new MgeEventBuilder();
        viewMge.valBid = "b_nk035i2d";
        viewMge.valCid = "citydestination_travel_selectcity";
        viewMge.eventName = EventName.MODEL_VIEW;
        viewMge.send();

        // Replaces leftItems before selectLeftItem(0), because that call flips flags on this list.
        leftItems = bean.getCityListLeftBeans();
        if (!CollectionUtils2.isEmpty(leftItems)) {
            // The adapter is created before selectLeftItem(0) because that call notifies it; an
            // existing adapter is reused across calls.
            if (leftAdapter == null) {
                leftAdapter = new LeftCityAdapter(getContext());
            }
            selectLeftItem(0);
            // Set again on every call; a tab tap selects that tab, jumps the right list to its
            // header (or to row 0 when no header matches), then sends a click event with the tab
            // title.
            leftAdapter.leftClickListener = new TabSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTabSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8655bad2c703f81157f22b9fddba32ed", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8655bad2c703f81157f22b9fddba32ed", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }

                    selectLeftItemAt(ListReactionWithAnchorGroup.this, position);
                    // Reads the tab from leftItems at tap time, so it reflects the list installed
                    // by the latest setData.
                    TripDestinationCityListBean.ItemsBean bean = (TripDestinationCityListBean.ItemsBean) getLeftItems(ListReactionWithAnchorGroup.this).get(position);
                    int anchorPosition = findAnchorPosition(ListReactionWithAnchorGroup.this, bean);
                    if (anchorPosition != -1) {
                        getAnchorListView(ListReactionWithAnchorGroup.this).setSelection(anchorPosition);
                    } else {
                        getAnchorListView(ListReactionWithAnchorGroup.this).setSelection(0);
                    }
                    /*MGE 目的地-选择左侧标签*/
                    MgeEventBuilder clickMge = new MgeEventBuilder();
                    clickMge.valBid = "b_mfpuyvl3";
                    clickMge.valCid = "citydestination_travel_selectcity";
                    clickMge.eventName = EventName.CLICK;
                    clickMge.addLabel("module_name", bean.tabTitle).send();
                }
            };
            // When leftItems is empty the adapter reference is dropped in the else branch; a later
            // non-empty call creates a new one.
            leftAdapter.setItems(leftItems);
            leftListView.setAdapter(leftAdapter);
            leftAdapter.notifyDataSetChanged();
        } else {
            leftAdapter = null;
        }

        // anchorItems is replaced before the right adapter is updated, so findAnchorPosition and
        // findNearestHeader always scan the rows currently shown.
        anchorItems = convert(bean);
        if (!CollectionUtils2.isEmpty(anchorItems)) {
            if (rightAdapter == null) {
                rightAdapter = new RightCityAdapter(getContext(), cityClickListener);
            }
            // The location listener is copied on every call, so a listener set after setData
            // reaches the adapter only on the next setData.
            rightAdapter.requestLocationListener = locationCityListener;
            rightAdapter.setItems(anchorItems);
            anchorListView.setAdapter(rightAdapter);
        } else {
            rightAdapter = null;
        }
    }

    /**
     * Flattens the bean into right-list rows and always returns at least the locate row. Each
     * group with a non-null listTitle and at least one cell adds a header, then rows whose layout
     * is chosen by the group's first cell. It writes group.tabTitle into every included cell's
     * tabName, changing the bean's cells in place.
     */
    private List<AnchorItem> convert(TripDestinationCityListBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "7d80ccbf7063036a4c8c2c67f739fbb7", 4611686018427387904L, new Class[]{TripDestinationCityListBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "7d80ccbf7063036a4c8c2c67f739fbb7", new Class[]{TripDestinationCityListBean.class}, List.class);
        }
        List<AnchorItem> items = new ArrayList<>();
        // The locate row is built from the bean's locate and browsed cells even when bean.items is
        // empty.
        locateItem = new CellListItem(bean.locateDestinationCell, bean.browsedDestinationCell);
        items.add(locateItem);

        List<TripDestinationCityListBean.ItemsBean> groups = bean.items;

        // Holds the cell count of the last group added; it stays 0 when every group is skipped and
        // is given to the trailing EmptyItem.
        int lastViewType = 0;
        if (!ListUtils.isEmpty(groups)) {
            final int size = groups.size();
            for (int i = 0; i < size; i++) {
                TripDestinationCityListBean.ItemsBean group = groups.get(i);
                // Groups that are null, have no listTitle or have no cells add nothing, neither
                // header nor rows.
                if (group != null && group.listTitle != null) {
                    if (ListUtils.isEmpty(group.destinationCells)) {
                        continue;
                    }
                    CityGroupItem cityGroupItem = new CityGroupItem(group);
                    items.add(cityGroupItem);

                    List<TripDestinationCityListBean.ItemsBean.DestinationCellsBean> cells = group.destinationCells;
                    // Only the first cell decides the layout for the whole group: a non-empty
                    // imageUrl gives two-per-row image rows, otherwise a non-empty distance gives
                    // three-per-row SecondaryCellItem rows, otherwise three-per-row
                    // PrimaryCellItem rows.
                    TripDestinationCityListBean.ItemsBean.DestinationCellsBean lastCell = cells.get(0);
                    lastViewType = cells.size();
                    if (!TextUtils.isEmpty(lastCell.imageUrl)) {
                        // 带图片的城市，每行两个
                        for (int j = 0; j < cells.size(); j += 2) {
                            SingleCellItem cellItem = new SingleCellItem();
                            // Pairs cells by stepping two at a time; with 5 cells the rows are
                            // (0,1), (2,3) and (4) with no extraCell.
                            cells.get(j).tabName = group.tabTitle;
                            cellItem.cell = cells.get(j);
                            if (j + 1 < cells.size()) {
                                cells.get(j + 1).tabName = group.tabTitle;
                                cellItem.extraCell = cells.get(j + 1);
                            }
                            items.add(cellItem);
                        }
                    } else if (!TextUtils.isEmpty(lastCell.distance)) {
                        // 带距离的城市，每行三个
                        for (int j = 0; j < cells.size(); j += 3) {
                            SecondaryCellItem cellItem;
                            // Fills the last row with nulls when cells run out; with 7 cells the
                            // rows are (0,1,2), (3,4,5) and (6,null,null).
                            if (j + 2 < cells.size()) {
                                cells.get(j).tabName = group.tabTitle;
                                cells.get(j + 1).tabName = group.tabTitle;
                                cells.get(j + 2).tabName = group.tabTitle;

                                cellItem = new SecondaryCellItem(cells.get(j), cells.get(j + 1), cells.get(j + 2));
                            } else if (j + 1 < cells.size()) {
                                cells.get(j).tabName = group.tabTitle;
                                cells.get(j + 1).tabName = group.tabTitle;

                                cellItem = new SecondaryCellItem(cells.get(j), cells.get(j + 1), null);
                            } else {
                                cells.get(j).tabName = group.tabTitle;
                                cellItem = new SecondaryCellItem(cells.get(j), null, null);
                            }
                            items.add(cellItem);
                        }
                    } else {
                        // 普通城市，每行三个
                        for (int j = 0; j < cells.size(); j += 3) {
                            // Same three-per-row split as above; 4 cells give (0,1,2) and
                            // (3,null,null).
                            PrimaryCellItem cellItem;
                            if (j + 2 < cells.size()) {
                                cells.get(j).tabName = group.tabTitle;
                                cells.get(j + 1).tabName = group.tabTitle;
                                cells.get(j + 2).tabName = group.tabTitle;
                                cellItem = new PrimaryCellItem(cells.get(j), cells.get(j + 1), cells.get(j + 2));
                            } else if (j + 1 < cells.size()) {
                                cells.get(j).tabName = group.tabTitle;
                                cells.get(j + 1).tabName = group.tabTitle;
                                cellItem = new PrimaryCellItem(cells.get(j), cells.get(j + 1), null);
                            } else {
                                cells.get(j).tabName = group.tabTitle;
                                cellItem = new PrimaryCellItem(cells.get(j), null, null);
                            }
                            items.add(cellItem);
                        }
                    }
                }

            }
            // 最后留出空白
            EmptyItem emptyItem = new EmptyItem();
            // The trailing blank row is added only when bean.items is non-empty, and it carries
            // the last group's cell count as its viewType.
            emptyItem.viewType = lastViewType;
            items.add(emptyItem);
        }
        return items;
    }

    // 右侧城市点击回调
    public interface CityClickListener {
        /**
         * tabIndex is sent as the analytics title label; cellPos is sent as the position label
         * only when it is 0 or more.
         */
        void onCityClicked(String cityName, String cityId, int tabIndex, int cellPos);
    }

    /**
     * Receives the position of the tapped left tab, used as an index into leftItems.
     */
    public interface TabSelectListener {
        void onTabSelected(int index);
    }
}
