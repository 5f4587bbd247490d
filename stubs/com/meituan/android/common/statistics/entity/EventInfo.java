// Stand-in for the statistics SDK's event: its kind, ids, action, label values and business info.
package com.meituan.android.common.statistics.entity;

import java.util.Map;

public class EventInfo {
    public EventName nm;
    public String val_bid;
    public String val_cid;
    public String val_act;
    public Map<String, Object> val_lab;
    public BusinessInfo val_val;
    public String event_type;
    public String element_id;
    public int index;
    public int isAuto;
}
