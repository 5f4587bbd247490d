package com.meituan.android.travel.model.request;

import java.util.List;

/**
 * The hot words shown in turn as the hint of the homepage search box.
 */
public class SearchTitle {
    public List<String> list;

    public SearchTitle(List<String> list) {
        this.list = list;
    }
}
