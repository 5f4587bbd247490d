// Stand-in for the model library's Category: a deal category as the category list gives it.
package com.sankuai.meituan.model.datarequest.category;

import java.io.Serializable;

public class Category implements Serializable {
    private Long id;
    private String name;
    private Long parentID;
    private String refUrl;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getParentID() {
        return parentID;
    }

    /** A link the category opens instead of its list, or null. */
    public String getRefUrl() {
        return refUrl;
    }
}
