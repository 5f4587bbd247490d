/*
 * Drives the weak deal sheet under Robolectric, each test against its own local ApiServer: a
 * shared resource folder, an empty temporary folder, or a temporary folder built by the test.
 * Every test builds the activity from a link, then sleeps and idles the main looper until an
 * expected text shows or 1500 rounds pass, and shuts the server down in finally. The tests cover a
 * loaded deal and its buy tap, a failed load, a deal with an empty extendExplain, and two
 * date-stock answers reached through the aggregation link. Those last two check the quantity
 * counter the page settles on.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.dealdetail.weak.WeakDealDetailActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weak deal sheet (imeituan://www.meituan.com/travel/weakdeal/new?dealId=&poiId=): once its
 * enter animation ends it loads the deal from the common API, shows it, and its buy button opens the
 * address the deal's button carries and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class WeakDealDetailActivityNewTest {

    @Test
    public void showsTheLoadedDealAndItsBuyButtonOpensTheDealsOrder() throws Exception {
        // dealId 41 must come back in the order link, and poiId 5 must reach the deal request.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/weakdeal/new?dealId=41&poiId=5"))
                .setClassName("com.meituan.android.travel", WeakDealDetailActivityNew.class.getName());
        // The weak folder answers the deal request used by the first test.
        ApiServer api = ApiServer.start(new File(getClass().getResource("/dealdetail/weak").toURI()));
        WeakDealDetailActivityNew page;
        List<String> shown = new ArrayList<>();
        try {
            page = Robolectric.buildActivity(WeakDealDetailActivityNew.class, intent).setup().get();
            // The title is the sign that the deal answer arrived. The sold count from the same
            // answer is read once the title shows.
            for (int i = 0; i < 1500 && !shown.contains("Hot spring day pass"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
            }
            // The request is read inside the try, before shutdown. Its path must be the weak-deal
            // endpoint and carry the link's poiId.
            Uri request = Uri.parse(api.requests().get(0).getPath());
            assertEquals("/common/api/v2/deal/weak", request.getPath());
            assertEquals("5", request.getQueryParameter("poiId"));
        } finally {
            api.shutdown();
        }
        assertTrue(shown.toString(), shown.contains("Hot spring day pass"));
        assertTrue(shown.contains("Sold 77"));

        // The buy button is looked up inside the buy bar, and a tap must both start the address
        // the button carries and finish the sheet.
        page.findViewById(R.id.buy_bar).findViewById(R.id.buy).performClick();

        Uri order = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/travel/buy/ticket", order.getPath());
        assertEquals("41", order.getQueryParameter("dealId"));
        // isFinishing is true once finish has been called, so the sheet closed itself on the tap.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDealThatFailsToLoadShowsTheErrorView() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/weakdeal/new?dealId=42&poiId=5"))
                .setClassName("com.meituan.android.travel", WeakDealDetailActivityNew.class.getName());
        // No data: the deal request gets a 404.
        ApiServer api = ApiServer.start(java.nio.file.Files.createTempDirectory("weak").toFile());
        // With nothing to serve, the page must reach its error view, which shows the retry text
        // that the wait looks for.
        List<String> shown = new ArrayList<>();
        try {
            WeakDealDetailActivityNew page = Robolectric.buildActivity(WeakDealDetailActivityNew.class, intent).setup().get();
            // The wait is on the retry text, not the title. If the error view never shows, the
            // loop runs all 1500 rounds and the assert below prints what was seen.
            for (int i = 0; i < 1500 && !shown.contains("加载失败，点击重试"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
            }
        } finally {
            api.shutdown();
        }
        assertTrue(shown.toString(), shown.contains("加载失败，点击重试"));
    }

    @Test
    public void aDealWithAnEmptyExtendExplainShows() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/weakdeal/new?dealId=41&poiId=5"))
                .setClassName("com.meituan.android.travel", WeakDealDetailActivityNew.class.getName());
        // The deal answer is edited in a private temporary copy, so the shared resource stays
        // unchanged for the other tests.
        File data = java.nio.file.Files.createTempDirectory("weak").toFile();
        File deal = new File(data, "common/api/v2/deal/weak.json");
        deal.getParentFile().mkdirs();
        // The file is read and later written as UTF-8, so any non-ASCII text in the answer
        // survives the edit.
        String json = new String(java.nio.file.Files.readAllBytes(new File(getClass().getResource("/dealdetail/weak/common/api/v2/deal/weak.json").toURI()).toPath()), "UTF-8");
        // String.replace changes every occurrence, so each hotButton key in the copy gains an
        // empty extendExplain object just before it. For example, ,"hotButton" becomes
        // ,"extendExplain":{},"hotButton".
        java.nio.file.Files.write(deal.toPath(), json.replace("\"hotButton\"", "\"extendExplain\":{},\"hotButton\"").getBytes("UTF-8"));
        ApiServer api = ApiServer.start(data);
        List<String> shown = new ArrayList<>();
        try {
            WeakDealDetailActivityNew page = Robolectric.buildActivity(WeakDealDetailActivityNew.class, intent).setup().get();
            // Reaching the title shows that an extendExplain with no members did not keep the deal
            // from being shown.
            for (int i = 0; i < 1500 && !shown.contains("Hot spring day pass"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
            }
        } finally {
            api.shutdown();
        }
        assertTrue(shown.toString(), shown.contains("Hot spring day pass"));
    }

    @Test
    public void aDateStockWithNoBookableDateLeavesTheCountAtZero() throws Exception {
        // The answer's date has no stock and no day is on sale.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/spu_aggregation?poiId=5&vSpuId=9"))
                .setClassName("com.meituan.android.travel", WeakDealDetailActivityNew.class.getName());
        // The aggregation link opens the same activity. The spu folder answers its chain of
        // requests, and the next test copies its tag answer too.
        ApiServer api = ApiServer.start(new File(getClass().getResource("/dealdetail/spu").toURI()));
        WeakDealDetailActivityNew page;
        List<String> shown = new ArrayList<>();
        try {
            page = Robolectric.buildActivity(WeakDealDetailActivityNew.class, intent).setup().get();
            // The wait needs both the ticket kind and some text reading 0. That 0 could come from
            // any view, so the counter itself is checked after the wait.
            for (int i = 0; i < 1500 && !(shown.contains("Adult") && shown.contains("0")); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
            }
            // The date request must carry the link's poiId and vSpuId plus spuId 77. The link has
            // no 77, so that value comes from an earlier server answer.
            assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/common/api/v1/spu/dispatch/date?poiId=5&vSpuId=9&spuId=77")));
        } finally {
            api.shutdown();
        }
        assertTrue(shown.toString(), shown.contains("Adult"));
        // goods_num is looked up inside quantity_count, so the counter of that control is read. It
        // must be visible and read 0, since no day is bookable.
        TextView count = page.findViewById(R.id.quantity_count).findViewById(R.id.goods_num);
        Shown.assertShown(count);
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void aDateStockWithNoDateKeepsItsAmountForTheFirstDayOnSale() throws Exception {
        // The answer has no date but its amount is 3; its one day is on sale for 2 to 5 tickets.
        String dateStock = "{\"status\":0,\"data\":{\"amount\":3,\"dateStockVOList\":[{\"date\":\"2030-01-06\",\"minStock\":2,\"maxStock\":5,\"status\":1}]}}";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/spu_aggregation?poiId=5&vSpuId=9"))
                .setClassName("com.meituan.android.travel", WeakDealDetailActivityNew.class.getName());
        // The data folder is built by hand: the tag answer is copied from the resource, and the
        // date and deal answers are written inline. This puts the date answer under the test's
        // control.
        File data = java.nio.file.Files.createTempDirectory("spu").toFile();
        File tag = new File(data, "common/api/v1/spu/dispatch/sift/tag.json");
        tag.getParentFile().mkdirs();
        java.nio.file.Files.copy(new File(getClass().getResource("/dealdetail/spu/common/api/v1/spu/dispatch/sift/tag.json").toURI()).toPath(), tag.toPath());
        // The date answer holds amount 3 and one day with status 1, minStock 2 and maxStock 5.
        // Since 2 ≤ 3 ≤ 5, the amount lies inside that day's range.
        java.nio.file.Files.write(new File(data, "common/api/v1/spu/dispatch/date.json").toPath(), dateStock.getBytes("UTF-8"));
        // The deal answer needs only an id, a price and a hot button for the page to show the
        // sheet.
        java.nio.file.Files.write(new File(data, "common/api/v1/spu/dispatch/deal.json").toPath(),
                "{\"status\":0,\"data\":{\"id\":41,\"price\":10,\"hotButton\":{\"clickUrl\":\"imeituan://www.meituan.com/travel/buy/ticket?dealId=41\",\"content\":\"Buy\"}}}".getBytes("UTF-8"));
        ApiServer api = ApiServer.start(data);
        WeakDealDetailActivityNew page;
        List<String> shown = new ArrayList<>();
        try {
            page = Robolectric.buildActivity(WeakDealDetailActivityNew.class, intent).setup().get();
            // The wait also needs exactly four recorded requests, so the deal request sent with
            // the chosen day is there before the assert looks for it.
            for (int i = 0; i < 1500 && !(shown.contains("Adult") && shown.contains("3") && api.requests().size() == 4); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = GroupTourNoticeScreensTest.texts(page.getWindow().getDecorView());
            }
            // The deal is asked for on the first day on sale, with the answer's amount.
            assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/common/api/v1/spu/dispatch/deal?poiId=5&vSpuId=9&spuId=77&tagList=3&date=2030-01-06&amount=3&")));
        } finally {
            api.shutdown();
        }
        assertTrue(shown.toString(), shown.contains("Adult"));
        TextView count = page.findViewById(R.id.quantity_count).findViewById(R.id.goods_num);
        Shown.assertShown(count);
        // The counter keeps the answer's 3 instead of moving to the day's minimum of 2.
        assertEquals("3", count.getText().toString());
    }
}
