package com.meituan.android.travel.search.searchresult.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * The search's tracking ids of one listed POI or deal (query_poi_ids / query_deal_ids of the
 * answer), reported with the item's view and click.
 */
@Keep
public class TagQuery implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String queryBizId;
    public String msttId;
    public String positionId;
    public String queryId;
}
