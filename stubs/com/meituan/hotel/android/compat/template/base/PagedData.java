// Stand-in for the hotel compat template's paged data: a page's size, and a page joined after
// the earlier ones.
package com.meituan.hotel.android.compat.template.base;

public interface PagedData<T> {

    int size();

    PagedData<T> append(PagedData<T> data);
}
