/*
 * Pairs a title with a uri; both presenters below post one as an event.
 */
package com.meituan.android.travel.dealdetail.weak.block.guaranteeInfo;

/**
 * 保障信息
 */
public class GuaranteeInfoItem {

    public String title;
    public String uri;

    public GuaranteeInfoItem(String title, String uri) {
        this.title = title;
        this.uri = uri;
    }
}
