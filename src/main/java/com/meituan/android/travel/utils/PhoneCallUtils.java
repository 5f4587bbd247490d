/*
 * Opens the phone dialler for one or more numbers taken from a display string or a list.
 * makePhoneCall splits a string into numbers and hands them to showPhoneChooser, which dials a
 * single number at once or first lets the user pick from a list. dial is a direct path that can
 * attach extras. All of them use a VIEW intent on a tel: URI, which opens the dialler with the
 * number filled in rather than placing the call. CallInfo bundles the values such a call needs.
 */
package com.meituan.android.travel.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

public final class PhoneCallUtils {
    /**
     * Patch hook used as in the other utilities: when isSupport returns true, the call goes to
     * accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhoneCallUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d96bf17b3238c4da4e72a0551554c174", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d96bf17b3238c4da4e72a0551554c174", new Class[0], Void.TYPE);
        }
    }

    /**
     * Does nothing for a null or empty string.
     */
    public static void makePhoneCall(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "c66bace2ace784e0d5ad6ec6e4486061", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "c66bace2ace784e0d5ad6ec6e4486061", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            // Ideographic commas (U+3001) are treated like slashes, so "010-1、010-2/400-3" becomes
            // three numbers. Trailing empty parts are dropped by split, but an empty part between
            // two separators stays in the list.
            List asList = Arrays.asList(str.replace("\u3001", "/").split("/"));
            // A second patch point guards the hand-off to the chooser, so the split list can be
            // redirected on its own.
            if (PatchProxy.isSupport(new Object[]{context, asList}, null, changeQuickRedirect, true, "dda2683794156bcd5bb2212d64e4059f", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, asList}, null, changeQuickRedirect, true, "dda2683794156bcd5bb2212d64e4059f", new Class[]{Context.class, List.class}, Void.TYPE);
            } else {
                // The empty title means the chooser dialog gets no title.
                showPhoneChooser(context, "", asList);
            }
        }
    }

    /**
     * Dials one number directly or shows a pick list for several. A list that ListUtils.isEmpty
     * reports as empty does nothing. If no app can handle the tel: intent, the
     * ActivityNotFoundException is swallowed and nothing is opened.
     */
    public static void showPhoneChooser(Context context, String str, List<String> list) {
        if (PatchProxy.isSupport(new Object[]{context, str, list}, null, changeQuickRedirect, true, "eb605f892952503f07a7f2018e57b3cc", 4611686018427387904L, new Class[]{Context.class, String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, list}, null, changeQuickRedirect, true, "eb605f892952503f07a7f2018e57b3cc", new Class[]{Context.class, String.class, List.class}, Void.TYPE);
        } else if (!ListUtils.isEmpty(list)) {
            try {
                // With two or more numbers, each list entry is one number; a tap dials list.get(i)
                // and then closes the dialog.
                if (list.size() > 1) {
                    AlertDialog create = new AlertDialog.Builder(context).setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "68bcb0050ecb9df1da9436d0601327c3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "68bcb0050ecb9df1da9436d0601327c3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            String str = "tel:" + list.get(i);
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                            // A missing dialler is ignored here so that the dialog is still
                            // dismissed below.
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                            dialogInterface.dismiss();
                        }
                    }).setCancelable(true).create();
                    // Any non-empty str only switches the title on; the text shown is the fixed
                    // call-title resource, not str itself.
                    if (!TextUtils.isEmpty(str)) {
                        create.setTitle(context.getString(R.string.trip_travel__deal_detail_call));
                    }
                    create.setCanceledOnTouchOutside(true);
                    create.show();
                    return;
                }
                // Exactly one number: it is dialled with no dialog. This call sits in the outer
                // try, so a missing dialler is ignored here too.
                String str2 = "tel:" + list.get(0);
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    /**
     * Starts the dialler on the number; the extras, when given, go with the intent. The tag only
     * names the call for the caller.
     */
    public static void dial(Context context, String phone, Bundle extras, String tag) {
        // Unlike showPhoneChooser, this path catches nothing, so an ActivityNotFoundException
        // reaches the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        // Extras are copied onto the intent only when a bundle is given.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * The numbers to call and the title of the pick list.
     */
    public static class CallInfo {
        public List<String> phones;
        public String title;
        public Bundle extras;
        public String tag;

        /**
         * Each static getter reads a field of the given instance, so a null info throws
         * NullPointerException.
         */
        public static List<String> getPhones(CallInfo info) {
            return info.phones;
        }

        public static String getTitle(CallInfo info) {
            return info.title;
        }

        public static Bundle getDialExtra(CallInfo info) {
            return info.extras;
        }

        public static String getDialTag(CallInfo info) {
            return info.tag;
        }
    }
}
