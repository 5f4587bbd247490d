/*
 * Builds the address of one page of a city's hot deals and reads the list's size from the answer.
 * A pager calls setOffset and setLimit before each load, and getUrl turns cityId, offset and limit
 * into query parameters. After the answer arrives, convertOtherElement may replace total, which
 * getTotal reports back to the pager.
 */
package com.meituan.android.travel.topic;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.BlobRequestBase;
import com.sankuai.model.pager.PageRequest;

import java.util.List;

/**
 * The hot deals of a city, a page at a time. The answer's "data" is the page's deals; "paging.count", when given, is the
 * number of deals the list has.
 */
public class TravelDealListRequest extends BlobRequestBase<List<TravelListDeal>> implements PageRequest<List<TravelListDeal>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final long cityId;
    private int offset;
    private int limit;
    private int total;

    public TravelDealListRequest(Context context, long cityId) {
        super(context);
        this.cityId = cityId;
        // -1 means the total is not known until an answer carries "paging.count".
        this.total = -1;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse("http://api.travel.example/volga/api").buildUpon();
        // appendEncodedPath keeps the slashes as segment breaks; with cityId 10, offset 20 and
        // limit 20 the result ends in
        // "/volga/api/v1/trip/deal/hot?cityId=10&offset=20&limit=20&client=android".
        builder.appendEncodedPath("v1/trip/deal/hot");
        builder.appendQueryParameter("cityId", String.valueOf(this.cityId));
        // offset and limit stay 0 until setOffset and setLimit are called, so set them before
        // getUrl.
        builder.appendQueryParameter("offset", String.valueOf(this.offset));
        builder.appendQueryParameter("limit", String.valueOf(this.limit));
        builder.appendQueryParameter("client", "android");
        return builder.build().toString();
    }

    @Override
    protected String otherElementName() {
        // Names the element that convertOtherElement reads "count" from.
        return "paging";
    }

    @Override
    protected void convertOtherElement(com.google.gson.JsonElement element) {
        // A missing, non-object or count-less paging element leaves total at its earlier value.
        if (element != null && element.isJsonObject() && element.getAsJsonObject().has("count")) {
            this.total = element.getAsJsonObject().get("count").getAsInt();
        }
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
        return this.total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }
}
