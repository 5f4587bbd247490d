/*
 * Reads contact data through a ContentResolver. getContact turns a contact URI into an id and a
 * display name. getContactPhone takes that id, reads the phone rows for it, and returns the first
 * number from which extractPhoneDigits can pull eleven digits. Each query closes its cursor in a
 * finally block, and null or empty input gives null. Before its own body, each method asks
 * PatchProxy.isSupport; when that check succeeds, the result of PatchProxy.accessDispatch is used
 * instead.
 */
package com.meituan.android.travel.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactUtils {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check succeeds, the call is
     * answered by PatchProxy.accessDispatch rather than by the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ContactUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "769b8d1887ff10c2c1ec6b5a674e091d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "769b8d1887ff10c2c1ec6b5a674e091d", new Class[0], Void.TYPE);
        }
    }


    /**
     * Holder filled by getContact from the first cursor row; the id is what getContactPhone
     * expects as its contactId.
     */
    public static class ContactInfo {
        public String contactId;
        public String displayName;
    }

    public static ContactInfo getContact(ContentResolver contentResolver, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{contentResolver, uri}, null, changeQuickRedirect, true, "95718cf4448a388408e408b9361b78d5", 4611686018427387904L, new Class[]{ContentResolver.class, Uri.class}, ContactInfo.class)) {
            return (ContactInfo) PatchProxy.accessDispatch(new Object[]{contentResolver, uri}, null, changeQuickRedirect, true, "95718cf4448a388408e408b9361b78d5", new Class[]{ContentResolver.class, Uri.class}, ContactInfo.class);
        } else if (contentResolver == null || uri == null) {
            return null;
        } else {
            ContactInfo contactInfo = null;
            Cursor cursor = null;
            try {
                // No projection, selection or sort order is given, so every column of the rows at
                // the URI comes back; only the first row is read.
                cursor = contentResolver.query(uri, null, null, null, null);
                // moveToFirst is false for an empty result, so no ContactInfo is built and null is
                // returned.
                if (cursor != null && cursor.moveToFirst()) {
                    contactInfo = new ContactInfo();
                    contactInfo.contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    contactInfo.displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                }
            } finally {
                // Runs even if reading a column throws, so the cursor is released on both paths.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return contactInfo;
        }
    }

    public static String getContactPhone(ContentResolver contentResolver, String contactId) {
        String phone = null;
        if (PatchProxy.isSupport(new Object[]{contentResolver, contactId}, null, changeQuickRedirect, true, "102c8c82e6ce2bb37dee1568c0da62c3", 4611686018427387904L, new Class[]{ContentResolver.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{contentResolver, contactId}, null, changeQuickRedirect, true, "102c8c82e6ce2bb37dee1568c0da62c3", new Class[]{ContentResolver.class, String.class}, String.class);
        } else if (contentResolver == null || TextUtils.isEmpty(contactId)) {
            return null;
        } else {
            Cursor cursor = null;
            try {
                // Picks the phone data rows whose contact_id equals the given id, passed as a
                // bound selection argument.
                cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=?", new String[]{contactId}, null);
                if (cursor != null) {
                    // An empty cursor reports isAfterLast as true, so the loop is skipped and null
                    // is returned.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Rows whose data1 text does not yield eleven digits are skipped, so phone
                        // ends as the first usable number or null.
                        phone = extractPhoneDigits(cursor.getString(cursor.getColumnIndex("data1")));
                        if (!TextUtils.isEmpty(phone)) {
                            break;
                        }
                        cursor.moveToNext();
                    }
                }
            } finally {
                if (!(cursor == null || cursor.isClosed())) {
                    cursor.close();
                }
            }
            return phone;
        }
    }

    /**
     * Walks the string from its end and keeps the last eleven digit characters, skipping every
     * other character. For example, "+0012345678901" (13 digits) gives "12345678901". A string
     * under 11 chars gives null, and so does "abc1234567890": it is 13 chars long but has only 10
     * digits.
     */
    public static String extractPhoneDigits(String number) {
        if (PatchProxy.isSupport(new Object[]{number}, null, changeQuickRedirect, true, "86e82e761f30e25486381862ddba2aff", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{number}, null, changeQuickRedirect, true, "86e82e761f30e25486381862ddba2aff", new Class[]{String.class}, String.class);
        }
        int length = TextUtils.isEmpty(number) ? 0 : number.length();
        if (length < 11) {
            return null;
        }
        char[] digits = new char[11];
        int digitIndex = digits.length - 1;
        // collect the last 11 digits, filling the array from its end
        for (int charIndex = length - 1; charIndex >= 0 && digitIndex >= 0; charIndex--) {
            char charAt = number.charAt(charIndex);
            if (charAt >= '0' && charAt <= '9') {
                digits[digitIndex] = charAt;
                digitIndex--;
            }
        }
        // digitIndex reaches -1 only when all eleven slots were filled; otherwise there were too
        // few digits.
        if (digitIndex == -1) {
            return new String(digits);
        }
        return null;
    }
}
