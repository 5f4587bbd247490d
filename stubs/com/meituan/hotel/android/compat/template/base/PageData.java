// Stand-in for the hotel compat template's page.
package com.meituan.hotel.android.compat.template.base;

public interface PageData<T> extends PagedData<T> {
}
