// Stand-in for the review library's OrderReviewSpecialDish: a special dish a review names (id 0
// and no name: the slot for adding one).
package com.sankuai.meituan.review.Dish;

import java.io.Serializable;

public class OrderReviewSpecialDish implements Serializable {
    private long id;
    private String name;

    public OrderReviewSpecialDish() {
    }

    public OrderReviewSpecialDish(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
