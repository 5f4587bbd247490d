// Stand-in for the review library's OrderReviewSpecialDish: a special dish a review names.
package com.sankuai.meituan.review.Dish;

import java.io.Serializable;

public class OrderReviewSpecialDish implements Serializable {
    private String name;

    public OrderReviewSpecialDish() {
    }

    public OrderReviewSpecialDish(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
