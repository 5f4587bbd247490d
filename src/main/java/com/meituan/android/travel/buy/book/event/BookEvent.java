/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.meituan.android.travel.buy.book.event;

public class BookEvent {
}
