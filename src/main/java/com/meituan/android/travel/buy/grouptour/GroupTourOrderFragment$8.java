package com.meituan.android.travel.buy.grouptour;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.MessageActivity;
import com.meituan.android.travel.R;
import com.meituan.android.travel.compat.utils.PermissionHelper;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.utils.ContactUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs after a permission request for reading a picked contact. val$b carries the contact's data
 * URI, and val$c selects the data store key that receives the value.
 */
public final class GroupTourOrderFragment$8 implements PermissionHelper.PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourOrderFragment this$0;
    public final Intent val$b;
    public final Class val$c;

    public GroupTourOrderFragment$8(GroupTourOrderFragment groupTourOrderFragment, Intent intent, Class cls) {
        this.this$0 = groupTourOrderFragment;
        this.val$b = intent;
        this.val$c = cls;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8233e1c0022b14ded8fa3a211dccbb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8233e1c0022b14ded8fa3a211dccbb3", new Class[0], Void.TYPE);
            return;
        }
        // Requires an attached fragment, because getContext() is dereferenced for both lookups.
        ContactUtils.ContactInfo contact = ContactUtils.getContact(this.this$0.getContext().getContentResolver(), this.val$b.getData());
        String queryValue = TravelContactsBuilder.queryValue(this.this$0.getContext().getContentResolver(), contact);
        // An empty result stores nothing. The failure toast shows only while an activity is still
        // attached.
        if (TextUtils.isEmpty(queryValue)) {
            if (this.this$0.getActivity() != null) {
                TravelCompatUtils.showToast(this.this$0.getActivity(), this.this$0.getString(R.string.trip_travel__mobile_read_fail_tip), false);
            }
            return;
        }
        // The key comes from val$c, so the stored value lands under whichever event class the
        // caller chose.
        GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putValue(Event.getKey(this.val$c), queryValue);
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "343ca3c365e950573e072230ae585103", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "343ca3c365e950573e072230ae585103", new Class[0], Void.TYPE);
        } else {
            // On denial, the user is shown MessageActivity with the contacts tips title and
            // message, and no contact is read.
            MessageActivity.start(this.this$0.getActivity(), this.this$0.getString(R.string.trip_travel__contacts_tips_title), this.this$0.getString(R.string.trip_travel__contacts_tips_message));
        }
    }
}
