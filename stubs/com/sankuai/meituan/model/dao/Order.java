// Stand-in for the model library's Order entity: one of the user's orders as the app keeps it.
package com.sankuai.meituan.model.dao;

public class Order implements java.io.Serializable {
    private Long id;
    private String dealJson;
    private Long consumeTime;
    private Short status;

    public Long getId() {
        return id;
    }

    public String getDealJson() {
        return dealJson;
    }

    public Long getConsumeTime() {
        return consumeTime;
    }

    public Short getStatus() {
        return status;
    }

    /** An order is unused while it has no consume time. */
    public boolean isUnused() {
        return consumeTime == null || consumeTime <= 0;
    }
}
