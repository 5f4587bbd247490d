// Stand-in for the model library's OrderRequestIds entity: the order ids one order-list request gave, comma-separated, and when.
package com.sankuai.meituan.model.dao;

public class OrderRequestIds implements java.io.Serializable {
    private String id;
    private String ids;
    private Long updateTime;

    public String getId() {
        return id;
    }

    public String getIds() {
        return ids;
    }

    public Long getUpdateTime() {
        return updateTime;
    }
}
