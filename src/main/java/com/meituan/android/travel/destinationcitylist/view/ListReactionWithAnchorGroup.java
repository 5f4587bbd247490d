/*
 * A two-pane destination city picker: a left ListView of category tabs and a right AnchorListView
 * of titles, city rows and a footer, kept in step in both directions. setData fills the left
 * adapter from getCityListLeftBeans and flattens the bean's items into right-hand rows: a
 * LocateHeaderItem, then a TitleItem per category followed by pair or triple rows, then a
 * FooterItem. Tapping a left tab marks it selected and jumps the right list to that category's
 * TitleItem through findAnchorPosition; scrolling the right list by hand maps its first visible
 * row back to a tab through findTitleItemAt and applyLeftSelection. City clicks report statistics,
 * open the URL and close the hosting Activity, and refresh and the scroll sync do nothing until
 * setData has created the adapters.
 */
package com.meituan.android.travel.destinationcitylist.view;

import com.meituan.android.travel.utils.TravelCompatUtils;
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
import com.meituan.android.travel.destinationcitylist.CityListStatistics;
import com.meituan.android.travel.destinationcitylist.adapter.CityLeftAdapter;
import com.meituan.android.travel.destinationcitylist.adapter.CityRightAdapter;
import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.android.travel.destinationcitylist.item.CellPairItem;
import com.meituan.android.travel.destinationcitylist.item.FooterItem;
import com.meituan.android.travel.destinationcitylist.item.LocateHeaderItem;
import com.meituan.android.travel.destinationcitylist.item.TitleItem;
import com.meituan.android.travel.destinationcitylist.item.TripleCellItem;
import com.meituan.android.travel.destinationcitylist.item.TripleDistanceItem;
import com.meituan.android.travel.utils.BuriedPoint;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.widgets.AnchorListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * FrameLayout that inflates trip_travel__destination_city_list_view and owns both lists. leftItems
 * and anchorItems are the shared state: setData replaces them, and the listeners created in the
 * constructor and in setData read them.
 */
public class ListReactionWithAnchorGroup extends FrameLayout {
    /**
     * Hook checked by PatchProxy.isSupport at the start of most methods here; when isSupport
     * reports support, the call goes to accessDispatch and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CityLeftAdapter cityLeftAdapter;
    private CityRightAdapter cityRightAdapter;
    private ListView listView;
    private AnchorListView anchorListView;
    /**
     * Category tabs of the left list, taken from the bean in setData. After applyLeftSelection
     * exactly one of them has selected set; the click listener reads that one to fill module_name.
     */
    private List<TripDestinationCityListBean.ItemsBean> leftItems;
    /**
     * Flattened rows of the right list, in the order setData adds them; findTitleItemAt and
     * findAnchorPosition both index into this list.
     */
    private List<AnchorItem> anchorItems;
    /**
     * True only while the right list is in touch scroll or fling (states 1 and 2). onScroll moves
     * the left selection only then, so right-list jumps made by setSelection after a left-tab tap,
     * which happen while idle, don't recompute the left tab.
     */
    private boolean isScrolling;
    /**
     * Kept so refresh can collapse the header before redrawing the right list.
     */
    private LocateHeaderItem locateHeaderItem;
    private LocationView.LocationCityListener locationCityListener;
    /**
     * 50dp in pixels, set in the constructor; subtracted from the left list's height when a tab
     * below the visible range is brought into view.
     */
    private int topOffset;
    /**
     * Built in the constructor and handed to CityRightAdapter only when that adapter is first
     * created in setData.
     */
    private ItemClickListener itemClickListener;

