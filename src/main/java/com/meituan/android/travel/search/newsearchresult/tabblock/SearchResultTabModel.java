/*
 * Holds the current tab bundle and flattens it into the typed rows that the tab view layer shows.
 * buildItems puts a tab strip row (type 0) first. Then, for each tab with goods, it adds a title
 * separator (type 1, left out for the first such tab), one row per good (type 2) and an optional
 * more row (type 3). It records each tab's row count in the TabInfo list carried by the strip row,
 * and the presenter sums those counts with rowOffset to scroll to a tab.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SearchResultTabModel extends ValueHolder<SearchResultTabBundle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Base list position that the presenter adds tab row counts to when it scrolls to a selected
     * tab; nothing in this class sets it.
     */
    public int rowOffset;

    /**
     * Payload of a goods row: the tab title, the good's index within its tab and the good itself.
     * It defines no equals or hashCode, so the presenter's shownItems set matches entries by
     * instance.
     */
    public static class GoodsEntry {
        public NewGuessLikeDataHelper.PoiDealDataBean item;
        public int position;
        public String title;

        public GoodsEntry(String title, int position, NewGuessLikeDataHelper.PoiDealDataBean item) {
            this.title = title;
            this.position = position;
            this.item = item;
        }
    }

    /**
     * Payload of a more row. hasPoi comes from the tab's first good and decides whether the
     * presenter reads POI or deal tracking ids.
     */
    public static class TabHeaderInfo {
        public boolean hasPoi;
        public TravelTripSearchResultTabViewLayer.MoreData moreData;
        public String title;

        public TabHeaderInfo(String title, TravelTripSearchResultTabViewLayer.MoreData moreData, boolean hasPoi) {
            this.title = title;
            this.moreData = moreData;
            this.hasPoi = hasPoi;
        }
    }

    public SearchResultTabModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9244c4b7938ae5a57d59ebd1393f66e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9244c4b7938ae5a57d59ebd1393f66e4", new Class[0], Void.TYPE);
        }
    }

    public final List<TravelTripSearchResultTabViewLayer.Item> buildItems() {
        // Returned as null when there is no bundle or its tab list counts as empty. If tabs exist
        // but none has goods, an empty list is returned instead.
        List<TravelTripSearchResultTabViewLayer.Item> items = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c673f54a5fd1843ac9520b9c42873ef9", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c673f54a5fd1843ac9520b9c42873ef9", new Class[0], List.class);
        }
        SearchResultTabBundle value = getValue();
        List<TravelTripSearchResultData.TabData> tabs = value != null ? value.tabs : null;
        if (!TravelCompatUtils.isCollectionEmpty(tabs)) {
            items = new ArrayList<>();
            final List<TravelTripSearchResultTabViewLayer.TabInfo> tabInfos = new ArrayList<>();
            for (TravelTripSearchResultData.TabData tabData : tabs) {
                // Tabs without goods are skipped entirely, with no TabInfo and no rows.
                if (!TravelCompatUtils.isCollectionEmpty(tabData.goods)) {
                    final String title = tabData.title;
                    // One row per good, plus one for the row before the tab (the strip for the
                    // first tab, the separator for later ones); a more row adds one more. E.g. 3
                    // goods with more data gives 3 + 1 + 1 = 5.
                    int rowCount = tabData.goods.size() + 1;
                    TravelTripSearchResultTabViewLayer.Item moreItem = null;
                    TravelTripSearchResultTabViewLayer.MoreData moreData = tabData.getMoreData();
                    if (moreData != null) {
                        final TabHeaderInfo tabHeaderInfo = new TabHeaderInfo(title, moreData, tabData.goods.get(0).isPoi());
                        moreItem = new TravelTripSearchResultTabViewLayer.Item() {
                            @Override
                            public final int getType() {
                                return 3;
                            }

                            @Override
                            public final Object getData() {
                                return tabHeaderInfo;
                            }
                        };
                        rowCount++;
                    }
                    tabInfos.add(new TravelTripSearchResultTabViewLayer.TabInfo(title, rowCount));
                    // The first tab follows the strip row directly, so only later tabs get a
                    // separator.
                    if (!items.isEmpty()) {
                        items.add(new TravelTripSearchResultTabViewLayer.Item() {
                            @Override
                            public final int getType() {
                                return 1;
                            }

                            @Override
                            public final Object getData() {
                                return title;
                            }
                        });
                    }
                    for (int i = 0; i < tabData.goods.size(); i++) {
                        NewGuessLikeDataHelper.PoiDealDataBean poiDealDataBean = tabData.goods.get(i);
                        final GoodsEntry goodsEntry = new GoodsEntry(title, i, poiDealDataBean);
                        items.add(new TravelTripSearchResultTabViewLayer.Item() {
                            @Override
                            public final int getType() {
                                return 2;
                            }

                            @Override
                            public final Object getData() {
                                return goodsEntry;
                            }
                        });
                    }
                    // The more row is appended after the goods even though it is built before
                    // them, because rowCount had to include it before the TabInfo was added.
                    if (moreItem != null) {
                        items.add(moreItem);
                    }
                }
            }
            // The strip row is inserted at index 0 only when at least one good was added, and it
            // returns the same tabInfos list filled above.
            if (!TravelCompatUtils.isCollectionEmpty(items)) {
                items.add(0, new TravelTripSearchResultTabViewLayer.Item() {
                    @Override
                    public final int getType() {
                        return 0;
                    }

                    @Override
                    public final Object getData() {
                        return tabInfos;
                    }
                });
            }
        }
        return items;
    }
}
