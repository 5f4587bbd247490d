// Stand-in for the hplus "tendon" list framework: a parser of one data type.
package com.meituan.android.hplus.tendon.list.data.datacenter;

import java.util.Map;

public abstract class ListDataParser<T> implements DataParser {

    protected ListDataCenterInterface dataCenter;

    @Override
    public void attach(ListDataCenterInterface dataCenter) {
        this.dataCenter = dataCenter;
    }

    public abstract Map packData(String key, T data);

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> parse(String key, Object data) {
        return packData(key, (T) data);
    }
}
