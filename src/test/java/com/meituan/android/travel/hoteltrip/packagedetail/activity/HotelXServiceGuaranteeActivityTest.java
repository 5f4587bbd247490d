/*
 * Starts the service guarantee activity through its start method with a list of guarantee items
 * and checks the rows it builds: one child of the container per item, each with title and content
 * text. It also checks that the close view is gone, that back is shown and finishes the screen,
 * and that an intent without items finishes the screen at once. No server is used; all data goes
 * in through the intent.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.viewmodel.ServiceGuaranteeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The service guarantee page lists the guarantees it is given and closes on back.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelXServiceGuaranteeActivityTest {

    private static ServiceGuaranteeModel.GuaranteeItem item(String title, String subtitle) {
        // Only title and subtitle matter to these checks; the other two constructor arguments are
        // left null.
        return new ServiceGuaranteeModel.GuaranteeItem(title, subtitle, null, null);
    }

    @Test
    public void listsTheGuaranteesAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ServiceGuaranteeModel.GuaranteeItem> items = new ArrayList<>();
        items.add(item("Free cancel", "Until the day before"));
        items.add(item("Best price", "Refund the difference"));
        HotelXServiceGuaranteeActivity.start(host, items);
        // The activity is built from the intent the start method fired, so the items travel
        // exactly as that method packs them.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();

        HotelXServiceGuaranteeActivity activity = Robolectric.buildActivity(HotelXServiceGuaranteeActivity.class, intent).setup().get();

        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.service_guarantee_items_container);
        assertEquals(2, rows.getChildCount());
        // Index 1 shows that the second item kept its place and that its subtitle lands in the
        // content view.
        assertEquals("Best price", ((TextView) rows.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("Refund the difference", ((TextView) rows.getChildAt(1).findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.service_guarantee_close).getVisibility());

        Shown.assertShown(activity.findViewById(R.id.service_guarantee_back));
        activity.findViewById(R.id.service_guarantee_back).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutGuaranteesThePageCloses() {
        // An explicit intent with no extras stands for a start without items.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelXServiceGuaranteeActivity.class);

        HotelXServiceGuaranteeActivity activity = Robolectric.buildActivity(HotelXServiceGuaranteeActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
