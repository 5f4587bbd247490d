/*
 * Builds a filter toolbar and its drop-down popup from data published on a TendonListHub, and
 * routes user choices back as task signals on the hub's dispatcher. The constructor subscribes to
 * four feeds: the filter tree, the selection status map, a popup flag naming which filter to open,
 * and whether categories use a single list. The callbacks share these values through fields:
 * refreshToolbar redraws once both tree and status exist, and applyPopUpStatus pushes status into
 * the popup's current content view. Popup content is a single list, double list or multi-check
 * view chosen by label, whose click listeners call sendClickSignal.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.hplus.mongoliapopupwindow.MongoliaPopupWindow;
import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.hplus.tendon.list.ui.DefaultFilterViewFactory;
import com.meituan.android.hplus.tendon.list.ui.DefaultListViewFactory;
import com.meituan.android.hplus.tendon.list.ui.DefaultViewWrapper;
import com.meituan.android.hplus.tendon.list.ui.FilterContentView;
import com.meituan.android.hplus.tendon.list.ui.FilterViewFactory;
import com.meituan.android.hplus.tendon.list.ui.ListViewFactory;
import com.meituan.android.hplus.tendon.list.ui.list.DoubleListView;
import com.meituan.android.hplus.tendon.list.ui.list.SingleListView;
import com.meituan.android.hplus.tendon.list.ui.multicheck.MultiCheckView;
import com.meituan.android.hplus.tendon.list.ui.toolbar.FilterToolbar;
import com.meituan.android.travel.trip.newlist.data.TextFlag;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 筛选页管理类
 */
public class FilterPanel {
    /**
     * Every method first asks PatchProxy whether a redirect is registered here; if so, the call is
     * dispatched through it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected ViewGroup container;  // 用于容纳toolbar里的按钮的容器
    FilterToolbar toolbar; // 负责显示筛选类别的工具条
    /**
     * Content root of the popup window; every new content view binds into this same FrameLayout,
     * which is created once together with the window.
     */
    FrameLayout popupContainer;
    MongoliaPopupWindow popupWindow; // 点击筛选弹出的窗口，用于容纳筛选的选择页并控制显隐
    /**
     * Needed to build the popup; with a null context the pop-up flag is stored but no window is
     * created or shown.
     */
    Context context;
    /**
     * Content view now inside the popup; it is replaced each time a known filter opens and set to
     * null on dismiss, which stops applyPopUpStatus from touching it.
     */
    FilterContentView currentView;

    // 拉取自hub的数据
    TendonListHub listHost;
    boolean cateWindowSingle; // 点击分类的容器单选 or 多选
    TextFlag popUpStatus;  // 点击筛选的状态
    /**
     * Filter tree taken from the "root:filter" entry of the origin map; its children feed the
     * toolbar, and popups look up their node in it by label.
     */
    FilterNode rootFilter;
    /**
     * Selection and visibility state keyed by filter id, taken from the "default_status" entry;
     * read by the toolbar, the open content view and findSelectedChild.
     */
    Map<String, FilterItem> filterStatus;

