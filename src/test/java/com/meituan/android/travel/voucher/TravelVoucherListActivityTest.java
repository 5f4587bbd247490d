/*
 * Checks that the voucher list opened with vouchers passed as an intent extra shows a voucher's
 * code line. The test builds the intent with the voucher JSON, the string "null" as the selected
 * voucher, and a deal id. It then polls, laying out at a fixed size, until the formatted code text
 * appears anywhere in the window, and checks the title.
 */
package com.meituan.android.travel.voucher;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.voucher.newlist.TravelVoucherListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voucher list an order form opens with TravelVoucherListActivity.start (its vouchers and the
 * deal as extras): it shows each available voucher with its code.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelVoucherListActivityTest {

    /**
     * Depth-first over the view tree; true at the first TextView whose text equals the argument
     * exactly.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheAvailableVouchersWithTheirCodes() throws Exception {
        // One available voucher with code V100. selected_voucher is the four-letter string "null",
        // not a missing extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelVoucherListActivity.class)
                .putExtra("voucher_list", "{\"availableMagicCards\":{\"count\":1,\"magicCardInfos\":[{\"id\":1,\"code\":\"V100\","
                        + "\"title\":\"周边游立减券\",\"value\":20,\"endTime\":4102444800}]}}")
                .putExtra("selected_voucher", "null")
                .putExtra("deal_id", 7L);
        // visible() attaches the window so that its views can be measured and laid out below.
        TravelVoucherListActivity activity = Robolectric.buildActivity(TravelVoucherListActivity.class, intent).setup().visible().get();
        // The expected line is the resource's code format applied to "V100".
        String code = activity.getString(R.string.trip_travel__voucher_code, "V100");
        // Up to 100 rounds of 10 ms, laying out at 1080 x 1920 each time, because rows are created
        // only by a layout.
        for (int i = 0; i < 100 && !shows(activity.getWindow().getDecorView(), code); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            Thread.sleep(10);
        }

        assertEquals(activity.getString(R.string.trip_travel__voucher_list_title), activity.getTitle().toString());
        // Checked again after the loop, because the loop ends quietly when its rounds run out.
        assertTrue(shows(activity.getWindow().getDecorView(), code));
    }
}
