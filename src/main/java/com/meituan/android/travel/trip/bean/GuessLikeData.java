package com.meituan.android.travel.trip.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.android.travel.widgets.anchorlist.GuessLikeTabData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.data.AnchorTab;
import com.meituan.widget.anchorlistview.data.AnchorTabGroup;
import com.sankuai.meituan.model.GsonProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the "guess you like" answer of the homepage and the destination page into a GuessLike.
 * <p>
 * The list has tabs; the first answer names them all ("tabs") and fills the first ones
 * ("tabData"), and each later request, for the tabs not filled yet, fills more. An answer:
 * <pre>
 * {"data": {"tabs": [{"cateId": "1", "tabTitle": "景点"}, ...],
 *           "tabData": [{"cateId": "1", "tabTitle": "景点",
 *                        "head": {"title", "subTitle", "iconUrl", "moreData", "moreDataUri"},
 *                        "title": "...",
 *                        "items": [{"type": "poi", "poi": {...}},
 *                                  {"type": "deal", "showType": "tuan|group|mp|jj", "deal": {...}}],
 *                        "tail": {"moreDataTitle", "moreDataUri"}}, ...]}}
 * </pre>
 * head, title and tail are optional. The tabs known from an earlier answer, and the tab ids the
 * request asked for, are given before parsing (init / setTabData).
 */
