// Stand-in for the hplus "tendon" list framework: a list page's data center. It keeps the entries
// its parsers made from the page model's data ("origin data"), page settings ("extra data"), the
// filter tree and filter states, the list shown and its status. Extra data, the list, the list
// status and the load status are also put on the page model under their keys, so views can
// observe them.
package com.meituan.android.hplus.tendon.list.data.datacenter;

import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;

import java.util.List;
import java.util.Map;

public interface ListDataCenterInterface {

    String KEY_LIST_DATA = "list_data";
    String KEY_LIST_STATUS = "list_status";
    String KEY_LOAD_STATUS = "load_status";

    Object getOriginData(String key);

    Object getExtraData(String key);

    void setExtraData(String key, Object value);

    Map<String, Object> getFilterData();

    void setFilterData(String key, Object value);

    Map<String, Object> getFilterStatusData();

    void setFilterStatusData(String key, Object value);

    ListOriginData getListOriginData();

    List getListData();

    void setListData(List list);

    int getListStatus();

    void setListStatus(int status);

    int getLoadStatus();

    void setLoadStatus(int status);

    ListDataCenter.PageStatus getPageStatus();

    /** Runs the parser of the key over the data and keeps what it makes. */
    void parse(String key, Object data);
}