    /**
     * Delegates to the two-argument constructor, which delegates to the three-argument one where
     * all setup happens.
     */
    public ListReactionWithAnchorGroup(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "67bc9174d458a17fb20c1a53c4fafa34", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "67bc9174d458a17fb20c1a53c4fafa34", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ListReactionWithAnchorGroup(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "7b775d9d9173f245da29f725def957ea", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "7b775d9d9173f245da29f725def957ea", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Builds the city click listener, then, unless redirected, inflates the layout and attaches
     * scroll listeners to both lists; super always receives 0 as the style attribute.
     */
    public ListReactionWithAnchorGroup(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "57fc8e69ec548ce5151d84e63dec6317", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "57fc8e69ec548ce5151d84e63dec6317", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.itemClickListener = new ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(String url, String label, int title, int position) {
                if (PatchProxy.isSupport(new Object[]{url, label, Integer.valueOf(title), Integer.valueOf(position)}, this, changeQuickRedirect, false, "c500ddf69e33af3fd7e85a794988e4f2", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url, label, Integer.valueOf(title), Integer.valueOf(position)}, this, changeQuickRedirect, false, "c500ddf69e33af3fd7e85a794988e4f2", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Stays null when leftItems is null or no bean is selected, which skips the whole
                // statistics block below but still opens the URL.
                TripDestinationCityListBean.ItemsBean itemsBean = null;
                // leftItems is set in setData before the right adapter that delivers these clicks
                // is created, but may be null; the first selected bean gives the module for the
                // statistics.
                Iterator it = ListReactionWithAnchorGroup.this.leftItems == null ? new ArrayList<TripDestinationCityListBean.ItemsBean>().iterator() : ListReactionWithAnchorGroup.this.leftItems.iterator();
                // Stops at the first selected bean; applyLeftSelection leaves at most one
                // selected, so the first is the only one.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TripDestinationCityListBean.ItemsBean candidate = (TripDestinationCityListBean.ItemsBean) it.next();
                    if (candidate.getSelected()) {
                        itemsBean = candidate;
                        break;
                    }
                }
                if (itemsBean != null) {
                    String tabTitle = itemsBean.tabTitle;
                    // When CityListStatistics is redirected, the tab title, title and position go
                    // to its dispatch instead of the block below.
                    if (PatchProxy.isSupport(new Object[]{tabTitle, Integer.valueOf(title), Integer.valueOf(position)}, null, CityListStatistics.changeQuickRedirect, true, "13c6736b93e67f29f318ce8585c381fb", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tabTitle, Integer.valueOf(title), Integer.valueOf(position)}, null, CityListStatistics.changeQuickRedirect, true, "13c6736b93e67f29f318ce8585c381fb", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Report the city click and tag the landing page with the selected module
                        BuriedPoint buriedPoint = new BuriedPoint();
                        Map tagValues = new HashMap<>();
                        // An empty or null tabTitle leaves module_name out of both the click event
                        // and the landing-page tag.
                        if (!TextUtils.isEmpty(tabTitle)) {
                            buriedPoint.put("module_name", tabTitle);
                            tagValues.put("module_name", tabTitle);
                        }
                        // title is always recorded, position only when it is 0 or more; for
                        // example position -1 sends a tag with just title, plus module_name if
                        // present.
                        tagValues.put("title", title);
                        if (position >= 0) {
                            buriedPoint.put("position", Integer.valueOf(position));
                            tagValues.put("position", position);
                        }
                        // tagValues is nested under the landing-page key and pushed to the travel
                        // channel, so the page opened next can read which module and slot led to
                        // it.
                        Map tags = new HashMap<>();
                        tags.put("landingpage_travel_selectcity", tagValues);
                        Statistics.getChannel("travel").updateTag("travel", tags);
                        buriedPoint.eventType = EventName.CLICK;
                        buriedPoint.pageName = "citydestination_travel_selectcity";
                        buriedPoint.bid = "b_c31ff177";
                        buriedPoint.put("title", Integer.valueOf(title));
                        buriedPoint.send();
                    }
                }
                // The URL opens from this view's context; when that context is an Activity it is
                // finished right after launching, which removes the picker from the back stack.
                Context currentContext = ListReactionWithAnchorGroup.this.getContext();
                TravelCompatUtils.openUrl(currentContext, url);
                if (currentContext instanceof Activity) {
                    ((Activity) currentContext).finish();
                }
            }
        };
        // Unless redirected, the layout is inflated once here, and the two lists are found and
        // wired.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6795e7fe4965389182b14aa0d8401f3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.topOffset = TravelCompatUtils.convertDpToPx(50);
            // -1 is MATCH_PARENT, so the group fills its parent in both directions.
            setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            inflate(getContext(), R.layout.trip_travel__destination_city_list_view, this);
            this.listView = (ListView) findViewById(R.id.listView_destination_city_list);
            this.listView.setVerticalScrollBarEnabled(false);
            // The left list's listener only reports scroll start and stop to FpsAnalyser; it never
            // changes the selection.
            this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }

                @Override
                public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    if (PatchProxy.isSupport(new Object[]{absListView, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, "55fc05b728c971cdaef123aca19441b0", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{absListView, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, "55fc05b728c971cdaef123aca19441b0", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
                    } else if (scrollState == 0) {
                        FpsAnalyser.getInstance().onScrollStop();
                    } else {
                        FpsAnalyser.getInstance().onScrollStart();
                    }
                }
            });
            this.anchorListView = (AnchorListView) findViewById(R.id.anchorList_destination_city_list);
            this.anchorListView.setVerticalScrollBarEnabled(false);
            this.anchorListView.setShadowVisible(false);
            this.anchorListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    if (PatchProxy.isSupport(new Object[]{absListView, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, "c926bc433dfa7b70afe23116e838f89d", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{absListView, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, "c926bc433dfa7b70afe23116e838f89d", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // 0 is idle, 1 touch scroll, 2 fling. Idle clears isScrolling and returns
                    // before onScrollStart; touch and fling set it and fall through to
                    // onScrollStart, and any other value just reports a start.
                    switch (scrollState) {
                        case 0:
                            ListReactionWithAnchorGroup.this.isScrolling = false;
                            FpsAnalyser.getInstance().onScrollStop();
                            return;
                        case 1:
                        case 2:
                            ListReactionWithAnchorGroup.this.isScrolling = true;
                            break;
                    }
                    FpsAnalyser.getInstance().onScrollStart();
                }

                @Override
                public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (PatchProxy.isSupport(new Object[]{absListView, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, changeQuickRedirect, false, "2e6a77e41bef0095417934a1176a8dd3", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{absListView, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, changeQuickRedirect, false, "2e6a77e41bef0095417934a1176a8dd3", new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (ListReactionWithAnchorGroup.this.isScrolling && ListReactionWithAnchorGroup.this.cityLeftAdapter != null) {
                        // Maps the first visible right row to its category header.
                        TitleItem findTitleItemAt = ListReactionWithAnchorGroup.findTitleItemAt(ListReactionWithAnchorGroup.this, firstVisibleItem);
                        // Row 0 holds the locate header in lists built by setData, so reaching the
                        // top, or having no title anywhere, selects the first tab and scrolls the
                        // left list to its start.
                        if (firstVisibleItem == 0 || findTitleItemAt == null) {
                            ListReactionWithAnchorGroup.this.applyLeftSelection(0);
                            ListReactionWithAnchorGroup.this.listView.setSelectionFromTop(0, 0);
                            return;
                        }
                        // -1 when the title's bean is not in leftItems; the left list is then left
                        // unchanged.
                        int indexOf = ListReactionWithAnchorGroup.this.leftItems.indexOf(findTitleItemAt.itemsBean);
                        if (indexOf != -1) {
                            ListReactionWithAnchorGroup.this.applyLeftSelection(indexOf);
                            int firstVisiblePosition = ListReactionWithAnchorGroup.this.listView.getFirstVisiblePosition();
                            int lastVisiblePosition = ListReactionWithAnchorGroup.this.listView.getLastVisiblePosition();
                            // Keep the selected left tab inside the visible range
                            if (indexOf <= firstVisiblePosition) {
                                ListReactionWithAnchorGroup.this.listView.setSelectionFromTop(indexOf, 0);
                            } else if (indexOf >= lastVisiblePosition) {
                                ListReactionWithAnchorGroup.this.listView.setSelectionFromTop(indexOf, ListReactionWithAnchorGroup.this.listView.getHeight() - ListReactionWithAnchorGroup.this.topOffset);
                            }
                        }
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6795e7fe4965389182b14aa0d8401f3b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Clears selected on every left bean, marks the one at position, then redraws the left
     * adapter. It needs leftItems non-null, position inside it and cityLeftAdapter non-null;
     * setData calls it only after creating the adapter for a non-empty list.
     */
    private void applyLeftSelection(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "16e4072302c2ae609ac14898a12055f1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "16e4072302c2ae609ac14898a12055f1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        for (TripDestinationCityListBean.ItemsBean itemsBean : this.leftItems) {
            itemsBean.setSelected(false);
        }
        this.leftItems.get(position).setSelected(true);
        this.cityLeftAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the nearest title item at or before the position, falling back to the first one after it.
     */
    public static TitleItem findTitleItemAt(ListReactionWithAnchorGroup listReactionWithAnchorGroup, int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, listReactionWithAnchorGroup, changeQuickRedirect, false, "c497c7d182bfd7b334e8298c751372ff", 4611686018427387904L, new Class[]{Integer.TYPE}, TitleItem.class)) {
            return (TitleItem) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, listReactionWithAnchorGroup, changeQuickRedirect, false, "c497c7d182bfd7b334e8298c751372ff", new Class[]{Integer.TYPE}, TitleItem.class);
        }
        // The backward scan starts at position clamped to the last row; for example position 12 in
        // a 10-row list starts at 9.
        int min = Math.min(position, listReactionWithAnchorGroup.anchorItems.size() - 1);
        while (true) {
            int backwardIndex = min;
            // The backward scan found no TitleItem, so a forward scan starts at the original
            // position. If the clamp above applied, that start is already past the end and the
            // result is null.
            if (backwardIndex < 0) {
                while (true) {
                    int forwardIndex = position;
                    if (forwardIndex >= listReactionWithAnchorGroup.anchorItems.size()) {
                        return null;
                    }
                    AnchorItem forwardItem = listReactionWithAnchorGroup.anchorItems.get(forwardIndex);
                    if (forwardItem instanceof TitleItem) {
                        return (TitleItem) forwardItem;
                    }
                    // Advances one row; the first TitleItem found after the position is returned.
                    position = forwardIndex + 1;
                }
            } else {
                AnchorItem backwardItem = listReactionWithAnchorGroup.anchorItems.get(backwardIndex);
                if (backwardItem instanceof TitleItem) {
                    return (TitleItem) backwardItem;
                }
                // Steps back one row. Example: rows [header, title A, pair, pair] with position 3
                // check 3 and 2, then return title A at 1.
                min = backwardIndex - 1;
            }
        }
    }

    /**
     * Linear scan for the first TitleItem whose bean equals itemsBean, returning its row index. A
     * null list or bean, or no match, gives -1; for example rows [header, title A, pair, title B]
     * with bean B give 3.
     */
    public static int findAnchorPosition(ListReactionWithAnchorGroup listReactionWithAnchorGroup, TripDestinationCityListBean.ItemsBean itemsBean) {
        if (PatchProxy.isSupport(new Object[]{itemsBean}, listReactionWithAnchorGroup, changeQuickRedirect, false, "f37305854469d303b0de22d040430835", 4611686018427387904L, new Class[]{TripDestinationCityListBean.ItemsBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{itemsBean}, listReactionWithAnchorGroup, changeQuickRedirect, false, "f37305854469d303b0de22d040430835", new Class[]{TripDestinationCityListBean.ItemsBean.class}, Integer.TYPE)).intValue();
        }
        if (listReactionWithAnchorGroup.anchorItems == null || itemsBean == null) {
            return -1;
        }
        for (int i = 0; i < listReactionWithAnchorGroup.anchorItems.size(); i++) {
            AnchorItem anchorItem = listReactionWithAnchorGroup.anchorItems.get(i);
            if ((anchorItem instanceof TitleItem) && itemsBean.equals(((TitleItem) anchorItem).itemsBean)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only stored here; setData copies it to the right adapter, so a listener set after setData
     * reaches the adapter on the next setData call.
     */
    public void setLocationCityListener(LocationView.LocationCityListener listener) {
        this.locationCityListener = listener;
    }

    /**
     * Rebuilds both lists from one bean. Adapters are reused across calls when they already exist;
     * an empty left or right list sets the matching adapter field to null, which turns off scroll
     * sync or refresh.
     */
    public void setData(TripDestinationCityListBean tripDestinationCityListBean) {
        List list;
        if (PatchProxy.isSupport(new Object[]{tripDestinationCityListBean}, this, changeQuickRedirect, false, "8c34f424b927fee0909d629938c1627e", 4611686018427387904L, new Class[]{TripDestinationCityListBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripDestinationCityListBean}, this, changeQuickRedirect, false, "8c34f424b927fee0909d629938c1627e", new Class[]{TripDestinationCityListBean.class}, Void.TYPE);
            return;
        }
        // A module-view event is sent on every call, before any data is read.
        BuriedPoint buriedPoint = new BuriedPoint();
        buriedPoint.bid = "b_nk035i2d";
        buriedPoint.pageName = "citydestination_travel_selectcity";
        buriedPoint.eventType = EventName.MODEL_VIEW;
        buriedPoint.send();
        this.leftItems = tripDestinationCityListBean.getCityListLeftBeans();
        if (TravelCompatUtils.isCollectionEmpty(this.leftItems)) {
            this.cityLeftAdapter = null;
        } else {
            if (this.cityLeftAdapter == null) {
                this.cityLeftAdapter = new CityLeftAdapter(getContext());
            }
            // Selects the first tab. The adapter already exists at this point, because
            // applyLeftSelection notifies it.
            applyLeftSelection(0);
            // Replaced on each call, so it always reads the current leftItems and anchorItems.
            this.cityLeftAdapter.positionListener = new PositionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onPositionSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "f2c50a9d087ca13b63fea950a2f036b0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "f2c50a9d087ca13b63fea950a2f036b0", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    ListReactionWithAnchorGroup.this.applyLeftSelection(position);
                    // Reads the bean after applyLeftSelection, at the same index the adapter
                    // passed in.
                    TripDestinationCityListBean.ItemsBean itemsBean = ListReactionWithAnchorGroup.this.leftItems.get(position);
                    int findAnchorPosition = ListReactionWithAnchorGroup.findAnchorPosition(ListReactionWithAnchorGroup.this, itemsBean);
                    // A tab whose category has no TitleItem, because it was skipped while building
                    // the rows or its bean differs, sends the right list back to row 0.
                    if (findAnchorPosition != -1) {
                        ListReactionWithAnchorGroup.this.anchorListView.setSelection(findAnchorPosition);
                    } else {
                        ListReactionWithAnchorGroup.this.anchorListView.setSelection(0);
                    }
                    BuriedPoint buriedPoint2 = new BuriedPoint();
                    buriedPoint2.bid = "b_mfpuyvl3";
                    buriedPoint2.pageName = "citydestination_travel_selectcity";
                    buriedPoint2.eventType = EventName.CLICK;
                    // put returns the same point, so the module name is added and the event sent
                    // in one chain.
                    buriedPoint2.put("module_name", itemsBean.tabTitle).send();
                }
            };
            this.cityLeftAdapter.setItems(this.leftItems);
            this.listView.setAdapter(this.cityLeftAdapter);
            this.cityLeftAdapter.notifyDataSetChanged();
        }
        // Unless redirected, the right-hand rows are built inline below.
        if (PatchProxy.isSupport(new Object[]{tripDestinationCityListBean}, this, changeQuickRedirect, false, "30a3e7a6b51023835f3ecb46e53e2d8f", 4611686018427387904L, new Class[]{TripDestinationCityListBean.class}, List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[]{tripDestinationCityListBean}, this, changeQuickRedirect, false, "30a3e7a6b51023835f3ecb46e53e2d8f", new Class[]{TripDestinationCityListBean.class}, List.class);
        } else {
            ArrayList arrayList = new ArrayList();
            // The header is always the first row, even when items is empty, so on this path
            // anchorItems is never empty and the right adapter always gets created.
            this.locateHeaderItem = new LocateHeaderItem(tripDestinationCityListBean.locateDestinationCell, tripDestinationCityListBean.browsedDestinationCell);
            arrayList.add(this.locateHeaderItem);
            List<TripDestinationCityListBean.ItemsBean> items = tripDestinationCityListBean.items;
            // The footer is added only when items has at least one entry.
            if (!CollectionUtils2.isEmpty(items)) {
                // Each category that passes the filter overwrites this, so the footer's count is
                // the number of cells in the last such category, or 0 when none pass.
                int cellCount = 0;
                for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
                    TripDestinationCityListBean.ItemsBean itemsBean = items.get(itemIndex);
                    // Categories that are null, have no listTitle or have no cells add no rows at
                    // all; findAnchorPosition then returns -1 for their tab.
                    if (itemsBean != null && itemsBean.listTitle != null && !CollectionUtils2.isEmpty(itemsBean.destinationCells)) {
                        arrayList.add(new TitleItem(itemsBean));
                        List<TripDestinationCityListBean.ItemsBean.DestinationCellsBean> cells = itemsBean.destinationCells;
                        TripDestinationCityListBean.ItemsBean.DestinationCellsBean destinationCellsBean = cells.get(0);
                        int size = cells.size();
                        // The first cell decides the row layout: image pairs, distance triples or plain triples
                        if (!TextUtils.isEmpty(destinationCellsBean.imageUrl)) {
                            // Pairs two cells per row and stamps each with the category's
                            // tabTitle. Example: 5 cells give rows (0,1), (2,3) and (4) with right
                            // left null.
                            for (int cellIndex = 0; cellIndex < cells.size(); cellIndex += 2) {
                                CellPairItem cellPairItem = new CellPairItem();
                                cells.get(cellIndex).tabName = itemsBean.tabTitle;
                                cellPairItem.left = cells.get(cellIndex);
                                if (cellIndex + 1 < cells.size()) {
                                    cells.get(cellIndex + 1).tabName = itemsBean.tabTitle;
                                    cellPairItem.right = cells.get(cellIndex + 1);
                                }
                                arrayList.add(cellPairItem);
                            }
                            cellCount = size;
                        } else if (!TextUtils.isEmpty(destinationCellsBean.distance)) {
                            TripleDistanceItem tripleDistanceItem = null;
                            // Groups three cells per row and fills missing slots with null.
                            // Example: 7 cells give rows (0,1,2), (3,4,5) and (6, null, null);
                            // every cell gets the tabTitle.
                            for (int cellIndex = 0; cellIndex < cells.size(); cellIndex += 3) {
                                if (cellIndex + 2 < cells.size()) {
                                    cells.get(cellIndex).tabName = itemsBean.tabTitle;
                                    cells.get(cellIndex + 1).tabName = itemsBean.tabTitle;
                                    cells.get(cellIndex + 2).tabName = itemsBean.tabTitle;
                                    tripleDistanceItem = new TripleDistanceItem(cells.get(cellIndex), cells.get(cellIndex + 1), cells.get(cellIndex + 2));
                                } else if (cellIndex + 1 < cells.size()) {
                                    cells.get(cellIndex).tabName = itemsBean.tabTitle;
                                    cells.get(cellIndex + 1).tabName = itemsBean.tabTitle;
                                    tripleDistanceItem = new TripleDistanceItem(cells.get(cellIndex), cells.get(cellIndex + 1), null);
                                } else {
                                    cells.get(cellIndex).tabName = itemsBean.tabTitle;
                                    tripleDistanceItem = new TripleDistanceItem(cells.get(cellIndex), null, null);
                                }
                                arrayList.add(tripleDistanceItem);
                            }
                            cellCount = size;
                        } else {
                            TripleCellItem tripleCellItem = null;
                            // The same grouping by three as the distance rows, but with plain cell
                            // rows; for example 4 cells give (0,1,2) and (3, null, null).
                            for (int cellIndex = 0; cellIndex < cells.size(); cellIndex += 3) {
                                if (cellIndex + 2 < cells.size()) {
                                    cells.get(cellIndex).tabName = itemsBean.tabTitle;
                                    cells.get(cellIndex + 1).tabName = itemsBean.tabTitle;
                                    cells.get(cellIndex + 2).tabName = itemsBean.tabTitle;
                                    tripleCellItem = new TripleCellItem(cells.get(cellIndex), cells.get(cellIndex + 1), cells.get(cellIndex + 2));
                                } else if (cellIndex + 1 < cells.size()) {
                                    cells.get(cellIndex).tabName = itemsBean.tabTitle;
                                    cells.get(cellIndex + 1).tabName = itemsBean.tabTitle;
                                    tripleCellItem = new TripleCellItem(cells.get(cellIndex), cells.get(cellIndex + 1), null);
                                } else {
                                    cells.get(cellIndex).tabName = itemsBean.tabTitle;
                                    tripleCellItem = new TripleCellItem(cells.get(cellIndex), null, null);
                                }
                                arrayList.add(tripleCellItem);
                            }
                            cellCount = size;
                        }
                    }
                }
                FooterItem footerItem = new FooterItem();
                footerItem.count = cellCount;
                arrayList.add(footerItem);
            }
            list = arrayList;
        }
        // On the redirected path the list comes from dispatch and may be empty, which is the case
        // the check below handles.
        this.anchorItems = list;
        if (TravelCompatUtils.isCollectionEmpty(this.anchorItems)) {
            this.cityRightAdapter = null;
            return;
        }
        // Created once and reused; the click listener is bound only at creation.
        if (this.cityRightAdapter == null) {
            this.cityRightAdapter = new CityRightAdapter(getContext(), this.itemClickListener);
        }
        // Copied on every call, so a listener set with setLocationCityListener takes effect from
        // the next setData.
        this.cityRightAdapter.locationListener = this.locationCityListener;
        this.cityRightAdapter.setItems(this.anchorItems);
        // Setting the adapter again on each call makes the right list show the new rows from its
        // start.
        this.anchorListView.setAdapter(this.cityRightAdapter);
    }

    /**
     * Does nothing until setData has built the right adapter. The locate header collapses first,
     * so the redraw shows it folded.
     */
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53a6d5315cf1dbb4c4e7ae54741706cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53a6d5315cf1dbb4c4e7ae54741706cc", new Class[0], Void.TYPE);
        } else {
            if (this.cityRightAdapter == null) {
                return;
            }
            if (this.locateHeaderItem != null) {
                this.locateHeaderItem.setExpanded(false);
            }
            this.cityRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set on CityLeftAdapter in setData; the position is an index into leftItems.
     */
    public interface PositionListener {
        void onPositionSelected(int position);
    }

    /**
     * Passed to CityRightAdapter at creation; this class's implementation opens url and sends
     * title and position to statistics.
     */
    public interface ItemClickListener {
        void onItemClick(String url, String label, int title, int position);
    }
}