public class GuessLikeData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** View types of the rows, as the lists that show them switch on. */
    public static final int TYPE_POI = 4;
    public static final int TYPE_TUAN_DEAL = 5;
    public static final int TYPE_GROUP_DEAL = 6;
    public static final int TYPE_MP_DEAL = 7;
    public static final int TYPE_JJ_DEAL = 8;
    public static final int TYPE_TITLE = 9;
    public static final int TYPE_TAIL = 10;
    public static final int TYPE_HEAD = 11;
    public static final int TYPE_HEAD_WITH_TITLE = 12;

    private List<String> requestedTabIds;
    private List<GuessLikeTabData> knownTabs;

    /**
     * The tab ids the request asked for (none for the first request) and the tabs an earlier answer
     * named (null when there was none).
     */
    public void init(List<String> tabIds, List<GuessLikeTabData> tabInfos) {
        this.requestedTabIds = tabIds;
        this.knownTabs = tabInfos;
    }

    /**
     * The same as init, for the homepage's callers.
     */
    @SuppressWarnings("unchecked")
    public void setTabData(List<String> tabIds, List tabData) {
        init(tabIds, (List<GuessLikeTabData>) tabData);
    }

    /**
     * Reads an answer. A body without "data" gives an empty GuessLike; a body that is not JSON of
     * this form throws an IOException.
     */
    public GuessLike parse(JsonElement body) throws IOException {
        GuessLike guessLike = new GuessLike();
        if (this.knownTabs != null) {
            guessLike.tabInfos.addAll(this.knownTabs);
        }
        try {
            if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("data")
                    || !body.getAsJsonObject().get("data").isJsonObject()) {
                return guessLike;
            }
            JsonObject data = body.getAsJsonObject().getAsJsonObject("data");
            Gson gson = GsonProvider.getInstance().get();
            if (data.has("tabs") && data.get("tabs").isJsonArray()) {
                guessLike.tabInfos.clear();
                for (JsonElement tab : data.getAsJsonArray("tabs")) {
                    JsonObject tabObject = tab.getAsJsonObject();
                    guessLike.tabInfos.add(new GuessLikeTabData(string(tabObject, "cateId"), string(tabObject, "tabTitle")));
                }
            }
            if (data.has("tabData") && data.get("tabData").isJsonArray()) {
                for (JsonElement tab : data.getAsJsonArray("tabData")) {
                    JsonObject tabObject = tab.getAsJsonObject();
                    String cateId = string(tabObject, "cateId");
                    if (!TextUtils.isEmpty(cateId)) {
                        guessLike.data.put(cateId, parseTab(gson, cateId, tabObject));
                    }
                }
            }
            if (this.requestedTabIds != null) {
                for (String tabId : this.requestedTabIds) {
                    if (tabId != null && !guessLike.data.containsKey(tabId)) {
                        guessLike.data.put(tabId, new ArrayList<AnchorItem>());
                    }
                }
            }
        } catch (IllegalStateException | ClassCastException | JsonParseException e) {
            throw new IOException(e);
        }
        return guessLike;
    }

    private static List<AnchorItem> parseTab(Gson gson, String cateId, JsonObject tab) {
        String tabTitle = string(tab, "tabTitle");
        List<AnchorItem> rows = new ArrayList<>();
        if (tab.has("head") && tab.get("head").isJsonObject()) {
            TabRealDataHead head = gson.fromJson(tab.get("head"), TabRealDataHead.class);
            head.tag = cateId;
            rows.add(head);
        }
        String title = string(tab, "title");
        if (!TextUtils.isEmpty(title)) {
            TabRealDataTitle titleRow = new TabRealDataTitle();
            titleRow.title = title;
            titleRow.tag = cateId;
            rows.add(titleRow);
        }
        JsonArray items = tab.has("items") && tab.get("items").isJsonArray() ? tab.getAsJsonArray("items") : new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String type = string(item, "type");
            if ("poi".equals(type) && item.has("poi")) {
                TabRealDataPoi poi = new TabRealDataPoi();
                poi.poi = gson.fromJson(item.get("poi"), TravelPoi.class);
                poi.tabTitle = tabTitle;
                poi.tag = cateId;
                rows.add(poi);
            } else if ("deal".equals(type) && item.has("deal")) {
                TabRealDataDeal deal = new TabRealDataDeal();
                deal.deal = gson.fromJson(item.get("deal"), TravelListDeal.class);
                deal.cateId = cateId;
                deal.tabTitle = tabTitle;
                deal.viewType = dealViewType(string(item, "showType"));
                rows.add(deal);
            }
        }
        if (tab.has("tail") && tab.get("tail").isJsonObject()) {
            TabRealDataTail tail = gson.fromJson(tab.get("tail"), TabRealDataTail.class);
            tail.tabTitle = tabTitle;
            tail.tag = cateId;
            rows.add(tail);
        }
        return rows;
    }

    /** "group", "mp" and "jj" deals have their own rows; any other deal is a plain (tuan) deal. */
    private static int dealViewType(String showType) {
        if ("group".equals(showType)) {
            return TYPE_GROUP_DEAL;
        } else if ("mp".equals(showType)) {
            return TYPE_MP_DEAL;
        } else if ("jj".equals(showType)) {
            return TYPE_JJ_DEAL;
        }
        return TYPE_TUAN_DEAL;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : null;
    }

    /**
     * The tabs, the rows of the tabs loaded so far (by tab id), and the error of the last load,
     * if it failed.
     */
    public static class GuessLike {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<GuessLikeTabData> tabInfos = new ArrayList<>();
        public Map<String, List<AnchorItem>> data = new LinkedHashMap<>();
        public transient Throwable throwable;

        /** Whether no tab has a row. */
        public boolean isEmpty() {
            for (List<AnchorItem> rows : this.data.values()) {
                if (rows != null && !rows.isEmpty()) {
                    return false;
                }
            }
            return true;
        }

        /** Adds the tabs a later load filled; the tabs of the later load replace these when given. */
        public void merge(GuessLike other) {
            if (other == null) {
                return;
            }
            if (!other.tabInfos.isEmpty()) {
                this.tabInfos = other.tabInfos;
            }
            this.data.putAll(other.data);
        }

        /** The ids of the tabs not loaded yet, in tab order: what the next request asks for. */
        public List<String> getTabIds() {
            List<String> ids = new ArrayList<>();
            for (GuessLikeTabData tab : this.tabInfos) {
                if (tab.cateId != null && !this.data.containsKey(tab.cateId)) {
                    ids.add(tab.cateId);
                }
            }
            return ids;
        }

        /** The same as getTabIds, for the destination page's callers. */
        public List<String> getTabNames() {
            return getTabIds();
        }

        /** Whether every tab is loaded. */
        public boolean isEnd() {
            return getTabIds().isEmpty();
        }

        /** The same as isEnd, for the homepage's callers. */
        public boolean isComplete() {
            return isEnd();
        }

        /**
         * The rows to show: with more than one tab the tab bar first, then the rows of each loaded
         * tab in tab order.
         */
        public List<AnchorItem> getItems() {
            List<AnchorItem> items = new ArrayList<>();
            if (this.tabInfos.size() > 1) {
                AnchorTabGroup tabBar = new AnchorTabGroup();
                tabBar.tabs = new ArrayList<AnchorTab>(this.tabInfos);
                items.add(tabBar);
            }
            for (GuessLikeTabData tab : this.tabInfos) {
                List<AnchorItem> rows = this.data.get(tab.cateId);
                if (rows != null) {
                    items.addAll(rows);
                }
            }
            if (this.tabInfos.isEmpty()) {
                for (List<AnchorItem> rows : this.data.values()) {
                    items.addAll(rows);
                }
            }
            return items;
        }

        /** The same as getItems, for the homepage's callers. */
        public List<AnchorItem> getAnchorList() {
            return getItems();
        }
    }

    /** A row of one tab: the tab bar jumps to the first row of the tab. */
    public abstract static class TabRow implements AnchorItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /** The id of the tab the row belongs to. */
        public String tag;

        public String getTabID() {
            return this.tag;
        }

        @Override
        public boolean isAnchor(String tabId) {
            return tabId != null && tabId.equals(this.tag);
        }
    }

    /** The head of a tab: an icon, a title and a "more" link. */
    public static class TabRealDataHead extends TabRow implements IconTitleArrowView.ArrowViewData {
        public String title;
        public String subTitle;
        public String iconUrl;
        public String moreData;
        public String moreDataUri;
        public boolean hasPoi;

        @Override
        public int getViewType() {
            return TextUtils.isEmpty(this.title) ? TYPE_HEAD : TYPE_HEAD_WITH_TITLE;
        }

        @Override
        public String getIconUrl() {
            return this.iconUrl;
        }

        @Override
        public CharSequence getTitle() {
            return this.title;
        }

        @Override
        public CharSequence getSubTitle() {
            return this.subTitle;
        }

        @Override
        public boolean isArrowVisible() {
            return !TextUtils.isEmpty(this.moreDataUri);
        }

        @Override
        public CharSequence getMore() {
            return this.moreData;
        }

        @Override
        public String getClickUri() {
            return this.moreDataUri;
        }
    }

    /** The title row of a tab. */
    public static class TabRealDataTitle extends TabRow {
        public String title;

        @Override
        public int getViewType() {
            return TYPE_TITLE;
        }
    }

    /** A POI of a tab. */
    public static class TabRealDataPoi extends TabRow {
        public TravelPoi poi;
        public String tabTitle;

        @Override
        public int getViewType() {
            return TYPE_POI;
        }
    }

    /** A deal of a tab, shown as its kind of deal row. */
    public static class TabRealDataDeal extends TabRow {
        public TravelListDeal deal;
        public String cateId;
        public String tabTitle;
        public int viewType = TYPE_TUAN_DEAL;

        @Override
        public int getViewType() {
            return this.viewType;
        }
    }

    /** The "more" row at the end of a tab. */
    public static class TabRealDataTail extends TabRow {
        public String moreDataTitle;
        public String moreDataUri;
        public String tabTitle;

        @Override
        public int getViewType() {
            return TYPE_TAIL;
        }
    }
}