    /**
     * Stores the hub, context and container and then only subscribes; all toolbar and popup work
     * happens inside the subscription callbacks.
     */
    public FilterPanel(TendonListHub tendonListHub, Context context, ViewGroup vg) {
        if (PatchProxy.isSupport(new Object[]{tendonListHub, context, vg}, this, changeQuickRedirect, false,
                "564889f0e7b0a0faf7f0b7817f1209ad", 6917529027641081856L, new Class[]{TendonListHub.class,
                        Context.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tendonListHub, context, vg}, this, changeQuickRedirect, false,
                    "564889f0e7b0a0faf7f0b7817f1209ad", new Class[]{TendonListHub.class,
                            Context.class, ViewGroup.class}, void.class);
            return;
        }
        // Categories open as a double list until the hub publishes "is_cate_window_single"; the
        // flag is read when a category popup opens, so a later change affects only the next
        // opening.
        cateWindowSingle = false;
        this.context = context;
        container = vg;
        listHost = tendonListHub;
        // A second redirect check sits between the field setup and the subscriptions; when it
        // dispatches, the fields are set but no subscription is registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1e5c6c601e6de63742ddd7beec90399",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1e5c6c601e6de63742ddd7beec90399",
                    new Class[0], void.class);
            return;
        }
        // Filter tree feed: a null map is ignored; otherwise rootFilter is replaced even when the
        // entry is missing, and the toolbar is redrawn.
        listHost.getDataHub().getObservable("data_key_of_filter_origin", Map.class).subscribe(new Action1<Map>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Map map) {
                if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "d8958c38511e0a14b2c7bb38f6e10426",
                        4611686018427387904L, new Class[]{Map.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "d8958c38511e0a14b2c7bb38f6e10426", new Class[]{Map.class}, void.class);
                    return;
                }
                if (map != null) {
                    rootFilter = ((FilterNode) map.get("root:filter"));
                    // The toolbar is created only when the tree has children and a container
                    // exists, and only once; later trees reuse it with the factories set here.
                    if (rootFilter != null && !TravelCompatUtils.isCollectionEmpty(rootFilter.getChildren()) && container != null) {
                        if (PatchProxy.isSupport(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "ddd265386094ae4c8a68b2dc4f8bf271",
                                4611686018427387904L, new Class[0], void.class)) {
                            PatchProxy.accessDispatch(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "ddd265386094ae4c8a68b2dc4f8bf271", new Class[0], void.class);
                        } else {
                            if (toolbar == null) {
                                toolbar = new FilterToolbar(new ToolbarCallback(FilterPanel.this));
                                toolbar.setListViewFactory(createListView());
                                toolbar.setFilterViewFactory(createFilterView());
                            }
                        }
                    }
                    // Runs even when no toolbar could be built; refreshToolbar checks toolbar,
                    // tree and status itself, so a tree arriving before the status is drawn later
                    // by the status feed.
                    refreshToolbar();
                }
            }
        });

        // Status feed: replaces filterStatus, redraws the toolbar and, if a popup is open, pushes
        // the new selection into its content view.
        listHost.getDataHub().getObservable("data_key_of_filter_status", Map.class).subscribe(new Action1<Map>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Map map) {
                if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "7720b1f04c609dc60669b8f4dac6bee1",
                        4611686018427387904L, new Class[]{Map.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "7720b1f04c609dc60669b8f4dac6bee1", new Class[]{Map.class}, void.class);
                    return;
                }
                if (map != null) {
                    filterStatus = (Map) map.get("default_status");
                    refreshToolbar();
                    // For a double-list category popup this also rebinds the second column, so
                    // picking a parent category refreshes the children shown beside it.
                    applyPopUpStatus(FilterPanel.this);
                }
            }
        });
        // Popup feed: the TextFlag names a filter by label and says whether its popup should be
        // open.
        listHost.getDataHub().getObservable("pop_up_status", TextFlag.class).subscribe(new Action1<TextFlag>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TextFlag textFlag) {
                if (PatchProxy.isSupport(new Object[]{textFlag}, this, changeQuickRedirect, false, "eae3646724c6776ba39f2b177991386b",
                        4611686018427387904L, new Class[]{TextFlag.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{textFlag}, this, changeQuickRedirect, false, "eae3646724c6776ba39f2b177991386b", new Class[]{TextFlag.class}, void.class);
                    return;
                }
                // Stored before the null check, so a null flag also turns applyPopUpStatus into a
                // no-op.
                popUpStatus = textFlag;
                if (popUpStatus != null && context != null) {
                    // The window, its dismiss callback and its FrameLayout are made on the first
                    // usable flag and reused for every later opening.
                    if (popupWindow == null) {
                        popupWindow = new FilterPopupWindow(context);
                        if (PatchProxy.isSupport(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "eb177e9e98724258abc7d6f23bb93306",
                                4611686018427387904L, new Class[0], void.class)) {
                            PatchProxy.accessDispatch(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "eb177e9e98724258abc7d6f23bb93306", new Class[0], void.class);
                        } else if (popupWindow != null) {
                            popupWindow.setDismissCallback(new PopupDismissCallback(FilterPanel.this));
                        }
                        popupContainer = new FrameLayout(context);
                        popupWindow.setContentView(popupContainer);
                    }
                    // Selected means open: a content view matching the label is built and bound
                    // into popupContainer, then status is applied and the window is shown at the
                    // container.
                    if (popUpStatus.selected) {
                        if (TextUtils.equals("filter:cate", popUpStatus.label)) {
                            // Single-list category mode binds the "filter:cate" node at once;
                            // double-list mode below only creates the view and leaves binding to
                            // applyPopUpStatus, which also needs the selected child.
                            if (cateWindowSingle) {
                                if (PatchProxy.isSupport(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "715b550e71b01f6138bba0e5a85d3782",
                                        4611686018427387904L, new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "715b550e71b01f6138bba0e5a85d3782", new Class[0], void.class);
                                } else {
                                    currentView = new SingleListView(new CateSelectCallback(FilterPanel.this));
                                    currentView.setFilterViewFactory(createFilterView());
                                    currentView.setListViewFactory(createListView());
                                    // The content view receives a one-element list holding the
                                    // node for its label, looked up in rootFilter.
                                    List<FilterNode> filters = new ArrayList<>();
                                    FilterNode cateNode = FilterUtils.findNode(rootFilter, "filter:cate");
                                    filters.add(cateNode);
                                    currentView.bindData(filters, FilterConfigFactory.buildSingleListWrapper(cateNode), popupContainer);
                                }

                            } else {
                                if (PatchProxy.isSupport(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "3b4b1f7a69fa9ccced77b42b617490df",
                                        4611686018427387904L, new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "3b4b1f7a69fa9ccced77b42b617490df", new Class[0], void.class);
                                } else {
                                    currentView = new DoubleListView(new CateListCallback(FilterPanel.this));
                                    currentView.setFilterViewFactory(createFilterView());
                                    currentView.setListViewFactory(createListView());
                                }
                            }
                        } else if (TextUtils.equals("filter:area", popUpStatus.label)) {
                            if (PatchProxy.isSupport(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "44549681bc906c9ecef91fde13fb9715",
                                    4611686018427387904L, new Class[0], void.class)) {
                                PatchProxy.accessDispatch(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "44549681bc906c9ecef91fde13fb9715", new Class[0], void.class);
                            } else {
                                // Area and sort popups follow the same single-list pattern, each
                                // with its own listener that maps a row tap to its own signal id.
                                currentView = new SingleListView(new AreaClickListener(FilterPanel.this));
                                currentView.setFilterViewFactory(createFilterView());
                                currentView.setListViewFactory(createListView());
                                List<FilterNode> filters = new ArrayList<>();
                                FilterNode areaNode = FilterUtils.findNode(rootFilter, "filter:area");
                                filters.add(areaNode);
                                currentView.bindData(filters, FilterConfigFactory.buildSingleListWrapper(areaNode), popupContainer);
                            }
                        } else if (TextUtils.equals("filter:sort", popUpStatus.label)) {
                            if (PatchProxy.isSupport(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "39083e25e4363bc8797afdc33d49ea66",
                                    4611686018427387904L, new Class[0], void.class)) {
                                PatchProxy.accessDispatch(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "39083e25e4363bc8797afdc33d49ea66", new Class[0], void.class);
                            } else {
                                currentView = new SingleListView(new SortClickListener(FilterPanel.this));
                                currentView.setFilterViewFactory(createFilterView());
                                currentView.setListViewFactory(createListView());
                                List<FilterNode> filters = new ArrayList<>();
                                FilterNode sortNode = FilterUtils.findNode(rootFilter, "filter:sort");
                                filters.add(sortNode);
                                currentView.bindData(filters, FilterConfigFactory.buildSingleListWrapper(sortNode), popupContainer);
                            }
                        } else if (TextUtils.equals("filter:dealAd", popUpStatus.label)) {
                            if (PatchProxy.isSupport(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "c088e95a4dc433cb6c8f58025a4341e2",
                                    4611686018427387904L, new Class[0], void.class)) {
                                PatchProxy.accessDispatch(new Object[0], FilterPanel.this, FilterPanel.changeQuickRedirect, false, "c088e95a4dc433cb6c8f58025a4341e2", new Class[0], void.class);
                            } else {
                                // dealAd uses a multi-check view with a plain DefaultViewWrapper
                                // instead of a wrapper built from the node; its confirm and reset
                                // buttons are handled by DealAdClickListener.
                                currentView = new MultiCheckView(new DealAdClickListener(FilterPanel.this));
                                currentView.setFilterViewFactory(createFilterView());
                                currentView.setListViewFactory(createListView());
                                List<FilterNode> filters = new ArrayList<>();
                                FilterNode dealAd = FilterUtils.findNode(rootFilter, "filter:dealAd");
                                filters.add(dealAd);
                                currentView.bindData(filters, new DefaultViewWrapper(), popupContainer);
                            }
                        }
                        // Called after the view is built so the current selections appear as soon
                        // as the window opens.
                        applyPopUpStatus(FilterPanel.this);
                        popupWindow.show(container);
                    } else if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        currentView = null;
                    }
                }
            }
        });

        listHost.getDataHub().getObservable("is_cate_window_single", Boolean.class).subscribe(new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "891a2af21d35e6c96c74ae44cbd700c2",
                        4611686018427387904L, new Class[]{Boolean.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "891a2af21d35e6c96c74ae44cbd700c2", new Class[]{Boolean.class}, void.class);
                    return;
                }
                // A null value leaves the previous mode in place.
                if (aBoolean != null) {
                    cateWindowSingle = aBoolean;
                }
            }
        });
    }

    /**
     * Pushes filterStatus into the popup's content view, only while the flag is selected and a
     * view exists; each label gets updateStatus. For categories the mode flag is matched against
     * the view type: a SingleListView is refreshed only while the flag is still true, and a
     * DoubleListView whatever the flag.
     */
    public static void applyPopUpStatus(FilterPanel filterPanel) {
        if (PatchProxy.isSupport(new Object[0], filterPanel, changeQuickRedirect, false, "b43d35897d8353589bbc2ae52bcace56",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], filterPanel, changeQuickRedirect, false, "b43d35897d8353589bbc2ae52bcace56", new Class[0], void.class);
            return;
        }
        if (filterPanel.popUpStatus != null && filterPanel.popUpStatus.selected && filterPanel.currentView != null) {
            if (TextUtils.equals("filter:cate", filterPanel.popUpStatus.label)) {
                if (filterPanel.cateWindowSingle && filterPanel.currentView instanceof SingleListView) {
                    if (PatchProxy.isSupport(new Object[0], filterPanel, changeQuickRedirect, false, "a6d6d95dc0d74db5bbea3a1de025285f",
                            4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], filterPanel, changeQuickRedirect, false, "a6d6d95dc0d74db5bbea3a1de025285f", new Class[0], void.class);
                    } else {
                        filterPanel.currentView.updateStatus(filterPanel.filterStatus);
                    }
                } else if (filterPanel.currentView instanceof DoubleListView) {
                    if (PatchProxy.isSupport(new Object[0], filterPanel, changeQuickRedirect, false, "18bc4bbc01448c146d5bc0bba602bdfd",
                            4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], filterPanel, changeQuickRedirect, false, "18bc4bbc01448c146d5bc0bba602bdfd", new Class[0], void.class);
                    } else {
                        // Double-list binding takes two nodes, the category node for the left
                        // column and its selected child for the right. Example: with children A
                        // (no sub-items) and B (sub-items b1, b2) and B selected, the columns show
                        // A, B and b1, b2; with A selected the right column gets an
                        // EmptyFilterNode.
                        List<FilterNode> filters = new ArrayList<>();
                        FilterNode cateNode = FilterUtils.findNode(filterPanel.rootFilter, "filter:cate");
                        FilterNode selectedNode = filterPanel.findSelectedChild(cateNode);
                        filters.add(cateNode);
                        filters.add(selectedNode);
                        // Bound again on every call, so each status change rebuilds both columns
                        // before the status is applied.
                        filterPanel.currentView.bindData(filters, FilterConfigFactory.buildRecyclerWrappers(cateNode),
                                filterPanel.popupContainer);
                        filterPanel.currentView.updateStatus(filterPanel.filterStatus);
                    }
                }
            } else if (TextUtils.equals("filter:area", filterPanel.popUpStatus.label)) {
                if (PatchProxy.isSupport(new Object[0], filterPanel, changeQuickRedirect, false, "1c7db021b5c8e267c2d9d14f3c3af13b",
                        4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], filterPanel, changeQuickRedirect, false, "1c7db021b5c8e267c2d9d14f3c3af13b", new Class[0], void.class);
                } else {
                    filterPanel.currentView.updateStatus(filterPanel.filterStatus);
                }
            } else if (TextUtils.equals("filter:sort", filterPanel.popUpStatus.label)) {
                if (PatchProxy.isSupport(new Object[0], filterPanel, changeQuickRedirect, false, "d6e0a935e776309d5e0b916c1d781058",
                        4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], filterPanel, changeQuickRedirect, false, "d6e0a935e776309d5e0b916c1d781058", new Class[0], void.class);
                } else {
                    filterPanel.currentView.updateStatus(filterPanel.filterStatus);
                }
            } else if (TextUtils.equals("filter:dealAd", filterPanel.popUpStatus.label)) {
                if (PatchProxy.isSupport(new Object[0], filterPanel, changeQuickRedirect, false, "d971d3ffc571dc0bcc5c1b3038d5a548",
                        4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], filterPanel, changeQuickRedirect, false, "d971d3ffc571dc0bcc5c1b3038d5a548", new Class[0], void.class);
                } else {
                    filterPanel.currentView.updateStatus(filterPanel.filterStatus);
                }
            }
        }
    }

    /**
     * Wraps the clicked node's id in a FilterTagEvent under the "root:filter" key and sends it
     * with the caller's signal id through the hub dispatcher; a null node, as from an untagged
     * row, sends nothing. It is static and takes the panel, so the click listeners call it with
     * their stored panel.
     */
    public static void sendClickSignal(FilterPanel filterPanel, FilterNode node, String id) {
        if (PatchProxy.isSupport(new Object[]{node, id}, filterPanel, changeQuickRedirect, false, "e0b2f7a48705e4e4b70dc924a3e5c9a0",
                4611686018427387904L, new Class[]{FilterNode.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{node, id}, filterPanel, changeQuickRedirect, false, "e0b2f7a48705e4e4b70dc924a3e5c9a0", new Class[]{FilterNode.class, String.class}, void.class);
        } else if (node != null) {
            FilterTagEvent filterTagEvent = new FilterTagEvent();
            filterTagEvent.filterKey = "root:filter";
            filterTagEvent.filterId = node.getId();
            TaskSignal taskSignal = new TaskSignal(id, filterTagEvent);
            filterPanel.listHost.getDispatcher().sendSignal(taskSignal);
        }
    }

    // 用于创建筛选区域内容
    public FilterViewFactory createFilterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bcfef7fa8dd3d05c0bb0119a557c0c1",
                4611686018427387904L, new Class[0], FilterViewFactory.class)) {
            return (FilterViewFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bcfef7fa8dd3d05c0bb0119a557c0c1", new Class[0], FilterViewFactory.class);
        }
        // A new default factory per call, so the toolbar and each popup view get their own
        // instance; a subclass can override this to supply another.
        return new DefaultFilterViewFactory();
    }

    // 用于创建列表区域内容
    public ListViewFactory createListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f4ec3b1de6e06b4fec209f17e8c5a56",
                4611686018427387904L, new Class[0], ListViewFactory.class)) {
            return (ListViewFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f4ec3b1de6e06b4fec209f17e8c5a56", new Class[0], ListViewFactory.class);
        }
        // Also a fresh instance per call, with the same override point.
        return new DefaultListViewFactory();
    }

    // 传入当前分类节点，返回被选中的子节点
    private FilterNode findSelectedChild(FilterNode currentNode) {
        if (PatchProxy.isSupport(new Object[]{currentNode}, this, changeQuickRedirect, false, "11afd1f74d737dc436f34d90f8766e45",
                4611686018427387904L, new Class[]{FilterNode.class}, FilterNode.class)) {
            return (FilterNode) PatchProxy.accessDispatch(new Object[]{currentNode}, this, changeQuickRedirect, false, "11afd1f74d737dc436f34d90f8766e45", new Class[]{FilterNode.class}, FilterNode.class);
        }
        // Returns the first selected child of the category when that child has sub-items;
        // otherwise, including a leaf selection, no selection, no children or no status, it
        // returns an EmptyFilterNode, so the second column always gets a node.
        if (!TravelCompatUtils.isCollectionEmpty(currentNode.getChildren())
                && !TravelCompatUtils.isMapEmpty(filterStatus)) {
            for (FilterNode node : currentNode.getChildren()) {
                // Only the first selected child counts; a leaf selection ends the search with an
                // empty node rather than looking on to later children.
                if (FilterUtils.getItem(filterStatus, node.getId()).selected) {
                    if (TravelCompatUtils.isCollectionEmpty(node.getChildren())) {
                        return new EmptyFilterNode();
                    } else {
                        return node;
                    }
                }
            }
        }
        return new EmptyFilterNode();
    }

    // 根据筛选数据和状态重新渲染筛选工具条
    public void refreshToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f522ff998c82454d17ac75659516335",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f522ff998c82454d17ac75659516335", new Class[0], void.class);
            return;
        }
        // Draws only when status, toolbar and a tree with a children list all exist; whichever
        // feed arrives second triggers the first real draw.
        if (!TravelCompatUtils.isMapEmpty(filterStatus) && toolbar != null && rootFilter != null && rootFilter.getChildren() != null) {
            FilterItem rootState = filterStatus.get("root:filter");
            if (rootState != null) {
                // The "root:filter" status item shows or hides the whole toolbar container;
                // without that item the visibility is left as it was.
                container.setVisibility(rootState.visible ? View.VISIBLE : View.GONE);
            }

            List<FilterNode> nodes = new ArrayList<>();
            nodes.add(rootFilter);
            // The toolbar is bound to the root node alone, with wrappers for its children built by
            // FilterConfigFactory, then given the status so it can mark selections.
            toolbar.bindData(nodes, FilterConfigFactory.buildChildWrappers(rootFilter), container);
            toolbar.updateStatus(filterStatus);
        }
    }
}
