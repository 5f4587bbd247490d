// Stand-in for the review library's Dish: a dish a dish search found.
package com.sankuai.meituan.review.Dish;

import java.io.Serializable;

public class Dish implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
