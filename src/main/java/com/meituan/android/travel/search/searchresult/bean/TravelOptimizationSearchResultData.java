/*
 * Turns a parsed travel search response into the flat row list a search-result adapter shows, and
 * lets paged responses be joined into one. The response holds a list of sections, each a subclass
 * of BaseResultData. buildResultList walks these sections in order and emits a scene header, blank
 * separators, section titles, content rows and "more" rows. While it runs, it and addResultItems
 * set the shared hasPoiData and hasDealData flags, and the flags decide whether paging stops.
 * Paging goes through Pageable: append folds the next page's first ResultData into this page's
 * first ResultData, and size counts the items of that same section.
 */
package com.meituan.android.travel.search.searchresult.bean;

import com.meituan.android.travel.utils.TravelUtils;
import android.content.res.Resources;
import android.location.Location;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.WrappedDeal;
import com.meituan.android.travel.data.PageState;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.hotel.AdsInfo;
import com.meituan.android.travel.hotel.FodderInfo;
import com.meituan.android.travel.model.TotalProvider;
import com.meituan.android.travel.poi.SearchResultOptimizationPoiHangDeals;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonTagModel;
import com.meituan.android.travel.search.searchresult.block.TravelSearchResultAdapter;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.PlusEligibility;
import com.meituan.android.travel.utils.SpannableStringUtils;
import com.meituan.android.travel.utils.TravelConvertUtils;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.NoProguard;
import com.sankuai.model.pager.PageIterator;
import com.sankuai.model.pager.Pageable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NoProguard
public class TravelOptimizationSearchResultData implements TotalProvider, Pageable<List<TravelOptimizationSearchResultData.ResultData>> {
    /**
     * Sections may be null entries, ResultData subclasses or SingleScenicData; only the last two
     * kinds produce rows.
     */
    public List<TravelOptimizationSearchResultData.BaseResultData> searchResults;
    /**
     * When present, this is shown as a header row followed by a blank row, before every section.
     */
    public TravelOptimizationSearchResultData.SceneBean scene;
    public int totalCount;
    public String suggestedCityId;
    public String suggestedCityName;
    public TravelOptimizationSearchResultData.CateInfo cateInfo;
    public List<CateExtention> cateExtension;
    /**
     * Both flags are recomputed on each buildResultList call and so describe only the latest
     * build; they are read together to decide whether paging ends.
     */
    public boolean hasPoiData = false;
    public boolean hasDealData = false;

    public TravelOptimizationSearchResultData() {
    }

