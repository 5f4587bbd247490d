// Stand-in for the statistics SDK's channel: records every event, tag and page event written to
// it, in memory, in order.
package com.meituan.android.common.statistics.channel;

import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Channel {

    /** One written event: its kind, page key, bid or cid, and values. */
    public static final class Record {
        public final String kind;
        public final String pageInfoKey;
        public final String id;
        public final EventInfo eventInfo;
        public final Map<String, Object> values;

        Record(String kind, String pageInfoKey, String id, EventInfo eventInfo, Map<String, Object> values) {
            this.kind = kind;
            this.pageInfoKey = pageInfoKey;
            this.id = id;
            this.eventInfo = eventInfo;
            this.values = values;
        }

        @Override
        public String toString() {
            return kind + " " + pageInfoKey + " " + id + " " + values;
        }
    }

    private final String name;
    private final List<Record> records = Collections.synchronizedList(new ArrayList<Record>());
    private final Map<String, Map<String, Object>> tags = new ConcurrentHashMap<>();

    public Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Record> records() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    private static Map<String, Object> copy(Map<String, ?> map) {
        return map == null ? new HashMap<String, Object>() : new HashMap<String, Object>(map);
    }

    private static String idOf(EventInfo info) {
        if (info == null) {
            return null;
        }
        return info.val_bid != null ? info.val_bid : info.val_cid;
    }

    public void writeEvent(EventInfo eventInfo) {
        writeEvent(null, eventInfo);
    }

    public void writeEvent(String pageInfoKey, EventInfo eventInfo) {
        records.add(new Record(eventInfo == null || eventInfo.nm == null ? "event" : eventInfo.nm.name(), pageInfoKey,
                idOf(eventInfo), eventInfo, eventInfo == null ? copy(null) : copy(eventInfo.val_lab)));
    }

    public void writeEvent(EventName nm, String bid, String cid, String val, String act, String lab) {
        writeEvent(nm, bid, cid, val, act, lab, false);
    }

    public void writeEvent(EventName nm, String bid, String cid, String val, String act, String lab, boolean isAuto) {
        EventInfo info = new EventInfo();
        info.nm = nm;
        info.val_bid = bid;
        info.val_cid = cid;
        info.val_act = act;
        info.isAuto = isAuto ? 1 : 0;
        Map<String, Object> values = new HashMap<>();
        values.put("val", val);
        values.put("lab", lab);
        info.val_lab = values;
        writeEvent(null, info);
    }

    public void writeModelClick(String pageInfoKey, String bid, Map<String, ?> valLab) {
        writeModelClick(pageInfoKey, bid, valLab, null);
    }

    public void writeModelClick(String pageInfoKey, String bid, Map<String, ?> valLab, String cid) {
        records.add(new Record(EventName.CLICK.name(), pageInfoKey, bid, null, withCid(valLab, cid)));
    }

    public void writeModelView(String pageInfoKey, String bid, Map<String, ?> valLab) {
        writeModelView(pageInfoKey, bid, valLab, null);
    }

    public void writeModelView(String pageInfoKey, String bid, Map<String, ?> valLab, String cid) {
        records.add(new Record(EventName.MODEL_VIEW.name(), pageInfoKey, bid, null, withCid(valLab, cid)));
    }

    public void writePageView(String pageInfoKey, String cid, Map<String, ?> valLab) {
        records.add(new Record(EventName.PAGE_VIEW.name(), pageInfoKey, cid, null, copy(valLab)));
    }

    public void writePageDisappear(String pageInfoKey, String cid, Map<String, ?> valLab) {
        records.add(new Record(EventName.PAGE_DISAPPEAR.name(), pageInfoKey, cid, null, copy(valLab)));
    }

    public void writePageTrack(com.meituan.android.common.statistics.entity.BusinessInfo businessInfo) {
        Map<String, Object> values = new HashMap<>();
        if (businessInfo != null) {
            values.put("poi_id", businessInfo.poi_id);
            values.put("ct_poi", businessInfo.ct_poi);
        }
        records.add(new Record("PAGE_TRACK", null, null, null, values));
    }

    public void writePageTrack(String pageInfoKey, String cid, Map<String, ?> valLab) {
        records.add(new Record("PAGE_TRACK", pageInfoKey, cid, null, copy(valLab)));
    }

    public void writeBizOrder(String pageInfoKey, String bid, Map<String, ?> valLab) {
        writeBizOrder(pageInfoKey, bid, valLab, null);
    }

    public void writeBizOrder(String pageInfoKey, String bid, Map<String, ?> valLab, String cid) {
        records.add(new Record(EventName.ORDER.name(), pageInfoKey, bid, null, withCid(valLab, cid)));
    }

    private static Map<String, Object> withCid(Map<String, ?> valLab, String cid) {
        Map<String, Object> values = copy(valLab);
        if (cid != null) {
            values.put("cid", cid);
        }
        return values;
    }

    public void updateTag(String tag, Map<String, ?> values) {
        if (tag == null) {
            return;
        }
        Map<String, Object> old = tags.get(tag);
        Map<String, Object> merged = old == null ? new HashMap<String, Object>() : new HashMap<String, Object>(old);
        if (values != null) {
            merged.putAll(values);
        }
        tags.put(tag, merged);
    }

    public void removeTag(String tag) {
        if (tag != null) {
            tags.remove(tag);
        }
    }

    public Map<String, Object> getTag(String tag) {
        return tag == null ? null : tags.get(tag);
    }
}
