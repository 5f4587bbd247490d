// Stand-in for the hplus "tendon" list framework: builds a page's data center over its page model
// and parsers (by data key); the data center takes in each value put under a parser's key.
package com.meituan.android.hplus.tendon.list.data.datacenter;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListDataCenterBuilder {

    private PageModel model;
    private Map<String, ? extends DataParser> parsers = new HashMap<>();

    public ListDataCenterBuilder setModel(PageModel model) {
        this.model = model;
        return this;
    }

    public ListDataCenterBuilder setParsers(Map<String, ? extends DataParser> parsers) {
        if (parsers != null) {
            this.parsers = parsers;
        }
        return this;
    }

    public ListDataCenterInterface build() {
        DataCenter center = new DataCenter(model, new LinkedHashMap<String, DataParser>(parsers));
        for (Map.Entry<String, DataParser> entry : center.parsers.entrySet()) {
            entry.getValue().attach(center);
            if (model != null) {
                final String key = entry.getKey();
                model.observe(key, Object.class, data -> center.parse(key, data));
            }
        }
        return center;
    }

    static final class DataCenter implements ListDataCenterInterface {
        final PageModel model;
        final Map<String, DataParser> parsers;
        private final Map<String, Object> origin = new HashMap<>();
        private final Map<String, Object> extra = new HashMap<>();
        private final Map<String, Object> filters = new HashMap<>();
        private final Map<String, Object> filterStatus = new HashMap<>();
        private final ListDataCenter.PageStatus pageStatus = new ListDataCenter.PageStatus();
        private List listData;
        private int listStatus;

        DataCenter(PageModel model, Map<String, DataParser> parsers) {
            this.model = model;
            this.parsers = parsers;
        }

        private void publish(String key, Object value) {
            if (model != null) {
                model.setData(key, value);
            }
        }

        @Override
        public synchronized Object getOriginData(String key) {
            return origin.get(key);
        }

        @Override
        public synchronized Object getExtraData(String key) {
            return extra.get(key);
        }

        @Override
        public void setExtraData(String key, Object value) {
            synchronized (this) {
                extra.put(key, value);
            }
            publish(key, value);
        }

        @Override
        public Map<String, Object> getFilterData() {
            return filters;
        }

        @Override
        public void setFilterData(String key, Object value) {
            filters.put(key, value);
        }

        @Override
        public Map<String, Object> getFilterStatusData() {
            return filterStatus;
        }

        @Override
        public void setFilterStatusData(String key, Object value) {
            filterStatus.put(key, value);
        }

        @Override
        public synchronized ListOriginData getListOriginData() {
            Object data = origin.get(ListDataCenter.ALL_PAGE_DATA);
            return data instanceof ListOriginData ? (ListOriginData) data : null;
        }

        @Override
        public synchronized List getListData() {
            return listData;
        }

        @Override
        public void setListData(List list) {
            synchronized (this) {
                listData = list;
            }
            publish(KEY_LIST_DATA, list);
        }

        @Override
        public int getListStatus() {
            return listStatus;
        }

        @Override
        public void setListStatus(int status) {
            listStatus = status;
            publish(KEY_LIST_STATUS, status);
        }

        @Override
        public int getLoadStatus() {
            return pageStatus.getLoadStatus();
        }

        @Override
        public void setLoadStatus(int status) {
            pageStatus.setLoadStatus(status);
            publish(KEY_LOAD_STATUS, status);
        }

        @Override
        public ListDataCenter.PageStatus getPageStatus() {
            return pageStatus;
        }

        @Override
        public void parse(String key, Object data) {
            DataParser parser = parsers.get(key);
            if (parser == null) {
                return;
            }
            Map<String, Object> entries = parser.parse(key, data);
            if (entries != null) {
                synchronized (this) {
                    origin.putAll(entries);
                }
            }
        }
    }
}
