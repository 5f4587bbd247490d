/*
 * Handles the tab block's scroll and click events. It stores each new tab bundle in the view's
 * model, scrolls the list to a selected tab, reports goods and more-row clicks and exposures to
 * statistics, and opens target pages. Three sets hold reporting state for the current bundle.
 * pendingTitles collects tab titles seen while scrolling until SearchResultTabBlock.onPause sends
 * them and moves them to shownTitles, and shownItems limits each goods exposure to one event. All
 * three are cleared when a new bundle arrives, while queryId and msttId cache the ids found by
 * loadQueryIds.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.HeaderAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.ItemAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.ItemUpdateAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.ScrollTabAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.action.TabsAction;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.StatEvent;
import com.meituan.android.travel.widgets.TravelScrollTabView;
import com.meituan.hotel.android.compat.template.base.CeilingLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public final class SearchResultTabPresenter extends BasePresenter<TravelTripSearchResultTabViewLayer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String queryId;
    private RecyclerView recyclerView;
    private String msttId;
    /**
     * Goods entries already reported as viewed, matched by instance.
     */
    Set<SearchResultTabModel.GoodsEntry> shownItems;
    /**
     * Tab titles already reported; ScrollTabAction skips them.
     */
    Set<String> shownTitles;
    /**
     * Titles seen since the last onPause report, waiting for SearchResultTabBlock to send them.
     */
    Set<String> pendingTitles;

    public static Set<String> getPendingTitles(SearchResultTabPresenter presenter) {
        return presenter.pendingTitles;
    }

    public static Set<String> getShownTitles(SearchResultTabPresenter presenter) {
        return presenter.shownTitles;
    }

    public static Set<SearchResultTabModel.GoodsEntry> getShownItems(SearchResultTabPresenter presenter) {
        return presenter.shownItems;
    }

    /**
     * The recycler view is kept so that a selected tab can be scrolled to through its
     * CeilingLayoutManager.
     */
    public SearchResultTabPresenter(Context context, TravelTripSearchResultTabViewLayer travelTripSearchResultTabViewLayer, RecyclerView recyclerView) {
        super(context, travelTripSearchResultTabViewLayer);
        if (PatchProxy.isSupport(new Object[]{context, travelTripSearchResultTabViewLayer, recyclerView}, this, changeQuickRedirect, false, "ec27fa98d2fbb53d207048544d769423", 6917529027641081856L, new Class[]{Context.class, TravelTripSearchResultTabViewLayer.class, RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, travelTripSearchResultTabViewLayer, recyclerView}, this, changeQuickRedirect, false, "ec27fa98d2fbb53d207048544d769423", new Class[]{Context.class, TravelTripSearchResultTabViewLayer.class, RecyclerView.class}, Void.TYPE);
            return;
        }
        // Tracking ids start empty and keep their last values until loadQueryIds finds an entry.
        this.queryId = "";
        this.msttId = "";
        this.recyclerView = recyclerView;
        this.pendingTitles = new HashSet();
        this.shownTitles = new HashSet();
        this.shownItems = new HashSet();
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "31a1b312a47e65fcd667a150555fb081", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "31a1b312a47e65fcd667a150555fb081", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeKey("search_result_tab_data", SearchResultTabBundle.class, new Action1<SearchResultTabBundle>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(SearchResultTabBundle searchResultTabBundle) {
                if (PatchProxy.isSupport(new Object[]{searchResultTabBundle}, this, changeQuickRedirect, false, "522d020e79fa9c5668cfe8f0200f32f1", 4611686018427387904L, new Class[]{SearchResultTabBundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{searchResultTabBundle}, this, changeQuickRedirect, false, "522d020e79fa9c5668cfe8f0200f32f1", new Class[]{SearchResultTabBundle.class}, Void.TYPE);
                    return;
                }
                // The new bundle is stored before the sets are cleared. Clearing lets the tab
                // titles and goods of the new data be reported again.
                SearchResultTabPresenter.this.getView().getModel().setValue(searchResultTabBundle);
                SearchResultTabPresenter.getPendingTitles(SearchResultTabPresenter.this).clear();
                SearchResultTabPresenter.getShownTitles(SearchResultTabPresenter.this).clear();
                SearchResultTabPresenter.getShownItems(SearchResultTabPresenter.this).clear();
            }
        });
    }

    /**
     * Copies queryId and msttId from the first non-null entry of the POI or deal map, in that
     * map's iteration order, so every row of that kind is logged with the same pair. If no entry
     * is non-null, the fields keep their previous values. It reads the bundle from the model, so a
     * bundle with both maps set must have been stored first.
     */
    private void loadQueryIds(boolean isPoi) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPoi ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0154aebe17d897455e3b3672f8bb5959", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPoi ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0154aebe17d897455e3b3672f8bb5959", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        SearchResultTabBundle searchResultTabBundle = getView().getModel().getValue();
        if (isPoi) {
            for (String key : searchResultTabBundle.poiMdData.keySet()) {
                TravelTripSearchResultData.PoiMDData poiMDData = searchResultTabBundle.poiMdData.get(key);
                if (poiMDData != null) {
                    this.queryId = poiMDData.queryId;
                    this.msttId = poiMDData.msttId;
                    return;
                }
            }
            return;
        }
        for (String key : searchResultTabBundle.dealMdData.keySet()) {
            TravelTripSearchResultData.DealMDData dealMDData = searchResultTabBundle.dealMdData.get(key);
            if (dealMDData != null) {
                this.queryId = dealMDData.queryId;
                this.msttId = dealMDData.msttId;
                return;
            }
        }
    }

    /**
     * Dispatches on the action type; any other object is ignored.
     */
    @Override
    public final void onEvent(Object obj) {
        int scrollOffset = 0;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "af4826ce48cd0b396e13a242a92386db", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "af4826ce48cd0b396e13a242a92386db", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof TabsAction) {
            TabsAction.TabsData tabsData = ((TabsAction) obj).data;
            MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
            mgeEventBuilder.eventName = EventName.CLICK;
            mgeEventBuilder.valCid = "channelsearchresult_travel_zby";
            mgeEventBuilder.valBid = "b_n7ix5tgs";
            // Selected tab; goes through the patch hook of TabsData when one is installed
            TravelScrollTabView.TabItem selectTab;
            if (PatchProxy.isSupport(new Object[0], tabsData, TabsAction.TabsData.changeQuickRedirect, false, "50819f62ee001e3ba85208e55bbab6da", 4611686018427387904L, new Class[0], TravelScrollTabView.TabItem.class)) {
                selectTab = (TravelScrollTabView.TabItem) PatchProxy.accessDispatch(new Object[0], tabsData, TabsAction.TabsData.changeQuickRedirect, false, "50819f62ee001e3ba85208e55bbab6da", new Class[0], TravelScrollTabView.TabItem.class);
            } else {
                selectTab = tabsData.tabs.get(tabsData.index);
            }
            // The click is logged with the selected tab's title before the list scrolls.
            mgeEventBuilder.addLabel("title", selectTab.getTitle()).send();
            // Position is rowOffset plus the rowCount of every tab before the selected one; past
            // the first tab, one more skips its separator row. E.g. rowOffset 2, first tab of 4
            // rows, index 1 gives 2 + 4 + 1 = 7, the second tab's first good.
            int position = getView().getModel().rowOffset;
            for (int i = 0; i < tabsData.index; i++) {
                // Each tab item is cast to TabInfo, so the tabs must be the TabInfo list from
                // buildItems for the counts to line up.
                position += ((TravelTripSearchResultTabViewLayer.TabInfo) tabsData.tabs.get(i)).rowCount;
            }
            // Index 0 scrolls to rowOffset itself with no offset. Other tabs use the action's
            // offset, which is passed negated to scrollToItem.
            if (tabsData.index != 0) {
                scrollOffset = tabsData.offset;
                position++;
            }
            ((CeilingLayoutManager) this.recyclerView.getLayoutManager()).scrollToItem(position, -scrollOffset);
        } else if (obj instanceof ItemAction) {
            // A goods click looks up tracking ids for that exact item, keyed by
            // String.valueOf(id), rather than through loadQueryIds. A missing entry leaves both
            // ids at their initial values.
            SearchResultTabModel.GoodsEntry goodsEntry = ((ItemAction) obj).data;
            NewGuessLikeDataHelper.PoiDealDataBean poiDealDataBean = goodsEntry.item;
            SearchResultTabBundle searchResultTabBundle = getView().getModel().getValue();
            String msttId = "";
            String queryId = "";
            if (poiDealDataBean.isPoi()) {
                TravelTripSearchResultData.PoiMDData poiMDData = searchResultTabBundle.poiMdData.get(String.valueOf(poiDealDataBean.id));
                if (poiMDData != null) {
                    queryId = poiMDData.queryId;
                    msttId = poiMDData.msttId;
                }
            } else {
                TravelTripSearchResultData.DealMDData dealMDData = searchResultTabBundle.dealMdData.get(String.valueOf(poiDealDataBean.id));
                if (dealMDData != null) {
                    queryId = dealMDData.queryId;
                    msttId = dealMDData.msttId;
                }
            }
            // The click is recorded three ways: a list event with position and tracking ids, a
            // page event with the item fields, and an Mge click event. The page is opened only
            // after all three.
            HashMap listParams = new HashMap();
            listParams.put("postion_id", Integer.valueOf(goodsEntry.position));
            listParams.put("query_id", queryId);
            listParams.put("mstt_id", msttId);
            new StatEvent().putParam("zby_search_list", listParams).commit();
            Map<String, Object> clickParams = new HashMap<>();
            clickParams.put("bid", "b_7k7drfhk");
            clickParams.put("title", goodsEntry.title);
            clickParams.put("cell_type", poiDealDataBean.getCellType());
            clickParams.put("item_id", Integer.valueOf(poiDealDataBean.id));
            clickParams.put("position", Integer.valueOf(goodsEntry.position));
            new StatEvent().putParam("channelsearchresult_travel_zby", clickParams).commit();
            MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
            mgeEventBuilder.eventName = EventName.CLICK;
            mgeEventBuilder.valCid = "channelsearchresult_travel_zby";
            mgeEventBuilder.valBid = "b_7k7drfhk";
            mgeEventBuilder.addLabel("title", goodsEntry.title).addLabel("cell_type", poiDealDataBean.getCellType()).addLabel("item_id", Integer.valueOf(poiDealDataBean.id)).addLabel("position", Integer.valueOf(goodsEntry.position)).send();
            CollectionUtils2.jumpToUrl(this.context, poiDealDataBean.jumpUrl);
        } else if (obj instanceof ScrollTabAction) {
            // A title is queued only if it is not yet reported, and the set collapses repeats;
            // SearchResultTabBlock.onPause sends the queue.
            String title = ((ScrollTabAction) obj).data.getTitle();
            if (!this.shownTitles.contains(title)) {
                this.pendingTitles.add(title);
            }
        } else if (obj instanceof ItemUpdateAction) {
            SearchResultTabModel.GoodsEntry goodsEntry = ((ItemUpdateAction) obj).data;
            // Only the first update for an entry instance sends an exposure. Later updates for it
            // are ignored until a new bundle clears the set.
            if (!this.shownItems.contains(goodsEntry)) {
                this.shownItems.add(goodsEntry);
                // Ids are loaded before the event is built, so its query_id and mstt_id labels
                // come from the map matching the item's kind.
                loadQueryIds(goodsEntry.item.isPoi());
                MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
                mgeEventBuilder.eventName = EventName.MODEL_VIEW;
                mgeEventBuilder.valCid = "channelsearchresult_travel_zby";
                mgeEventBuilder.valBid = "b_11np4e3a";
                mgeEventBuilder.addLabel("title", goodsEntry.title).addLabel("cell_type", goodsEntry.item.getCellType()).addLabel("item_id", Integer.valueOf(goodsEntry.item.id)).addLabel("position", Integer.valueOf(goodsEntry.position)).addLabel("query_id", this.queryId).addLabel("mstt_id", this.msttId).send();
            }
        } else if (obj instanceof HeaderAction) {
            SearchResultTabModel.TabHeaderInfo tabHeaderInfo = ((HeaderAction) obj).data;
            // hasPoi, taken from the tab's first good, picks the map that supplies the tracking
            // ids.
            loadQueryIds(tabHeaderInfo.hasPoi);
            HashMap listParams = new HashMap();
            listParams.put("query_id", this.queryId);
            listParams.put("mstt_id", this.msttId);
            new StatEvent().putParam("zby_search_list", listParams).commit();
            Map<String, Object> clickParams = new HashMap<>();
            clickParams.put("bid", "b_x39i79lf");
            clickParams.put("title", tabHeaderInfo.title);
            new StatEvent().putParam("channelsearchresult_travel_zby", clickParams).commit();
            MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
            mgeEventBuilder.eventName = EventName.CLICK;
            mgeEventBuilder.valCid = "channelsearchresult_travel_zby";
            mgeEventBuilder.valBid = "b_x39i79lf";
            mgeEventBuilder.addLabel("title", tabHeaderInfo.title).send();
            // Opens the more URL with a VIEW intent and request code 20; the context must be an
            // Activity for the cast below to succeed.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(tabHeaderInfo.moreData.getUrl()));
            ((Activity) this.context).startActivityForResult(intent, 20);
        }
    }
}
