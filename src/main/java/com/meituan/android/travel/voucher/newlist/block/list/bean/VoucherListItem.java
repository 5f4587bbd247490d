/*
 * Common row type; getItemType returns TYPE_TITLE or TYPE_VOUCHER.
 */
package com.meituan.android.travel.voucher.newlist.block.list.bean;

public interface VoucherListItem {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_VOUCHER = 1;

    int getItemType();
}
