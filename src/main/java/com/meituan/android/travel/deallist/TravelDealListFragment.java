/*
 * Shows a paged, pull-to-refresh list of travel deals and connects the host activity's quick-query
 * bar to it. The data source's loadData and loadMoreData pass each page request to the
 * DealListLoader held in presenter. Results come back through showData or showError, which hand
 * them to the data source as a PagedCallback, and buildItems then wraps each deal for the adapter.
 * Sort picks and sift tags rewrite the loader's params map, scroll to the top and reload, and deal
 * clicks, sort picks and tag selections each write an analytics event to
 * DealListLoader.travelChannel. onViewCreated starts the filter-data request and onDestroy cancels
 * the loader's subscriptions and drops the loader, while most methods first ask PatchProxy whether
 * a replacement exists and run it instead of their own body.
 */
package com.meituan.android.travel.deallist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.deallist.data.TravelDealListData;
import com.meituan.android.travel.deallist.data.TravelDealListFilter;
import com.meituan.android.travel.deallist.data.TravelDealListItemData;
import com.meituan.android.travel.deallist.data.TravelDealListQuickQueryBean;
import com.meituan.android.travel.deallist.mvp.DealListLoader;
import com.meituan.android.travel.deallist.mvp.DealListPresenter;
import com.meituan.android.travel.deallist.mvp.DealListQuickQueryCallback;
import com.meituan.android.travel.deallist.mvp.QuickQueryErrorAction;
import com.meituan.android.travel.deallist.mvp.QuickQueryNextAction;
import com.meituan.android.travel.deallist.widget.TravelDealQuickQueryView;
import com.meituan.android.travel.deallist.widget.TravelDealSortMenuView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.template.base.PagedAdapter;
import com.meituan.hotel.android.compat.template.base.PagedCallback;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedRecyclerViewFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.popupwindow.DropDownPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * 功能描述: 商品列表
 **/
public class TravelDealListFragment extends PullToRefreshPagedRecyclerViewFragment<TravelDealListData, TravelDealAdapter.AdapterItem, Void> {
    /**
     * Passed to each PatchProxy.isSupport check in this class; when that check returns false, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read in onCreate from the "poiId" argument that newInstance stores.
     */
    private String poiId;
    /**
     * Empty page object created in onCreate and given to the data source in createDataSource, so
     * it is null if the data source is built before onCreate.
     */
    private TravelDealListData listData;
    /**
     * Created in onCreateView and returned by createAdapter, so it is null until the view has been
     * built.
     */
    private TravelDealAdapter adapter;
    /**
     * Loader that runs the deal and filter requests and holds the sort and tag state; onDestroy
     * sets it to null, so the data source, sort and sift callbacks check it before use.
     */
    public DealListLoader presenter;
    /**
     * Created on the first sort-menu click and reused afterwards, with sortMenuView as its
     * content.
     */
    public DropDownPopupWindow popupWindow;
    /**
     * Built once, on the first sort-menu click, together with its item listener.
     */
    public TravelDealSortMenuView sortMenuView;

    /**
     * Does nothing beyond the PatchProxy guard; create instances through newInstance so that
     * onCreate finds the poiId argument.
     */
    public TravelDealListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "179678ad7719474bd45ecc756a4a8ef8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "179678ad7719474bd45ecc756a4a8ef8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor the anonymous listeners use to reach the current loader; it returns null
     * after onDestroy has run.
     */
    public static DealListLoader getPresenter(TravelDealListFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Turns one loaded page into adapter rows, one DealItem per entry in data.data, kept in order.
     * A null page or a null or empty list gives an empty list, never null; for example, a page
     * holding 3 deals gives 3 DealItems.
     */
    public final List buildItems(Object obj) {
        TravelDealListData data = (TravelDealListData) obj;
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "cc7e65bde3f4cd3036959b890827b6d5", 4611686018427387904L, new Class[]{TravelDealListData.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "cc7e65bde3f4cd3036959b890827b6d5", new Class[]{TravelDealListData.class}, List.class);
        }
        List items = new ArrayList<>();
        List<TravelDealListItemData> list = data != null ? data.data : null;
        if (!CollectionUtils2.isEmpty(list)) {
            for (TravelDealListItemData travelDealListItemData : list) {
                items.add(new TravelDealAdapter.DealItem(travelDealListItemData));
            }
        }
        return items;
    }

