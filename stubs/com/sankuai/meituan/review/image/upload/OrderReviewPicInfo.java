// Stand-in for the review library's OrderReviewPicInfo: a picture of a review, as uploaded.
package com.sankuai.meituan.review.image.upload;

import java.io.Serializable;

public class OrderReviewPicInfo implements Serializable {
    public String url;
    public String title;
}