    /**
     * Dispatches each section on its runtime class, not on dataType. Example: scene present, then
     * a list-style deal section with 2 items and a list-style POI section with 1 item gives Scene,
     * Blank, title, Deal, Deal, Blank, title, Poi, plus "more" rows where titles exist. Both flags
     * end up true, so the iterator is told there is nothing more to load.
     */
    public final List<TravelSearchResultAdapter.ListItem> buildResultList(Resources resources, Location location, PageIterator pageIterator) {
        // Reset first, so that flags from an earlier build cannot stop paging for this one.
        hasPoiData = false;
        hasDealData = false;
        List<TravelSearchResultAdapter.ListItem> items = new ArrayList();
        TravelSearchResultAdapter.ItemFactory factory = null;

        if (scene != null) {
            items.add(new TravelSearchResultAdapter.SceneItem(scene));
            items.add(new TravelSearchResultAdapter.BlankItem());
        }

        if (!CollectionUtils.isEmpty(searchResults)) {
            // Null entries are skipped before this flag is cleared, so a leading null section
            // never produces a leading blank row.
            boolean first = true;

            for (TravelOptimizationSearchResultData.BaseResultData baseResultData : searchResults) {

                if (baseResultData == null) {
                    continue;
                }
                // Sections after the first one are separated by a blank item
                if (first) {
                    first = false;
                } else {
                    // The separator is added before the type and emptiness checks, so a section
                    // that yields no rows still leaves a blank item.
                    items.add(new TravelSearchResultAdapter.BlankItem());
                }
                // Scenic sections are not ResultData, so they take their own path and skip the
                // title, style and emptiness handling below.
                if (baseResultData instanceof SingleScenicData) {
                    addScenicItems(items, ((SingleScenicData) baseResultData));
                    continue;
                }
                // Any other BaseResultData subclass contributes only the separator already added.
                if (!(baseResultData instanceof ResultData)) {
                    continue;
                }

                TravelOptimizationSearchResultData.ResultData resultData = (TravelOptimizationSearchResultData.ResultData) baseResultData;
                // The search-more title is emitted even when the section turns out empty. The
                // recommend title overwrites description on the section object itself, so it
                // becomes the section title in this build and in later ones.
                if (resultData.recommendInfo != null) {
                    if (!CollectionUtils.isEmpty(resultData.recommendInfo.searchMoreTitle)) {
                        items.add(new TravelSearchResultAdapter.SearchMoreTitleItem(resultData.recommendInfo.searchMoreTitle));
                    }
                    if (!CollectionUtils.isEmpty(resultData.recommendInfo.recommendTitle)) {
                        resultData.description = resultData.recommendInfo.recommendTitle;
                    }
                }
                // The base ResultData reports false here, so only Deal, Poi and Hotel sections
                // with null or empty item lists are dropped.
                if (resultData.isEmpty()) {
                    continue;
                }

                // A showType that is neither "list" nor "grid" (including null) adds nothing
                // beyond any search-more title.
                if (resultData.isListStyle()) {
                    addResultItems(resources, resultData, items, location);

                } else if (resultData.isGridStyle()) {
                    // Unlike the list header, the grid header also carries the redirect URI and
                    // the more-items title.
                    if (!CollectionUtils.isEmpty(resultData.description)) {
                        items.add(new TravelSearchResultAdapter.SearchResultItem(resultData.icon, resultData.description,
                                resultData.redirectUri, resultData.moreItemsTitle));
                    }
                    // A new PageState replaces any earlier one on every build, and the same object
                    // is handed to the grid item.
                    resultData.pageViewIndex = new PageState();
                    if (resultData instanceof DealResultData) {
                        DealResultData dealResultData = (DealResultData) resultData;
                        hasDealData = true;
                        items.add(factory.createDealGridItem(dealResultData.items, resultData.pageViewIndex, resources));
                    } else if (resultData instanceof PoiResultData) {
                        PoiResultData poiResultData = (PoiResultData) resultData;
                        hasPoiData = true;
                        items.add(factory.createPoiGridItem(poiResultData.items, resultData.pageViewIndex,
                                resources, location));
                    }
                }
            }
        }
        // Paging stops once both deal and POI results are present
        if (hasDealData && hasPoiData && pageIterator != null) {
            pageIterator.setHasMore(false);
        }
        return items;
    }

    /**
     * Adds one ScenicSpotItem per hang-deal entry; every row gets the same section-level desc
     * infos, tree info and recommend bean references. A null or empty items list adds nothing.
     */
    private void addScenicItems(List<TravelSearchResultAdapter.ListItem> items, SingleScenicData resultData) {
        if (CollectionUtils.isEmpty(resultData.items)) {
            return;
        }
        for (SearchResultOptimizationPoiHangDeals hangDeals : resultData.items) {
            TravelSearchResultAdapter.ScenicSpotItem listItem = new TravelSearchResultAdapter.ScenicSpotItem(hangDeals);
            listItem.poiDealDescInfos = resultData.poiDealDescInfos;
            listItem.poiTreeInfo = resultData.poiTreeInfo;
            listItem.poiRecommend = resultData.poiRecommend;
            items.add(listItem);
        }
    }

