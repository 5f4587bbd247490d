// Stand-in for the review library's DishSearchRequest: the dishes of a city whose names match a
// keyword (GET .../dish/search of the review API).
package com.sankuai.meituan.review.Dish;

import android.net.Uri;

import com.sankuai.model.RequestBase;

import java.util.List;

public class DishSearchRequest extends RequestBase<List<Dish>> {
    private final long cityId;
    private final String keyword;
    private final String dealId;

    public DishSearchRequest(long cityId, String keyword, String dealId) {
        this.cityId = cityId;
        this.keyword = keyword;
        this.dealId = dealId;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse("http://api.travel.example/review/v1/dish/search").buildUpon()
                .appendQueryParameter("cityId", String.valueOf(cityId))
                .appendQueryParameter("keyword", keyword == null ? "" : keyword);
        if (dealId != null) builder.appendQueryParameter("dealId", dealId);
        return builder.build().toString();
    }

    @Override
    public Uri getDataUri() {
        return null;
    }

    @Override
    public boolean isLocalValid() {
        return false;
    }

    @Override
    public Object local() {
        return null;
    }

    @Override
    public void store(List<Dish> data) {
    }
}
