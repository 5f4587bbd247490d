/*
 * Holds one TravelTripSearchResultData value, plus a hasResult flag that SearchResultPresenter
 * sets to true when it stores data.
 */
package com.meituan.android.travel.search.newsearchresult.block;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;

/**
 * 搜索结果Model
 */
public class SearchResultModel extends ValueHolder<TravelTripSearchResultData> {
  public boolean hasResult;
}