    /**
     * Adds an optional title row without redirect or more-title, then one row per item, then an
     * optional "more" row. The "more" row reuses the spacing type of the last content row added.
     * Example: three deals whose last row is a WrappedDealItem pass that item's spacingType on.
     */
    private void addResultItems(Resources resources, TravelOptimizationSearchResultData.ResultData resultData,
                                List<TravelSearchResultAdapter.ListItem> topResultList, Location location) {
        if (!CollectionUtils.isEmpty(resultData.description)) {
            topResultList.add(new TravelSearchResultAdapter.SearchResultItem(resultData.icon,
                    resultData.description, null, null));
        }

        // Kept only when no content row is added, e.g. for a plain ResultData that matches none of
        // the subclasses below.
        TravelSearchResultAdapter.SpacingType spacingType = TravelSearchResultAdapter.SpacingType.SPACE;
        if (resultData instanceof DealResultData) {
            DealResultData dealResultData = (DealResultData) resultData;
            hasDealData = true;
            for (TravelListDeal travelListDeal : dealResultData.items) {
                WrappedDeal wrappedDeal;
                TravelSearchResultAdapter.ListItem item;
                // Plus-eligible deals are shown unconverted; all others are first converted with
                // the resources into a WrappedDeal.
                if (PlusEligibility.isPlusEligible(travelListDeal.optionalattrs)) {
                    item = new TravelSearchResultAdapter.DealItem(travelListDeal);
                } else {
                    wrappedDeal = TravelConvertUtils.wrapDeal(travelListDeal, resources, null);
                    item = new TravelSearchResultAdapter.WrappedDealItem(wrappedDeal);
                }
                spacingType = item.spacingType;
                topResultList.add(item);
            }
        } else if (resultData instanceof PoiResultData) {
            PoiResultData poiResultData = (PoiResultData) resultData;
            hasPoiData = true;
            for (TravelPoi travelPoi : poiResultData.items) {
                // Each POI is converted together with the current location before it is wrapped in
                // a row.
                ShowPoi poi = TravelUtils.buildShowPoi(travelPoi, location);
                TravelSearchResultAdapter.PoiItem item = new TravelSearchResultAdapter.PoiItem(poi);
                spacingType = item.spacingType;
                topResultList.add(item);
            }
        } else if (resultData instanceof HotelPoiData) {
            HotelPoiData poiResultData = (HotelPoiData) resultData;
            hasPoiData = true;
            // Hotel POIs are wrapped directly, with no conversion step.
            for (TravelHotelPoi travelPoi : poiResultData.items) {
                TravelSearchResultAdapter.HotelPoiItem item = new TravelSearchResultAdapter.HotelPoiItem(travelPoi);
                spacingType = item.spacingType;
                topResultList.add(item);
            }
        }

        // The "more" row appears only with a non-empty title and carries the section type and
        // more-items URI.
        if (!CollectionUtils.isEmpty(resultData.moreItemsTitle)) {
            topResultList.add(new TravelSearchResultAdapter.MoreItemsItem(spacingType, resultData.type,
                    resultData.moreItemsTitle, resultData.moreItemsUri));
        }
    }

    @Override
    public int size() {
        ResultData resultData = findFirstResultData(searchResults);
        if (resultData != null) {
            return resultData.getCount();
        }
        return 0;
    }

    @Override
    public Pageable<List<TravelOptimizationSearchResultData.ResultData>> append(Pageable<List<TravelOptimizationSearchResultData.ResultData>> another) {
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        }

