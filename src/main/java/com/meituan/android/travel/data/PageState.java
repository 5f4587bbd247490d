package com.meituan.android.travel.data;

/**
 * The page a paged view shows, kept by the view so that its data remembers where it was.
 */
public class PageState {
    public int currentPage;
}
