/*
 * Checks MessageActivity under Robolectric. start launches it so that the given title becomes the
 * activity title and the given message becomes the text of its message view. An intent without a
 * message leaves that view empty.
 */
package com.meituan.android.travel;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void startShowsTheTitleAndTheMessageItWasGiven() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MessageActivity.start(caller, "Contacts", "Allow reading contacts in the settings.");
        // The launch is only recorded, not run; the recorded intent is then replayed into a
        // freshly built MessageActivity.
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, started).setup().get();

        assertEquals("Contacts", activity.getTitle().toString());
        assertEquals("Allow reading contacts in the settings.",
                ((TextView) activity.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aMissingMessageShowsNoText() {
        // Only the title extra is set, so the message extra is absent.
        Intent intent = new Intent().putExtra("title", "Contacts");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();

        assertEquals("", ((TextView) activity.findViewById(R.id.message)).getText().toString());
    }
}
