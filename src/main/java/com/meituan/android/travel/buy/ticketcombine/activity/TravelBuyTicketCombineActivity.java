/*
 * Ticket-combine purchase screen that adds two behaviours on top of TicketCombineBaseActivity: it
 * reloads its data when the user logs in, and it fills a field from a picked phone contact.
 * onCreate subscribes to the UserCenter login event stream and keeps the Subscription, which
 * onDestroy releases before calling super. handleEventResult requests READ_CONTACTS. If the
 * permission is granted, it reads the contact from the result Intent and stores its value in the
 * page's block helper under a key derived from the event class. If it is denied, it opens a
 * message screen explaining the contacts permission. Each method first checks PatchProxy for a
 * patched body.
 */
package com.meituan.android.travel.buy.ticketcombine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.mtpermission.PermissionCallback;
import com.meituan.android.mtpermission.PermissionRequestBuilder;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.MessageActivity;
import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.utils.ContactUtils;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class TravelBuyTicketCombineActivity extends TicketCombineBaseActivity {
    /**
     * Change Quick Redirect
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate from the application context; it stays null until onCreate has run.
     */
    protected UserCenter userCenter;
    /**
     * Login-event subscription created in onCreate and unsubscribed in onDestroy, so the callback
     * stops reaching this activity once it is destroyed.
     */
    private Subscription subscription;

    public TravelBuyTicketCombineActivity() {
        // When changeQuickRedirect holds a patch for this constructor, PatchProxy dispatches to it.
        // Apart from that check, the constructor has no body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30c046eab9449576fe143304bc3d80b9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30c046eab9449576fe143304bc3d80b9", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A patched onCreate replaces the whole method, including super.onCreate and the login
        // subscription, which is why it returns straight away.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "00d3c5e439cdd4eb8a20af2b65db6fbf", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "00d3c5e439cdd4eb8a20af2b65db6fbf", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate runs before subscribing, so the base page is initialised by the time the
        // login callback can reach postLoginState and requestPrimaryData.
        super.onCreate(savedInstanceState);
        this.userCenter = UserCenter.getInstance(getApplicationContext());
        // Each LoginEvent emitted after this point reaches call below; the Subscription is kept so
        // onDestroy can cancel it.
        this.subscription = this.userCenter.loginEventObservable().subscribe(new Action1<UserCenter.LoginEvent>() {
            /**
             * Change Quick Redirect
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final UserCenter.LoginEvent lse) {
                if (PatchProxy.isSupport(new Object[]{lse}, this, changeQuickRedirect, false, "c8bf03f43dffcb3c1eaa5893f5d59de3", 4611686018427387904L, new Class[]{UserCenter.LoginEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{lse}, this, changeQuickRedirect, false, "c8bf03f43dffcb3c1eaa5893f5d59de3", new Class[]{UserCenter.LoginEvent.class}, Void.TYPE);
                    return;
                }
                // Only a login event reloads the page, with postLoginState applied before
                // requestPrimaryData. A logout and any other event leave the page unchanged.
                if (lse.type == UserCenter.LoginEventType.LOGIN) {
                    TravelBuyTicketCombineActivity activity = TravelBuyTicketCombineActivity.this;
                    // Both steps are dispatched together under the activity's own changeQuickRedirect,
                    // so one patch replaces both or neither.
                    if (PatchProxy.isSupport(new Object[0], activity, TravelBuyTicketCombineActivity.changeQuickRedirect, false, "90a4b369941c85706d5262fb96ccc119", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], activity, TravelBuyTicketCombineActivity.changeQuickRedirect, false, "90a4b369941c85706d5262fb96ccc119", new Class[0], Void.TYPE);
                    } else {
                        activity.postLoginState();
                        activity.requestPrimaryData();
                    }
                } else if (lse.type == UserCenter.LoginEventType.LOGOUT) {
                    // nothing to do on logout
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14102c5bd70b590bc323a1351749baec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14102c5bd70b590bc323a1351749baec", new Class[0], Void.TYPE);
            return;
        }
        // Unsubscribing before super.onDestroy stops later login events from calling
        // postLoginState or requestPrimaryData on a destroyed activity.
        this.subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Handles the result of a contact pick. The intent carries the contact's data URI, and cls is
     * the event class whose key receives the value. The contact is read only after READ_CONTACTS
     * is granted, so nothing is written until the permission callback fires.
     */
    @Override
    public final void handleEventResult(final Intent intent, final Class cls) {
        if (PatchProxy.isSupport(new Object[]{intent, cls}, this, changeQuickRedirect, false, "d8e1f7591b6e40f25bb434c418a19e0f", 4611686018427387904L, new Class[]{Intent.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, cls}, this, changeQuickRedirect, false, "d8e1f7591b6e40f25bb434c418a19e0f", new Class[]{Intent.class, Class.class}, Void.TYPE);
            return;
        }
        // The builder asks for READ_CONTACTS with a rationale string; the callback below decides
        // what happens after the user answers.
        new PermissionRequestBuilder(this).setCallback(new PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onGranted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58921cff21196a7ed6f4033b3983c4d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58921cff21196a7ed6f4033b3983c4d8", new Class[0], Void.TYPE);
                } else {
                    TicketCombineBaseActivity activity = TravelBuyTicketCombineActivity.this;
                    // As in the login handler, the grant branch is dispatched under
                    // TicketCombineBaseActivity's changeQuickRedirect, so a patch on the base
                    // class can replace the whole contact read.
                    if (PatchProxy.isSupport(new Object[]{intent, cls}, activity, TicketCombineBaseActivity.changeQuickRedirect, false, "88232fc997c922875e56b2998327f9ac", 4611686018427387904L, new Class[]{Intent.class, Class.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{intent, cls}, activity, TicketCombineBaseActivity.changeQuickRedirect, false, "88232fc997c922875e56b2998327f9ac", new Class[]{Intent.class, Class.class}, Void.TYPE);
                    } else {
                        // read the picked contact and hand its text to the page under the event's key
                        ContactUtils.ContactInfo contact = ContactUtils.getContact(activity.getContentResolver(), intent.getData());
                        // queryValue turns the contact into the text to store; an empty or null
                        // result writes nothing, so the field keeps whatever it held.
                        String value = TravelContactsBuilder.queryValue(activity.getContentResolver(), contact);
                        if (!TextUtils.isEmpty(value)) {
                            // Event.getKey(cls) picks the slot in the block helper, so the same
                            // cls passed to handleEventResult decides which field gets the value.
                            activity.ripper.getBlockHelper().putValue(Event.getKey(cls), value);
                        }
                    }
                }
            }

            public final void onDenied(ArrayList<String> arrayList) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "09938debabed4caa9d00a5314c2d8035", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "09938debabed4caa9d00a5314c2d8035", new Class[]{ArrayList.class}, Void.TYPE);
                } else {
                    TicketCombineBaseActivity activity = TravelBuyTicketCombineActivity.this;
                    if (PatchProxy.isSupport(new Object[0], activity, TicketCombineBaseActivity.changeQuickRedirect, false, "326830a98c2a55442f5d47958da9e575", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], activity, TicketCombineBaseActivity.changeQuickRedirect, false, "326830a98c2a55442f5d47958da9e575", new Class[0], Void.TYPE);
                    } else {
                        // On denial the user is sent to MessageActivity with a title and message
                        // from string resources; the denied permission list is not read.
                        MessageActivity.start(activity, activity.getString(R.string.trip_travel__contacts_tips_title), activity.getString(R.string.trip_travel__contacts_tips_message));
                    }
                }
            }
        }).setPermissions(new String[]{"android.permission.READ_CONTACTS"}).setRationale(R.string.trip_travel__contacts_authority_tips).request();
    }
}
