/*
 * Shows a titled plain-text message screen. start packs the title and message into an explicit
 * Intent under the extras "title" and "message" and launches this activity from the given caller.
 * onCreate reads the same two extras back, sets the window title and fills the message TextView in
 * the layout. The keys must match on both sides, and getStringExtra yields null for an extra that
 * was never put.
 */
package com.meituan.android.travel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

public class MessageActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f43b6ae19ad0fec41dd1bac75fb92f98", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f43b6ae19ad0fec41dd1bac75fb92f98", new Class[0], Void.TYPE);
        }
    }

    /**
     * A static entry point: the Intent names this class directly, so it does not rely on intent
     * resolution, and the caller activity must be non-null.
     */
    public static void start(Activity activity, String title, String message) {
        if (PatchProxy.isSupport(new Object[]{activity, title, message}, null, changeQuickRedirect, true, "1e1c19406e71df142b213fe047fb36fd", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, title, message}, null, changeQuickRedirect, true, "1e1c19406e71df142b213fe047fb36fd", new Class[]{Activity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, MessageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1ce5ffebeae53a8029b1f2fb3e352397", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1ce5ffebeae53a8029b1f2fb3e352397", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate has to run before setContentView and findViewById, as the platform
        // requires of an activity.
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        setTitle(title);
        setContentView(R.layout.trip_travel__message_layout);
        // The message view is looked up only after setContentView has inflated the layout, because
        // before that findViewById finds nothing.
        TextView textview = (TextView) findViewById(R.id.message);
        textview.setText(message);
    }
}
