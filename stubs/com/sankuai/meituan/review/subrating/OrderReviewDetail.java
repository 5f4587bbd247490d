// Stand-in for the review library's OrderReviewDetail: one sub-rating of a review (its score, name
// and id).
package com.sankuai.meituan.review.subrating;

import java.io.Serializable;

public class OrderReviewDetail implements Serializable {
    private int score;
    private String name;
    private String id;

    public OrderReviewDetail(int score, String name, String id) {
        this.score = score;
        this.name = name;
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
