/*
 * Checks the two-level category dialog on a bare host activity. A provider is given fixed
 * categories, the dialog is shown, and the fragment manager and main looper are drained so that
 * the dialog's view exists. Small helpers read a row's text, treating a view that is not visible
 * as empty, and tap a row through the list's own click path. The host records whatever group and
 * child the dialog reports, and the tests read those fields after a tap and compare them by
 * identity with the fixture objects.
 */
package com.meituan.android.travel.trip.filterdialog;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * The category dialog of the around-tour list: categories on the left with their counts, the
 * sub-categories of a tapped category on the right; the chosen one goes to the host screen and the
 * dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TripCategoryExpandDialogTest {

    /** A host screen that listens for the choice. */
    public static class Host extends BaseActivity implements TravelExpandableSelectorDialogFragment.SelectionListener {
        /**
         * The last reported group and child; null until the dialog calls back.
         */
        Object group;
        Object child;

        @Override
        public void onGroupSelected(TravelExpandableSelectorDialogFragment dialogFragment, Object group) {
            // Leaves child untouched, so after a group-only choice child is still null.
            this.group = group;
        }

        @Override
        public void onChildSelected(TravelExpandableSelectorDialogFragment dialogFragment, Object group, Object child) {
            this.group = group;
            this.child = child;
        }
    }

    private Host host;
    private TripListCategory all;
    private TripListCategory around;
    private TripListCategory hotSpring;

    @Before
    public void setUp() {
        // setup() runs the host through create, start and resume so that it can hold a fragment.
        host = Robolectric.buildActivity(Host.class).setup().get();
        all = category(0, "全部", 30);
        around = category(1, "周边游", 20);
        hotSpring = category(11, "温泉", 5);
        // Only around has sub-categories: 温泉 with 5 and 农家乐 with 0. all has none, so tapping it
        // chooses it at once.
        around.list = Arrays.asList(hotSpring, category(12, "农家乐", 0));
    }

    private static TripListCategory category(long id, String name, int count) {
        TripListCategory category = new TripListCategory(id, name);
        category.count = count;
        return category;
    }

    /**
     * The provider's list is set directly, so no request is made. The adapter must be on the
     * dialog before show() because the view is built in the transaction that idle() commits.
     */
    private TripCategoryExpandDialogFragment show(Bundle args) {
        TripCategoryFilterProvider provider = new TripCategoryFilterProvider(host);
        provider.categories = Arrays.asList(all, around);
        TripCategoryExpandDialogFragment dialog = new TripCategoryExpandDialogFragment();
        dialog.categoryAdapter = provider;
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "category");
        idle();
        return dialog;
    }

    private void idle() {
        // executePendingTransactions commits the show or dismiss at once, and idle() then runs
        // anything posted to the main thread.
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(TripCategoryExpandDialogFragment dialog, int id) {
        return (ListView) dialog.getView().findViewById(id);
    }

    private static String text(ListView list, int position, int id) {
        TextView view = (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
        // A hidden view reads as "", the same as empty text, so a "" result means the value is not
        // shown.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static void tap(ListView list, int position) {
        // Passes the adapter's own view, position and item id, so the list's item click listener
        // fires as it would for a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    @Test
    public void showsTheCategoriesWithTheirCountsAndTheCheckedSubCategory() {
        Bundle args = new Bundle();
        // checkedGroup 1 and checkedChild 0 preselect around and its first sub-category,
        // hotSpring.
        args.putInt("checkedGroup", 1);
        args.putInt("checkedChild", 0);
        TripCategoryExpandDialogFragment dialog = show(args);

        ListView groups = list(dialog, R.id.group_list);
        ListView children = list(dialog, R.id.child_list);
        // Group 0 is all, with its count of 30.
        assertEquals("全部 30", text(groups, 0, R.id.name) + " " + text(groups, 0, R.id.count));
        assertEquals(1, groups.getCheckedItemPosition());
        // The child list is visible at open because the checked group has sub-categories.
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(2, children.getCount());
        assertEquals("温泉 5", text(children, 0, R.id.name) + " " + text(children, 0, R.id.count));
        // A zero count is not shown.
        assertEquals("", text(children, 1, R.id.count));
        assertEquals(0, children.getCheckedItemPosition());
    }

    @Test
    public void countsAreLeftOutWhenTheListIsNotExpandable() {
        Bundle args = new Bundle();
        // With expandable_key false, even all's count of 30 is hidden.
        args.putBoolean("expandable_key", false);
        TripCategoryExpandDialogFragment dialog = show(args);

        assertEquals("", text(list(dialog, R.id.group_list), 0, R.id.count));
    }

    @Test
    public void aSubCategoryIsChosenThroughItsCategory() {
        TripCategoryExpandDialogFragment dialog = show(new Bundle());
        ListView groups = list(dialog, R.id.group_list);

        tap(groups, 1);
        ListView children = list(dialog, R.id.child_list);
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals("农家乐", text(children, 1, R.id.name));
        // Tapping a group that has sub-categories only opens them and reports nothing yet.
        assertNull(host.group);

        tap(children, 0);
        // Lets the dismiss commit so that isAdded reflects it.
        idle();

        // assertSame requires the exact fixture objects to be passed back.
        assertSame(around, host.group);
        assertSame(hotSpring, host.child);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aCategoryWithoutSubCategoriesIsChosenAtOnce() {
        TripCategoryExpandDialogFragment dialog = show(new Bundle());

        tap(list(dialog, R.id.group_list), 0);
        idle();

        assertSame(all, host.group);
        assertNull(host.child);
        assertFalse(dialog.isAdded());
    }
}
