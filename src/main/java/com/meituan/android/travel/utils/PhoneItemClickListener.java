/*
 * Serves as the click listener of a dialog's item list. The clicked index picks a phone from the
 * call info, which is dialed from the stored context with the info's extra and tag, and the dialog
 * is then dismissed.
 */
package com.meituan.android.travel.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The click listener of a phone pick list: dials the picked number, then closes the list.
 */
public final class PhoneItemClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PhoneCallUtils.CallInfo callInfo;
    private final Context context;

    private PhoneItemClickListener(PhoneCallUtils.CallInfo callInfo, Context context) {
        this.callInfo = callInfo;
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(PhoneCallUtils.CallInfo callInfo, Context context) {
        return new PhoneItemClickListener(callInfo, context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index is the item's position in the shown list, so the phone list must be in the
        // same order as the items; a missing dialer app is ignored.
        try {
            PhoneCallUtils.dial(this.context, PhoneCallUtils.CallInfo.getPhones(this.callInfo).get(which), PhoneCallUtils.CallInfo.getDialExtra(this.callInfo), PhoneCallUtils.CallInfo.getDialTag(this.callInfo));
        } catch (ActivityNotFoundException e) {
        }
        // Runs after the try, so the list closes whether or not the call started.
        dialog.dismiss();
    }
}
