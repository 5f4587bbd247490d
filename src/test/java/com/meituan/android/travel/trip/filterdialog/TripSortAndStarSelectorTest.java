/*
 * Checks the single-list sort dialog on a bare host. Before each test, an adapter with three key
 * and name rows is attached, the current sort is set to index 1 through the arguments, and the
 * dialog is shown with its transactions and looper drained. The host's listener records the dialog
 * and the position it reports, with -1 meaning no choice. The tests cover the row texts and
 * checked row, a tapped row being reported with the dialog removed, and a tap on the area below
 * the list closing it with no report.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.sankuai.android.spawn.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sort dialog of the trip lists: it shows the sort names, checks the current one, tells its
 * host which row was tapped and closes; a tap under the list closes it without a choice.
 */
@RunWith(RobolectricTestRunner.class)
public class TripSortAndStarSelectorTest {

    /** A host screen that listens for the choice; the app's screens are BaseActivity ones. */
    public static class Host extends BaseActivity implements TravelAbstractListSelectorDialogFragment.ItemSelectListener {
        TravelAbstractListSelectorDialogFragment from;
        /**
         * Starts at -1, which no row has, so an unchanged value means nothing was reported.
         */
        int picked = -1;

        @Override
        public void onItemSelected(TravelAbstractListSelectorDialogFragment dialogFragment, int position) {
            from = dialogFragment;
            picked = position;
        }
    }

    private Host host;
    private TripSortAndStarSelectorDialogFragment dialog;

    @Before
    public void showDialog() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        // Rows are key and display-name pairs; index 1 is "distance".
        SortAndStarAdapter adapter = new SortAndStarAdapter(host);
        adapter.setData(Arrays.asList(new TravelSortAndStarBean("smart", "智能排序"),
                new TravelSortAndStarBean("distance", "离我最近"),
                new TravelSortAndStarBean("price", "价格最低")));
        dialog = new TripSortAndStarSelectorDialogFragment();
        // Set before show(), because the list view reads the adapter when the dialog's view is
        // built.
        dialog.sortAdapter = adapter;
        Bundle args = new Bundle();
        // Stored as a long; 1 checks the second row, 离我最近.
        args.putLong("currentSortItem", 1);
        // Read back into the dialog's tagName field, which the first test checks.
        args.putString("tag_name", "sort");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "sort");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        ListView list = (ListView) dialog.getView().findViewById(R.id.filter_list);
        // MeasureSpec 0 is UNSPECIFIED with size 0. The layout then gives the list fixed 1080 x
        // 1920 bounds before the tests read and tap its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void showsTheSortNamesWithTheCurrentOneChecked() {
        ListView list = list();

        assertEquals("sort", dialog.tagName);
        assertEquals(3, list.getCount());
        assertEquals("离我最近", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.sort_name)).getText().toString());
        assertEquals(1, list.getCheckedItemPosition());
        // The key lookup agrees with the checked position: "distance" is at index 1.
        assertEquals(1, dialog.sortAdapter.indexOfSelectKey("distance"));
    }

    @Test
    public void aTappedRowIsReportedAndTheDialogCloses() {
        ListView list = list();

        // Taps the third row, 价格最低, with position and id both 2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(dialog, host.from);
        assertEquals(2, host.picked);
        // The tag "sort" is gone once the dismiss has been committed.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("sort"));
    }

    @Test
    public void aTapUnderTheListClosesWithoutAChoice() {
        assertTrue(dialog.isAdded());

        // block_filter is the area below the list; clicking it dismisses without calling the
        // listener.
        dialog.getView().findViewById(R.id.block_filter).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-1, host.picked);
        assertFalse(dialog.isAdded());
    }
}
