/*
 * Supplies a date in String form through its one method.
 */
package com.meituan.android.travel.buy.lion.session.date;

public interface DateProvider {
    String getDate();
}
