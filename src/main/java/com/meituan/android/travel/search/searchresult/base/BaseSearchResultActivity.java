/*
 * Base search-result screen that reads the keyword, a numeric search key and the city from the
 * launching intent's URI in onCreate, then offers a static search box for the action bar.
 * calculateSearchKey folds the source, entry point and category parameters into one int.
 * buildQuery builds a default-sorted query from the same intent, falling back to the current city
 * from the city controller. Tapping the search box finishes the activity. Subclasses rely on the
 * protected fields that onCreate fills.
 */
package com.meituan.android.travel.search.searchresult.base;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.base.ICityController;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.meituan.model.datarequest.Query;

public class BaseSearchResultActivity extends TravelBaseActivity {

    protected int searchKey;
    protected String keyword;
    protected long cityId;
    protected ICityController cityController;
    protected LocationProvider locator;

    /**
     * Both singletons are taken at construction so onCreate and buildQuery can use them without
     * further lookups.
     */
    public BaseSearchResultActivity() {
        cityController = CityControllerProvider.getInstance();
        locator = LocationHolder.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        UriUtils.Parser intentParser = new UriUtils.Parser(getIntent());
        this.keyword = intentParser.getParam("q");
        this.searchKey = calculateSearchKey(intentParser.getUri());
        String cityIdStr = intentParser.getParam("cityId");
        // cityId is -1 when the parameter is absent or not a number; buildQuery applies its own
        // fallback instead of this field.
        this.cityId = !TextUtils.isEmpty(cityIdStr) ? NumberParser.parseLong(cityIdStr, -1L) : -1L;

    }

    // Combines the source with an offset derived from the entry point and category.
    protected int calculateSearchKey(Uri uri) {
        UriUtils.Parser parser = new UriUtils.Parser(uri);
        int key = 0;
        int offset = 100000;
        String sourceStr = parser.getParam("source");
        if (!TextUtils.isEmpty(sourceStr)) {
            // A missing or unparsable source contributes 0 to the key.
            key = NumberParser.parseInt(sourceStr, 0);
        }
        String fromStr = parser.getParam("from");
        int from = 2;
        // The entry point defaults to 2 when it is absent or unparsable.
        if (!TextUtils.isEmpty(fromStr)) {
            from = NumberParser.parseInt(fromStr, 2);
        }
        if (from == 0) {
            String cateIdString = parser.getParam("cateId");
            long cateId = -1;
            if (!TextUtils.isEmpty(cateIdString)) {
                cateId = NumberParser.parseLong(cateIdString, -1L);
            }
            // Example: from=0, cateId=12 and source=5 give offset 120+300000=300120, so the key is
            // 300125. With no cateId the offset is 99990+300000=399990.
            offset = (int) ((cateId == -1 ? 99990 : cateId * 10) + 300000);
        } else if (from == 1) {
            // from=1 ignores the category, giving offset 200000.
            offset += 100000;
        } else if (from == 2) {
            String cateIdString = parser.getParam("cateId");
            long cateId = -1;
            if (!TextUtils.isEmpty(cateIdString)) {
                cateId = NumberParser.parseLong(cateIdString, -1L);
            }
            // from=2 uses a wider band: no cateId gives 39999990, and cateId 12 gives 30000120.
            // The long is narrowed by the cast, so results beyond int range wrap.
            offset = (int) ((cateId == -1 ? 9999990 : cateId * 10) + 30000000);
        } else if (from == 6 || from == 7 || from == 8 || from == 9) {
            String cateIdString = parser.getParam("cateId");
            long cateId = -1;
            if (!TextUtils.isEmpty(cateIdString)) {
                cateId = NumberParser.parseLong(cateIdString, -1L);
            }
            // Entry points 6 to 9 share the from=0 formula. Any other entry value keeps the
            // starting offset of 100000.
            offset = (int) ((cateId == -1 ? 99990 : cateId * 10) + 300000);
        }
        key += offset;
        return key;
    }

    public final Query buildQuery() {
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        Intent intent = getIntent();
        Query query = new Query();
        // City priority: a parseable URI parameter, then the intent extra, then the controller's
        // current city. An unparsable URI value also falls back to the controller.
        query.setCityId(TextUtils.isEmpty(parser.getParam("cityId")) ? intent.getLongExtra("cityId", cityController.getCityId()) : NumberParser.parseLong(parser.getParam("cityId"), cityController.getCityId()));
        // The category is -1 when the parameter is absent or unparsable.
        query.setCate(Long.valueOf(TextUtils.isEmpty(parser.getParam("cateId")) ? -1L : NumberParser.parseLong(parser.getParam("cateId"), -1L)));
        query.setFilter(null);
        query.setSort(Query.Sort.defaults);
        Location location = locator.getLocation();
        // Coordinates are set only when a location fix exists; otherwise the query carries no
        // position.
        if (location != null) {
            query.setLatlng(String.format("", location.getLatitude(), location.getLongitude()));
        }
        return query;
    }

    public final void setupSearchBox() {
        View searchBoxView = getLayoutInflater().inflate(R.layout.search_box_static_layout, null);
        ((TextView) searchBoxView.findViewById(R.id.search_layout_text)).setText(keyword);
        searchBoxView.findViewById(R.id.search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Tapping the search box closes this screen instead of editing the keyword in
                // place.
                finish();
            }
        });
        getSupportActionBar().setCustomView(searchBoxView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 19));
    }
}
