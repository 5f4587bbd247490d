/*
 * Robolectric tests for the service assurance page and the booking notice page of a group tour
 * deal. Pages are started either through their static start method from a shared host activity, or
 * from an intent built by hand with the extra key. In the first case the host's next started
 * intent is checked to resolve to the expected page and is then used to build it. Fixture builders
 * make a base info and a notice with fixed ids and prices, and texts gathers visible text for the
 * content checks. Each buy test clicks the buy control and reads the order link the page starts.
 */
package com.meituan.android.travel.dealdetail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.bean.FormItemBean;
import com.meituan.android.travel.dealdetail.block.DealBuyBarAgencyBlock;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealNoticeBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupBaseInfo;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.PackageTourDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The group tour deal's side screens: the service assurance page and the booking notice page, each
 * started with the deal its caller hands over, show that deal's items, and their buy bar opens the
 * tour order for the deal and its departure date.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTourNoticeScreensTest {

    /**
     * JUnit creates a new instance for each test, so both fields are fresh per test, and host's
     * started intents never carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Takes the intent a start method launched from host and checks that the package manager
     * resolves it to screen. This proves the start method's intent reaches that page, not merely
     * that it was built.
     */
    private Intent started(Class<? extends Activity> screen) {
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(screen.getName(), info.activityInfo.name);
        return intent;
    }

    /**
     * Collects the text of every visible TextView under view, depth first in child order, and is
     * shared with the other deal page tests in this package. A hidden group drops its whole
     * subtree, but the visibility of ancestors above view is not checked. Buttons are TextViews,
     * so their labels are included.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Builds deal 501 with stid st7, priced 1999 against a value of 2599, with one assurance item.
     * status sets the deal state: the tests use 0 for a deal that can be bought, and 1 and 2 for
     * the two that cannot.
     */
    private static GroupBaseInfo baseInfo(int status) {
        GroupBaseInfo info = new GroupBaseInfo();
        info.id = 501L;
        info.dealStid = "st7";
        info.dealStatus = status;
        info.dealPrice = 1999;
        info.dealValue = 2599;
        PackageTourDetailBean.DataBean.ServiceAssuranceBean assurance = new PackageTourDetailBean.DataBean.ServiceAssuranceBean();
        assurance.introduction = "No shopping stops";
        assurance.description = "The tour visits no shops";
        info.serviceAssurance = Collections.singletonList(assurance);
        return info;
    }

    @Test
    public void serviceAssuranceShowsTheDealsPromisesAndItsBuyBarOpensTheOrder() {
        // Status 0 with no extraParams, so no departure date is set.
        GroupBaseInfo info = baseInfo(0);
        ServiceAssuranceGroupDetailActivity.start(host, info);
        ServiceAssuranceGroupDetailActivity page = Robolectric.buildActivity(ServiceAssuranceGroupDetailActivity.class,
                started(ServiceAssuranceGroupDetailActivity.class)).setup().get();

        List<String> shown = texts(page.findViewById(R.id.block_service_assurance));
        assertTrue(shown.contains("No shopping stops"));
        assertTrue(shown.contains("The tour visits no shops"));
        DealBuyBarAgencyBlock buyBar = (DealBuyBarAgencyBlock) page.findViewById(R.id.block_service_buy_bar);
        // Without a chosen date, the bar shows the deal price and hides the date line.
        assertEquals("1999", buyBar.priceView.getText().toString());
        assertEquals(View.GONE, buyBar.timeView.getVisibility());

        buyBar.buyButton.performClick();

        Uri order = Shadows.shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/mtp/group/tour/order", order.getPath());
        assertEquals("501", order.getQueryParameter("dealId"));
        // No departure date chosen yet.
        assertEquals("-1", order.getQueryParameter("bookDate"));
    }

    @Test
    public void aChosenDepartureDateGoesWithTheOrderAndSetsThePrice() {
        // Built by hand with the base info under its extra key, so extraParams can be set before
        // the page reads it.
        GroupBaseInfo info = baseInfo(0);
        info.extraParams = new PackageTourDeal.ExtraParams();
        // The timestamp goes into the order link unchanged as bookDate, as checked after the
        // click.
        info.extraParams.timestamp = 1700000000000L;
        info.extraParams.rate = 1799;
        Intent intent = new Intent(app, ServiceAssuranceGroupDetailActivity.class).putExtra("key_group_base_info", info);
        ServiceAssuranceGroupDetailActivity page = Robolectric.buildActivity(ServiceAssuranceGroupDetailActivity.class, intent).setup().get();

        DealBuyBarAgencyBlock buyBar = (DealBuyBarAgencyBlock) page.findViewById(R.id.block_service_buy_bar);
        // With extraParams set, the date line shows and the rate 1799 replaces the deal price
        // 1999.
        assertEquals(View.VISIBLE, buyBar.timeView.getVisibility());
        assertTrue(buyBar.timeView.getText().toString().startsWith("发团日期："));
        assertEquals("1799", buyBar.priceView.getText().toString());
        buyBar.buyButton.performClick();

        assertEquals("1700000000000", Shadows.shadowOf(page).getNextStartedActivity().getData().getQueryParameter("bookDate"));
    }

    @Test
    public void soldOutAndOfflineDealsCannotBeBought() {
        // Each status gets a fresh page; both disable buy and set its label, with status 1 and
        // status 2 each getting its own text.
        for (int status : new int[]{1, 2}) {
            Intent intent = new Intent(app, ServiceAssuranceGroupDetailActivity.class).putExtra("key_group_base_info", baseInfo(status));
            ServiceAssuranceGroupDetailActivity page = Robolectric.buildActivity(ServiceAssuranceGroupDetailActivity.class, intent).setup().get();
            Button buy = ((DealBuyBarAgencyBlock) page.findViewById(R.id.block_service_buy_bar)).buyButton;
            assertFalse(buy.isEnabled());
            assertEquals(status == 1 ? "已售罄" : "已下线", buy.getText().toString());
        }
    }

    /**
     * Builds deal 88 with stid st1, priced 300 against 450, status 0, with one booking group of
     * one line and one reminder group of two lines; the second DealNoticeBean argument is null.
     */
    private static DealNoticeBean notice() {
        GroupTourDealDetailBean.PurchaseNoticeBean purchaseNotice = new GroupTourDealDetailBean.PurchaseNoticeBean();
        purchaseNotice.setBookInfo(Arrays.asList(new FormItemBean("Booking", Collections.singletonList("Book two days ahead"))));
        purchaseNotice.setRemindInfo(Arrays.asList(new FormItemBean("Reminder", Arrays.asList("Bring your ID", "Meet at 7:00"))));
        DealNoticeBean notice = new DealNoticeBean(purchaseNotice, null);
        notice.dealId = 88L;
        notice.stid = "st1";
        notice.price = 300;
        notice.marketPrice = 450;
        notice.status = 0;
        return notice;
    }

    @Test
    public void bookingNoticeShowsTheNoticeAndItsBuyBarOpensTheOrder() {
        // The start method accepts a DealNoticeBean here and a PackageTourDeal in the last test.
        TravelGroupNoticeNewActivity.start(host, notice());
        TravelGroupNoticeNewActivity page = Robolectric.buildActivity(TravelGroupNoticeNewActivity.class,
                started(TravelGroupNoticeNewActivity.class)).setup().get();

        // The title and each line of both groups show as separate texts in the content view.
        List<String> shown = texts(page.findViewById(R.id.content));
        assertTrue(shown.contains("Booking"));
        assertTrue(shown.contains("Book two days ahead"));
        assertTrue(shown.contains("Reminder"));
        assertTrue(shown.contains("Bring your ID"));
        assertTrue(shown.contains("Meet at 7:00"));
        Button buy = (Button) page.findViewById(R.id.buy);
        assertEquals("立即抢购", buy.getText().toString());

        buy.performClick();

        Uri order = Shadows.shadowOf(page).getNextStartedActivity().getData();
        assertEquals("/mtp/group/tour/order", order.getPath());
        // The notice's dealId 88 becomes the order's dealId.
        assertEquals("88", order.getQueryParameter("dealId"));
    }

    @Test
    public void aPackageTourNoticeHasNoBuyBarAndANoticeWithoutDataCloses() {
        // A package tour deal with no purchase notice leaves the page nothing to list, so it
        // finishes at once; the same deal object is then filled in and reused.
        PackageTourDeal deal = new PackageTourDeal();
        Intent empty = new Intent(app, TravelGroupNoticeNewActivity.class).putExtra("extras_package_tour_deal", deal);
        assertTrue(Robolectric.buildActivity(TravelGroupNoticeNewActivity.class, empty).setup().get().isFinishing());

        // One booking group with a single line is enough for the page to stay open.
        deal.purchaseNotice = new PackageTourDeal.PurchaseNoticeEntity();
        PackageTourDeal.PurchaseNoticeEntity.BookInfoEntity book = new PackageTourDeal.PurchaseNoticeEntity.BookInfoEntity();
        book.title = "Booking";
        book.content = Collections.singletonList("Call to confirm");
        deal.purchaseNotice.bookInfo = Collections.singletonList(book);
        TravelGroupNoticeNewActivity.start(host, deal);
        TravelGroupNoticeNewActivity page = Robolectric.buildActivity(TravelGroupNoticeNewActivity.class,
                started(TravelGroupNoticeNewActivity.class)).setup().get();

        assertTrue(texts(page.findViewById(R.id.content)).contains("Call to confirm"));
        // isShown is false when the button or any of its ancestors is not visible, so this holds
        // however the page hides the buy bar.
        assertFalse(page.findViewById(R.id.buy).isShown());
    }
}
