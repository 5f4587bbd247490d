/*
 * Checks the loading and sorting rules behind the trip lists, without screens. Requests are built
 * directly and run synchronously against a fixture server whose recorded requests give the
 * endpoint, path and query parameters. Deal pages are loaded twice, through the old and new
 * category flags, and then joined. The poi request is run once with a distance sort and once
 * without, where the missing fixture must surface as an error. Last, deals parsed from JSON are
 * sorted by distance from a fixed location and given distance labels.
 */
package com.meituan.android.travel.trip.list;

import android.location.Location;

import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.TripDealSorters;
import com.meituan.android.travel.trip.list.deallist.DealListResult;
import com.meituan.android.travel.trip.list.deallist.rx.DealListRequest;
import com.meituan.android.travel.trip.list.poilist.PoiListResult;
import com.meituan.android.travel.trip.list.poilist.rx.PoiListRequest;
import com.sankuai.meituan.model.datarequest.Query;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the trip deal and poi lists page, load and sort by: a page of the city's deals from
 * the old or new endpoint, pages joined under the last total, the poi list by position for a
 * distance sort, and deals nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class TripListRulesTest {

    /**
     * A new server starts for each test, so recorded request indexes count from 0 within a test.
     */
    private ApiServer api;

    @Before
    public void start() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/triplist/list").toURI()));
    }

    @After
    public void stop() throws Exception {
        api.shutdown();
    }

    /**
     * A query carrying only a category id; sort and other fields keep the Query defaults.
     */
    private static Query query(long cate) {
        Query query = new Query();
        query.setCate(cate);
        return query;
    }

    /**
     * Builds a request for category 226 in city 1 and passes offset and offset / 20 (0 and 0 for
     * offset 0, 2 and 0 for offset 2). toBlocking().single() waits for exactly one emitted result
     * and throws if the request errors.
     */
    private DealListResult page(boolean newCate, int offset) {
        DealListRequest request = new DealListRequest(RuntimeEnvironment.getApplication(), query(226L), newCate, null, null);
        request.cityId = 1L;
        return request.load(offset, offset / 20).toBlocking().single();
    }

    @Test
    public void dealPagesComeFromTheCategoryEndpointAndJoinUnderTheLastTotal() throws Exception {
        DealListResult first = page(false, 0);
        // The total comes from the page's own response.
        assertEquals(3, first.total);
        assertEquals("猜你喜欢", first.recommendTitle);
        assertEquals("故宫门票", first.deals.get(0).deal.title);
        RecordedRequest request = api.requests().get(0);
        // With the new-category flag false, the request goes to the v1 path with the city id in
        // the path.
        assertEquals("/volga/api/v1/trip/deal/select/city/1", request.getRequestUrl().encodedPath());
        assertEquals("226", request.getRequestUrl().queryParameter("cateId"));
        assertEquals("0", request.getRequestUrl().queryParameter("offset"));
        // The page size is 20.
        assertEquals("20", request.getRequestUrl().queryParameter("limit"));

        // A new category asks the v2 endpoint; the next page starts after the deals loaded.
        DealListResult second = page(true, 2);
        assertEquals("/volga/api/v2/trip/deal/select/city/1", api.requests().get(1).getRequestUrl().encodedPath());
        assertEquals("2", api.requests().get(1).getRequestUrl().queryParameter("offset"));
        DealListResult joined = (DealListResult) first.append(second);
        // Two deals from the first page plus one from the second give three, which equals the
        // total; the appended deal is third.
        assertEquals(3, joined.size());
        assertEquals("颐和园门票", joined.deals.get(2).deal.title);
        assertEquals(3, joined.total);
    }

    @Test
    public void aDistanceSortAsksThePoisByPositionAndAMissingListIsAnError() throws Exception {
        Query query = query(162L);
        // The distance sort chooses the by-position poi endpoint.
        query.setSort(Query.Sort.distance);
        PoiListResult pois = new PoiListRequest(RuntimeEnvironment.getApplication(), query, false, null).fetch(20, 0).toBlocking().single();
        assertEquals("天坛", pois.pois.get(0).name);
        assertEquals("/volga/api/v3/trip/poi/select/position", api.requests().get(0).getRequestUrl().encodedPath());

        // No city list is served: the 404 is an error, not a page.
        Query byCity = query(162L);
        try {
            // RxJava's blocking single() rethrows the request error as a RuntimeException, which
            // the catch takes.
            new PoiListRequest(RuntimeEnvironment.getApplication(), byCity, false, null).fetch(20, 0).toBlocking().single();
            // AssertionError is an Error, not a RuntimeException, so this escapes the catch and
            // fails the test.
            throw new AssertionError("a missing page loaded");
        } catch (RuntimeException expected) {
            // The failing request was still made, to the by-city path.
            assertEquals("/volga/api/v3/trip/poi/select/city", api.requests().get(1).getRequestUrl().encodedPath());
        }
    }

    @Test
    public void dealsGoNearestFirstAndShowTheirDistance() {
        // Latitude 40.0 is 0.1 degrees north of here, about 11.1 km at roughly 111 km per degree.
        TravelDealBean far = deal("{\"deal\":{\"id\":1,\"poiInfo\":{\"lat\":40.0,\"lng\":116.4}}}");
        // Latitude 39.905 is 0.005 degrees north, about 556 m, so this deal is the nearer one.
        TravelDealBean near = deal("{\"deal\":{\"id\":2,\"poiInfo\":{\"lat\":39.905,\"lng\":116.4}}}");
        // No poiInfo, so this deal has no position.
        TravelDealBean unknown = deal("{\"deal\":{\"id\":3}}");
        List<TravelDealBean> deals = new ArrayList<>(Arrays.asList(unknown, far, near));
        Location here = new Location("test");
        here.setLatitude(39.9);
        here.setLongitude(116.4);

        // Sorting happens before filling, so the labels are set on the sorted list.
        TripDealSorters.DISTANCE_SORTER.sort(deals, here);
        TripDealSorters.DISTANCE_FILLER.apply(deals, here);

        // The deal with no position ends up after both located ones.
        assertEquals(Arrays.asList(near, far, unknown), deals);
        assertTrue(near.distance, near.distance.endsWith("m") && !near.distance.endsWith("km"));
        assertTrue(far.distance, far.distance.endsWith("km"));
        // The filler leaves a deal with no position unlabelled.
        assertEquals(null, unknown.distance);
    }

    private static TravelDealBean deal(String json) {
        // Parsed with the app's own Gson setup, the same one the beans are read with elsewhere.
        return TravelGsonHelper.getGson().fromJson(json, TravelDealBean.class);
    }
}
