/*
 * Books a visit day for a bought ticket. open() signs in a user and writes the booking form and a
 * one-day price calendar into a fresh temporary folder, which ApiServer serves. It then launches
 * the booking Intent for deal 5 and order 6 and waits for the order content to show. Each test
 * passes a different form, and tearDown stops the server and signs the user out, so no state
 * carries over to the next test.
 */
package com.meituan.android.travel.buy.book;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.book.activity.TravelBookTicketActivity;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking the visit date of a bought ticket: started with the deal and order, it loads the booking
 * form and the price calendar, shows the deal, the date chips and the count, and a tapped bookable
 * day becomes the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelBookTicketActivityTest {
    /**
     * A new folder for each test, so form and calendar files written by one test are never served
     * to another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiServer api;

    @After
    public void tearDown() throws Exception {
        // Logging out here keeps the signed-in user from leaking into other tests that share the
        // UserCenter singleton.
        api.shutdown();
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /**
     * The calendar's bookable day as yyyy-MM-dd, kept so the chip assertion can compare its MM-dd
     * part.
     */
    private String day;

    private View open(byte[] form) throws Exception {
        User user = new User();
        user.id = 42L;
        user.token = "tk";
        // The booking screen is opened only as a signed-in user, so the login comes before the
        // activity is built.
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
        // the form is given; the calendar's bookable day is five days from now
        File data = folder.getRoot();
        // The file's path under the folder mirrors the request path plus .json, which is how
        // ApiServer finds the answer to that request.
        File formFile = new File(data, "meilv/trade/ticket/order/book/form/v1.json");
        formFile.getParentFile().mkdirs();
        Files.write(formFile.toPath(), form);
        day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);
        File calendar = new File(data, "meilv/trade/ticket/api/price_stock/query/v6.json");
        calendar.getParentFile().mkdirs();
        // The calendar holds one day with status 1, stock 10 and a price of 8000 cents; the stock
        // of 10 is the cap the third test expects to see in its tip.
        Files.write(calendar.toPath(), ("{\"status\":0,\"data\":{\"dealId\":5,\"priceStocks\":[{\"date\":\"" + day
                + "\",\"status\":1,\"stock\":10,\"priceByCent\":8000,\"showPriceByCent\":8000}]}}").getBytes("UTF-8"));
        api = ApiServer.start(data);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/travel/book?dealId=5&orderId=6"))
                .setClass(RuntimeEnvironment.getApplication(), TravelBookTicketActivity.class);
        TravelBookTicketActivity activity = Robolectric.buildActivity(TravelBookTicketActivity.class, intent).setup().get();
        View content = activity.findViewById(R.id.order_content);
        // Polls up to 1500 times with 20 ms sleeps; the content is returned even if it never
        // became visible, so each test asserts the visibility itself.
        for (int i = 0; i < 1500 && content.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return content;
    }

    @Test
    public void showsTheFormAndTheCalendarAndChoosesATappedDay() throws Exception {
        View content = open(Files.readAllBytes(new File(getClass().getResource("/buy-ticket/book/meilv/trade/ticket/order/book/form/v1.json").toURI()).toPath()));
        assertEquals(View.VISIBLE, content.getVisibility());
        // The form request must carry the orderId=6 taken from the launch link.
        assertTrue(api.requests().stream().anyMatch(r -> r.getPath().startsWith("/meilv/trade/ticket/order/book/form/v1?") && r.getPath().contains("orderId=6")));
        assertEquals("Lake Park day ticket", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("Tickets", ((TextView) content.findViewById(R.id.quantity_label)).getText().toString());
        assertEquals("1", ((EditText) content.findViewById(R.id.goods_num)).getText().toString());

        RecyclerView chips = content.findViewById(R.id.recycler_view);
        // The third chip is the one the calendar's bookable day fills; the test checks that its
        // description starts with the day's MM-dd, for example "06-15" from "2030-06-15".
        View bookable = chips.getChildAt(2);
        assertEquals(day.substring(5), ((TextView) bookable.findViewById(R.id.desc)).getText().toString().substring(0, 5));
        assertFalse(((Checkable) bookable).isChecked());
        // Idling after the click lets the selection change settle before the chip's checked state
        // is read again.
        bookable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Checkable) chips.getChildAt(2)).isChecked());
    }

    /** A deal without book notes still shows its form. */
    @Test
    public void aDealWithoutBookNotesShowsItsForm() throws Exception {
        // A form with no book notes at all, only the title, the limits, the count and the date
        // fields.
        View content = open(("{\"status\":0,\"data\":{\"dealInfo\":{\"title\":\"Lake Park day ticket\"},\"minimum\":1,\"maximum\":4,"
                + "\"quantity\":{\"label\":\"Tickets\",\"required\":true},\"travelDate\":{\"label\":\"Visit date\",\"required\":true}}}").getBytes("UTF-8"));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("Lake Park day ticket", ((TextView) content.findViewById(R.id.title)).getText().toString());
    }

    /** A tapped day with less stock than the order allows caps the count at that stock and says so. */
    @Test
    public void aTappedDayLimitsTheCountToItsStock() throws Exception {
        // The form allows up to 20 tickets, but the day's stock in the calendar is 10.
        View content = open(("{\"status\":0,\"data\":{\"dealInfo\":{\"title\":\"Lake Park day ticket\"},\"minimum\":1,\"maximum\":20,"
                + "\"limitQuantityDesc\":\"At most 20\",\"quantity\":{\"label\":\"Tickets\",\"required\":true},"
                + "\"travelDate\":{\"label\":\"Visit date\",\"required\":true}}}").getBytes("UTF-8"));
        TextView tips = content.findViewById(R.id.quantity_tips);
        // Before any day is chosen, the tip shows the form's own limitQuantityDesc text.
        assertEquals("At most 20", tips.getText().toString());
        ((RecyclerView) content.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap, the tip is the rest-stock string formatted with the day's stock of 10,
        // below the form's maximum of 20.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.trip_travel__order_rest_tip, 10), tips.getText().toString());
    }
}
