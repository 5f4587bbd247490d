// Stand-in for the statistics SDK's business fields of an event.
package com.meituan.android.common.statistics.entity;

import java.util.Map;

public class BusinessInfo {
    public String poi_id;
    public String deal_id;
    public String cat_id;
    public String order_id;
    public String ct_poi;
    public String keyword;
    public String sort_id;
    public Map<String, Object> custom;
}
