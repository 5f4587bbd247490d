/*
 * Opens the visitor list activity against a local API server that answers from the contacts
 * resource folder, with intents carrying the extras that popup launch fills in. signInAndServe
 * logs in user 42 with token tk and starts the server. open then waits on the main looper for the
 * RecyclerView's items and lays the list out so child rows exist to click. The after hook shuts
 * the server down and logs out. The tests check filtering by required fields, the count of places
 * left, the result on confirm and on cancel, and that nothing is requested when nobody is signed
 * in.
 */
package com.meituan.android.travel.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.activity.TravelContactEditActivity;
import com.meituan.android.travel.contacts.activity.TravelContactsListActivity;
import com.meituan.android.travel.contacts.activity.TravelContactsPopupActivity;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The visitor picker of the ticket order: started as TravelContactsPopupActivity.launch builds it,
 * it lists the signed-in user's saved visitors that have every required field, counts the places
 * left as rows are ticked, hands the choice back on confirm, and a row's edit opens the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelContactsListActivityTest {
    /**
     * Started by each test, with or without a login; tearDown shuts it down.
     */
    private ApiServer api;

    @After
    public void tearDown() throws Exception {
        api.shutdown();
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /**
     * One required-field entry for the given key.
     */
    private static TravelContactsData.KeyRequiredData required(String key) {
        TravelContactsData.KeyRequiredData data = new TravelContactsData.KeyRequiredData();
        data.key = key;
        data.required = true;
        return data;
    }

    /** Signs in, serves the visitors and opens the list from the intent; waits for its rows. */
    private RecyclerView open(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.visitor_list);
        // The first item is the add row, so a count of two means at least one visitor has arrived.
        // Polls for about 30 seconds at most.
        for (int i = 0; i < 1500 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // RecyclerView creates child views only when laid out. Measuring with unspecified specs,
        // then laying out at 1080 by 1920, lets getChildAt return rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private void signInAndServe() throws Exception {
        User user = new User();
        user.id = 42L;
        user.token = "tk";
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
        api = ApiServer.start(new File(getClass().getResource("/buy-ticket/contacts").toURI()));
    }

    @Test
    public void listsCompleteVisitorsAndReturnsTheTickedOnes() throws Exception {
        signInAndServe();
        TravelContactsData.TravelContactsAttr nameAttr = new TravelContactsData.TravelContactsAttr("name");
        nameAttr.label = "Name";
        ArrayList<TravelContactsData.TravelContactsAttr> attrs = new ArrayList<>();
        attrs.add(nameAttr);
        ArrayList<TravelContactsData.KeyRequiredData> requires = new ArrayList<>();
        requires.add(required("name"));
        // Nothing preselected, room for two visitors, and an empty visitor_tag_sort list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelContactsListActivity.class)
                .putExtra("common_attr", attrs).putExtra("require_data", requires)
                .putExtra("selected_ids", new long[0]).putExtra("max_count", 2).putExtra("visitor_tag_sort", new ArrayList<Long>());
        Activity activity = Robolectric.buildActivity(TravelContactsListActivity.class, intent).setup().get();
        RecyclerView list = open(activity);
        // The first request is the visitor list; startsWith allows for the query string.
        assertTrue(api.requests().get(0).getPath().startsWith("/meilv/trade/ticket/user/visitor/all/v2"));
        // the add row and Li Lei; the visitor without a name is left out
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the first visitor row, after the add row.
        View row = list.getChildAt(1);
        assertEquals("Li Lei", ((TextView) ((ViewGroup) row.findViewById(R.id.visitor_info)).getChildAt(0)).getText().toString());
        TextView count = activity.findViewById(R.id.select_count);
        // With nothing ticked and max_count 2, the counter shows two places left, padded with
        // spaces.
        assertEquals(" 2 ", count.getText().toString());

        // Edit opens the edit screen with the row's visitor in contact_key. The count of 1 after
        // the later tick shows the edit click did not tick the row.
        row.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(TravelContactEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Li Lei", ((TravelContacts) edit.getSerializableExtra("contact_key")).name);

        // Ticking Li Lei leaves one of the two places.
        row.performClick();
        assertEquals(" 1 ", count.getText().toString());

        // Confirm finishes with RESULT_OK and returns the ticked ids as a HashSet in the
        // reuslt_selected extra.
        activity.findViewById(R.id.confirm).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(new HashSet<>(java.util.Collections.singleton(7L)), shadow.getResultIntent().getSerializableExtra("reuslt_selected"));
    }

    /** The popup as launch opens it for a caller: a tap outside the sheet cancels, handing back the incoming choice. */
    @Test
    public void launchOpensTheListAndATapOutsideCancelsWithTheIncomingChoice() throws Exception {
        signInAndServe();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<TravelContactsData.KeyRequiredData> requires = new ArrayList<>();
        requires.add(required("name"));
        ArrayList<TravelContactsData.TravelContactsAttr> attrs = new ArrayList<>();
        attrs.add(new TravelContactsData.TravelContactsAttr("name"));
        // Visitor 7 is already chosen and the maximum is 1.
        TravelContactsPopupActivity.launch(caller, attrs, requires, new long[]{7L}, 1, null);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // launch starts the list for a result with request code 101.
        assertEquals(101, started.requestCode);
        Activity popup = Robolectric.buildActivity(TravelContactsListActivity.class, started.intent).setup().get();
        open(popup);
        // The preselected visitor fills the only place, so zero are left.
        assertEquals(" 0 ", ((TextView) popup.findViewById(R.id.select_count)).getText().toString());

        // Clicking the space view outside the sheet cancels, yet finishes with RESULT_OK and hands
        // back the incoming set holding 7.
        popup.findViewById(R.id.space).performClick();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals(new HashSet<>(java.util.Collections.singleton(7L)), shadowOf(popup).getResultIntent().getSerializableExtra("reuslt_selected"));
    }

    /** Opened with nobody signed in, the list asks for nothing and shows no rows instead of crashing. */
    @Test
    public void withNobodySignedInTheListLoadsNothing() throws Exception {
        // The server runs, but no user is logged in.
        api = ApiServer.start(new File(getClass().getResource("/buy-ticket/contacts").toURI()));
        ArrayList<TravelContactsData.KeyRequiredData> requires = new ArrayList<>();
        requires.add(required("name"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelContactsListActivity.class)
                .putExtra("common_attr", new ArrayList<TravelContactsData.TravelContactsAttr>()).putExtra("require_data", requires)
                .putExtra("selected_ids", new long[0]).putExtra("max_count", 1).putExtra("visitor_tag_sort", new ArrayList<Long>());
        Activity activity = Robolectric.buildActivity(TravelContactsListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no user, not even the visitor list is requested.
        assertEquals(0, api.requests().size());
        assertFalse(activity.findViewById(R.id.visitor_list).isShown());
    }

    /** With name and mobile both required, the visitor who has only a mobile number is left out. */
    @Test
    public void listsOnlyVisitorsWithEveryRequiredField() throws Exception {
        signInAndServe();
        // Name and mobile are both required, so a visitor missing either field is dropped.
        ArrayList<TravelContactsData.KeyRequiredData> requires = new ArrayList<>();
        requires.add(required("name"));
        requires.add(required("mobile"));
        ArrayList<TravelContactsData.TravelContactsAttr> attrs = new ArrayList<>();
        attrs.add(new TravelContactsData.TravelContactsAttr("name"));
        attrs.add(new TravelContactsData.TravelContactsAttr("mobile"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelContactsListActivity.class)
                .putExtra("common_attr", attrs).putExtra("require_data", requires)
                .putExtra("selected_ids", new long[0]).putExtra("max_count", 2).putExtra("visitor_tag_sort", new ArrayList<Long>());
        Activity activity = Robolectric.buildActivity(TravelContactsListActivity.class, intent).setup().get();
        RecyclerView list = open(activity);
        // the add row and Li Lei only
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
