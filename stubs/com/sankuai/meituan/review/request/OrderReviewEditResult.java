// Stand-in for the review library's OrderReviewEditResult: the server's answer to a saved review
// (tips, points earned, how to share it, and whether the report entry shows).
package com.sankuai.meituan.review.request;

import java.io.Serializable;

public class OrderReviewEditResult implements Serializable {

    public static class Tips implements Serializable {
        public String text;
        public String highlight;
    }

    public static class Content implements Serializable {
        public String text;
    }

    public static class ShareWeixinBean implements Serializable {
        public String url;
        public String imgurl;
        public Content content;
    }

    private int editCount;
    private int points;
    private String reportId;
    private String shareText;
    private ShareWeixinBean shareWeixin;
    private Tips tips;
    private boolean showReport;

    public int getEditCount() {
        return editCount;
    }

    public int getPoints() {
        return points;
    }

    public String getReportId() {
        return reportId;
    }

    public String getShareText() {
        return shareText;
    }

    public ShareWeixinBean getShareWeixin() {
        return shareWeixin;
    }

    public Tips getTips() {
        return tips;
    }

    public boolean isShowReport() {
        return showReport;
    }
}
