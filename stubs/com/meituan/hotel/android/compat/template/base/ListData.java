// Stand-in for the hotel compat template's list page.
package com.meituan.hotel.android.compat.template.base;

public interface ListData<T> extends PagedData<T> {
}
