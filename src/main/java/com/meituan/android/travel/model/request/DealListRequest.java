/*
 * Builds the URL of a paged deal list request from the query, the extra filter, the departure
 * place and the paging fields; the response body is handled by BlobRequestBase. The pager sets
 * offset, limit and total through the PageRequest methods, and getUrl reads offset and limit each
 * time it runs. So a URL built after setOffset and setLimit carries that page.
 */
package com.meituan.android.travel.model.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.place.Place;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.model.BlobRequestBase;
import com.sankuai.model.pager.PageRequest;

import java.util.List;

/**
 * One page of the travel deals of a query (city, category, area, sort, filters), optionally
 * leaving from a place, and of the homepage recommendation when homeRecommend is set.
 * stidSuffix is added to the statistics tag of the deals.
 */
public class DealListRequest extends BlobRequestBase<List<TravelListDeal>> implements PageRequest<List<TravelListDeal>> {
    public boolean homeRecommend;
    public Place place;
    public QueryFilter filter;
    public String stidSuffix;
    private final Query query;
    /**
     * -1 means unset: getUrl adds offset or limit only once it is 0 or more, so the server picks
     * its own default until the pager sets them.
     */
    private int offset = -1;
    private int limit = -1;
    private int total = -1;

    public DealListRequest(Context context, Query query) {
        super(context);
        this.query = query;
    }

    @Override
    public String getUrl() {
        // The homeRecommend flag only picks the path; all the parameters below are added the same
        // way for both paths.
        Uri.Builder builder = Uri.parse(homeRecommend ? "http://apitrip.example/volga/api/v1/trip/home/recommend/deals"
                : "http://apitrip.example/volga/api/v1/trip/deal/list").buildUpon();
        // With a null query, cityId is not sent at all, and the query's category, area, sort and
        // filter are skipped with it.
        if (query != null) {
            builder.appendQueryParameter("cityId", String.valueOf(query.getCityId()));
            if (query.getCate() != null) {
                builder.appendQueryParameter("cateId", String.valueOf(query.getCate()));
            }
            if (query.getArea() != null) {
                builder.appendQueryParameter("areaId", String.valueOf(query.getArea()));
            }
            if (query.getSort() != null) {
                builder.appendQueryParameter("sort", query.getSort().name());
            }
            // The query's own filter adds its parameters first, and the separate filter field adds
            // its parameters after it.
            if (query.getFilter() != null) {
                query.getFilter().appendParams(builder);
            }
        }
        if (filter != null) {
            filter.appendParams(builder);
        }
        // Only the city id of the departure place is sent, as fromCityId.
        if (place != null) {
            builder.appendQueryParameter("fromCityId", String.valueOf(place.cityId));
        }
        if (!TextUtils.isEmpty(stidSuffix)) {
            builder.appendQueryParameter("stidSuffix", stidSuffix);
        }
        if (offset >= 0) {
            builder.appendQueryParameter("offset", String.valueOf(offset));
        }
        if (limit >= 0) {
            builder.appendQueryParameter("limit", String.valueOf(limit));
        }
        // The client parameter always comes last; with offset 20 and limit 10, the URL ends in
        // "offset=20&limit=10&client=android".
        return builder.appendQueryParameter("client", "android").build().toString();
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getTotal() {
        // Stays -1 until setTotal is called.
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }
}
