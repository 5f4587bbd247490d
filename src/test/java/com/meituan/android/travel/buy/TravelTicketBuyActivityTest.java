package com.meituan.android.travel.buy;

import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The old ticket order screen kept for old links: it only shows its layout, an empty container.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTicketBuyActivityTest {

    @Test
    public void showsItsEmptyContainer() {
        TravelTicketBuyActivity activity = Robolectric.buildActivity(TravelTicketBuyActivity.class).setup().get();

        View content = activity.findViewById(R.id.content);
        assertTrue(content instanceof FrameLayout);
        assertEquals(0, ((FrameLayout) content).getChildCount());
    }
}
