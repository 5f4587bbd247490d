/*
 * Checks the voucher picker that reads its vouchers from a JSON extra. start() builds the intent
 * by package and class name, sets the two-voucher JSON and a deal id, and drains the looper once,
 * because the vouchers come from the extra and no request is awaited. Helpers read the list
 * fragment's ListView and the text of the result fragment. One test picks the second voucher,
 * checks the counts text and returns it with 确定; the other backs out and expects a cancelled
 * result.
 */
package com.meituan.android.travel.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.base.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meituan.android.travel.hoteltrip.dealdetail.TripPackageDealDetailActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voucher picker an order form opens (PromotionModule starts it by class with the vouchers as
 * JSON): the vouchers with check boxes, a count of the usable and chosen ones, and 确定 sends the
 * chosen voucher back.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelVoucherVerifyActivityTest {
    /**
     * Two vouchers, V100 and V200, in list order.
     */
    private static final String VOUCHERS = "[{\"id\":1,\"code\":\"V100\",\"title\":\"周边游立减券\",\"value\":20,\"endTime\":4102444800},"
            + "{\"id\":2,\"code\":\"V200\",\"title\":\"跟团游券\",\"value\":50,\"endTime\":4102444800}]";

    private static TravelVoucherVerifyActivity start() {
        // setClassName takes the package and class as strings, reaching the activity by name.
        Intent intent = new Intent().setClassName("com.meituan.android.travel", "com.meituan.android.travel.voucher.TravelVoucherVerifyActivity")
                .putExtra("voucher_list", VOUCHERS).putExtra("deal_id", 7L);
        TravelVoucherVerifyActivity activity = Robolectric.buildActivity(TravelVoucherVerifyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListView list(TravelVoucherVerifyActivity activity) {
        // The list belongs to the fragment placed in android.R.id.list.
        return ((TravelGroupVoucherListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.list)).getListView();
    }

    private static String tips(TravelVoucherVerifyActivity activity) {
        // The counts text is the R.id.text view inside the fragment at R.id.result.
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.result).getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void showsTheVouchersAndSendsTheChosenOneBack() {
        TravelVoucherVerifyActivity activity = start();
        ListView list = list(activity);

        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("跟团游券", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkbox).getVisibility());
        // Before any choice, the counts text is the usable-count format with both vouchers, 2.
        assertEquals(activity.getString(R.string.trip_travel__tips_usable_voucher_count, 2), tips(activity));

        // Taps the second row, V200, through the list's click path.
        list.performItemClick(row, 1, list.getAdapter().getItemId(1));
        // After the tap, the counts text is the selected-count format with 2 usable and 1 chosen.
        assertEquals(activity.getString(R.string.trip_travel__tips_selected_voucher_count, 2, 1), tips(activity));

        // The button is found by its text inside the result fragment's view, using the helper from
        // the deal-detail test.
        View use = find(activity.getSupportFragmentManager().findFragmentById(R.id.result).getView(), activity.getString(R.string.trip_travel__hoteltrip_sure));
        Shown.assertShown(use);
        use.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen voucher comes back as JSON in the "voucher" extra and is parsed with the same
        // Gson as the app's data.
        Voucher chosen = JsonUtils.gson.fromJson(shadowOf(activity).getResultIntent().getStringExtra("voucher"), Voucher.class);
        assertEquals("V200", chosen.getCode());
    }

    @Test
    public void leavingWithoutChoosingSendsNoVoucher() {
        TravelVoucherVerifyActivity activity = start();

        // Back is pressed with no voucher chosen.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        // The activity finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