    /**
     * Stores poiId under the "poiId" key, which onCreate reads back. A fragment built with the
     * bare constructor has no arguments, so onCreate would call getString on null.
     */
    public static TravelDealListFragment newInstance(String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, null, changeQuickRedirect, true, "b99f775bcc5d447e9210f0d3d31e3ce2", 4611686018427387904L, new Class[]{String.class}, TravelDealListFragment.class)) {
            return (TravelDealListFragment) PatchProxy.accessDispatch(new Object[]{poiId}, null, changeQuickRedirect, true, "b99f775bcc5d447e9210f0d3d31e3ce2", new Class[]{String.class}, TravelDealListFragment.class);
        }
        TravelDealListFragment fragment = new TravelDealListFragment();
        Bundle args = new Bundle();
        args.putString("poiId", poiId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // When a patch is installed, it replaces the whole method, including the super call.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "88353c058881462e999487ac63a39e6f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "88353c058881462e999487ac63a39e6f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.poiId = getArguments().getString("poiId");
        // Fresh empty page object that later becomes the data source's starting data.
        this.listData = new TravelDealListData();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "9512260af0e66591dd3c6df43913f07f", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "9512260af0e66591dd3c6df43913f07f", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base class builds the layout first, and the adapter is created only after that call
        // returns.
        View rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.adapter = new TravelDealAdapter(getContext());
        // Each deal click makes two loader calls in turn: a tag update, then a click event. Both
        // carry the row position, deal id and the comma-joined selected tag ids and tag names.
        this.adapter.listener = new TravelDealAdapter.OnDealClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDealClick(TravelDealAdapter.DealItem dealItem, int position) {
                if (PatchProxy.isSupport(new Object[]{dealItem, Integer.valueOf(position)}, this, changeQuickRedirect, false, "22f90c65d6a9bdfd3186ee1b80ed997f", 4611686018427387904L, new Class[]{TravelDealAdapter.DealItem.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealItem, Integer.valueOf(position)}, this, changeQuickRedirect, false, "22f90c65d6a9bdfd3186ee1b80ed997f", new Class[]{TravelDealAdapter.DealItem.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                DealListLoader presenter = TravelDealListFragment.getPresenter(TravelDealListFragment.this);
                if (PatchProxy.isSupport(new Object[]{dealItem, Integer.valueOf(position)}, presenter, DealListLoader.changeQuickRedirect, false, "b02fd45a296b3f1bdb765433ab45fa7e", 4611686018427387904L, new Class[]{TravelDealAdapter.DealItem.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealItem, Integer.valueOf(position)}, presenter, DealListLoader.changeQuickRedirect, false, "b02fd45a296b3f1bdb765433ab45fa7e", new Class[]{TravelDealAdapter.DealItem.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Builds a nested map whose outer key is the page id and whose inner map holds
                    // the click labels, then updates the "travel" tag on the shared channel. For
                    // example, position 2 with selectedTags [a, b] gives tab_id "a,b".
                    Map tagMap = new HashMap<>();
                    Map labMap = new HashMap<>();
                    labMap.put("position", Integer.valueOf(position));
                    // The poi_id label is filled from the loader's cityId.
                    labMap.put("poi_id", presenter.cityId);
                    labMap.put("deal_id", dealItem.dealData.getDealId());
                    labMap.put("tab_id", TextUtils.join(",", presenter.selectedTags));
                    labMap.put("tab_name", TextUtils.join(",", presenter.tags));
                    tagMap.put("deallist_travel_gty", labMap);
                    DealListLoader.travelChannel.updateTag("travel", tagMap);
                }
                // The return inside this guard ends only this listener, because the event is its
                // last step.
                DealListLoader presenter2 = TravelDealListFragment.getPresenter(TravelDealListFragment.this);
                if (PatchProxy.isSupport(new Object[]{dealItem, Integer.valueOf(position)}, presenter2, DealListLoader.changeQuickRedirect, false, "2ecf9e1e4b5d3e48dfed81edbf3e8e7b", 4611686018427387904L, new Class[]{TravelDealAdapter.DealItem.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealItem, Integer.valueOf(position)}, presenter2, DealListLoader.changeQuickRedirect, false, "2ecf9e1e4b5d3e48dfed81edbf3e8e7b", new Class[]{TravelDealAdapter.DealItem.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Click event for the deal list page; its label map repeats the five fields used
                // in the tag update and is written under the same page id.
                EventInfo eventInfo = new EventInfo();
                eventInfo.nm = EventName.CLICK;
                eventInfo.val_cid = "deallist_travel_gty";
                eventInfo.val_bid = "b_fjhu6u75";
                Map labMap = new HashMap<>();
                labMap.put("position", Integer.valueOf(position));
                labMap.put("poi_id", presenter2.cityId);
                labMap.put("deal_id", dealItem.dealData.getDealId());
                labMap.put("tab_id", TextUtils.join(",", presenter2.selectedTags));
                labMap.put("tab_name", TextUtils.join(",", presenter2.tags));
                eventInfo.val_lab = labMap;
                DealListLoader.travelChannel.writeEvent("deallist_travel_gty", eventInfo);
            }
        };
        // Listeners are attached only when the host activity already exposes its quick-query bar;
        // otherwise sorting and sifting stay unconnected for this view.
        TravelDealQuickQueryView quickQueryView = getQuickQueryView();
        if (quickQueryView != null) {
            quickQueryView.setOnSortMenuClickListener(new TravelDealQuickQueryView.OnSortMenuClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSortMenuClick(View view, TravelDealListFilter travelDealListFilter) {
                    if (PatchProxy.isSupport(new Object[]{view, travelDealListFilter}, this, changeQuickRedirect, false, "c6ed7efcbe1be52fed4fc182532e3510", 4611686018427387904L, new Class[]{View.class, TravelDealListFilter.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, travelDealListFilter}, this, changeQuickRedirect, false, "c6ed7efcbe1be52fed4fc182532e3510", new Class[]{View.class, TravelDealListFilter.class}, Void.TYPE);
                        return;
                    }
                    // The popup and the sort menu are each built once and reused. The menu gets
                    // its filter only when it is first built, so later clicks show the first
                    // filter.
                    if (TravelDealListFragment.this.popupWindow == null) {
                        TravelDealListFragment.this.popupWindow = new DropDownPopupWindow(TravelDealListFragment.this.getContext());
                    }
                    if (TravelDealListFragment.this.sortMenuView == null) {
                        TravelDealListFragment.this.sortMenuView = new TravelDealSortMenuView(TravelDealListFragment.this.getContext());
                        TravelDealListFragment.this.sortMenuView.setData(travelDealListFilter);
                        TravelDealListFragment.this.sortMenuView.setOnSortMenuItemClickListener(new TravelDealSortMenuView.OnSortMenuItemClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(TravelDealListQuickQueryBean.TravelSortData travelSortData) {
                                if (PatchProxy.isSupport(new Object[]{travelSortData}, this, changeQuickRedirect, false, "69107ecf975857c53022dba5dd8a0cef", 4611686018427387904L, new Class[]{TravelDealListQuickQueryBean.TravelSortData.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{travelSortData}, this, changeQuickRedirect, false, "69107ecf975857c53022dba5dd8a0cef", new Class[]{TravelDealListQuickQueryBean.TravelSortData.class}, Void.TYPE);
                                } else {
                                    // A null choice skips the sort change, but the popup is still
                                    // closed below.
                                    if (travelSortData != null) {
                                        // The bar's label changes before the loader is checked, so
                                        // it updates even when the loader is gone.
                                        quickQueryView.setSortName(travelSortData.sortName);
                                        if (TravelDealListFragment.getPresenter(TravelDealListFragment.this) != null) {
                                            DealListLoader presenter = TravelDealListFragment.getPresenter(TravelDealListFragment.this);
                                            String sortKey = travelSortData.sortKey;
                                            String sortName = travelSortData.sortName;
                                            if (PatchProxy.isSupport(new Object[]{sortKey, sortName}, presenter, DealListLoader.changeQuickRedirect, false, "c32f07782691e29a4b01189c368f6ecc", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{sortKey, sortName}, presenter, DealListLoader.changeQuickRedirect, false, "c32f07782691e29a4b01189c368f6ecc", new Class[]{String.class, String.class}, Void.TYPE);
                                            } else {
                                                // Picking a sort stores its key under "sort" in the
                                                // loader's request params, creating the map if
                                                // needed, and its name in defaultSortName. It then
                                                // scrolls up and reloads so the first page comes
                                                // back in the new order.
                                                if (presenter.params == null) {
                                                    presenter.params = new HashMap<>();
                                                }
                                                presenter.defaultSortName = sortName;
                                                presenter.params.put("sort", sortKey);
                                                if (presenter.fragment != null) {
                                                    presenter.fragment.scrollToTop();
                                                    presenter.fragment.reload();
                                                }
                                            }
                                            DealListLoader presenter2 = TravelDealListFragment.getPresenter(TravelDealListFragment.this);
                                            if (PatchProxy.isSupport(new Object[0], presenter2, DealListLoader.changeQuickRedirect, false, "cab3e2da585f59706e3ad01a201ef9e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[0], presenter2, DealListLoader.changeQuickRedirect, false, "cab3e2da585f59706e3ad01a201ef9e1", new Class[0], Void.TYPE);
                                            } else {
                                                // Click event for the sort pick, written under the
                                                // same page id without a label map.
                                                EventInfo eventInfo = new EventInfo();
                                                eventInfo.nm = EventName.CLICK;
                                                eventInfo.val_bid = "b_thw0fz20";
                                                eventInfo.val_cid = "deallist_travel_gty";
                                                DealListLoader.travelChannel.writeEvent("deallist_travel_gty", eventInfo);
                                            }
                                        }
                                    }
                                    // Closes the popup after any choice, whether or not the loader
                                    // was present.
                                    if (TravelDealListFragment.this.popupWindow != null && TravelDealListFragment.this.popupWindow.isShowing()) {
                                        TravelDealListFragment.this.popupWindow.dismiss();
                                    }
                                }
                            }
                        });
                        // The menu is set as the popup's content only once, when both are first
                        // built.
                        TravelDealListFragment.this.popupWindow.setContentView(TravelDealListFragment.this.sortMenuView);
                    }
                    // The popup is shown below the quick-query bar on every click, reusing the
                    // same instance.
                    TravelDealListFragment.this.popupWindow.showAsDropDown(quickQueryView);
                }
            });
            quickQueryView.setOnSiftButtonClickListener(new TravelDealQuickQueryView.OnSiftClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSiftClick(String tagId, String tagName, boolean selected, int position) {
                    // The boolean is passed to PatchProxy as a Byte of 1 or 0 in the argument
                    // array, while the type array still names it as a boolean.
                    if (PatchProxy.isSupport(new Object[]{tagId, tagName, Byte.valueOf(selected ? (byte) 1 : (byte) 0), Integer.valueOf(position)}, this, changeQuickRedirect, false, "51971fa644dd0be446f06a19c5d1fd18", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tagId, tagName, Byte.valueOf(selected ? (byte) 1 : (byte) 0), Integer.valueOf(position)}, this, changeQuickRedirect, false, "51971fa644dd0be446f06a19c5d1fd18", new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (TravelDealListFragment.getPresenter(TravelDealListFragment.this) != null) {
                        DealListLoader presenter = TravelDealListFragment.getPresenter(TravelDealListFragment.this);
                        if (PatchProxy.isSupport(new Object[]{tagId, tagName, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, presenter, DealListLoader.changeQuickRedirect, false, "8117d65541b7094a9ba6d69fc55bb582", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tagId, tagName, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, presenter, DealListLoader.changeQuickRedirect, false, "8117d65541b7094a9ba6d69fc55bb582", new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
                        } else {
                            // The params map and both tag lists are created on first use, so a
                            // loader without them still works.
                            if (presenter.params == null) {
                                presenter.params = new HashMap<>();
                            }
                            if (presenter.selectedTags == null) {
                                presenter.selectedTags = new ArrayList<>();
                            }
                            if (presenter.tags == null) {
                                presenter.tags = new ArrayList<>();
                            }
                            // selectedTags holds tag ids and tags holds tag names; the contains
                            // checks keep both lists free of duplicates when the same tag is
                            // selected again.
                            if (selected) {
                                if (!presenter.selectedTags.contains(tagId)) {
                                    presenter.selectedTags.add(tagId);
                                }
                                if (!presenter.tags.contains(tagName)) {
                                    presenter.tags.add(tagName);
                                }
                            } else if (presenter.selectedTags.contains(tagId)) {
                                presenter.selectedTags.remove(tagId);
                                if (presenter.tags.contains(tagName)) {
                                    presenter.tags.remove(tagName);
                                }
                            }
                            // siftTags holds the comma-joined id list. Selecting "a" then "b"
                            // gives "a,b" and then deselecting "a" gives "b"; deselecting the last
                            // id sends an empty string rather than removing the key.
                            if (!CollectionUtils2.isEmpty(presenter.selectedTags)) {
                                String join = TextUtils.join(",", presenter.selectedTags);
                                presenter.params.put("siftTags", join);
                            } else {
                                presenter.params.put("siftTags", "");
                            }
                            // Scrolls up before reloading, so the filtered first page starts at
                            // row 0.
                            if (presenter.fragment != null) {
                                presenter.fragment.scrollToTop();
                                presenter.fragment.reload();
                            }
                        }
                        // The event is written only when a tag is selected, and its labels are the
                        // tag's position, id and name.
                        if (selected) {
                            DealListLoader presenter2 = TravelDealListFragment.getPresenter(TravelDealListFragment.this);
                            if (PatchProxy.isSupport(new Object[]{tagId, tagName, Integer.valueOf(position)}, presenter2, DealListLoader.changeQuickRedirect, false, "8e0388d3431f4f0b2e56471b35787a58", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{tagId, tagName, Integer.valueOf(position)}, presenter2, DealListLoader.changeQuickRedirect, false, "8e0388d3431f4f0b2e56471b35787a58", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
                                // The return ends only this listener; the loader update above has
                                // already run.
                                return;
                            }
                            EventInfo eventInfo = new EventInfo();
                            eventInfo.nm = EventName.CLICK;
                            eventInfo.val_cid = "deallist_travel_gty";
                            eventInfo.val_bid = "b_8cy347pi";
                            Map labMap = new HashMap<>();
                            labMap.put("position", Integer.valueOf(position));
                            labMap.put("tab_id", tagId);
                            labMap.put("tab_name", tagName);
                            eventInfo.val_lab = labMap;
                            DealListLoader.travelChannel.writeEvent("deallist_travel_gty", eventInfo);
                        }
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The filter request starts before super.onViewCreated, and only when both the loader and
        // its inner presenter exist.
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "299a2883c74c708355ea9a32c48fcec8", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "299a2883c74c708355ea9a32c48fcec8", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        if (this.presenter != null) {
            DealListLoader presenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], presenter, DealListLoader.changeQuickRedirect, false, "8b661e62a8e3452b7bb451e6b7ba7ba1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], presenter, DealListLoader.changeQuickRedirect, false, "8b661e62a8e3452b7bb451e6b7ba7ba1", new Class[0], Void.TYPE);
            } else if (presenter.presenter != null) {
                DealListPresenter dealListPresenter = presenter.presenter;
                String cityId = presenter.cityId;
                // The callback wraps the loader, so filter results reach it through
                // QuickQueryNextAction or QuickQueryErrorAction.
                DealListQuickQueryCallback dealListQuickQueryCallback = new DealListQuickQueryCallback(presenter);
                if (PatchProxy.isSupport(new Object[]{cityId, dealListQuickQueryCallback}, dealListPresenter, DealListPresenter.changeQuickRedirect, false, "f3889de2507be1f954088f4a9a9d88d5", 4611686018427387904L, new Class[]{String.class, DealListPresenter.QuickQueryCallback.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cityId, dealListQuickQueryCallback}, dealListPresenter, DealListPresenter.changeQuickRedirect, false, "f3889de2507be1f954088f4a9a9d88d5", new Class[]{String.class, DealListPresenter.QuickQueryCallback.class}, Void.TYPE);
                } else {
                    // Filter data request, subscribed on a background scheduler and observed on the main thread
                    Observable filterRequest = PatchProxy.isSupport(new Object[]{cityId}, null, TravelDealListRequest.changeQuickRedirect, true, "fe0edddd8574fec46a0a67273eb7192e", 4611686018427387904L, new Class[]{String.class}, Observable.class)
                            ? (Observable) PatchProxy.accessDispatch(new Object[]{cityId}, null, TravelDealListRequest.changeQuickRedirect, true, "fe0edddd8574fec46a0a67273eb7192e", new Class[]{String.class}, Observable.class)
                            : TravelDealListRequest.getDealListService().getTravelDealListFilterData(cityId).map(new TravelDealListRequest.QuickQueryDataMapper());
                    // Results and errors go to the next and error actions on the main thread. The
                    // subscription is added to the presenter's subscriptions so that onDestroy's
                    // unsubscribe cancels it; when that holder is null, the subscription is not
                    // tracked.
                    Subscription subscription = filterRequest.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new QuickQueryNextAction(dealListPresenter, dealListQuickQueryCallback), new QuickQueryErrorAction(dealListPresenter, dealListQuickQueryCallback));
                    if (dealListPresenter.subscriptions != null) {
                        dealListPresenter.subscriptions.add(subscription);
                    }
                }
            }
        }
        super.onViewCreated(view, bundle);
    }

    /**
     * Returns the adapter built in onCreateView rather than creating one, so the result is null
     * before the view exists.
     */
    public final PagedAdapter<TravelDealAdapter.AdapterItem> createAdapter() {
        return this.adapter;
    }

    /**
     * Reads the quick-query bar from the host activity. The cast requires the host to be a
     * TravelDealListActivity; while the fragment is detached, getActivity returns null and so does
     * this method.
     */
    public TravelDealQuickQueryView getQuickQueryView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d76d64064442a81cb36ec82ce36936a3", 4611686018427387904L, new Class[0], TravelDealQuickQueryView.class)) {
            return (TravelDealQuickQueryView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d76d64064442a81cb36ec82ce36936a3", new Class[0], TravelDealQuickQueryView.class);
        }
        TravelDealListActivity travelDealListActivity = (TravelDealListActivity) getActivity();
        if (travelDealListActivity != null) {
            return travelDealListActivity.quickQueryView;
        }
        return null;
    }

    /**
     * Creates the paging source over listData, with 0 and 20 passed to its constructor. Both the
     * first load and load-more go to the loader's loadDeals with the offset and limit they
     * receive, and the reply returns through showData or showError.
     */
    public final PagedDataSource<TravelDealListData> createDataSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4c173e335ab19b6d105c095c5bfb8d0", 4611686018427387904L, new Class[0], PagedDataSource.class)) {
            return (PagedDataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4c173e335ab19b6d105c095c5bfb8d0", new Class[0], PagedDataSource.class);
        }
        return new PagedDataSource<TravelDealListData>(this.listData, 0, 20) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The total comes from the reply's paging block; a null reply or missing paging gives
            // 0, and paging.count 57 gives 57.
            public final int getTotalCount(TravelDealListData pagedData) {
                TravelDealListData travelDealListData = pagedData;
                if (travelDealListData == null || travelDealListData.paging == null) {
                    return 0;
                }
                return travelDealListData.paging.count;
            }

            // Does nothing once onDestroy has dropped the loader, so no reply arrives and no page
            // is added.
            public final void loadData(int offset, int limit) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, false, "b532f15a48acc3e3edab075eda953bc7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, false, "b532f15a48acc3e3edab075eda953bc7", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (TravelDealListFragment.getPresenter(TravelDealListFragment.this) != null) {
                    TravelDealListFragment.getPresenter(TravelDealListFragment.this).loadDeals(offset, limit);
                }
            }

            // Makes the same loader call as loadData, differing only in the offset and limit
            // passed in.
            public final void loadMoreData(int offset, int limit) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, false, "ca5ae29cfec6773df50cd1c442013e99", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, false, "ca5ae29cfec6773df50cd1c442013e99", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (TravelDealListFragment.getPresenter(TravelDealListFragment.this) != null) {
                    TravelDealListFragment.getPresenter(TravelDealListFragment.this).loadDeals(offset, limit);
                }
            }
        };
    }

    /**
     * Overridden only to add the PatchProxy guard; the sort and sift handlers call it after
     * scrollToTop.
     */
    @Override
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccfb53734026a5bd21c885206d673d7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccfb53734026a5bd21c885206d673d7e", new Class[0], Void.TYPE);
        } else {
            super.reload();
        }
    }

    /**
     * Stops any refresh indicator and jumps to row 0, so a reloaded first page is shown from the
     * top.
     */
    public final void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c229cfc6babb421c3e0523dab73218e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c229cfc6babb421c3e0523dab73218e1", new Class[0], Void.TYPE);
        } else {
            setRefreshing(false);
            getRecyclerView().scrollToPosition(0);
        }
    }

    /**
     * Runs super first, then unsubscribes the inner presenter's subscriptions unless they are
     * already unsubscribed. It then clears the inner presenter and drops the loader, so later
     * callbacks that check getPresenter do nothing.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a16fcd4641d81d9e5ccda5800633bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a16fcd4641d81d9e5ccda5800633bc", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.presenter != null) {
            DealListLoader presenter = this.presenter;
            if (PatchProxy.isSupport(new Object[0], presenter, DealListLoader.changeQuickRedirect, false, "718ce9780d85e96fa1e9ec2b573abdf6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], presenter, DealListLoader.changeQuickRedirect, false, "718ce9780d85e96fa1e9ec2b573abdf6", new Class[0], Void.TYPE);
            } else if (presenter.presenter != null) {
                DealListPresenter dealListPresenter = presenter.presenter;
                if (PatchProxy.isSupport(new Object[0], dealListPresenter, DealListPresenter.changeQuickRedirect, false, "ea23d6fa7335092e20d51fcb3ca9100d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], dealListPresenter, DealListPresenter.changeQuickRedirect, false, "ea23d6fa7335092e20d51fcb3ca9100d", new Class[0], Void.TYPE);
                } else if (dealListPresenter.subscriptions != null && !dealListPresenter.subscriptions.isUnsubscribed()) {
                    dealListPresenter.subscriptions.unsubscribe();
                }
                // The inner presenter is cleared whether the unsubscribe ran here or through a
                // patch.
                presenter.presenter = null;
            }
            this.presenter = null;
        }
    }

    /**
     * Hands a loaded page to the data source by casting it to PagedCallback and passing no error;
     * this requires the source from createDataSource to implement PagedCallback. Nothing happens
     * before the data source exists.
     */
    public final void showData(TravelDealListData travelDealListData) {
        if (PatchProxy.isSupport(new Object[]{travelDealListData}, this, changeQuickRedirect, false, "2e6ad763bbd82dc1f5bfb33d813f0a2a", 4611686018427387904L, new Class[]{TravelDealListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDealListData}, this, changeQuickRedirect, false, "2e6ad763bbd82dc1f5bfb33d813f0a2a", new Class[]{TravelDealListData.class}, Void.TYPE);
        } else if (dataSource != null && dataSource != null) {
            ((PagedCallback) dataSource).onDataLoaded(travelDealListData, null);
        }
    }

    /**
     * Follows the same path as showData, but passes a null page together with the error so the
     * data source can show the failure.
     */
    public final void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "bf5f5bf277d9899a58815e6f1559ae32", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "bf5f5bf277d9899a58815e6f1559ae32", new Class[]{Throwable.class}, Void.TYPE);
        } else if (dataSource != null && dataSource != null) {
            ((PagedCallback) dataSource).onDataLoaded(null, error);
        }
    }
}
