/*
 * Opens the visitor edit activity with intents built as the visitor list builds them, and checks
 * its requests against a local API server that answers from the contact-edit resource folder. Each
 * test signs in user 42 with token tk through UserCenter; the after hook logs out, and each
 * request must carry these as its userid and token query parameters. The new-visitor test fills
 * the name and mobile rows. It expects a bad number to be refused with a tip and no request, then
 * a valid one to be posted. The delete test confirms the dialog and waits for the delete post.
 * Both expect result code 22, with the contact id and an edit type in the result intent.
 */
package com.meituan.android.travel.contacts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.activity.TravelContactEditActivity;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.view.TravelPersonalInfoInputView;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add-visitor form, as the visitor list opens it for a new contact: it shows one row per
 * required field, refuses a bad mobile number without a request, and saves a valid visitor to the
 * API stand-in, handing the new id back to the list; an existing visitor can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelContactEditActivityTest {
    /**
     * Started inside each test; tearDown assumes the test has started it.
     */
    private ApiServer api;

    @After
    public void tearDown() throws Exception {
        api.shutdown();
        // UserCenter is reached through getInstance, so a login would outlive this test unless it
        // is undone here.
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /** Whether a shown view (the snackbar the form's tips use) holds the text. */
    private static boolean shows(View view, String text) {
        // Visibility is not checked: returns true on the first TextView anywhere under the view
        // whose text is exactly the given string.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Logs in as user 42 with token tk, the values the tests expect as query parameters.
     */
    private static void signIn() {
        User user = new User();
        user.id = 42L;
        user.token = "tk";
        UserCenter.getInstance(RuntimeEnvironment.getApplication()).login(user);
    }

    @Test
    public void checksTheFieldsAndSavesANewVisitor() throws Exception {
        signIn();
        api = ApiServer.start(new File(getClass().getResource("/buy-ticket/contact-edit").toURI()));
        ArrayList<TravelContactsData.KeyRequiredData> requires = new ArrayList<>();
        ArrayList<TravelContactsData.TravelContactsAttr> attrs = new ArrayList<>();
        // Name and mobile are both marked required, each with an attribute labelled by its
        // upper-cased key; buildContacts turns the two lists into the contact the form shows as
        // rows.
        for (String key : new String[]{"name", "mobile"}) {
            TravelContactsData.KeyRequiredData required = new TravelContactsData.KeyRequiredData();
            required.key = key;
            required.required = true;
            requires.add(required);
            TravelContactsData.TravelContactsAttr attr = new TravelContactsData.TravelContactsAttr(key);
            attr.label = key.toUpperCase();
            attrs.add(attr);
        }
        // The extras mark the contact as new and not deletable, and set need_background_key to
        // false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelContactEditActivity.class)
                .putExtra("contact_key", TravelContactsBuilder.buildContacts(requires, attrs))
                .putExtra("is_new_contact_key", true).putExtra("can_delete_key", false).putExtra("need_background_key", false);
        TravelContactEditActivity activity = Robolectric.buildActivity(TravelContactEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = activity.findViewById(R.id.input_view_container);
        // the form is shown, not kept behind a loading view: the screen loads nothing
        assertTrue(rows.isShown());
        TravelPersonalInfoInputView name = null;
        TravelPersonalInfoInputView mobile = null;
        // Rows are found by the key of their view config, not by position; other children of the
        // container are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof TravelPersonalInfoInputView) {
                TravelPersonalInfoInputView row = (TravelPersonalInfoInputView) rows.getChildAt(i);
                if ("name".equals(row.getViewConfig().key)) name = row;
                if ("mobile".equals(row.getViewConfig().key)) mobile = row;
            }
        }
        // A new contact gets the add-visitors title.
        assertEquals(activity.getString(R.string.trip_travel__contacts_text_add_visitors), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        name.editText.setText("Han Meimei");
        // A five-digit number is the refused case.
        mobile.editText.setText("12345");

        activity.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wrong-mobile tip must be in the window, and the server must have recorded no
        // request, so the check runs before any call.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.trip_travel__contacts_mobile_wrong)));
        assertEquals(0, api.requests().size());

        mobile.editText.setText("13800001111");
        activity.findViewById(R.id.confirm).performClick();
        // Polls for about 30 seconds until the save's answer finishes the activity.
        for (int i = 0; i < 1500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecordedRequest save = api.requests().get(0);
        assertEquals("POST", save.getMethod());
        // startsWith, because the path also holds the query string.
        assertTrue(save.getPath().startsWith("/meilv/trade/ticket/user/visitor/save/v2"));
        assertEquals("42", save.getRequestUrl().queryParameter("userid"));
        assertEquals("tk", save.getRequestUrl().queryParameter("token"));
        String body = save.getBody().readUtf8();
        // The body is passed as the failure message, so a failed check shows what was posted.
        assertTrue(body, body.contains("Han Meimei") && body.contains("13800001111"));
        // Result code 22, the id 9 that the save answers with, and edit type 1 for an added
        // visitor.
        assertEquals(22, shadowOf(activity).getResultCode());
        assertEquals(9L, shadowOf(activity).getResultIntent().getLongExtra("contact_id_key", -1));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("contact_edit_type_key", -1));
    }

    /** An existing visitor, opened as the visitor list opens it for editing, is deleted for the signed-in user. */
    @Test
    public void deletesAnExistingVisitor() throws Exception {
        signIn();
        api = ApiServer.start(new File(getClass().getResource("/buy-ticket/contact-edit").toURI()));
        ArrayList<TravelContactsData.KeyRequiredData> requires = new ArrayList<>();
        TravelContactsData.KeyRequiredData required = new TravelContactsData.KeyRequiredData();
        required.key = "name";
        required.required = true;
        requires.add(required);
        ArrayList<TravelContactsData.TravelContactsAttr> attrs = new ArrayList<>();
        attrs.add(new TravelContactsData.TravelContactsAttr("name"));
        // An existing contact with id 7 and only a required name field.
        TravelContacts contacts = TravelContactsBuilder.buildContacts(requires, attrs);
        contacts.id = 7L;
        contacts.name = "Li Lei";
        // A plain activity acts as the caller, so the intent that launch starts, with its extras,
        // can be taken from it and used to build the edit screen.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TravelContactEditActivity.launch(list, contacts, false, true, false);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        TravelContactEditActivity activity = Robolectric.buildActivity(TravelContactEditActivity.class, intent).setup().get();

        // Delete asks first; clicking the dialog's positive button is what sends the request.
        activity.findViewById(R.id.input_view_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 1500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecordedRequest delete = api.requests().get(0);
        assertEquals("POST", delete.getMethod());
        // encodedPath excludes the query, so the path is matched exactly here.
        assertEquals("/meilv/trade/ticket/user/visitor/delete/v1", delete.getRequestUrl().encodedPath());
        assertEquals("42", delete.getRequestUrl().queryParameter("userid"));
        assertEquals("tk", delete.getRequestUrl().queryParameter("token"));
        // Result code 22 with the deleted visitor's id, 7, and edit type 3.
        assertEquals(22, shadowOf(activity).getResultCode());
        assertEquals(7L, shadowOf(activity).getResultIntent().getLongExtra("contact_id_key", -1));
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("contact_edit_type_key", -1));
    }
}
