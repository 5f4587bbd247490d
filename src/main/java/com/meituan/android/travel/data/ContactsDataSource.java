package com.meituan.android.travel.data;

/**
 * Marks visitors that came from the user's saved contacts (rather than typed in on the order
 * page).
 */
public class ContactsDataSource {
}