        if (!CollectionUtils.isEmpty(searchResults) && another instanceof TravelOptimizationSearchResultData) {
            TravelOptimizationSearchResultData that = (TravelOptimizationSearchResultData) another;
            ResultData thatData = findFirstResultData(that.searchResults);
            if (thatData != null) {
                ResultData thisData = findFirstResultData(searchResults);
                if (thisData != null) {
                    thisData.merge(thatData);
                } else {
                    searchResults.add(thatData);
                }
            }
        }
        return this;
    }

    /**
     * Null entries and SingleScenicData fail the instanceof test, so the result is the first Deal,
     * Poi, Hotel or plain ResultData section, or null.
     */
    private ResultData findFirstResultData(List<BaseResultData> searchResults) {
        if (!CollectionUtils.isEmpty(searchResults)) {
            for (BaseResultData baseResultData : searchResults) {
                if (baseResultData instanceof ResultData) {
                    return (ResultData) baseResultData;
                }
            }
        }
        return null;
    }

    @Override
    public final int getTotal() {
        return totalCount;
    }

    @Keep
    public static class SceneBean {
        private String consumers;
        private String frontImg;
        private int sceneId;
        private String name;
        private List<PoiRecommendBoothVO> recommandBoothVOs;
        private ListPoiScene.SceneCountVO sceneCount;
        private NewPoiTag sceneTag;
        private String uri;

        public SceneBean() {
        }

        public String getConsumers() {
            return consumers;
        }

        public void setConsumers(String consumers) {
            this.consumers = consumers;
        }

        public String getFrontImg() {
            return frontImg;
        }

        public void setFrontImg(String frontImg) {
            this.frontImg = frontImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PoiRecommendBoothVO> getRecommandBoothVOs() {
            return recommandBoothVOs;
        }

        public void setRecommandBoothVOs(List<PoiRecommendBoothVO> recommandBoothVOs) {
            this.recommandBoothVOs = recommandBoothVOs;
        }

        public ListPoiScene.SceneCountVO getSceneCount() {
            return sceneCount;
        }

        public void setSceneCount(ListPoiScene.SceneCountVO sceneCount) {
            this.sceneCount = sceneCount;
        }

        public int getSceneId() {
            return sceneId;
        }

        public void setSceneId(int sceneId) {
            this.sceneId = sceneId;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public NewPoiTag getSceneTag() {
            return sceneTag;
        }

        public void setSceneTag(NewPoiTag sceneTag) {
            this.sceneTag = sceneTag;
        }

    }

    @NoProguard
    public static class CateInfo {
        public int cateId;
        public int parentCateId;
        public String cateName;
        public int cityId;
        public String cityName;
        public String uri;
    }

    @Keep
    public static class PoiRecommendBean implements Serializable {
        public String backGroundColor;
        public String preIcon;
        public String text;
        public String textColor;
    }

    @NoProguard
    public static class BaseResultData {
        public String dataType;
    }

    @NoProguard
    public static class ResultData extends BaseResultData {
        public List<SpannableStringUtils.ColorTextUnit> description;
        public List<SpannableStringUtils.ColorTextUnit> moreItemsTitle;
        public String type;
        public String showType;
        public String icon;
        public String redirectUri;
        public String moreItemsUri;
        public PageState pageViewIndex;
        public TravelOptimizationSearchResultData.RecommendInfo recommendInfo;

        /**
         * Compared case-insensitively, so "LIST" and "Grid" also match.
         */
        private static final String SHOW_TYPE_LIST = "list";
        private static final String SHOW_TYPE_GRID = "grid";

        public boolean isListStyle() {
            return SHOW_TYPE_LIST.equalsIgnoreCase(showType);
        }

        public boolean isGridStyle() {
            return SHOW_TYPE_GRID.equalsIgnoreCase(showType);
        }

        public boolean isEmpty() {
            return false;
        }

        /**
         * HotelPoiData inherits this no-op, so appending a hotel page leaves a hotel section
         * unchanged.
         */
        public void merge(ResultData that) {
        }

        /**
         * Subclasses fall back to this zero when they have no items.
         */
        public int getCount() {
            return 0;
        }
    }

    @NoProguard
    public static class RecommendInfo {
        public List<SpannableStringUtils.ColorTextUnit> searchMoreTitle;
        public List<SpannableStringUtils.ColorTextUnit> recommendTitle;
    }

    @NoProguard
    public static class DealResultData extends ResultData {
        public List<TravelListDeal> items;

        @Override
        public final boolean isEmpty() {
            return CollectionUtils.isEmpty(items);
        }

        @Override
        public final void merge(ResultData that) {
            // Ignores null, empty or differently typed sections. Example: merging a PoiResultData
            // into a DealResultData leaves the deals untouched.
            if (that != null && !that.isEmpty() && that instanceof DealResultData) {
                DealResultData dealResultData = (DealResultData) that;
                // This page's list may be null after parsing, so it is created before appending.
                if (this.items == null) {
                    this.items = new ArrayList<>();
                }
                this.items.addAll(dealResultData.items);
            }
        }

        @Override
        public final int getCount() {
            // Example: null or empty items gives 0 through the base class; 7 items gives 7.
            return isEmpty() ? super.getCount() : items.size();
        }

    }

    @NoProguard
    public static class PoiResultData extends ResultData {
        public List<TravelPoi> items;

        @Override
        public final boolean isEmpty() {
            return CollectionUtils.isEmpty(items);
        }

        @Override
        public final void merge(ResultData that) {
            // Same rule as the deal merge: only a non-empty PoiResultData is appended.
            if (that != null && !that.isEmpty() && that instanceof PoiResultData) {
                PoiResultData poiResultData = (PoiResultData) that;
                if (this.items == null) {
                    this.items = new ArrayList<>();
                }
                this.items.addAll(poiResultData.items);
            }
        }

        @Override
        public final int getCount() {
            return isEmpty() ? super.getCount() : items.size();
        }
    }

    @NoProguard
    public static class HotelPoiData extends ResultData {
        public List<TravelHotelPoi> items;

        @Override
        public final boolean isEmpty() {
            return CollectionUtils.isEmpty(items);
        }
    }

    @NoProguard
    public static class TravelHotelPoi implements Serializable {
        public boolean hasGroup;
        @SerializedName("poiid")
        public long id;

        private boolean isSupportAppointment;
        public String posdescr;
        private String resourcephone;

        private double lng;
        private double lat;

        private String cates;
        private int cateId;
        private String cateName;

        private boolean wifi;

        private long bizloginid;

        private int scoreSource;
        private long cityId;
        /**
         * Nullable on purpose, because the accessor below distinguishes an absent flag from 0.
         */
        private Integer isCooperated;

        public String name;

        private String hotelStar;

        private int markNumbers;

        private float avgScore;
        private float avgPrice;

        private int areaId;
        private String areaName;

        private String scoreText;
        private String imageUrl;
        private int boothId;
        private int boothResourceId;
        private String landMarkName;
        private String landMarkLatLng;
        private String chacDesc;
        public String uri;

        public String poiLastOrderTime;
        public String scoreIntro;
        public float hourRoomSpan;
        public String poiRecommendTag;
        private Integer showStatus;
        @SerializedName("fodderInfo")
        public List<FodderInfo> fodderInfoList;

        public boolean hasPackage;
        public float lowestPrice;

        public Integer hotelAppointmentExtType;
        private Integer yufuListShowType;
        private int zlSourceType;
        /**
         * Keeps "0" when the response omits the field.
         */
        public String stid = "0";
        public int sourceType;

        public Map<String, Integer> styles;
        public String frontImg;
        private List<HashMap<String, String>> poiThirdCallNumber;
        private String brandName;
        private String style;
        public String campaignTag;
        private String[] poiAttrTagList;
        public String[] campaignTagList;

        private String displayPhone;
        private String parkingInfo;
        private boolean preferent;
        private String featureMenus;
        public String poiSaleAndSpanTag;
        private String useTime;
        private String posText;
        private String phone;
        private String posdec;
        @SerializedName("frontimg")
        private String scenicSpotImg;
        private String introduction;
        private boolean isFavorite;

        private String historySaleCount;
        private int historyCouponCount;
        private int latestWeekCoupon;
        public int dayRoomSpan;
        private String redirectUrl;
        private String posDis;
        private String subwayStationId;
        private String addr;
        private int hasSales;
        private String describe;
        private int adId;
        public AdsInfo adsInfo;
        private String conOfConsumeAndScore;
        private String cooperationInfo;
        private boolean isRoomListAggregated;
        private long lastModified;
        private String showType;

        // True only when the cooperation flag is present and equals 0
        public final boolean isCooperated() {
            return isCooperated != null ? isCooperated == 0 : false;
        }
    }

    @NoProguard
    public static class SingleScenicData extends BaseResultData {
        public List<SearchResultOptimizationPoiHangDeals> items;
        public List<PoiDealDescInfos> poiDealDescInfos;
        public FatherSonResponse.FatherSonBean poiTreeInfo;
        public PoiRecommendBean poiRecommend;
    }

    @NoProguard
    public static class PoiDealDescInfos implements Serializable {
        public String descsText;
        public String color;
        public List<ColorIndexs> colorIndexs;
        public FatherSonTagModel tagModel;
    }

    @NoProguard
    public static class ColorIndexs implements Serializable {
        public int start;
        public int end;
    }
}
