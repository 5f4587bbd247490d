// Stand-in for the review library's OrderReviewDynamicguide: the hints the review form shows.
package com.sankuai.meituan.review.request;

import java.io.Serializable;

public class OrderReviewDynamicguide implements Serializable {
    public String text;
}
