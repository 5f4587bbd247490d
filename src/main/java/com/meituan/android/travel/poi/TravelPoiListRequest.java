/*
 * Builds and runs a paged request for travel points of interest, and caches an accompanying topic
 * block next to the cached list. getUrl joins a base URL from getBaseUrl with offset and limit.
 * getBaseUrl picks a position-based form when the query has a range, and a city-based form
 * otherwise. parseTravelPois turns the JSON reply into TravelPoi objects and sets the count,
 * recommendInfo and topic fields as side effects. store and local write and read that topic under
 * a key derived from the same URL, so both must run with the same request parameters.
 */
package com.meituan.android.travel.poi;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.DaoSession;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.model.BlobRequestBase;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.FileCache;
import com.sankuai.model.NoProguard;
import com.sankuai.model.pager.PageRequest;
import com.sankuai.model.pager.Paging;
import com.sankuai.model.utils.Strings;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Paging is driven through setOffset, setLimit and getTotal, and the total comes from the last
 * parsed reply.
 */
public final class TravelPoiListRequest extends BlobRequestBase<List<TravelPoi>> implements PageRequest<List<TravelPoi>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Total reported by the server; parseTravelPois overwrites it on every parse.
     */
    protected int count;
    /**
     * Selects the v2 path in getPath instead of v1.
     */
    private boolean useV2Api;
    /**
     * Zero means getUrl sends no offset or limit parameters.
     */
    protected int limit;
    private long cityId;
    private long selectedCityId;
    private Place place;
    private FileCache cache;
    protected int offset;
    private Query query;
    /**
     * Set by parseTravelPois or by local from the cache; it is not cleared when a reply lacks a
     * topic, so it can carry over from an earlier parse.
     */
    Topic topic;
    /**
     * Only set when a reply has isRecommend true and a recommendtips object.
     */
    private Bundle recommendInfo;
    private String sortOrder;
    private String sourceTag;
    private long tabCateId;
    private String recommendCityName;
    /**
     * The value -1 means the districtId parameter is left out of the city-based URL.
     */
    private long districtId;

    /**
     * Entry point for turning the raw reply into the result list.
     */
    public final Object convert(JsonElement element) throws IOException {
        return parseTravelPois(element);
    }

    @Override
    public final Object local() throws IOException {
        // When a patch is registered through PatchProxy, the call goes to it and the body below is
        // skipped; the same check guards the other methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55d609b9da2879d6999093f574d9dace", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55d609b9da2879d6999093f574d9dace", new Class[0], List.class);
        }
        // Loads the topic first, so it matches the page that the base class then reads from its
        // cache.
        topic = loadCachedTopic();
        return (List) super.local();
    }

    @Override
    public final void store(List<TravelPoi> travelPois) {
        if (PatchProxy.isSupport(new Object[]{travelPois}, this, changeQuickRedirect, false, "1ab09cb232ff42c32ea645388df71760", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPois}, this, changeQuickRedirect, false, "1ab09cb232ff42c32ea645388df71760", new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.store(travelPois);
        // A second patch check sits after the list is stored; if it dispatches, the list stays
        // cached but the topic is not written.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3b5e6d74a15170756754cab227cf7b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3b5e6d74a15170756754cab227cf7b0", new Class[0], Void.TYPE);
            return;
        }
        // Uses its own key, so the topic entry does not replace the list entry stored above.
        if (topic != null) {
            cache.setKey(getTopicCacheKey());
            try {
                cache.write(new ByteArrayInputStream(gson.toJson(topic).getBytes()));
            } catch (IOException e) {
                // the cache's write may fail (as in the base store): the topic is then not cached
            }
        }
    }

    /**
     * For example, offset 20 and limit 10 add offset=20&limit=10 to the base URL.
     */
    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f89c897ba155d5774d05edbb1bd78162", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f89c897ba155d5774d05edbb1bd78162", new Class[0], String.class);
        }
        Uri.Builder uriBuilder = Uri.parse(getBaseUrl()).buildUpon();
        // A limit of zero means the request is not paged.
        if (limit != 0) {
            uriBuilder.appendQueryParameter("offset", String.valueOf(offset));
            uriBuilder.appendQueryParameter("limit", String.valueOf(limit));
        }
        return uriBuilder.toString();
    }

    /**
     * Any non-null range selects the position-based form and returns from inside the if block, so
     * the city-based code below runs only when the range is null.
     */
    private String getBaseUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ae6f79f9b3b6c2755acff7a74dfa887", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ae6f79f9b3b6c2755acff7a74dfa887", new Class[0], String.class);
        }
        if (query.getRange() != null) {
            Uri uri = Uri.parse("http://apitrip.example/volga/api" + getPath());
            if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "8b96d2219641846caf19d0a739922927", 4611686018427387904L, new Class[]{Uri.class}, Uri.class)) {
                return ((Uri) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "8b96d2219641846caf19d0a739922927", new Class[]{Uri.class}, Uri.class)).toString();
            }
            Uri.Builder uriBuilder = uri.buildUpon();
            // Puts the user position into the path as well as into the mypos parameter below.
            uriBuilder.appendEncodedPath("position").appendEncodedPath(query.getMyPosition());
            uriBuilder.appendQueryParameter("cateId", String.valueOf(query.getCate()));
            if (tabCateId != 0) {
                uriBuilder.appendQueryParameter("tabCateId", String.valueOf(tabCateId));
            }
            if (query.getRange() != null) {
                uriBuilder.appendQueryParameter("distance", query.getRange().getKey());
            }
            uriBuilder.appendQueryParameter("mypos", query.getMyPosition());
            if (cityId > 0) {
                uriBuilder.appendQueryParameter("cityId", String.valueOf(cityId));
            }
            if (selectedCityId > 0) {
                uriBuilder.appendQueryParameter("selectedCityId", String.valueOf(selectedCityId));
            }
            if (place != null) {
                uriBuilder.appendQueryParameter("travelCityId", String.valueOf(place.cityId));
            }
            if (query.getFilter() != null) {
                query.getFilter().appendParams(uriBuilder);
            }
            if (query.getSort() != null) {
                // The start sort is sent as starttime; every other sort is sent by its enum name.
                uriBuilder.appendQueryParameter("sort", (query.getSort() == Query.Sort.start ? Query.Sort.starttime : query.getSort()).name());
            }
            if (!TextUtils.isEmpty(sourceTag)) {
                uriBuilder.appendQueryParameter("ste", sourceTag);
            }
            return uriBuilder.build().toString();
        }
        // In the city-based form, the query's city id becomes a path segment.
        Uri.Builder urlBuilder = Uri.parse("http://apitrip.example/volga/api" + getPath()).buildUpon();
        urlBuilder.appendEncodedPath("city").appendEncodedPath(String.valueOf(query.getCityId()));
        Uri uri2 = urlBuilder.build();
        if (PatchProxy.isSupport(new Object[]{uri2}, this, changeQuickRedirect, false, "62bb2e6b78dc6dffa36cd2defa35cdc1", 4611686018427387904L, new Class[]{Uri.class}, Uri.class)) {
            return ((Uri) PatchProxy.accessDispatch(new Object[]{uri2}, this, changeQuickRedirect, false, "62bb2e6b78dc6dffa36cd2defa35cdc1", new Class[]{Uri.class}, Uri.class)).toString();
        }
        Uri.Builder uriBuilder2 = uri2.buildUpon();
        // Unlike the position-based form, this form omits cateId when the query has no category.
        if (query.getCate() != null) {
            uriBuilder2.appendQueryParameter("cateId", String.valueOf(query.getCate()));
        }
        if (tabCateId != 0) {
            uriBuilder2.appendQueryParameter("tabCateId", String.valueOf(tabCateId));
        }
        // Area, subway line and subway station are tried in that order, and only the first one
        // present is sent; for example, area 131072 (2 shifted left by 16) gives landMarkId=2, and
        // area 500 gives areaId=500.
        if (query.getArea() != null) {
            // ids above 16 bits encode a landmark
            if (query.getArea().longValue() >> 16 > 0) {
                uriBuilder2.appendQueryParameter("landMarkId", String.valueOf(query.getArea().longValue() >> 16));
            } else {
                uriBuilder2.appendQueryParameter("areaId", String.valueOf(query.getArea()));
            }
        } else if (query.getSubwayLine() != null) {
            uriBuilder2.appendQueryParameter("subwayLineId", String.valueOf(query.getSubwayLine()));
        } else if (query.getSubwayStation() != null) {
            uriBuilder2.appendQueryParameter("subwayStationId", String.valueOf(query.getSubwayStation()));
        }
        if (cityId > 0) {
            uriBuilder2.appendQueryParameter("cityId", String.valueOf(cityId));
        }
        if (selectedCityId > 0) {
            uriBuilder2.appendQueryParameter("selectedCityId", String.valueOf(selectedCityId));
        }
        if (place != null) {
            uriBuilder2.appendQueryParameter("travelCityId", String.valueOf(place.cityId));
        }
        if (!TextUtils.isEmpty(query.getMyPosition())) {
            uriBuilder2.appendQueryParameter("mypos", query.getMyPosition());
        }
        if (query.getFilter() != null) {
            query.getFilter().appendParams(uriBuilder2);
        }
        // An explicit sortOrder takes priority over the query's sort, and only in this form.
        if (!TextUtils.isEmpty(sortOrder)) {
            uriBuilder2.appendQueryParameter("sort", sortOrder);
        } else if (query.getSort() != null) {
            uriBuilder2.appendQueryParameter("sort", (query.getSort() == Query.Sort.start ? Query.Sort.starttime : query.getSort()).name());
        }
        if (!TextUtils.isEmpty(sourceTag)) {
            uriBuilder2.appendQueryParameter("ste", sourceTag);
        }
        if (!TextUtils.isEmpty(recommendCityName)) {
            uriBuilder2.appendQueryParameter("recommendCityName", recommendCityName);
        }
        // Zero is not skipped here, only -1.
        if (districtId != -1) {
            uriBuilder2.appendQueryParameter("districtId", String.valueOf(districtId));
        }
        return uriBuilder2.build().toString();
    }

    /**
     * Sets count, recommendInfo and topic on the request while building the list, so callers read
     * them after parsing.
     */
    public final List<TravelPoi> parseTravelPois(JsonElement element) throws IOException {
        if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "010c96ea9e3a98a0c564e724ea94d9b4", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "010c96ea9e3a98a0c564e724ea94d9b4", new Class[]{JsonElement.class}, List.class);
        }
        JsonObject jsonObject = element.getAsJsonObject();
        // A missing isRecommend field counts as false; a missing title or subtitle is stored as an
        // empty string.
        boolean isRecommend = jsonObject.has("isRecommend") ? jsonObject.get("isRecommend").getAsBoolean() : false;
        if (isRecommend) {
            Bundle bundle = new Bundle();
            JsonObject recommendtipsJson = jsonObject.has("recommendtips") ? jsonObject.get("recommendtips").getAsJsonObject() : null;
            if (recommendtipsJson != null) {
                bundle.putString("subtitle", recommendtipsJson.has("subtitle") ? recommendtipsJson.get("subtitle").getAsString() : "");
                bundle.putString("title", recommendtipsJson.has("title") ? recommendtipsJson.get("title").getAsString() : "");
                recommendInfo = bundle;
            }
        }
        String stid = CollectionUtils2.parseDefaultPoiStid(element);
        // Starts from the top-level count, then a paging object, when present, replaces it.
        count = jsonObject.has("count") ? jsonObject.get("count").getAsInt() : 0;
        LongSparseArray<String> stids = CollectionUtils2.parsePoiStidMap(element);
        String dealStid = CollectionUtils2.parseDefaultDealStid(element);
        LongSparseArray<String> dealStids = CollectionUtils2.parseDealStidMap(element);
        JsonElement pagingElement = jsonObject.has("paging") ? jsonObject.get("paging") : null;
        if (pagingElement != null && pagingElement.isJsonObject()) {
            count = gson.fromJson(pagingElement, Paging.class).getCount();
        }
        // When true, each data item is parsed as TravelPoiHangDeals, and its deals get statistics
        // ids keyed by deal id.
        JsonPrimitive isHangDealCatePrimitive = jsonObject.getAsJsonPrimitive("isHangDeals");
        boolean isHangDealCate = isHangDealCatePrimitive != null ? isHangDealCatePrimitive.getAsBoolean() : false;
        // The reply must contain a data array, or parsing fails here with an exception.
        JsonArray data = jsonObject.get("data").getAsJsonArray();
        List<TravelPoi> list = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                JsonObject jo = data.get(i).getAsJsonObject();
                TravelPoi poi;
                // For example, deal id 7 takes the entry for 7 from dealStids, and falls back to
                // the default deal stid when it is absent.
                if (isHangDealCate) {
                    TravelPoiHangDeals deals = gson.fromJson(jo, TravelPoiHangDeals.class);
                    if (deals != null && !CollectionUtils.isEmpty(deals.dealList)) {
                        for (TravelPoiHangDeals.HangDeal deal : deals.dealList) {
                            deal.stid = dealStids.get(deal.id, dealStid);
                        }
                    }
                    poi = deals;
                } else {
                    poi = gson.fromJson(jo, TravelPoi.class);
                }
                poi.isHangDeals = isHangDealCate;
                // Each poi takes its id's entry from the stid map, or the default stid when none
                // matches.
                poi.setStid(stids.get(poi.getId(), stid));
                // The favorite flag comes from the local database row with the same id, and is
                // left unchanged when no row exists.
                Poi poiInDb = ((DaoSession) this.daoSession).getPoiDao().load(poi.getId());
                if (poiInDb != null) {
                    poi.setIsFavorite(poiInDb.getIsFavorite());
                }
                list.add(poi);
            }
        }
        // Any exception here, including a missing topic key, leaves the topic field as it was and
        // still returns the list.
        try {
            JsonObject topicJson = jsonObject.get("topic").getAsJsonObject();
            topic = gson.fromJson(topicJson, Topic.class);
        } catch (Exception e) {
            // the topic block is optional
        }
        return list;
    }

    /**
     * The key includes offset and limit through getUrl, so each page has its own topic entry.
     */
    private String getTopicCacheKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23e5f43b783d1ef78bcaa7bef8597755", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23e5f43b783d1ef78bcaa7bef8597755", new Class[0], String.class);
        }
        return buildCacheKey(getUrl() + "_topic");
    }

    /**
     * Sets the shared cache's key before reading, which changes the key seen by later cache calls.
     */
    private Topic loadCachedTopic() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96e08e2a98e7520fd2b6b5d242603fa9", 4611686018427387904L, new Class[0], Topic.class)) {
            return (Topic) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96e08e2a98e7520fd2b6b5d242603fa9", new Class[0], Topic.class);
        }
        cache.setKey(getTopicCacheKey());
        InputStream inputStream = null;
        try {
            inputStream = cache.read();
            // Returns null when the entry is missing or no longer valid.
            if (cache.isValid() && inputStream != null) {
                String content = Strings.readString(inputStream);
                return gson.fromJson(content, Topic.class);
            }
            return null;
        } finally {
            // Closes the stream on every path, including when parsing throws.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Appended to the fixed API root in both URL forms.
     */
    public final String getPath() {
        return useV2Api ? "/v2/trip/poi/select" : "/v1/trip/poi/select";
    }

    @Override
    public final Uri getDataUri() {
        // No content URI; results come back through parsing and the file cache.
        return null;
    }

    @Override
    public final void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final int getTotal() {
        return this.count;
    }

    @Override
    public final void setTotal(int count) {
        this.count = count;
    }

    /**
     * Passes null to the base constructor; the fields are filled by other code.
     */
    protected TravelPoiListRequest() {
        super(null);
    }

    /**
     * One topic entry, filled from JSON by gson.
     */
    @NoProguard
    public static class TopicInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pageView;
        public String url;
        public long topicId;
        public String name;
        public long createTime;
        public String showImg;
    }

    /**
     * Topic block of a reply: a display position and its entries; it is stored in the file cache
     * as JSON.
     */
    @NoProguard
    public static class Topic implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int position;
        public List<TopicInfo> content;
    }
}
