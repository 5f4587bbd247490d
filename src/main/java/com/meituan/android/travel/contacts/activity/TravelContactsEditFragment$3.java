/*
 * Permission result handler for the contacts edit form. On a grant, it reads the mobile number of
 * the contact identified by the stored intent and copies it into the form. On a denial, it opens a
 * message screen with the contacts-permission tips.
 */
package com.meituan.android.travel.contacts.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.travel.MessageActivity;
import com.meituan.android.travel.R;
import com.meituan.android.travel.compat.utils.PermissionHelper;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.utils.ContactUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class TravelContactsEditFragment$3 implements PermissionHelper.PermissionCallback {
   
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelContactsEditFragment fragment;
    /**
     * Result intent whose data URI identifies the contact. It may be null, in which case a grant
     * does nothing.
     */
    public final Intent intent;

    public TravelContactsEditFragment$3(TravelContactsEditFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override 
  public final void onGranted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db6c3830966c1efad7f8115cb9d05949", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db6c3830966c1efad7f8115cb9d05949", new Class[0], Void.TYPE);
            return;
        }
        if (this.intent != null) {
            // Both lookups use the content resolver of the fragment's activity, so the fragment
            // must still be attached when the grant arrives.
            ContactUtils.ContactInfo contactInfo = ContactUtils.getContact(this.fragment.getActivity()
                .getContentResolver(), this.intent.getData());
            String mobile = TravelContactsBuilder.queryValue(this.fragment.getActivity()
                .getContentResolver(), contactInfo);
            HashMap fieldValues = new HashMap();
            if (!TextUtils.isEmpty(mobile)) {
                fieldValues.put("mobile", mobile);
            }

            // Called even when no mobile number was found, in which case an empty map is passed.
            TravelContactsEditFragment.setFieldValues(this.fragment, ((Map) fieldValues));
        }
    }

    @Override 
  public final void onDenied() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a6f487873fe02cd241c050174f654e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a6f487873fe02cd241c050174f654e1", new Class[0], Void.TYPE);
            return;
        }
        // The title and message both come from the fragment's string resources.
        MessageActivity.start(this.fragment.getActivity(), this.fragment.getString(R.string.trip_travel__contacts_tips_title), this.fragment.getString(R.string.trip_travel__contacts_tips_message));
    }
}
